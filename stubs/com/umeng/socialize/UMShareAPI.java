/*
 * Stand-in for UMeng's com.umeng.socialize.UMShareAPI (share and third-party sign-in SDK, not
 * buildable here). There is no WeChat app on this device, so a request for the user's platform
 * info starts and then fails through the listener's onError; it never reports a signed-in user.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** The action a profile request reports to its listener. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        // The SDK answers later, on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("未安装" + name(platform) + "客户端"));
            }
        });
    }

    private static String name(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN ? "微信" : String.valueOf(platform);
    }
}
