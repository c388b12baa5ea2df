package com.belrovio.manager;

import android.content.Context;
import android.content.Intent;

import com.belrovio.util.LogUtils;
import com.belrovio.util.ToastUtils;

/**
 * Stand-in for the JD (Kepler) SDK that opens goods links in the JD app: it reports the link it
 * was asked to open through LogUtils and opens nothing. WeChat is opened for real when it is
 * installed.
 */
public class CbPageManager {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * Reports the JD link; no JD app is here to open it.
     */
    public static void openUrl(Context context, String url) {
        LogUtils.d("CbPageManager.openUrl " + url);
    }

    /**
     * Opens WeChat's main screen, or says that WeChat is not installed.
     */
    public static void openWechat(Context context) {
        // Null when WeChat is not installed or has no launch screen.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            ToastUtils.show(context, "未安装微信");
            return;
        }
        // Needed when the context is not an Activity, or startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
