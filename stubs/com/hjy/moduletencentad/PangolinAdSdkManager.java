/*
 * Stand-in for com.hjy.moduletencentad.PangolinAdSdkManager (the app's ad SDK module, not
 * buildable here). There are no ads: a load never succeeds.
 */
package com.hjy.moduletencentad;

import android.app.Activity;
import android.content.Context;

import com.belrovio.util.LogUtils;
import com.hjy.moduletencentad.listener.PangolinNativeLoadListener;

public class PangolinAdSdkManager {

    public interface OnClickDislikeListener {
        void onDislike();
    }

    public static void loadLinearNativeAd(Context context, int margin, PangolinNativeLoadListener listener) {
        LogUtils.d("PangolinAdSdkManager stand-in: linear native ad asked, no ad");
    }

    public static void loadGridNativeAd(Context context, PangolinNativeLoadListener listener) {
        LogUtils.d("PangolinAdSdkManager stand-in: grid native ad asked, no ad");
    }

    public static void bindDislike(UniAdWraper ad, Activity activity, OnClickDislikeListener listener) {
    }
}
