/*
 * Describes one cart or order goods, which code can build through its setters as well as read. It
 * is Serializable so it can travel between pages. Beside the goods' data it keeps each goods'
 * refund type, refund status, parcel id and goods type, plus the checked and invalid flags for the
 * page's own use.
 */
package com.drasavio.entity.customShop;

import java.io.Serializable;

/**
 * One goods of a shop's cart or order (passed to the refund pages as an extra).
 */
public class abhsOrderGoodsInfoEntity implements Serializable {
    private String id;
    private String goods_img;
    private String goods_name;
    /**
     * spec_name has a getter but no setter, unlike sku_name, so code that builds the object by
     * hand cannot fill it.
     */
    private String spec_name;
    private String unit_price;
    private int buy_num;
    private String goods_id;
    private String sku_name;
    private int refund_type;
    private int refund_status;
    private String delivery_id;
    private int goods_type;
    /**
     * transient: serialization skips checked and invalid, so a copy passed to another page starts
     * with both false, whatever the sender set.
     */
    private transient boolean checked;
    private transient boolean invalid;

    public String getId() {
        return id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The refund's type (1 refund only, 2 return and refund), 0 none. */
    public int getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(int refund_type) {
        this.refund_type = refund_type;
    }

    /** The refund's status (0 none), as the order's refund_status. */
    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public int getGoods_type() {
        return goods_type;
    }

    /**
     * goods_type is kept as given; nothing here reads or checks its value.
     */
    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }
}
