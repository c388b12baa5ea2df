/*
 * Carries one share as flat fields: the goods' id, type, title, text, image, commission and
 * coupon, the keys activityId, search_id, supplier_code and goods_sign, and the sharer's invite
 * code. It also keeps the whole abhsCommodityInfoBean it describes. Everything is stored and
 * returned as given by plain getters and setters, with no checks or conversions.
 */
package com.belrovio.entity;

/**
 * What the goods share page shares: the goods, its text (des) and the sharer's invite code.
 */
public class abhsCommodityShareEntity extends BaseEntity implements java.io.Serializable {
    private String id;
    /**
     * An int that is 0 until setType is called.
     */
    private int type;
    private String title;
    private String des;
    private String img;
    /**
     * Money stays text, so it is shown exactly as received.
     */
    private String commission;
    private String activityId;
    private String coupon;
    private String search_id;
    private String supplier_code;
    private String goods_sign;
    private String inviteCode;
    /**
     * The nested goods is itself Serializable, so it goes along when this object is serialized.
     */
    private abhsCommodityInfoBean commodityInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getSearch_id() {
        return search_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public String getSupplier_code() {
        return supplier_code;
    }

    public void setSupplier_code(String supplier_code) {
        this.supplier_code = supplier_code;
    }

    public String getGoods_sign() {
        return goods_sign;
    }

    public void setGoods_sign(String goods_sign) {
        this.goods_sign = goods_sign;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public abhsCommodityInfoBean getCommodityInfo() {
        return commodityInfo;
    }

    /**
     * Stores the reference, not a copy, so later changes to that bean show through
     * getCommodityInfo.
     */
    public void setCommodityInfo(abhsCommodityInfoBean commodityInfo) {
        this.commodityInfo = commodityInfo;
    }
}
