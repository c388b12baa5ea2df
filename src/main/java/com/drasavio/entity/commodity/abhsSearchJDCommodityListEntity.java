package com.drasavio.entity.commodity;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * One page of goods found on JD (api/search/jd); request_id continues the search on the next page.
 */
public class abhsSearchJDCommodityListEntity extends BaseEntity {
    private List<CommodityInfo> list;
    /**
     * request_id continues this search; a search started afresh has none to send.
     */
    private String request_id;

    public List<CommodityInfo> getList() {
        return list;
    }

    public String getRequest_id() {
        return request_id;
    }

    public static class CommodityInfo extends abhsSearchCommodityBean<CommodityInfo.UpgradeEarnMsgBean> {

        /**
         * An empty subclass, so U names a JD-specific type of its own.
         */
        public static class UpgradeEarnMsgBean extends com.belrovio.entity.abhsUpgradeEarnMsgBean {
        }
    }
}
