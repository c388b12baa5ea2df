package com.drasavio.manager;

import com.belrovio.entity.UserEntity;
import com.belrovio.manager.UserManager;

/**
 * Keeps a changed user as the signed-in user.
 */
public class UserUpdateManager {

    public static void updateUser(UserEntity userEntity) {
        UserManager.getInstance().setUserEntity(userEntity);
    }
}
