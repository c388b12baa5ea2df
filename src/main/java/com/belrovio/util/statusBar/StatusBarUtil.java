package com.belrovio.util.statusBar;

import android.content.Context;

public class StatusBarUtil {

    /**
     * @return the status bar's height in pixels, or 0 when the system names none
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when there is no such resource, so 0 is returned instead of
        // reading an invalid id.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
