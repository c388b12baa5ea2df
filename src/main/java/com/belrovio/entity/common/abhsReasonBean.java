package com.belrovio.entity.common;

/**
 * One choice of a reason dialog: its id, its text, whether it needs a voucher picture and the
 * money it allows (refund reasons).
 */
public class abhsReasonBean {

    /**
     * All fields are final, so a reason stays as built.
     */
    private final String id;
    private final String value;
    private final boolean needVoucher;
    private final String money;

    public abhsReasonBean(String id, String value) {
        // The short forms set needVoucher to false and money to "", not null.
        this(id, value, false, "");
    }

    public abhsReasonBean(String id, String value, boolean needVoucher) {
        this(id, value, needVoucher, "");
    }

    /**
     * Only this form can set money. Refund reasons pass it, and others keep "".
     */
    public abhsReasonBean(String id, String value, boolean needVoucher, String money) {
        this.id = id;
        this.value = value;
        this.needVoucher = needVoucher;
        this.money = money;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean isNeedVoucher() {
        return needVoucher;
    }

    public String getMoney() {
        return money;
    }
}
