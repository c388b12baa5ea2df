package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;
import com.drasavio.entity.commodity.abhsSearchCommodityBean;

import java.util.List;

/**
 * One page of goods found on Kaola (api/search/kaola); request_id continues the search on the next page.
 */
public class abhsSearchKaolaEntity extends BaseEntity {
    private List<ListBean> list;
    /**
     * null when the answer carries no request_id.
     */
    private String request_id;

    public List<ListBean> getList() {
        return list;
    }

    public String getRequest_id() {
        return request_id;
    }

    /**
     * An empty subclass that fixes the bean's type argument, so Gson knows each element's class.
     */
    public static class ListBean extends abhsSearchCommodityBean<com.belrovio.entity.abhsUpgradeEarnMsgBean> {
    }
}
