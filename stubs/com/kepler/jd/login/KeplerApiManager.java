/*
 * Stand-in for com.kepler.jd.login.KeplerApiManager (JD's Kepler SDK, not served here): no JD app
 * is here, so opening a page answers status 0 with no url (nothing opened).
 */
package com.kepler.jd.login;

import android.content.Context;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {

    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void openAppWebViewPageJX(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
        action.onStatus(0, "");
    }
}
