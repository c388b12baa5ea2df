/*
 * Holds one goods as plain fields, filled by its setters and read by its getters, with no logic
 * between them. Money, counts and times stay the strings given (originalPrice, realPrice, coupon,
 * salesNum and so on), so any arithmetic or formatting falls to the reader. A new instance starts
 * with viewType and view_state at 0, so one built without setting them is a goods row, and a
 * list's own rows need both set. It implements Serializable, and every field is a String, int or
 * boolean, so the whole bean can be serialized.
 */
package com.belrovio.entity;

/**
 * One goods as the goods lists show it. viewType 0 is a goods row; other values are the list's
 * own rows (loading or empty, ad) with view_state 0 loading, 1 empty.
 */
public class abhsCommodityInfoBean implements java.io.Serializable {
    private String owner;
    /**
     * The goods' id as a string. Nothing here checks that it is set or non-empty, so a null id
     * passes through getCommodityId unchanged.
     */
    private String commodityId;
    private String biz_scene_id;
    private String name;
    private String subTitle;
    private String picUrl;
    private String brokerage;
    private String subsidy_price;
    private String introduce;
    private String coupon;
    /**
     * Both prices are text, so comparing them needs parsing first. Compared as strings, "9.9"
     * sorts after "10".
     */
    private String originalPrice;
    private String realPrice;
    /**
     * Kept as text, so a count such as 12000 reaches the reader as "12000", with no number
     * conversion here.
     */
    private String salesNum;
    /**
     * An int that is 0 until setWebType is called.
     */
    private int webType;
    /**
     * These two int flags are 0 until their setters run.
     */
    private int is_pg;
    private int is_lijin;
    private String subsidy_amount;
    private String storeName;
    private String storeId;
    private String couponUrl;
    private String videoid;
    /**
     * Unlike is_pg and is_lijin, this flag is a String. A check must therefore compare text, such
     * as "1".equals(getIs_video()), and null stays distinct from "0".
     */
    private String is_video;
    private String video_link;
    private String couponStartTime;
    private String couponEndTime;
    private String activityId;
    private String discount;
    private String brokerageDes;
    private String search_id;
    /**
     * An int that is 0 until setIs_custom is called.
     */
    private int is_custom;
    private String member_price;
    private String upgrade_go;
    private String upgrade_money;
    private String upgrade_msg;
    private String native_url;
    /**
     * Left unset, it is 0, so a bean filled only with goods data is a goods row without further
     * setup.
     */
    private int viewType;
    /**
     * Matters only when viewType is not 0. Unset, it is 0, the loading state.
     */
    private int view_state;
    /**
     * False until setCollect(true) is called.
     */
    private boolean collect;
    /**
     * isShowSubTitle returns false until setShowSubTitle(true) is called.
     */
    private boolean showSubTitle;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setBiz_scene_id(String biz_scene_id) {
        this.biz_scene_id = biz_scene_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public void setSubsidy_price(String subsidy_price) {
        this.subsidy_price = subsidy_price;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public int getWebType() {
        return webType;
    }

    public void setWebType(int webType) {
        this.webType = webType;
    }

    public void setIs_pg(int is_pg) {
        this.is_pg = is_pg;
    }

    public int getIs_lijin() {
        return is_lijin;
    }

    public void setIs_lijin(int is_lijin) {
        this.is_lijin = is_lijin;
    }

    public void setSubsidy_amount(String subsidy_amount) {
        this.subsidy_amount = subsidy_amount;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setBrokerageDes(String brokerageDes) {
        this.brokerageDes = brokerageDes;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public void setIs_custom(int is_custom) {
        this.is_custom = is_custom;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public void setUpgrade_go(String upgrade_go) {
        this.upgrade_go = upgrade_go;
    }

    public String getUpgrade_money() {
        return upgrade_money;
    }

    public void setUpgrade_money(String upgrade_money) {
        this.upgrade_money = upgrade_money;
    }

    public void setUpgrade_msg(String upgrade_msg) {
        this.upgrade_msg = upgrade_msg;
    }

    public void setNative_url(String native_url) {
        this.native_url = native_url;
    }

    /**
     * Returns the stored row type as set, with 0 for a bean never given one.
     */
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getView_state() {
        return view_state;
    }

    public void setView_state(int view_state) {
        this.view_state = view_state;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isShowSubTitle() {
        return showSubTitle;
    }

    public void setShowSubTitle(boolean showSubTitle) {
        this.showSubTitle = showSubTitle;
    }

    /** The goods' owner (JD: g for JD's own store). */
    public void setOwner(String owner) {
        this.owner = owner;
    }
}
