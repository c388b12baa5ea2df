package com.belrovio.util;

import android.content.Context;

import com.belrovio.manager.SPManager;
import com.belrovio.manager.abhsHostManager;

/**
 * The host of the H5 pages: the host setting of module "h5" (by default the common host), ending
 * in "/", and xid, the app's id on that host (the setting "h5_xid", "" when unset). Listeners hear
 * the answer at once.
 */
public class BaseWebUrlHostUtils {

    public static final String MODULE_H5 = "h5";
    public static final String KEY_XID = "h5_xid";

    public static void getH5Host(Context context, GetH5HostListener listener) {
        listener.onGetH5Host(abhsHostManager.getInstance().getHost(MODULE_H5, true),
                SPManager.getInstance().getString(KEY_XID, ""));
    }

    /**
     * @param path a page's path on the H5 host; a full http(s) url is kept as it is
     */
    public static void getH5Url(Context context, final String path, final GetH5UrlListener listener) {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            listener.onGetH5Url(path);
            return;
        }
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetH5Host(String h5BaseHost, String xid) {
                String page = path == null ? "" : path;
                while (page.startsWith("/")) {
                    page = page.substring(1);
                }
                listener.onGetH5Url(h5BaseHost + page);
            }
        });
    }

    /**
     * The url a page loads: a path is taken as on the H5 host, a full url as it is.
     */
    public static void matchUrl(Context context, String url, final OnMatchUrlListener listener) {
        getH5Url(context, url, new GetH5UrlListener() {
            @Override
            public void onGetH5Url(String fullUrl) {
                listener.onMatched(fullUrl);
            }
        });
    }

    public interface GetH5HostListener {
        void onGetH5Host(String h5BaseHost, String xid);
    }

    public interface GetH5UrlListener {
        void onGetH5Url(String url);
    }

    public interface OnMatchUrlListener {
        void onMatched(String url);
    }
}
