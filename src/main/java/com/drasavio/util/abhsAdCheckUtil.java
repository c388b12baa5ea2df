/*
 * Chooses which splash image URL to use from the screen's height-to-width ratio. Tall screens get
 * one image field of the entity and all others get a second one.
 */
package com.drasavio.util;

import android.content.Context;

import com.belrovio.util.ScreenUtils;
import com.drasavio.entity.abhsSplashADEntity;

public class abhsAdCheckUtil {

    public static String getSplashImage(Context context, abhsSplashADEntity entity) {
        String imgUrl = "";
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int screenHeight = ScreenUtils.getScreenHeight(context);

        // The 1f forces float division. A 1080x2340 screen gives 2.17 and selects launch6. A
        // 1080x1920 screen gives 1.78, and so does any landscape screen below 1, and both select
        // launch1.
        float perValue = screenHeight/(screenWidth*1f);
        if (perValue >= 2){
            imgUrl = entity.getNative_launch6_image();
        }else {
            imgUrl = entity.getNative_launch1_image();
        }

        return imgUrl;
    }
}
