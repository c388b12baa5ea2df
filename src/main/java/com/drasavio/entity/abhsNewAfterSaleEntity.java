/*
 * Holds a page of after-sales filled from JSON; the fields are public and also have getters, so
 * callers can read them either way.
 */
package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * A page of after-sales.
 */
public class abhsNewAfterSaleEntity extends BaseEntity {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** An after-sale: its id, its order's number and goods, and when the order was made (seconds). */
    public static class ListBean {
        public String id;
        public String order_no;
        public String goods_name;
        public String goods_picture;
        /**
         * price and num stay strings, so a total needs both parsed first.
         */
        public String price;
        public String num;
        /**
         * Seconds, so multiplying by 1000 gives the milliseconds java.util.Date expects:
         * 1,700,000,000 becomes 1,700,000,000,000.
         */
        public long create_time;

        public String getId() {
            return id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_picture() {
            return goods_picture;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
