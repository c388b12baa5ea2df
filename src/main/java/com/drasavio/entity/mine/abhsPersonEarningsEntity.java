package com.drasavio.entity.mine;

import com.belrovio.entity.BaseEntity;
import java.util.List;

/**
 * The user's earnings for the mine page's slots.
 */
public class abhsPersonEarningsEntity extends BaseEntity {
    /**
     * Despite the name, this holds one EarningsInfo, not a list. The slots are in its commission
     * list.
     */
    private EarningsInfo list;

    public EarningsInfo getList() {
        return list;
    }
    /**
     * An earnings slot: amount, name, and the type naming the page it opens.
     */
    public static class CommissionInfo {
        private String money;
        private String name;
        /**
         * A string naming the page the slot opens, as sent.
         */
        private String type;

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * The earnings slots.
     */
    public static class EarningsInfo {
        private List<CommissionInfo> commission;

        public List<CommissionInfo> getCommission() {
            return commission;
        }
    }

}
