/*
 * Holds a parsed live-order shipment. It is a separate type from abhsCustomLogisticsInfoEntity
 * because the live answer names its fields differently: remark and acceptTime rather than content
 * and time, and status_text and logisticsBillNo rather than state_text and no.
 */
package com.drasavio.entity.liveOrder;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * A live order's shipment: carrier, state, bill number, the goods and the steps, newest first.
 */
public class abhsLogisticsInfoEntity extends BaseEntity {
    private List<LogisticsInfo> list;
    /**
     * Only the picture of the shipped goods is held here.
     */
    private GoodsDetailBean goods_detail;
    private String logisticsCompanyName;
    private String status_text;
    private String logisticsBillNo;

    public List<LogisticsInfo> getList() {
        return list;
    }

    public GoodsDetailBean getGoods_detail() {
        return goods_detail;
    }

    public String getLogisticsCompanyName() {
        return logisticsCompanyName;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getLogisticsBillNo() {
        return logisticsBillNo;
    }

    /** A step: what happened and when. */
    public static class LogisticsInfo {
        private String remark;
        /**
         * Kept as the server's text; nothing here parses it into a time.
         */
        private String acceptTime;

        public String getRemark() {
            return remark;
        }

        public String getAcceptTime() {
            return acceptTime;
        }
    }

    /** The goods shipped. */
    public static class GoodsDetailBean {
        private String goods_img;

        public String getGoods_img() {
            return goods_img;
        }
    }
}
