/*
 * Carries the goods detail answer as JSON-bound fields that are only read through getters. Nothing
 * here sets or computes a value, so every field comes from deserialization and stays null, or 0
 * for type, when its key is absent. Prices, discount and buy count arrive as strings, so callers
 * parse them before any arithmetic.
 */
package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * The new goods detail (api/goods/newGoodsDetail); abstractX is the answer's "abstract".
 */
public class NewGoodsDetailEntity extends BaseEntity {
    private String image;
    private String title;
    private String final_price_desc;
    private String fan_price;
    private String recommend;
    @com.google.gson.annotations.SerializedName("abstract")
    private String abstractX;
    private String buy_num;
    private String discount;
    /**
     * An int, unlike the string fields; a missing key leaves it 0, which callers cannot tell apart
     * from a sent 0.
     */
    private int type;
    private String price_force;
    /**
     * Each entry pairs a title with a url; the list is null, not empty, when the answer has no
     * overlay_coupon.
     */
    private List<OverlayCouponBean> overlay_coupon;
    private String origin_id;
    private String search_id;
    private String coupon_link;
    private String biz_scene_id;
    private String coupon_id;
    private String coupon_price;
    private String final_price;
    private String origin_price;
    private String goods_sign;
    private String tkrates;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getFinal_price_desc() {
        return final_price_desc;
    }

    public String getFan_price() {
        return fan_price;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public String getDiscount() {
        return discount;
    }

    public int getType() {
        return type;
    }

    public String getPrice_force() {
        return price_force;
    }

    public List<OverlayCouponBean> getOverlay_coupon() {
        return overlay_coupon;
    }

    public String getOrigin_id() {
        return origin_id;
    }

    public String getSearch_id() {
        return search_id;
    }

    public String getCoupon_link() {
        return coupon_link;
    }

    public String getBiz_scene_id() {
        return biz_scene_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getFinal_price() {
        return final_price;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public String getGoods_sign() {
        return goods_sign;
    }

    public String getTkrates() {
        return tkrates;
    }

    public static class OverlayCouponBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
