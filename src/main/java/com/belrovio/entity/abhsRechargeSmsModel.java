package com.belrovio.entity;

import java.util.List;

/**
 * The user's SMS account: the price of one SMS, the SMS left, the least a recharge buys, the
 * packages on offer and the pay types ("wxpay", "alipay", "remain": the balance).
 */
public class abhsRechargeSmsModel extends BaseEntity {
    /**
     * price is a string as given, the price of one SMS, so parse it before multiplying.
     */
    private String price;
    private int smstotal;
    /**
     * A recharge of fewer SMS than minnum is below the least allowed.
     */
    private int minnum;
    private List<PackgeBean> packge;
    /**
     * Pay types compare as text: "wxpay", "alipay" or "remain".
     */
    private List<String> pay_type;

    public String getPrice() {
        return price;
    }

    public int getSmstotal() {
        return smstotal;
    }

    public int getMinnum() {
        return minnum;
    }

    public List<PackgeBean> getPackge() {
        return packge;
    }

    public List<String> getPay_type() {
        return pay_type;
    }

    /** A package: count SMS for money yuan. */
    public static class PackgeBean {
        private int count;
        private String money;

        public int getCount() {
            return count;
        }

        public String getMoney() {
            return money;
        }
    }
}
