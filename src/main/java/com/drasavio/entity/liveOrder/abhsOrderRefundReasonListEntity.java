package com.drasavio.entity.liveOrder;

import com.belrovio.entity.BaseEntity;
import java.util.List;

/**
 * The refund reasons the server allows for a goods state.
 */
public class abhsOrderRefundReasonListEntity extends BaseEntity {
    private List<ReasonsInfo> list;

    public List<ReasonsInfo> getList() {
        return list;
    }

    /** One refund reason: its id, name, whether it needs a voucher picture, the money it allows. */
    public static class ReasonsInfo {
        private String id;
        private String name;
        private int need_voucher;
        /**
         * The money this reason allows, a string as sent.
         */
        private String refund_money;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Only exactly 1 asks for a voucher picture. 0, a missing field or any other value means
         * none.
         */
        public boolean isNeedVoucher() {
            return need_voucher == 1;
        }

        public String getRefund_money() {
            return refund_money;
        }
    }
}
