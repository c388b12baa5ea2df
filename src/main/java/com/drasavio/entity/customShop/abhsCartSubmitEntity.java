/*
 * Carries the server's reply to a cart settlement, read through getters only. The top level holds
 * the outcome and, when settling goes on, the cart ids and goods type. Each nested
 * singleSubmitInfo carries its own cart_ids and goods_type pair for one group, so the chosen group
 * supplies those values.
 */
package com.drasavio.entity.customShop;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * The answer to settling cart goods: submit_status 1 goes on with cart_ids, else list holds the
 * groups to settle apart, one to choose.
 */
public class abhsCartSubmitEntity extends BaseEntity {
    private int submit_status;
    /**
     * cart_ids is one string, not a list, and nothing here splits or parses it.
     */
    private String cart_ids;
    private int goods_type;
    private List<singleSubmitInfo> list;

    public int getSubmit_status() {
        return submit_status;
    }

    public String getCart_ids() {
        return cart_ids;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public List<singleSubmitInfo> getList() {
        return list;
    }

    /**
     * goods_count is an int while order_amount stays a string, so the amount keeps the server's
     * own formatting.
     */
    public static class singleSubmitInfo {
        private String group_name;
        private int goods_count;
        private String order_amount;
        private String cart_ids;
        private int goods_type;

        public String getGroup_name() {
            return group_name;
        }

        public int getGoods_count() {
            return goods_count;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getCart_ids() {
            return cart_ids;
        }

        public int getGoods_type() {
            return goods_type;
        }
    }
}
