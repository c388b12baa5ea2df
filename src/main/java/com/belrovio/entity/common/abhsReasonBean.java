package com.belrovio.entity.common;

/**
 * One choice of a reason dialog: its id, the text shown, and whether choosing it asks for a
 * voucher picture.
 */
public class abhsReasonBean {

    public String id;
    public String value;
    public boolean needVoucher;

    public abhsReasonBean(String id, String value) {
        this(id, value, false);
    }

    public abhsReasonBean(String id, String value, boolean needVoucher) {
        this.id = id;
        this.value = value;
        this.needVoucher = needVoucher;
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
}
