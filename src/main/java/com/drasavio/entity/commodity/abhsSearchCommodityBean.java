/*
 * Shared base for the goods of platform search pages such as JD's and PDD's. Each platform's list
 * entity subclasses it and fixes U to its own upgrade message type, so each platform has its own
 * item type while all of them share these getters. Because U types upgrade_earn_msg, a caller gets
 * the platform's message type without a cast. Prices, sales counts and times are strings and flags
 * are ints, as in the plate list's goods.
 */
package com.drasavio.entity.commodity;

import com.belrovio.entity.abhsUpgradeEarnMsgBean;

/**
 * One goods of a platform's search answer; each platform's entity names its items after it, and
 * some their upgrade message's type (U).
 */
public class abhsSearchCommodityBean<U extends abhsUpgradeEarnMsgBean> {
    private String origin_id;
    private String biz_scene_id;
    private String title;
    private String sub_title;
    private String image;
    private String introduce;
    private String fan_price;
    private String subsidy_price;
    private String subsidy_amount;
    /**
     * Like every price here, this is a string, so it keeps the exact form the server sent and
     * needs parsing before any arithmetic.
     */
    private String coupon_price;
    private String quan_price;
    private String origin_price;
    /**
     * final_price, month_sales, seller_id, coupon_link and owner appear here but not in the plate
     * list's goods.
     */
    private String final_price;
    private String member_price;
    private String sales_num;
    private String month_sales;
    /**
     * type and the four flags that follow are ints, so any of them the answer leaves out reads as
     * 0.
     */
    private int type;
    private int is_pg;
    private int is_lijin;
    private int is_collect;
    private int is_custom;
    private String shop_title;
    private String seller_id;
    private String shop_id;
    private String coupon_link;
    private String quan_link;
    private String quan_id;
    private String coupon_start_time;
    private String coupon_end_time;
    private String search_id;
    private String is_video;
    private String video_link;
    private String owner;
    private String discount;
    private String tkmoney_des;
    /**
     * Its class is the U that the subclass names, for example JD's
     * CommodityInfo.UpgradeEarnMsgBean. It is null when the answer leaves it out.
     */
    private U upgrade_earn_msg;

    public String getOrigin_id() {
        return origin_id;
    }

    public String getBiz_scene_id() {
        return biz_scene_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getFan_price() {
        return fan_price;
    }

    public String getSubsidy_price() {
        return subsidy_price;
    }

    public String getSubsidy_amount() {
        return subsidy_amount;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public String getFinal_price() {
        return final_price;
    }

    public String getMember_price() {
        return member_price;
    }

    public String getSales_num() {
        return sales_num;
    }

    public String getMonth_sales() {
        return month_sales;
    }

    public int getType() {
        return type;
    }

    public int getIs_pg() {
        return is_pg;
    }

    public int getIs_lijin() {
        return is_lijin;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getIs_custom() {
        return is_custom;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getCoupon_link() {
        return coupon_link;
    }

    public String getQuan_link() {
        return quan_link;
    }

    public String getQuan_id() {
        return quan_id;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getSearch_id() {
        return search_id;
    }

    public String getIs_video() {
        return is_video;
    }

    public String getVideo_link() {
        return video_link;
    }

    public String getOwner() {
        return owner;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTkmoney_des() {
        return tkmoney_des;
    }

    /**
     * Returns U, so a PDD item's message comes back typed as the PDD UpgradeEarnMsgBean without a
     * cast.
     */
    public U getUpgrade_earn_msg() {
        return upgrade_earn_msg;
    }
}
