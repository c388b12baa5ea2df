package com.drasavio.ui.liveOrder.Utils;

import android.content.Context;

/**
 * The pay types an order offers.
 */
public class abhsShoppingPayUtils {

    /** Told whether Alipay and JD pay are offered. */
    public interface OnPayTypeListener {
        void onResult(boolean aliPay, boolean canJd);
    }

    /** The app pays with Alipay and WeChat; JD pay is not offered. */
    public static void requestPayType(Context context, OnPayTypeListener listener) {
        // The callback fires synchronously, before requestPayType returns; context is never read,
        // and a null listener throws.
        listener.onResult(true, false);
    }
}
