package com.belrovio.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.belrovio.entity.UserEntity;
import com.belrovio.util.JsonUtils;
import com.drasavio.manager.abhsPageManager;
import com.google.gson.Gson;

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
        return JsonUtils.fromJson(SPManager.getInstance().getString(KEY_USER, ""), UserEntity.class);
    }

    public void setUserEntity(UserEntity entity) {
        SPManager.getInstance().putString(KEY_USER, entity == null ? "" : new Gson().toJson(entity));
    }

    /**
     * @return the signed-in user's info, or null when signed out
     */
    public UserEntity.UserInfo getUserInfo() {
        UserEntity entity = getUserEntity();
        return entity == null ? null : entity.getUserinfo();
    }

    public boolean isLogin() {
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
        setUserEntity(entity);
        abhsPageManager.openHomePage(activity);
        activity.finish();
    }

    public void logout(Context context) {
        setUserEntity(null);
    }
}
