/*
 * Pairs a store's header data with a list of its goods as abhsMyShopItemEntity items, and both are
 * read through getters only.
 */
package com.drasavio.entity.customShop;

import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.abhsMyShopItemEntity;
import java.util.List;

/**
 * A store of the app's own shop and one page of its goods.
 */
public class abhsCustomShopStoreInfoEntity extends BaseEntity {
    private ShopBean shop;
    private List<abhsMyShopItemEntity> list;

    public ShopBean getShop() {
        return shop;
    }

    public List<abhsMyShopItemEntity> getList() {
        return list;
    }

    /**
     * Every field is a string with only a getter, so values come from outside.
     */
    public static class ShopBean {
        private String shop_name;
        private String shop_logo;
        private String shop_desc;
        /**
         * shop_banner_images is one string, not a list, so any splitting into several images
         * happens outside this class.
         */
        private String shop_banner_images;
        private String kefu_bdsq;

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_desc() {
            return shop_desc;
        }

        public String getShop_banner_images() {
            return shop_banner_images;
        }

        public String getKefu_bdsq() {
            return kefu_bdsq;
        }
    }
}
