/*
 * Shows a cached splash ad full-screen with a skip countdown, then opens the home page. initView
 * takes the first cached entry under "SplashADEntity". With no entry it goes straight to next();
 * otherwise it loads the image, seeds skipSeconds from native_interval and starts MHandler, which
 * ticks once a second on message 100. Tapping the ad opens its route, stops the countdown and sets
 * pendingNext, so onResume continues to home when the user comes back. Tapping the counter skips
 * at once, and onDestroy drops any queued ticks.
 */
package com.drasavio.ui;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.entity.common.abhsRouteInfoBean;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.DataCacheUtils;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.abhsSplashADEntity;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.util.abhsAdCheckUtil;

import java.util.ArrayList;

public class abhsAdActivity extends BaseActivity {

    public MHandler countdownHandler;
    public int defaultSkipSeconds = 288;
    /**
     * Remaining seconds shown on the counter; only MHandler decrements it.
     */
    public int skipSeconds;

    public abhsSplashADEntity splashAd;
    /**
     * True only after an ad tap opened its route; onResume reads it to continue to home.
     */
    public boolean pendingNext;


    @BindView(R.id.iv_ad)
    public ImageView ivAd;
    @BindView(R.id.tv_count)
    public TextView tvCount;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_ad;
    }

    public void setFullScreenFlags() {
        // SYSTEM_UI_FLAG_IMMERSIVE and FLAG_TRANSLUCENT_NAVIGATION need API 19, so older devices
        // keep the default window.
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(option);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    public boolean isShowClip() {
        return false;
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        // Called from beforeSetContent so the window flags are in place before the layout is
        // inflated.
        setFullScreenFlags();
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    @Override
    public void initView() {
        // Reset before any ad is shown, so a resume before the user taps does not jump to home.
        pendingNext = false;
        setStatusBarMode(3);
        ArrayList<abhsSplashADEntity> tempList = DataCacheUtils.getCacheList(
                mContext, abhsSplashADEntity.class, "SplashADEntity");
        // A null or empty cache means there is no ad to show, so the screen moves straight on.
        if (tempList != null && tempList.size() != 0) {
            splashAd = tempList.get(0);
            ImageLoader.loadImage(mContext, ivAd, abhsAdCheckUtil.getSplashImage(mContext, splashAd));
            // For example, native_interval 3: the first tick after 1 s shows "跳过 3" and drops to
            // 2, then "跳过 2" drops to 1, and the third tick shows "跳过 1" and calls next, about 3 s
            // in. A value of 0 or less calls next on the first tick.
            skipSeconds = splashAd.getNative_interval();
            countdownHandler = new MHandler();
            // The first tick is delayed 1 s, so the counter keeps its layout text until then.
            countdownHandler.sendEmptyMessageDelayed(100, 1000);
        } else {
            next();
        }
        WQPluginUtil.invoke();
    }

    public final void next() {

        abhsPageManager.openHomePage(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is null when no ad was cached. Clearing its queue stops ticks from touching
        // views after destroy.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set only by an ad tap; true means the user returned from the ad's route, so the flow
        // continues to home.
        if (pendingNext) {
            next();
        }
    }

    @OnClick({R.id.iv_ad, R.id.tv_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                if (splashAd != null) {
                    abhsRouteInfoBean jumpInfo = splashAd.getNative_extends();
                    // An ad without route info ignores the tap, and the countdown keeps running.
                    if (jumpInfo != null) {
                        abhsPageManager.openRoute(mContext, jumpInfo);
                        // The countdown is cancelled here, so only onResume moves on to home after
                        // the route.
                        pendingNext = true;
                        if (countdownHandler != null) {
                            countdownHandler.removeCallbacksAndMessages(null);
                        }
                    }
                }
                break;
            case R.id.tv_count:
                // The queued tick is cancelled first so it cannot call next a second time after
                // this skip.
                if (countdownHandler != null) {
                    countdownHandler.removeCallbacksAndMessages(null);
                }
                next();
                break;
        }
    }

    /**
     * A non-static inner Handler created in initView, so it runs on that thread's looper and reads
     * the activity's skipSeconds and tvCount.
     */
    public class MHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                tvCount.setText("跳过 " + skipSeconds);
                // At 1 or less, the flow moves on instead of counting down further.
                if (skipSeconds <= 1) {
                    next();
                } else {
                    skipSeconds--;
                    countdownHandler.sendEmptyMessageDelayed(100, 1000);
                }
            }
        }
    }
}
