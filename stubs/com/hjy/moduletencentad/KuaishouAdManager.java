/*
 * Stand-in for com.hjy.moduletencentad.KuaishouAdManager (the app's ad SDK module, not buildable
 * here). There are no ads: a load never succeeds and a container stays empty.
 */
package com.hjy.moduletencentad;

import android.content.Context;
import android.view.ViewGroup;

import com.belrovio.util.LogUtils;
import com.hjy.moduletencentad.listener.KuaishouNativeLoadListener;

public class KuaishouAdManager {

    public static void loadLinearNativeAd(Context context, ViewGroup container, KuaishouNativeLoadListener listener) {
        LogUtils.d("KuaishouAdManager stand-in: linear native ad asked, no ad");
    }

    public static void loadGridNativeAd(Context context, ViewGroup container, KuaishouNativeLoadListener listener) {
        LogUtils.d("KuaishouAdManager stand-in: grid native ad asked, no ad");
    }

    public static void showNativeAd(Context context, boolean linear, ViewGroup container, UniAdWraper ad) {
    }
}
