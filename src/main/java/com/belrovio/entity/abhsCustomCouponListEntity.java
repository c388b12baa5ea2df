/*
 * Holds the coupons as a list of id and money pairs, both strings. getList hands back the stored
 * list itself, not a copy.
 */
package com.belrovio.entity;

import java.util.List;

/**
 * The coupons a shop's goods offers.
 */
public class abhsCustomCouponListEntity extends BaseEntity {
    private List<CouponInfoBean> list;

    public List<CouponInfoBean> getList() {
        return list;
    }

    public static class CouponInfoBean {
        private String id;
        private String money;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }
    }
}
