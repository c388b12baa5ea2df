/*
 * Holds one page of Douyin coupon goods filled from JSON; the same ListBean rows also back the
 * custom page's Douyin coupon row, which receives them through its setList.
 */
package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * One page of Douyin coupon goods (api/douquan/list).
 */
public class abhsDouQuanBean extends BaseEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String origin_id;
        private String title;
        private String image;
        /**
         * Both prices stay strings, so a caller doing arithmetic has to parse them first.
         */
        private String coupon_price;
        private String quan_price;

        public String getOrigin_id() {
            return origin_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getQuan_price() {
            return quan_price;
        }
    }
}
