/*
 * Bundles an order's id, paid amount and goods for handing between pages. It is Serializable and
 * its list holds abhsCustomOrderDetailsEntity.CustomGoodsBean, which is Serializable too, so the
 * whole object serializes when the chosen List implementation does.
 */
package com.drasavio.entity.customShop;

import java.util.List;

/**
 * A shop order as its refund pages get it: id, money paid and goods.
 */
public class abhsOrderInfoBean implements java.io.Serializable {
    private String orderId;
    private String payMoney;
    private List<abhsCustomOrderDetailsEntity.CustomGoodsBean> goodsList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public List<abhsCustomOrderDetailsEntity.CustomGoodsBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show here.
     */
    public void setGoodsList(List<abhsCustomOrderDetailsEntity.CustomGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }
}
