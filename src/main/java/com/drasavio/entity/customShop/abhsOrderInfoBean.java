package com.drasavio.entity.customShop;

import java.io.Serializable;
import java.util.List;

/**
 * What the refund pages of a shop order get from the page that opens them: the order, the money paid and the goods.
 */
public class abhsOrderInfoBean implements Serializable {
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

    public void setGoodsList(List<abhsCustomOrderDetailsEntity.CustomGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }
}
