package com.belrovio.util;

import com.belrovio.BaseApplication;
import com.belrovio.manager.UserManager;
import com.drasavio.manager.abhsPageManager;

/**
 * Runs a job that needs a signed-in user, or opens the login page instead.
 */
public class LoginCheckUtil {

    public static void checkLogin(LoginStateListener listener) {
        if (UserManager.getInstance().isLogin()) {
            listener.onLoggedIn();
        } else {
            abhsPageManager.startLoginPage(BaseApplication.getInstance());
        }
    }

    public interface LoginStateListener {
        void onLoggedIn();
    }
}
