package com.drasavio.entity.customShop;

import com.belrovio.entity.BaseEntity;
import java.io.Serializable;
import java.util.List;

/**
 * A shop order's detail; its goods are CustomGoodsBean.
 */
public class abhsCustomOrderDetailsEntity extends BaseEntity {
    private List<CustomGoodsBean> info;

    public List<CustomGoodsBean> getInfo() {
        return info;
    }

    /**
     * One goods of a shop order: id, picture, name, spec, price and number.
     */
    public static class CustomGoodsBean implements Serializable {
        private String goods_id;
        private String goods_picture;
        private String goods_name;
        private String sku_name;
        private String unit_price;
        private int buy_num;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_picture() {
            return goods_picture;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSku_name() {
            return sku_name;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public int getBuy_num() {
            return buy_num;
        }
    }
}
