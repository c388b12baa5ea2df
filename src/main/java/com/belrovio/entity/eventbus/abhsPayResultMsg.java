package com.belrovio.entity.eventbus;

/**
 * Posted when a payment ends: 1 paid, -1 cancelled, anything else failed, with its message.
 */
public class abhsPayResultMsg {
    private final int payResult;
    private final String resultMsg;

    public abhsPayResultMsg(int payResult, String resultMsg) {
        this.payResult = payResult;
        this.resultMsg = resultMsg;
    }

    /**
     * Only 1 and -1 have their own meaning; 0 and every other value mean failure.
     */
    public int getPayResult() {
        return payResult;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
