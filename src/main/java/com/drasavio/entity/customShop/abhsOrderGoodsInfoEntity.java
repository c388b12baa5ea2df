package com.drasavio.entity.customShop;

/**
 * One goods of a shop's cart or order.
 */
public class abhsOrderGoodsInfoEntity implements java.io.Serializable {
    private String goods_id;
    private String goods_img;
    private String id;
    private String goods_name;
    private String spec_name;
    private String unit_price;
    private int buy_num;
    private transient boolean checked;
    private transient boolean invalid;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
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
}
