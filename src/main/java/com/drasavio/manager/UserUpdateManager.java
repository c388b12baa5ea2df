package com.drasavio.manager;

import com.belrovio.entity.UserEntity;
import com.belrovio.manager.UserManager;

/**
 * Keeps a user the server sends back (after binding an account, for example) as the signed-in
 * user; the token stays the one signed in with when the answer has none.
 */
public class UserUpdateManager {

    public static void updateUser(UserEntity userEntity) {
        // Without a user or userinfo there is nothing to keep, and the signed-in user stays as it
        // was.
        if (userEntity == null || userEntity.getUserinfo() == null) {
            return;
        }
        UserEntity.UserInfo userInfo = userEntity.getUserinfo();
        // A null or empty token in the answer is replaced in place by the current token, so the
        // kept user never loses it.
        if (userInfo.getToken() == null || userInfo.getToken().isEmpty()) {
            userInfo.setToken(UserManager.getInstance().getToken());
        }
        UserManager.getInstance().setUserEntity(userEntity);
    }
}
