/*
 * Stand-in for UMeng's com.umeng.socialize.UMShareAPI (share and third-party sign-in SDK, not
 * buildable here). WeChat's sign-in is the user's answer in the WeChat app: a request for the
 * user's platform info answers, later on the main thread, the user data a test or a try gives in
 * platformInfo (the SDK's keys: openid, unionid, name, gender, profile_image_url, ...), or, while
 * none is given, a cancel.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action a profile request reports to its listener. */
    private static final int ACTION_GET_PROFILE = 2;

    /** The user data the WeChat user signs in with; null: the user cancels. */
    public static Map<String, String> platformInfo;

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
        final Map<String, String> data = platformInfo == null ? null : new HashMap<>(platformInfo);
        // The SDK answers later, on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (data == null) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                } else {
                    listener.onComplete(platform, ACTION_GET_PROFILE, data);
                }
            }
        });
    }
}
