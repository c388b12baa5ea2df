/*
 * Holds a Douyin goods read through getters only. fan_price and coupon_price are kept as strings,
 * and type is an int that defaults to 0.
 */
package com.belrovio.entity;

/**
 * A Douyin goods.
 */
public class abhsDYGoodsInfoEntity extends BaseEntity {
    private String origin_id;
    private int type;
    private String fan_price;
    private String coupon_price;

    public String getOrigin_id() {
        return origin_id;
    }

    public int getType() {
        return type;
    }

    public String getFan_price() {
        return fan_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }
}
