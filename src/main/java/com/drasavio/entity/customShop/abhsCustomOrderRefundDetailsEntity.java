package com.drasavio.entity.customShop;

import com.belrovio.entity.BaseEntity;
import java.util.List;

/**
 * The refund of a shop order: state (0 none, 1 waiting for the seller, 2 to change, 3 to send back, 4 seller to receive, 5 refunded, -1 refused) and its text, the refusal, platform intervention (third_in 1), the seconds the seller has left, the order, its goods, the steps, the return address and the refund asked for.
 */
public class abhsCustomOrderRefundDetailsEntity extends BaseEntity {
    /**
     * Test the int code; refund_status_text holds the words to show for it.
     */
    private int refund_status;
    private String refund_status_text;
    /**
     * The refusal's words, which go with state -1.
     */
    private String reject_reason;
    private int order_status;
    private int refund_type;
    /**
     * Only 1 is named here: the platform has stepped in. abhsCustomOrderDetailsEntity uses 1 for
     * asked and 2 for refused, so the two cannot be read alike.
     */
    private int third_in;
    /**
     * Seconds, as long: 86400 is one day left for the seller.
     */
    private long lasttime;
    private String shop_chat_url;
    private String order_money;
    private String order_no;
    private String out_trade_no;
    /**
     * Goods reuse the order detail's CustomGoodsBean, so a field change there changes this page
     * too.
     */
    private List<abhsCustomOrderDetailsEntity.CustomGoodsBean> goods;
    private List<RefundLogBean> refund_log;
    private ShopBean shop;
    /**
     * Not the same class as abhsNewRefundOrderEntity.RefundBean: vouchers here is a list, there a
     * single String.
     */
    private RefundBean refund;

    public int getRefund_status() {
        return refund_status;
    }

    public String getRefund_status_text() {
        return refund_status_text;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public int getThird_in() {
        return third_in;
    }

    public long getLasttime() {
        return lasttime;
    }

    public String getShop_chat_url() {
        return shop_chat_url;
    }

    public String getOrder_money() {
        return order_money;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public List<abhsCustomOrderDetailsEntity.CustomGoodsBean> getGoods() {
        return goods;
    }

    public List<RefundLogBean> getRefund_log() {
        return refund_log;
    }

    public ShopBean getShop() {
        return shop;
    }

    public RefundBean getRefund() {
        return refund;
    }

    /**
     * One step of the refund: what happened and when (seconds).
     */
    public static class RefundLogBean {
        private String title;
        private String content;
        private long time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getTime() {
            return time;
        }
    }

    /**
     * Where the goods go back to: the seller's name, phone, city and address.
     */
    public static class ShopBean {
        private String shop_man;
        private String shop_tel;
        private String shop_city;
        private String shop_address;

        public String getShop_man() {
            return shop_man;
        }

        public String getShop_tel() {
            return shop_tel;
        }

        public String getShop_city() {
            return shop_city;
        }

        public String getShop_address() {
            return shop_address;
        }
    }

    /**
     * The refund asked for: money, remark, goods state and reason (texts and ids), vouchers, type (1 refund only, 2 return and refund), time and the tips of its state.
     */
    public static class RefundBean {
        private String refund_money;
        private String describe;
        private String cargo_desc;
        private String reason_desc;
        private List<String> vouchers;
        private int type;
        /**
         * cargo_status and reason_id are ids as text, with cargo_desc and reason_desc their words;
         * compare the ids, show the words.
         */
        private String cargo_status;
        private String reason_id;
        /**
         * Seconds too; multiply by 1000 before making a java.util.Date.
         */
        private long createtime;
        private String refund_tips;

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

        public List<String> getVouchers() {
            return vouchers;
        }

        public int getType() {
            return type;
        }

        public String getCargo_status() {
            return cargo_status;
        }

        public String getReason_id() {
            return reason_id;
        }

        public long getCreatetime() {
            return createtime;
        }

        public String getRefund_tips() {
            return refund_tips;
        }
    }
}
