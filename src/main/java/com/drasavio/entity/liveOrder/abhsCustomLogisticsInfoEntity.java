package com.drasavio.entity.liveOrder;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * A shop order's shipment (or one parcel of it): carrier logo and name, state, number and the steps, newest first.
 */
public class abhsCustomLogisticsInfoEntity extends BaseEntity {
    /**
     * Newest first, so the latest step is the first element when the list is non-empty. Null when
     * the answer omits it.
     */
    private List<LogisticsInfoBean> list;
    private String logo;
    private String name;
    private String state_text;
    private String no;

    public List<LogisticsInfoBean> getList() {
        return list;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getState_text() {
        return state_text;
    }

    public String getNo() {
        return no;
    }

    /** A step: what happened and when. */
    public static class LogisticsInfoBean {
        private String content;
        /**
         * A time string as sent, shown as is.
         */
        private String time;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
