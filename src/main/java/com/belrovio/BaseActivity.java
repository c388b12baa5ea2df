package com.belrovio;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belrovio.base.abhsBaseAbActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen: beforeSetContent, the layout getLayoutId, its bound views, then initView and
 * initData.
 */
public abstract class BaseActivity extends abhsBaseAbActivity {

    public Context mContext;

    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * Runs before the layout is set.
     */
    public void beforeSetContent() {
    }

    /**
     * Whether this screen offers to search what the clipboard holds; the splash and guide
     * screens do not.
     */
    public boolean isShowClip() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that beforeSetContent, initView and initData can all use mContext.
        mContext = this;
        // Runs before setContentView because window features must be requested before any content
        // is set.
        beforeSetContent();
        setContentView(getLayoutId());
        // Binding needs the layout in place, and initView may read the bound fields, so this order
        // must hold.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Mode 3: the page is drawn under a transparent status bar.
     */
    public void setStatusBarMode(int mode) {
        // Any mode other than 3 leaves the window as it is.
        if (mode == 3) {
            Window window = getWindow();
            // The status bar colour only takes effect with translucent status off and system-bar
            // drawing on.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decorView = window.getDecorView();
            // ORs the new flags in, so visibility flags set earlier are kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Shows or hides the status bar.
     */
    public void setStatusBarVisible(boolean visible) {
        if (visible) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onDestroy() {
        // Stays null if onCreate never reached the bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
