package com.belrovio.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belrovio.util.LogUtils;

/**
 * Stand-in for the Alibaba (Alibc) SDK that opens Taobao links in the Taobao app and signs the
 * user in to Taobao: it reports the link it was asked to open through LogUtils and opens nothing;
 * a sign-in answers failure.
 */
public class abhsAlibcManager {

    private final Context context;

    public abhsAlibcManager(Context context) {
        this.context = context;
    }

    public static abhsAlibcManager getInstance(Context context) {
        // A new object on every call; nothing is shared between them but what each is given.
        return new abhsAlibcManager(context);
    }

    /**
     * Reports the Taobao link; no Taobao app is here to open it.
     */
    public void openUrl(String url) {
        LogUtils.d("abhsAlibcManager.openUrl " + url);
    }

    /**
     * Taobao sign-in: there is no Taobao here, so the callback hears onFailure, on the main thread.
     */
    public void login(final OnLoginCallback callback) {
        LogUtils.d("abhsAlibcManager.login");
        // Posted, not called directly: the callback always runs after login has returned, on the
        // main thread, even when login was called from another thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure();
            }
        });
    }

    public interface OnLoginCallback {
        void onSuccess();

        void onFailure();
    }
}
