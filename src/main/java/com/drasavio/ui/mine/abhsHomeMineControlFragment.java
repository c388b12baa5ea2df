/*
 * Hosts the "Mine" tab. It places a child page in fl_content according to the user's agent level,
 * slides a small corner ad in and out, and shows an activity popup and a join-community dialog.
 * initView registers on EventBus, which onDestroyView undoes, and shows the user page; initData
 * shows an interstitial ad; lazyInitData posts a WeChat-bind event and then requests the popup and
 * the dialog. Bus events rebuild the page after login, swap pages, re-check the dialog and slide
 * the ad. Instance flags stop the popups from repeating until a login or refresh event resets
 * them.
 */
package com.drasavio.ui.mine;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.entity.abhsActivityEntity;
import com.belrovio.entity.common.abhsRouteInfoBean;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.SPManager;
import com.belrovio.manager.UserManager;
import com.belrovio.manager.abhsDialogManager;
import com.belrovio.util.BaseWebUrlHostUtils;
import com.belrovio.util.DateUtils;
import com.belrovio.util.ScreenUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.drasavio.R;
import com.drasavio.entity.abhsUserCenterAdEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.zongdai.abhsGeneralAgentMineFragment;
import com.drasavio.util.abhsJoinCorpsUtil;
import com.drasavio.util.abhsWebUrlHostUtils;
import com.hjy.moduletencentad.AppUnionAdManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的 tab
 */
