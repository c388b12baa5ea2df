/*
 * Stand-in for com.hjy.moduletencentad.TencentAdManager (the app's ad SDK module, not buildable
 * here). There are no ads: a load never succeeds and a container stays empty.
 */
package com.hjy.moduletencentad;

import android.content.Context;
import android.view.ViewGroup;

import com.belrovio.util.LogUtils;
import com.hjy.moduletencentad.listener.TencentNativeLoadListener;

public class TencentAdManager {

    public static void loadLinearNativeAd(Context context, ViewGroup container, TencentNativeLoadListener listener) {
        LogUtils.d("TencentAdManager stand-in: linear native ad asked, no ad");
    }

    public static void showLinearNativeAd(Context context, ViewGroup container, UniAdWraper ad) {
    }

    public static void loadGridNativeAd(Context context, ViewGroup container, TencentNativeLoadListener listener) {
        LogUtils.d("TencentAdManager stand-in: grid native ad asked, no ad");
    }

    public static void showGridNativeAd(Context context, ViewGroup container, UniAdWraper ad) {
    }
}
