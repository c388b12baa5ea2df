package com.drasavio.entity.customShop;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * The refund reasons the server offers for a goods state.
 */
public class abhsNewRefundReasonEntity extends BaseEntity {

    /**
     * The reasons depend on the goods state, so a new state needs a new list.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** A reason: its id, its text, and whether it needs a voucher picture. */
    public static class ListBean {
        public String id;
        public String name;
        /**
         * A needVoucher that was never set reads false, since a boolean defaults to false; such a
         * reason asks for no picture.
         */
        public boolean needVoucher;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isNeedVoucher() {
            return needVoucher;
        }
    }
}
