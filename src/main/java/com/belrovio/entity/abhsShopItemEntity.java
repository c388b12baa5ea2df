package com.belrovio.entity;

/**
 * A shop as the shop lists show it: its id, name, logo and goods count; in a module list, a row of its view type.
 */
public class abhsShopItemEntity extends abhsBaseModuleEntity {
    /**
     * The inherited view_type reads 0 until set, so set it before putting the shop in a module
     * list.
     */
    private String id;
    private String shop_name;
    private String shop_logo;
    private int goods_num;

    public String getId() {
        return id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public int getGoods_num() {
        return goods_num;
    }
}
