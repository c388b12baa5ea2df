/*
 * Gson-filled cart response with two lists. invalid_list is a flat list of goods, and shopList,
 * read from the JSON key "list", holds groups of goods (ShopInfoBean). Each group also carries
 * three booleans: authChange, isInvalid and isShopChecked. They are read through is-prefixed
 * getters and written by setters named without the "is".
 */
package com.drasavio.entity.customShop;

import com.belrovio.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class abhsShoppingCartEntity extends BaseEntity {

    private List<abhsOrderGoodsInfoEntity> invalid_list;
    /**
     * The Java name differs from the JSON key; renaming this field is safe, but changing the
     * annotation value is not.
     */
    @SerializedName("list")
    private List<ShopInfoBean> shopList;

    public List<abhsOrderGoodsInfoEntity> getInvalid_list() {
        return invalid_list;
    }

    public List<ShopInfoBean> getShopList() {
        return shopList;
    }

    public void setInvalid_list(List<abhsOrderGoodsInfoEntity> invalid_list) {
        this.invalid_list = invalid_list;
    }

    public void setShopList(List<ShopInfoBean> shopList) {
        this.shopList = shopList;
    }

    /**
     * One group of cart goods with its type and name, plus three flags that default to false.
     */
    public static class ShopInfoBean {
        private boolean authChange;

        private List<abhsOrderGoodsInfoEntity> goods_list;
        private String goods_type;
        private String group_name;
        /**
         * Gson binds by field name, so this flag is read from the JSON key "isInvalid", not
         * "invalid", even though the accessors are named isInvalid/setInvalid.
         */
        private boolean isInvalid;
        private boolean isShopChecked;

        public List<abhsOrderGoodsInfoEntity> getGoods_list() {
            return goods_list;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public String getGroup_name() {
            return group_name;
        }

        public boolean isAuthChange() {
            return authChange;
        }

        public boolean isInvalid() {
            return isInvalid;
        }

        public boolean isShopChecked() {
            return isShopChecked;
        }

        public void setAuthChange(boolean authChange) {
            this.authChange = authChange;
        }

        public void setGoods_list(List<abhsOrderGoodsInfoEntity> goods_list) {
            this.goods_list = goods_list;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        /**
         * The parameter is named invalid, but it writes the field isInvalid.
         */
        public void setInvalid(boolean invalid) {
            this.isInvalid = invalid;
        }

        public void setShopChecked(boolean shopChecked) {
            this.isShopChecked = shopChecked;
        }
    }
}
