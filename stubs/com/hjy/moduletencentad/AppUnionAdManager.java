/*
 * Stand-in for com.hjy.moduletencentad.AppUnionAdManager (the app's ad SDK module, not buildable
 * here). There are no ads: every ad type is off, an entry ad leaves its container empty, and a
 * reward video fails through the listener's onError; the reward never comes.
 */
package com.hjy.moduletencentad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.belrovio.util.LogUtils;
import com.hjy.moduletencentad.listener.OnAdPlayListener;

public class AppUnionAdManager {

    public static final String NO_AD = "暂无广告";

    public static boolean isAdEnabled(String adType) {
        return false;
    }

    public static void showRewardVideo(Context context, boolean enabled, final OnAdPlayListener listener) {
        LogUtils.d("AppUnionAdManager stand-in: reward video asked, no ad");
        if (listener == null) {
            return;
        }
        // The SDK answers later, on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD);
            }
        });
    }

    public static void showEntryAd(Context context, boolean enabled, ViewGroup container) {
        LogUtils.d("AppUnionAdManager stand-in: entry ad asked, no ad");
    }

    /** An interstitial ad over the page: there is none to show. */
    public static void showInsertAd(Context context) {
        LogUtils.d("AppUnionAdManager stand-in: interstitial ad asked, no ad");
    }

    /** Fetches the ad switches again; there are none to fetch. */
    public static void refreshConfig(Context context) {
        LogUtils.d("AppUnionAdManager stand-in: config refresh asked, no ads");
    }

    /** The network of a single-column list ad. */
    public static AD_TYPE getLinearAdType(Context context) {
        return AD_TYPE.PANGOLIN;
    }

    /** The network of a grid list ad. */
    public static AD_TYPE getGridAdType(Context context) {
        return AD_TYPE.PANGOLIN;
    }

    public static void releaseAds() {
    }

    public static void onPageResume() {
    }

    public static void onPageDestroy() {
    }
}
