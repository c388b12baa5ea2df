/*
 * The outer class has no fields. Only its nested ListBean carries data: one ad goods with its
 * image, title, type, sales and prices kept as strings.
 */
package com.drasavio.entity.home;

/**
 * Ad goods of a list's top.
 */
public class abhsAdListEntity {

    /**
     * Read-only, with getters but no setters, so values are filled from outside. coupon_price,
     * final_price, fan_price and origin_price are separate strings, and none is computed from the
     * others here.
     */
    public static class ListBean {
        private String image;
        private String title;
        private int type;
        private String coupon_price;
        private String final_price;
        private String fan_price;
        private String origin_price;
        private String sales_num;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getFinal_price() {
            return final_price;
        }

        public String getFan_price() {
            return fan_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public String getSales_num() {
            return sales_num;
        }
    }
}
