/*
 * Nests goods two levels deep: the outer class and ListBean carry no fields, and only
 * ListBean.ItemsBean holds data. That is a goods' picture, title, shop type and prices, all as
 * strings.
 */
package com.drasavio.entity.home;

/**
 * A brand's goods.
 */
public class abhsBrandDetailEntity {

    public static class ListBean {

        public static class ItemsBean {
            private String itempic;
            private String itemtitle;
            /**
             * Any shoptype value other than "B" gets no meaning here.
             */
            private String shoptype;
            private String itemendprice;
            /**
             * itemprice and itemendprice are two separate prices, and no computation here relates
             * either one to couponmoney or fan_price.
             */
            private String itemprice;
            private String fan_price;
            private String couponmoney;

            public String getItempic() {
                return itempic;
            }

            public String getItemtitle() {
                return itemtitle;
            }

            /** "B" for a Tmall shop. */
            public String getShoptype() {
                return shoptype;
            }

            public String getItemendprice() {
                return itemendprice;
            }

            public String getItemprice() {
                return itemprice;
            }

            public String getFan_price() {
                return fan_price;
            }

            public String getCouponmoney() {
                return couponmoney;
            }
        }
    }
}
