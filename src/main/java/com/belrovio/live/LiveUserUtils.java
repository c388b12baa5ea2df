package com.belrovio.live;

import android.content.Context;

import com.belrovio.base.abhsBaseAbActivity;
import com.belrovio.entity.BaseEntity;
import com.belrovio.manager.UserManager;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;

/**
 * The signed-in user's live-shop status (api/live_user/getInfo).
 */
public class LiveUserUtils {

    public interface OnUserIsShopListener {
        void onResult(boolean isShop);
    }

    public static class LiveUserInfo extends BaseEntity {
        private int is_shop;

        public int getIs_shop() {
            return is_shop;
        }
    }

    /** Whether the user keeps a live shop, as last answered. */
    public static boolean isShop;

    /**
     * Asks whether the signed-in user keeps a live shop; signed out, the answer is no. With
     * showLoading the page shows its progress dialog meanwhile. The listener may be null.
     */
    public static void checkUserIsShop(final Context context, final boolean showLoading, final OnUserIsShopListener listener) {
        // Signed out: the answer comes at once, within this call, and any earlier true is reset.
        if (!UserManager.getInstance().isLogin()) {
            isShop = false;
            if (listener != null) {
                listener.onResult(false);
            }
            return;
        }
        // Only this page type can show the dialog; any other context loads without one.
        final abhsBaseAbActivity page = showLoading && context instanceof abhsBaseAbActivity ? (abhsBaseAbActivity) context : null;
        if (page != null) {
            page.showProgressDialog();
        }
        NetManager.getInstance().getApi().getLiveUserInfo("").enqueue(new NewSimpleHttpCallback<LiveUserInfo>(context) {
            @Override
            public void success(LiveUserInfo info) {
                super.success(info);
                if (page != null) {
                    page.dismissProgressDialog();
                }
                // Only is_shop 1 counts as a shop; every other value is no.
                isShop = info.getIs_shop() == 1;
                if (listener != null) {
                    listener.onResult(isShop);
                }
            }

            @Override
            public void error(int code, String msg) {
                // On error the listener hears nothing and isShop keeps its last value; the dialog
                // is closed either way.
                super.error(code, msg);
                if (page != null) {
                    page.dismissProgressDialog();
                }
            }
        });
    }
}
