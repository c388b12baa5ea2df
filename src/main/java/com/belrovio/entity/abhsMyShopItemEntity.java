package com.belrovio.entity;

import java.io.Serializable;

/**
 * One goods of the app's own shop as its lists show it; the detail page gets it to fill itself
 * at once. The custom page's list of the user's own shop shows these as shop rows.
 */
public class abhsMyShopItemEntity extends abhsShopItemEntity implements Serializable {
    /**
     * goods_name and image describe the goods. The inherited shop_name and shop_logo belong to the
     * shop and are kept separate.
     */
    private String goods_name;
    private String original_price;
    private String rebate_price;
    /**
     * sales is an int, while the prices and commission are strings as given, so parse those before
     * arithmetic.
     */
    private int sales;
    private String image;
    private String commission;

    public String getGoods_name() {
        return goods_name;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getRebate_price() {
        return rebate_price;
    }

    public int getSales() {
        return sales;
    }

    public String getImage() {
        return image;
    }

    public String getCommission() {
        return commission;
    }
}
