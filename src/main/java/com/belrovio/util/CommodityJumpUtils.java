package com.belrovio.util;

import android.content.Context;

import com.belrovio.entity.abhsCommodityInfoBean;
import com.drasavio.manager.abhsPageManager;

/**
 * Opens a goods where its platform shows it: the goods detail, by id and type.
 */
public class CommodityJumpUtils {

    private final Context context;
    private final abhsCommodityInfoBean commodity;

    public CommodityJumpUtils(Context context, abhsCommodityInfoBean commodity) {
        this.context = context;
        this.commodity = commodity;
    }

    public void jump() {
        abhsPageManager.openGoodsDetail(context, commodity.getCommodityId(), commodity.getWebType());
    }
}
