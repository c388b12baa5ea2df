package com.belrovio.manager;

import android.content.Context;

import com.belrovio.util.LogUtils;

/**
 * Page statistics. Stand-in for the analytics service the app reports to, which is not part of
 * this build: each event is written to the log.
 */
public class abhsStatisticsManager {

    /**
     * Each hook writes one debug line with its page name; nothing else is sent or kept.
     */
    public static void onPageStart(Context context, String pageName) {
        LogUtils.d("page start: " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        LogUtils.d("page end: " + pageName);
    }

    public static void onPageCreate(Context context, String pageName) {
        LogUtils.d("page create: " + pageName);
    }

    public static void onPageResume(Context context, String pageName) {
        LogUtils.d("page resume: " + pageName);
    }

    public static void onPagePause(Context context, String pageName) {
        LogUtils.d("page pause: " + pageName);
    }

    public static void onPageDestroy(Context context, String pageName) {
        LogUtils.d("page destroy: " + pageName);
    }

    /**
     * The line joins pageName, url and title; a null one prints as "null".
     */
    public static void trackPage(Context context, String url, String pageName, String title) {
        LogUtils.d("page " + pageName + ": " + url + " " + title);
    }
}
