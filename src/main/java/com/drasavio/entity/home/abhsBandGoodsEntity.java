/*
 * The outer class holds nothing itself. ListBean is one brand block with a name, a logo and a
 * nested list of ItemBean goods, each with a picture and prices.
 */
package com.drasavio.entity.home;

import java.util.List;

/**
 * Brand blocks, each with its goods (item).
 */
public class abhsBandGoodsEntity {

    public static class ListBean {
        private String fq_brand_name;
        private String brand_logo;
        /**
         * item stays null when absent, since nothing initializes it, so callers should check it
         * before iterating the block's goods.
         */
        private List<ItemBean> item;

        public String getFq_brand_name() {
            return fq_brand_name;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public static class ItemBean {
            /**
             * ItemBean keeps only picture and price strings, with no title or id, so a goods here
             * cannot be identified on its own.
             */
            private String itempic;
            private String itemendprice;
            private String fan_price;
            private String couponmoney;

            public String getItempic() {
                return itempic;
            }

            public String getItemendprice() {
                return itemendprice;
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
