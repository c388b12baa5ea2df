package com.drasavio.manager;

import com.belrovio.entity.UserEntity;
import com.belrovio.manager.UserManager;

/**
 * Keeps a user the server answered anew as the signed-in user.
 */
public class UserUpdateManager {

    public static void updateUser(UserEntity userEntity) {
        if (userEntity != null) {
            UserManager.getInstance().setUserEntity(userEntity);
        }
    }
}
