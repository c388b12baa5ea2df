package com.drasavio;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belrovio.BaseActivity;
import com.belrovio.entity.abhsAppTemplateEntity;
import com.belrovio.entity.eventbus.abhsConfigUiUpdateMsg;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.ui.mine.abhsHomeMineControlFragment;
import com.drasavio.ui.newHomePage.abhsHomePageControlFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home screen (route /android/HomePage): the bottom tabs 首页 and 我的 over their pages.
 */
public class abhsHomeActivity extends BaseActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_MINE = 1;
    private static final String PAGE_TAG = "home_page_";

    public RadioGroup rgTab;

    public Fragment[] pages = new Fragment[2];

    private boolean pendingShowPage;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_home;
    }

    @Override
    public void initView() {
        rgTab = findViewById(R.id.rg_home_tab);
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showPage(checkedId == R.id.rb_home_mine ? TAB_MINE : TAB_HOME);
            }
        });
        EventBus.getDefault().register(this);
        loadTemplate();
    }

    @Override
    public void initData() {
    }

    /**
     * Fetches the app template once, so that 首页 picks its page from it; on failure 首页 shows
     * from the template kept last time.
     */
    public void loadTemplate() {
        NetManager.getInstance().createService(abhsNetApi.class).getAppTemplate(abhsAppConstants.defaultToken)
                .enqueue(new NewSimpleHttpCallback<abhsAppTemplateEntity>(mContext) {
                    @Override
                    public void success(abhsAppTemplateEntity entity) {
                        super.success(entity);
                        if (entity.getHasdata() == 1) {
                            AppConfigManager.getInstance().setAppTemplate(entity);
                        }
                        abhsAppConstants.defaultToken = AppConfigManager.getInstance().getTemplateConfig().getHash();
                        showCheckedPage();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        showCheckedPage();
                    }
                });
    }

    /**
     * A refreshed template is ready (or its fetch failed): 首页 is built again from the template
     * kept, which also ends its pull to refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onConfigUiUpdate(abhsConfigUiUpdateMsg msg) {
        EventBus.getDefault().removeStickyEvent(msg);
        abhsAppConstants.defaultToken = AppConfigManager.getInstance().getTemplateConfig().getHash();
        if (pages[TAB_HOME] != null) {
            getSupportFragmentManager().beginTransaction().remove(pages[TAB_HOME]).commitNowAllowingStateLoss();
            pages[TAB_HOME] = null;
            showCheckedPage();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (pendingShowPage) {
            pendingShowPage = false;
            showCheckedPage();
        }
    }

    /**
     * Shows the page of the tab that is checked, unless this screen is gone already.
     */
    private void showCheckedPage() {
        if (!isDestroyed()) {
            if (getSupportFragmentManager().isStateSaved()) {
                pendingShowPage = true;
                return;
            }
            showPage(rgTab.getCheckedRadioButtonId() == R.id.rb_home_mine ? TAB_MINE : TAB_HOME);
        }
    }

    /**
     * Shows the tab's page, adding it the first time, and hides the other. Pages that the
     * fragment manager restored after re-creation are found by their tags and used again.
     */
    public void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] == null) {
                pages[i] = getSupportFragmentManager().findFragmentByTag(PAGE_TAG + i);
            }
            if (i == index && pages[i] == null) {
                pages[i] = createPage(i);
                transaction.add(R.id.fl_content, pages[i], PAGE_TAG + i);
            } else if (i == index) {
                transaction.show(pages[i]);
            } else if (pages[i] != null) {
                transaction.hide(pages[i]);
            }
        }
        transaction.commitNow();
    }

    /**
     * The tab's page: 首页 the home pages; 我的 the mine pages.
     */
    public Fragment createPage(int index) {
        if (index == TAB_HOME) {
            return new abhsHomePageControlFragment();
        }
        return new abhsHomeMineControlFragment();
    }
}
