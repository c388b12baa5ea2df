package com.belrovio.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.belrovio.BaseApplication;
import com.belrovio.entity.UserEntity;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.util.JsonUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * The signed-in user, kept in the settings as JSON so that it outlives the process.
 */
public class UserManager {

    private static final String KEY_USER = "user_entity";

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public UserEntity getUserEntity() {
        // Null when nobody is signed in, since logout stores "".
        return JsonUtils.fromJson(SPManager.getInstance().getString(KEY_USER, ""), UserEntity.class);
    }

    public void setUserEntity(UserEntity entity) {
        // A null user is stored as "", which reads back as signed out.
        SPManager.getInstance().putString(KEY_USER, entity == null ? "" : new Gson().toJson(entity));
    }

    /**
     * @return the signed-in user's info, or an empty one (no token, agent level 0) when signed out
     */
    public UserEntity.UserInfo getUserInfo() {
        UserEntity entity = getUserEntity();
        // Never null, so callers need no check.
        return entity == null || entity.getUserinfo() == null ? new UserEntity.UserInfo() : entity.getUserinfo();
    }

    public boolean isLogin() {
        // Signed in means only that a non-empty token is kept; nothing here asks the server.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * @return the signed-in user's token, or "" when signed out
     */
    public String getToken() {
        UserEntity.UserInfo userInfo = getUserInfo();
        return userInfo == null || userInfo.getToken() == null ? "" : userInfo.getToken();
    }

    /**
     * Keeps userInfo as the signed-in user, opens the home page and closes the page that signed
     * in.
     */
    public void loginSuccess(Activity activity, UserEntity.UserInfo userInfo) {
        UserEntity entity = new UserEntity();
        entity.setUserinfo(userInfo);
        // Kept before "login" is posted, so subscribers reading UserManager already see the new
        // user.
        setUserEntity(entity);
        EventBus.getDefault().post(new abhsEventBusBean("login"));
        abhsPageManager.openHomePage(activity);
        // Finished after opening home, so the sign-in page is not left under it.
        activity.finish();
    }

    /**
     * Reads the signed-in user's info, token included, from the server again and keeps it.
     */
    public void refreshUserInfo() {
        if (!isLogin()) {
            return;
        }
        NetManager.getInstance().createService(abhsNetApi.class).getUserInfo("").enqueue(new NewSimpleHttpCallback<UserEntity.UserInfo>(BaseApplication.getInstance()) {
            @Override
            public void success(UserEntity.UserInfo userInfo) {
                super.success(userInfo);
                UserEntity entity = getUserEntity();
                // Signed out while the request ran: the answer is dropped, so a late reply cannot
                // sign the user back in.
                if (entity != null) {
                    entity.setUserinfo(userInfo);
                    setUserEntity(entity);
                }
            }
        });
    }

    /**
     * Forgets the signed-in user and tells the open pages ("login_out"), once: a page's request
     * answered 401 after that signs out no one.
     */
    public void logout(Context context) {
        // Read before clearing. Posting only when someone was signed in makes repeated logouts,
        // such as several 401 answers, post "login_out" just once.
        boolean signedIn = isLogin();
        setUserEntity(null);
        if (signedIn) {
            EventBus.getDefault().post(new abhsEventBusBean("login_out"));
        }
    }
}
