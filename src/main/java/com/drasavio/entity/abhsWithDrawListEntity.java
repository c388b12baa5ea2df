package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;
import java.util.List;

/**
 * A page of the user's withdrawals.
 */
public class abhsWithDrawListEntity extends BaseEntity {
    private List<WithDrawEntity> data;

    public List<WithDrawEntity> getData() {
        return data;
    }
    /**
     * A withdrawal: amount, time, state and the account paid to.
     */
    public static class WithDrawEntity {
        /**
         * The amount stays text as sent and is never parsed here, so its format is the server's.
         */
        private String money;
        private String createtime;
        /**
         * status_text is ready display text, not a state code.
         */
        private String status_text;
        private String account;

        public String getMoney() {
            return money;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getAccount() {
            return account;
        }
    }

}
