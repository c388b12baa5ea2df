/*
 * Hosts the home page and picks one of two implementations. If any index module in the app
 * template has type "sector_category", fl_content gets abhsHomePageNewFragment; otherwise it gets
 * abhsHomePageFragment. initView registers on the EventBus and shows the chosen page, and
 * onDestroyView unregisters. The refresh, personal-recommend, login and logout events re-fetch the
 * template through refreshAndResetUI, which stores it, recomputes the choice, and then either
 * rebuilds the child page or posts a sticky UI update. lazyInitData posts EVENT_HOME_PAGE_SHOW
 * true, and setUserVisibleHint posts false when the fragment is hidden.
 */
package com.drasavio.ui.newHomePage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.entity.abhsAppTemplateEntity;
import com.belrovio.entity.eventbus.abhsConfigUiUpdateMsg;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.abhsAppConstants;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.ui.homePage.abhsHomePageFragment;
import com.drasavio.util.DirDialogUtil;
import com.hjy.moduletencentad.AppUnionAdManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能:首页入口控制fragment
 */
public class abhsHomePageControlFragment extends abhsBasePageFragment {
    @BindView(R.id.fl_content)
    public View fl_content;

    /**
     * Cached result of getNewType. It is set in initView and again after each template response
     * that has data.
     */
    private boolean isNewType = false;
    public int WQPluginUtilMethod = 288;

    @Override
    public int getLayoutRes() {
        return R.layout.abhsfragment_home_page_control;
    }

    /**
     * Returns true if any non-null entry has module type "sector_category". A null list gives
     * false, null entries are skipped, and the loop goes on after a match with the same result.
     */
    private boolean getNewType() {
        List<abhsAppTemplateEntity.Index> appList = AppConfigManager.getInstance().getIndexList();

        if(appList==null){
            return false;
        }

        boolean isNewType =false;
        for (abhsAppTemplateEntity.Index index : appList) {
            if(index!=null&& TextUtils.equals(index.getModule_type(),"sector_category")){
                isNewType= true;
            }

        }

        return isNewType;
    }

    @Override
    public void initData() {
        WQPluginUtil.run();
    }

    @Override
    public void initView(View view) {
        CommonUtils.addStatusBarPadding(fl_content);

        // EventBus rejects a second registration of the same subscriber, so this call must stay
        // paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        isNewType = getNewType();
        showHomePage();
        WQPluginUtil.run();
    }

    @Override
    public void lazyInitData() {
        EventBus.getDefault().post(new abhsEventBusBean("EVENT_HOME_PAGE_SHOW", true));
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 按模板类型加载对应的首页
     */
    private void showHomePage() {
        // Returns without change when the fragment is not attached, as when a template response
        // arrives late. Otherwise the child fragment manager could not be used.
        if (!isAdded()){
            return;
        }

        // A new child instance is made on each call, so every refresh rebuilds the page.
        // commitAllowingStateLoss lets the replace run even after the state is saved, at the risk
        // of losing it on restore.
        if (isNewType) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, new abhsHomePageNewFragment())
                    .commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, new abhsHomePageFragment())
                    .commitAllowingStateLoss();
        }
        WQPluginUtil.run();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object object) {
        if (object instanceof abhsEventBusBean) {
            abhsEventBusBean event = (abhsEventBusBean) object;
            String type = event.getType();
            switch (type) {
                case "EVENT_HOME_CONTROL_REFRESH": {
                    // The sender must put a Boolean in the bean. true goes the ad-config and
                    // sticky-message route, and false rebuilds the page.
                    boolean isShow = (Boolean) event.getBean();
                    refreshAndResetUI(isShow);
                    break;
                }
                case "EventPersonalRecommend": {
                    refreshAndResetUI(false);
                    break;
                }
                case "login":
                case "login_out": {
                    // The token is cleared first, so after a login change the template is
                    // requested with an empty token.
                    abhsAppConstants.defaultToken = "";
                    refreshAndResetUI(false);
                    break;
                }
            }
        }
    }

    /**
     * With isShow true, the ad config is refreshed, and a template with data leads to a sticky
     * abhsConfigUiUpdateMsg(1). With isShow false, a template with data rebuilds the child page. A
     * failed request posts a sticky message with 0.
     */
    public void refreshAndResetUI(boolean isShow) {
        if (isShow) {
            AppUnionAdManager.refreshConfig(mContext);
        }

        NetManager.getInstance().createService(abhsNetApi.class).getAppTemplate(abhsAppConstants.defaultToken).enqueue(new NewSimpleHttpCallback<abhsAppTemplateEntity>(mContext) {
            @Override
            public void success(abhsAppTemplateEntity entity) {
                super.success(entity);
                DirDialogUtil.getInstance().dismiss();

                // Only hasdata == 1 replaces the stored template. Any other value keeps the old
                // one and posts EVENT_HOME_UI_CONFIG instead.
                if (entity.getHasdata() == 1) {
                    AppConfigManager.getInstance().setAppTemplate(entity);
                    isNewType = getNewType();
                    if (isShow) {
                        abhsEventBusManager.getInstance().postSticky(new abhsConfigUiUpdateMsg(1));
                    } else {
                        showHomePage();
                    }
                } else {
                    abhsEventBusManager.getInstance().post(new abhsEventBusBean("EVENT_HOME_UI_CONFIG"));
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                abhsEventBusManager.getInstance().postSticky(new abhsConfigUiUpdateMsg(0));

            }
        });
        WQPluginUtil.run();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posts only after the view is set up and only when the fragment becomes hidden. Becoming
        // visible is handled by lazyInitData.
        if (isViewInitiated && !isVisibleToUser) {
            EventBus.getDefault().post(new abhsEventBusBean("EVENT_HOME_PAGE_SHOW", false));
            new StringBuilder().append("setUserVisibleHint==").append(isVisibleToUser);
        }

    }
}
