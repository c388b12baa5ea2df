package com.belrovio.model.net;

import com.belrovio.BaseApplication;
import com.belrovio.entity.BaseEntity;
import com.belrovio.manager.UserManager;
import com.drasavio.manager.abhsPageManager;

/**
 * Sees every parsed answer before its callback does.
 */
public class NetResponseInterceptor {

    /**
     * The server's answer to a request whose token it no longer accepts.
     */
    public static final int CODE_TOKEN_INVALID = 401;

    /**
     * @return true when the answer is handled here and the callback must not see it: an invalid
     * token signs the user out and opens the login page.
     */
    public static boolean intercept(BaseEntity data) {
        // Any other code, success or error, goes on to the callback.
        if (data.getRsp_code() != CODE_TOKEN_INVALID) {
            return false;
        }
        // Signs out, then opens the login page, both with the application context, since no
        // activity is at hand.
        UserManager.getInstance().logout(BaseApplication.getInstance());
        abhsPageManager.startLoginPage(BaseApplication.getInstance());
        return true;
    }
}
