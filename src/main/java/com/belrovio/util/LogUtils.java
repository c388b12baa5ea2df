package com.belrovio.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "drasavio";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void logException(Throwable e) {
        Log.w(TAG, e);
    }

    public static void e(String tag, String msg) {
        Log.e(TAG, tag + ": " + msg);
    }
}
