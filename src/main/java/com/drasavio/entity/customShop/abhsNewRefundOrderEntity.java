package com.drasavio.entity.customShop;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * A refund of one order goods: the goods with its refund state, what was asked, and the steps so
 * far (oldest first).
 */
public class abhsNewRefundOrderEntity extends BaseEntity {

    /**
     * Public fields with getters: either may be read, and a write to a field shows in its getter.
     */
    public OrderGoodsBean order_goods;
    public RefundBean refund;
    /**
     * Oldest first, so the newest step is at index size() - 1.
     */
    public List<LogBean> logs;

    public OrderGoodsBean getOrder_goods() {
        return order_goods;
    }

    public RefundBean getRefund() {
        return refund;
    }

    public List<LogBean> getLogs() {
        return logs;
    }

    /**
     * The goods (id: the order goods'): refund_type 1 refund only, 2 return and refund; refund_status as
     * abhsNewRefundUtil names it; refund_shipping "1" when the freight is asked back; lastTime the
     * seconds the seller has left to answer.
     */
    public static class OrderGoodsBean {
        public String id;
        public int refund_type;
        public int refund_status;
        /**
         * A String, so test with "1".equals(refund_shipping), which is also false for null.
         */
        public String refund_shipping;
        /**
         * Null until set; check before reading its message.
         */
        public LastLogBean last_log;
        public String goods_picture;
        public String goods_name;
        public String sku_name;
        public String price;
        public int num;
        /**
         * Seconds, as long: 172800 is two days left for the seller.
         */
        public long lastTime;

        public String getId() {
            return id;
        }

        public int getRefund_type() {
            return refund_type;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public String getRefund_shipping() {
            return refund_shipping;
        }

        public LastLogBean getLast_log() {
            return last_log;
        }

        public String getGoods_picture() {
            return goods_picture;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSku_name() {
            return sku_name;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public long getLastTime() {
            return lastTime;
        }

        /** The newest step's message (the seller's reason when refused). */
        public static class LastLogBean {
            public String message;

            public String getMessage() {
                return message;
            }
        }
    }

    /** What was asked: money, remark, goods state and reason (ids and texts), voucher url. */
    public static class RefundBean {
        public String refund_money;
        public String describe;
        public String cargo_desc;
        public String reason_desc;
        /**
         * One String here; the RefundBean in abhsCustomOrderRefundDetailsEntity holds a
         * List<String> instead.
         */
        public String vouchers;
        public String cargo_status;
        public String reason_id;

        public String getRefund_money() {
            return refund_money;
        }

        public String getDescribe() {
            return describe;
        }

        public String getCargo_desc() {
            return cargo_desc;
        }

        public String getReason_desc() {
            return reason_desc;
        }

        public String getVouchers() {
            return vouchers;
        }

        public String getCargo_status() {
            return cargo_status;
        }

        public String getReason_id() {
            return reason_id;
        }
    }

    /** One step: who (买家, 卖家, 平台), what, when (seconds). */
    public static class LogBean {
        /**
         * Compare who as exact text ("买家", "卖家", "平台"), since it is not a code.
         */
        public String who;
        public String message;
        /**
         * Seconds; multiply by 1000 for java.util.Date.
         */
        public long time;

        public String getWho() {
            return who;
        }

        public String getMessage() {
            return message;
        }

        public long getTime() {
            return time;
        }
    }
}
