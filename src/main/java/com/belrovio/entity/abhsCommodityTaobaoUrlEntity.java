package com.belrovio.entity;

/**
 * A Taobao goods link (api/goods/GetTaobaoUrl).
 */
public class abhsCommodityTaobaoUrlEntity extends BaseEntity {
    /**
     * The link comes as coupon_click_url, the only field this reply keeps.
     */
    private String coupon_click_url;

    public String getCoupon_click_url() {
        return coupon_click_url;
    }
}
