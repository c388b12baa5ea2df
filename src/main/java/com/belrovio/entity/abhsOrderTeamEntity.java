/*
 * Holds one page of team orders as a list of DataBean rows. Each row exposes its fields through
 * getters only, and money and time values stay the strings received, so any parsing or formatting
 * is left to the reader.
 */
package com.belrovio.entity;

import java.util.List;

/**
 * A page of the team's orders (the orders of the user's fans).
 */
public class abhsOrderTeamEntity extends BaseEntity {
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this entity.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String order_sn;
        private String title;
        private String pic;
        private String pay_price;
        private String commission;
        private String status_name;
        /**
         * Kept as text, with no date parsing here, so it is shown as the server formats it.
         */
        private String create_time;
        private String nickname;
        private String goods_id;
        private String seller_id;
        /**
         * An int that is 0 when the data has no value for it.
         */
        private int type_new;
        /** 1: the buyer hides the goods; the row opens nothing. */
        private int privacy_order;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getCommission() {
            return commission;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public int getType_new() {
            return type_new;
        }

        public int getPrivacy_order() {
            return privacy_order;
        }
    }
}
