package com.drasavio.entity.customShop;

import com.belrovio.entity.BaseEntity;
import com.drasavio.entity.liveOrder.abhsAliOrderListEntity;

import java.util.List;

/**
 * A page of the shop orders of the user's fans.
 */
public class abhsCustomFansOrderListEntity extends BaseEntity {

    public List<FansOrderInfoBean> list;

    public List<FansOrderInfoBean> getList() {
        return list;
    }

    /** A fan's order, in the order list's form. */
    public static class FansOrderInfoBean extends abhsAliOrderListEntity.AliOrderInfoBean {
    }
}
