package com.drasavio.entity.liveOrder;

import com.belrovio.entity.BaseEntity;
import java.util.List;

/**
 * The progress of a live order's refund: the order, its state text, where the money goes back to, and the steps.
 */
public class abhsAliOrderRefundProgessEntity extends BaseEntity {
    private String order_sn;
    private String refund_text;
    /**
     * Text naming where the refunded money goes back to.
     */
    private String pay_method_text;
    private String refund_money;
    /**
     * Steps in the order the server sends them. Null when absent.
     */
    private List<ProgressInfoBean> list;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getRefund_text() {
        return refund_text;
    }

    public String getPay_method_text() {
        return pay_method_text;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public List<ProgressInfoBean> getList() {
        return list;
    }

    /**
     * One step of the refund: what happened and when (seconds).
     */
    public static class ProgressInfoBean {
        private String title;
        /**
         * Seconds, so multiply by 1000 for a Java Date.
         */
        private long time;

        public String getTitle() {
            return title;
        }

        public long getTime() {
            return time;
        }
    }
}
