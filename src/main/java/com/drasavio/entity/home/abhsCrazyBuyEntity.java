/*
 * The outer class is empty. ListBean holds one ranked goods: titles, image, type, four price
 * strings and sales figures.
 */
package com.drasavio.entity.home;

/**
 * The crazy-buy ranking's goods with their sales figures.
 */
public class abhsCrazyBuyEntity {

    public static class ListBean {
        private String sub_title;
        private String title;
        private String image;
        /**
         * type is the only int among the goods' fields, and its values are not interpreted here.
         */
        private int type;
        private String coupon_price;
        private String fan_price;
        private String final_price;
        private String origin_price;
        /**
         * Both sales figures are strings, so comparing or sorting by them needs parsing. As text,
         * "95" sorts after "120".
         */
        private String two_hours_sales;
        private String daily_sales;
        /**
         * hot_push is kept as received, and no meaning is attached to it here.
         */
        private String hot_push;

        public String getSub_title() {
            return sub_title;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getFan_price() {
            return fan_price;
        }

        public String getFinal_price() {
            return final_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public String getTwo_hours_sales() {
            return two_hours_sales;
        }

        public String getDaily_sales() {
            return daily_sales;
        }

        public String getHot_push() {
            return hot_push;
        }
    }
}
