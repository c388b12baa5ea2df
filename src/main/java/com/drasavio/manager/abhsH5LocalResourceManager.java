package com.drasavio.manager;

import android.content.Context;

import com.belrovio.util.LogUtils;

/**
 * Local copies of the H5 pages and of the script injected into shop pages. No local package is
 * shipped here, so every page counts as having a newer version online and loads from its url, and
 * there is no local script to inject.
 */
public class abhsH5LocalResourceManager {

    /**
     * Created eagerly with the class, one shared instance.
     */
    private static final abhsH5LocalResourceManager INSTANCE = new abhsH5LocalResourceManager();

    public static abhsH5LocalResourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Answers at once: true, load the url itself.
     */
    public void checkNewVersion(Context context, String url, NewVersionsListener listener) {
        // Calls back on the caller's thread before returning. A null listener throws
        // NullPointerException.
        listener.onVersionChecked(true);
    }

    /**
     * @return the url to load for the page: the url itself, there being no local copy
     */
    public String getLocalUrl(Context context, String url) {
        return url;
    }

    public void reportLoadError(Context context, String failingUrl, String pageUrl) {
        // Only logs both urls; nothing else is done with the error.
        LogUtils.d("H5 load error " + failingUrl + " on " + pageUrl);
    }

    /**
     * There is no local script: the callback is not called.
     */
    public void loadLocalJs(JsSuccessCallback callback) {
    }

    public interface NewVersionsListener {
        void onVersionChecked(boolean hasNewVersion);
    }

    public interface JsSuccessCallback {
        void onSuccess(String js);
    }
}
