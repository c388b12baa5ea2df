/*
 * Holds one parsed page of the user's platform orders, read-only, with the page under orderList
 * rather than the list field the liveOrder entities use.
 */
package com.drasavio.entity.order;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * A page of the user's own orders on the shopping platforms.
 */
public class abhsOrderListEntity extends BaseEntity {
    /**
     * Returned as the same list with no copy or null check.
     */
    private List<OrderInfo> orderList;

    public List<OrderInfo> getOrderList() {
        return orderList;
    }

    public static class OrderInfo {
        private String order_sn;
        private String title;
        private String pic;
        /**
         * pay_price and commission are the server's strings, not numbers, so totals must parse
         * them first.
         */
        private String pay_price;
        private String commission;
        /**
         * status_name is display text. Apart from type_new no coded status is kept, so code that
         * branches on an order's state has only these two to go on.
         */
        private String status_name;
        private String create_time;
        private String product_id;
        private String seller_id;
        private int type_new;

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

        public String getProduct_id() {
            return product_id;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public int getType_new() {
            return type_new;
        }
    }
}