public class abhsHomeMineControlFragment extends abhsBasePageFragment {

    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.iv_small_ad)
    public ImageView ivSmallAd;
    /**
     * Starts true because the ad rests at translationX 0; animHide and animShow check and flip it,
     * so repeated scroll events do not restart a running slide.
     */
    private boolean isAdShowing = true;
    /**
     * Both animators stay null until getAdInfo succeeds, and until then animHide and animShow do
     * nothing.
     */
    private ObjectAnimator animatorAdsHide;
    private ObjectAnimator animatorAdsShow;
    /**
     * Set only after an ad loads; scroll events are ignored until then.
     */
    private boolean smallAdShow;//小广告是否显示
    /**
     * The slide distance in pixels, converted from 60dp.
     */
    private int smallAdIWidth;//小广告宽度
    /**
     * Set after any successful activity response so the popup request is not repeated; a login
     * event clears it.
     */
    private boolean isShowActivityDialog;

    private void animHide() {
        if (isAdShowing && animatorAdsHide != null) {
            isAdShowing = false;
            animatorAdsHide.start();
        }
    }

    private void animShow() {
        if (!isAdShowing && animatorAdsShow != null) {
            isAdShowing = true;
            animatorAdsShow.start();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.abhsfragment_home_mine_control;
    }

    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        //显示个人中心
        showUserPage();
    }

    @Override
    public void initData() {
        showInsertAd();
    }

    @Override
    public void lazyInitData() {
        //通知显示微信绑定提示
        EventBus.getDefault().post(new abhsEventBusBean("EVENT_HOME_MINE_WX_BIND_SHOW"));
        //请求活动弹框
        requestAcitityImg();
        //弹出加入社群图片
        showJoinCrops();
    }

    /**
     * Set only after a non-forced dialog is shown; login and refresh events clear it.
     */
    private boolean isShowPersonJoinCrops;
    /**
     * True when the server's code is 1; onResume re-checks the dialog while this is set.
     */
    private boolean isForce;
    /**
     * Kept so a second dialog is not stacked on an open one and so onNoRemind can dismiss it.
     */
    private Dialog showJoinCropsDialog;

    /**
     * 弹出个人加入社群图片
     */
    private void showJoinCrops() {
        // Skips the check when a non-forced dialog was already shown or no user is logged in.
        boolean shown = isShowPersonJoinCrops;
        if (shown) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        abhsJoinCorpsUtil.checkJoinCorps(mContext, new abhsJoinCorpsUtil.OnConfigListener() {
            @Override
            public void onRemind(int code, String picUrl, String weixinMobile) {
                isForce = code == 1;
                // The key joins user id, current date and a suffix, so the shown-flag is per user
                // per day; user 42 gets a key starting with "42" followed by the date text.
                String key = UserManager.getInstance().getUserInfo().getUser_id() + DateUtils.getCurrentDate() + "KEY_PERSON_JOIN_CROPS";
                boolean isShow = SPManager.getInstance().getBoolean(key, false);
                // A non-forced dialog shows at most once per key; a forced one (code 1) shows
                // every time.
                if (!isForce && isShow) {
                    return;
                }
                SPManager.getInstance().putBoolean(key, true);
                if (!isForce) {
                    isShowPersonJoinCrops = true;
                }
                // Avoids stacking: while a dialog is still on screen, a forced re-check does
                // nothing.
                if (showJoinCropsDialog != null && showJoinCropsDialog.isShowing()) {
                    return;
                }
                showJoinCropsDialog = abhsDialogManager.getInstance(mContext)
                        .showJoinCorpsDialog(picUrl, isForce, () -> openWebUrl());
            }

            @Override
            public void onNoRemind() {
                // Clearing isForce stops onResume from re-checking, and any open dialog is closed.
                isForce = false;
                if (showJoinCropsDialog != null) {
                    showJoinCropsDialog.dismiss();
                }
            }

            /**
             * 跳到h5
             */
            private void openWebUrl() {
                // The H5 URL is fetched asynchronously, and the page opens only when it arrives.
                abhsWebUrlHostUtils.getGroupActivitiesUrl(mContext, new BaseWebUrlHostUtils.GetH5UrlListener() {
                    @Override
                    public void onGetH5Url(String url) {
                        abhsPageManager.openH5ExtPage(mContext, url, "", "");
                    }
                });
            }
        });

    }

    /**
     * 显示活动弹框
     */
    private void requestAcitityImg() {
        // Skips when the popup was already handled in this session or activities are disabled in
        // the app config.
        if (isShowActivityDialog) {
            return;
        }
        if (AppConfigManager.getInstance().isActivityDisabled()) {
            return;
        }
        NetManager.getInstance().createService(abhsNetApi.class)
                .getActivityInfo(1).enqueue(new NewSimpleHttpCallback<abhsActivityEntity>(mContext) {
            @Override
            public void success(abhsActivityEntity entity) {
                List<abhsActivityEntity.ActiveInfoBean> bannerList = entity.getActive_info();
                if (bannerList != null) {
                    for (abhsActivityEntity.ActiveInfoBean bean : bannerList) {
                        // Each entry with active_local 2 becomes its own bean and popup, so
                        // several matching entries give several dialogs.
                        if (bean.getActive_local() == 2) {
                            abhsActivityEntity.PartnerExtendsBean partnerExtendsBean = new abhsActivityEntity.PartnerExtendsBean();
                            partnerExtendsBean.setExtendsX(bean.getExtendsX());
                            partnerExtendsBean.setImage(bean.getImage());
                            partnerExtendsBean.setNum(bean.getActive_num());
                            showMainActiveDialog(partnerExtendsBean, false);
                        }
                    }
                }
                // Set even when the list is null or nothing matches; error leaves it false, so a
                // later call retries.
                isShowActivityDialog = true;
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
            }
        });
    }

    /**
     * 显示活动弹框
     */
    private void showMainActiveDialog(abhsActivityEntity.PartnerExtendsBean bean, boolean isConfig) {
        // activityNum is the number of times this popup may show per day.
        int activityNum = bean.getNum();
        String activityKey = "";
        int activitySpNum = 0;

        // Config beans are skipped when status is 0, and when status is 1 unless a user is logged
        // in and is_type is not 2; other statuses pass.
        if (isConfig) {
            int status = bean.getStatus();
            int is_type = bean.getIs_type();
            if (status == 0) {
                return;
            }
            if (status == 1) {
                boolean isLogin = UserManager.getInstance().isLogin();
                if (!isLogin) {
                    return;
                }
                if (is_type == 2) {
                    return;
                }
            }
        }

        if (!isConfig) {
            // The count is kept per day and image; with num 2 the popup shows at stored counts 0
            // and 1 and is skipped once the count reaches 2.
            activityKey = DateUtils.getCurrentDate() + StringUtils.safeString(bean.getImage()) + "ACTIVITY_NUM";
            activitySpNum = SPManager.getInstance().getInt(activityKey, 0);
            if (activitySpNum >= activityNum) {
                return;
            }
        }

        abhsDialogManager.getInstance(mContext).showActivityDialog(bean, false, new abhsDialogManager.OnAdClickListener() {

            @Override
            public void onAdClick(abhsActivityEntity.PartnerExtendsBean bean) {
                abhsRouteInfoBean extendsX = bean.getExtendsX();
                // A click with no route data simply closes nothing further; only a non-null route
                // is opened.
                if (extendsX != null) {
                    //跳转到对应界面
                    abhsPageManager.openRoute(mContext, extendsX);
                }
            }
        });
        if (!isConfig) {
            // The count goes up only after the dialog is requested, so skipped calls do not use up
            // the daily limit.
            SPManager.getInstance().putInt(activityKey, activitySpNum + 1);
        }
    }

    private void changeUserUi(int changeType) {
        Fragment fragment;
        // 1 selects the normal page; any other value selects the general-agent page, swapped with
        // flip animations.
        if (changeType == 1) {
            fragment = new abhsHomeMineNewFragment();
        } else {
            fragment = new abhsGeneralAgentMineFragment();
        }
        replace(fragment);
    }

    /**
     * 显示用户信息页面
     */
    private void showUserPage() {
        boolean isLogin = UserManager.getInstance().isLogin();
        if (isLogin) {
            // Agent level 3 gets the general-agent page; commitAllowingStateLoss keeps the
            // transaction from throwing if state was already saved.
            if (UserManager.getInstance().getUserInfo().getAgent_level() == 3) {
                //总代理
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fl_content, new abhsGeneralAgentMineFragment())
                        .commitAllowingStateLoss();
            } else {
                //普通
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fl_content, new abhsHomeMineNewFragment())
                        .commitAllowingStateLoss();
            }
            // The ad is requested only for logged-in users; when nobody is logged in, nothing is
            // placed in fl_content here.
            getAdInfo();
        }
    }

    private void getAdInfo() {
        NetManager.getInstance().createService(abhsNetApi.class).getUserCenterAd("")
                .enqueue(new NewSimpleHttpCallback<abhsUserCenterAdEntity>(mContext) {
                    @Override
                    public void success(abhsUserCenterAdEntity ad) {
                        super.success(ad);
                        // The view may already be unbound when the response arrives, so the
                        // callback stops instead of touching a null view.
                        if (ivSmallAd == null) {
                            return;
                        }
                        // Status "0" means no ad, so the view and animators are left untouched.
                        if (TextUtils.equals(ad.getAdvert_status(), "0")) {
                            return;
                        }
                        //展示广告
                        ImageLoader.loadImage(mContext, ivSmallAd, ad.getImage());
                        // Hiding slides the ad right by 60dp over 500 ms, and showing reverses it;
                        // for example, at density 3 the distance is 180 px.
                        smallAdIWidth = ScreenUtils.dip2px(mContext, 60);
                        animatorAdsHide = ObjectAnimator
                                .ofFloat(ivSmallAd, "translationX", 0, smallAdIWidth)
                                .setDuration(500);
                        animatorAdsShow = ObjectAnimator
                                .ofFloat(ivSmallAd, "translationX", smallAdIWidth, 0)
                                .setDuration(500);
                        ivSmallAd.setVisibility(View.VISIBLE);
                        // Enables the scroll-state events that drive animShow and animHide.
                        smallAdShow = true;
                        ivSmallAd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                abhsPageManager.openRoute(mContext, ad.getExtendsX());
                            }
                        });
                    }
                });
    }

    /**
     * 显示插屏广告
     */
    private void showInsertAd() {
        AppUnionAdManager.showInsertAd(mContext);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initView, so each view creation registers once.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object bean) {
        if (bean instanceof abhsEventBusBean) {
            abhsEventBusBean eventBean = (abhsEventBusBean) bean;
            switch (eventBean.getType()) {
                case "login":
                    // After login the page is rebuilt and both popup flags are cleared, so the
                    // popups can appear again.
                    showUserPage();
                    isShowActivityDialog = false;
                    isShowPersonJoinCrops = false;
                    break;
                case "EVENT_CHANGE_PERSIONAL":
                    // The event's bean must be an Integer here; 1 gives the normal page, and
                    // anything else the general-agent page.
                    int personType = (int) eventBean.getBean();
                    changeUserUi(personType);
                    break;
                case "EVENT_MINE_PAGE_REFRESH":
                    // Clearing the flag lets the dialog show again, though a non-forced one is
                    // still limited by its per-day key.
                    isShowPersonJoinCrops = false;
                    showJoinCrops();
                    break;
                case "EVENT_MINE_SCROLL_STATE":
                    if (smallAdShow) {
                        // The bean must be a Boolean: true slides the ad in, false slides it out.
                        boolean isShow = (boolean) eventBean.getBean();
                        if (isShow) {
                            animShow();
                        } else {
                            animHide();
                        }
                    }
                    break;

            }
        }
    }

    /**
     * 切换fragment
     */
    private void replace(Fragment fragment) {
        // Uses commit, not commitAllowingStateLoss, so this swap must happen before the state is
        // saved.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.card_flip_right_in, R.anim.card_flip_left_out, R.anim.card_flip_left_in, R.anim.card_flip_right_out)
                .replace(R.id.fl_content, fragment)
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the server forces the dialog, each resume re-checks it; the showing guard prevents
        // duplicates.
        if (isForce) {
            showJoinCrops();
        }
    }
}
