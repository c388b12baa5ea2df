package com.belrovio.act;

import android.view.View;

import com.belrovio.BaseActivity;

/**
 * Base of the live goods detail: a BaseActivity drawn under the status bar, whose icons it turns
 * dark or light.
 */
public abstract class abhsBaseLiveGoodsDetailsActivity extends BaseActivity {

    /**
     * Dark status-bar icons (for a light page top) or light ones.
     */
    public void setStatusBarTextDark(boolean dark) {
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Changes only the light-status-bar bit, so layout flags set elsewhere survive. For
        // example, dark=false clears just that bit.
        decorView.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
