package com.belrovio.util;

import android.content.Context;

import com.belrovio.manager.UserManager;

/**
 * Requests made for the mini-program pages, which live under /uniapp/.
 */
public class UniAppUtil {

    public static boolean isUniAppPath(String path) {
        // A null path never matches. The prefix needs both slashes, so "/uniappx/a" does not
        // match.
        return path != null && path.startsWith("/uniapp/");
    }

    /**
     * The mini-program pages act for the signed-in user.
     */
    public static String getToken(Context context) {
        return UserManager.getInstance().getToken();
    }
}
