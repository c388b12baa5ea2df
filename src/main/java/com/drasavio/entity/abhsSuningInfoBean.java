package com.drasavio.entity;

/**
 * The goods and shop ids read from a goods link.
 */
public class abhsSuningInfoBean {
    /**
     * Both ids are plain strings as read from the link; either stays null until set.
     */
    private String goodsId;
    private String shopId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
