/*
 * Gathers the choices made before an order is confirmed, one setter per field, and is Serializable
 * so it can be put into an Intent or Bundle.
 */
package com.drasavio.entity.liveOrder;

import java.io.Serializable;

/**
 * The goods an order is confirmed for: goods, spec, quantity, address and points.
 */
public class abhsCommGoodsInfoBean implements Serializable {
    private String anchor_id;
    private String goods_id;
    private String address_id;
    /**
     * Stays 0 unless setQuantity is called.
     */
    private int quantity;
    private String specId;
    private String score;
    private String score_money;
    private String goode_pic;
    private String goods_title;

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScore_money(String score_money) {
        this.score_money = score_money;
    }

    /**
     * goode_pic and goods_title have no getter here, so they can be set but not read back through
     * this class.
     */
    public void setGoode_pic(String goode_pic) {
        this.goode_pic = goode_pic;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }
    /**
     * Only four of the nine fields can be read back, and they line up with previewOrder's
     * anchor_id, goods_id, spec_id and quantity; the address, points, picture and title have
     * setters only.
     */
    public String getGoods_id() {
        return goods_id;
    }

    public String getSpecId() {
        return specId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getAnchor_id() {
        return anchor_id;
    }
}
