package com.drasavio.ui.customShop.utils;

import android.app.Activity;
import android.content.Context;

import com.belrovio.manager.abhsBaseShareManager;
import com.belrovio.manager.abhsHostManager;
import com.belrovio.manager.abhsShareMedia;
import com.belrovio.manager.UserManager;
import com.belrovio.util.LogUtils;

/**
 * Shares the shop's goods: its page through the system's share sheet, or a mini program.
 */
public class abhsCustomGoodsShareUtils {

    /** The share SDK needs no set-up here (see abhsBaseShareManager). */
    public static void init() {
        LogUtils.d("abhsCustomGoodsShareUtils.init");
    }

    /** Shares the goods' page, with the user's invite code; shop-source goods go without it. */
    public static void shareGoods(Context context, String goodsId, Activity activity, boolean fromShopSource) {
        // goodsId is appended as it is. An id of 12 gives host + "h5/shop_goods.html?id=12", and a
        // logged-in user then adds "&inviteCode=" plus the code.
        String url = abhsHostManager.getInstance().getHost(abhsHostManager.MODULE_COMMON, true) + "h5/shop_goods.html?id=" + goodsId;
        // Shop-source goods never carry the invite code, and it is added only for a logged-in
        // user.
        if (!fromShopSource && UserManager.getInstance().isLogin()) {
            url += "&inviteCode=" + UserManager.getInstance().getUserInfo().getInvite_code();
        }
        // Title, description and image are empty; only the url is shared, through the system share
        // sheet.
        abhsBaseShareManager.shareWebPage(activity, abhsShareMedia.SYSTEM_OS, "", "", url, "", null);
    }

    public static void shareMiniProgram(Activity activity, String title, String desc, String path, String img) {
        abhsBaseShareManager.shareMiniProgram(activity, "0", title, desc, "", path, "", img, null);
    }
}
