package com.drasavio.entity.mine;

import com.belrovio.entity.BaseEntity;
import java.util.List;

/**
 * A page of the balance's changes.
 */
public class abhsBalanceListEntity extends BaseEntity {
    /**
     * Null when a page has no data field.
     */
    private List<BalanceItemEntity> data;

    public List<BalanceItemEntity> getData() {
        return data;
    }
    /**
     * A change of the balance: what, how much (signed) and when.
     */
    public static class BalanceItemEntity {
        private String title;
        /**
         * A signed string, for example "-5.00" for money going out. Parse it rather than checking
         * a leading sign.
         */
        private String money;
        private String createtime;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getCreatetime() {
            return createtime;
        }
    }

}
