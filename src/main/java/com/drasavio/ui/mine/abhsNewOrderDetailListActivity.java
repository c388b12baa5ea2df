/*
 * Shows an order list with two pages: the user's own orders and team orders. Each page is an
 * abhsOrderListFragment built from its page index and an order type read from the launching
 * intent. A segment tab bar drives a view pager. The top area has two modes. flTop1 holds the
 * back, date-filter and search icons, and flTop2 holds a search box. The search icon switches to
 * flTop2. The cancel/search button then either returns to flTop1 or runs a keyword search on the
 * fragment at the current tab index. The filter dialog's last chosen indices are kept so the
 * dialog reopens on them.
 */
package com.drasavio.ui.mine;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.base.abhsBaseFragmentPagerAdapter;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.abhsDialogManager;
import com.belrovio.manager.abhsStatisticsManager;
import com.belrovio.util.ColorUtils;
import com.belrovio.util.KeyboardUtils;
import com.belrovio.widget.ShipViewPager;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.abhsOrderTypeEntity;
import com.drasavio.widget.abhsSimpleTextWatcher;
import com.didi.drouter.annotation.Router;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 描述       订单详情页面
 */

@Router(path = "/android/OrderListPage")
public class abhsNewOrderDetailListActivity extends BaseActivity {

    public final static String PAGE_NAME = "NewOrderDetailListActivity";
    /**
     * Key of an intent extra holding a JSON string. readIntentExtras parses it into
     * abhsOrderTypeEntity to get orderType.
     */
    public final static String EXTRA_PLATFORM_TYPE = "PLATFORM_TYPE";
    @BindView(R.id.tabLayout)
    public SegmentTabLayout tabLayout;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.fl_top2)
    public LinearLayout flTop2;
    @BindView(R.id.viewPager)
    public ShipViewPager viewPager;
    @BindView(R.id.fl_top1)
    public RelativeLayout flTop1;
    /**
     * Position in this list equals the tab and pager index (0 own orders, 1 team orders).
     * onViewClicked casts the entry at tabLayout.getCurrentTab(), so the order must match the tab
     * titles.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public int offsetDp = 276 + 12;
    public int filterStartIndex;
    public int filterEndIndex;
    /**
     * Stays 0 when the extra is missing, parses to null, or fails to parse.
     */
    public int orderType;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_new_order_detail_list;
    }

    @Override
    public boolean isShowClip() {
        return false;
    }


    @Override
    public void initView() {
        setStatusBarMode(1);
        // Must run before the fragments are created, because both receive orderType.
        readIntentExtras();
        String[] mTitles = {"我的订单", "团队订单"};
        // Clearing first prevents duplicate pages if initView runs more than once on this
        // instance.
        fragments.clear();

        fragments.add(abhsOrderListFragment.newInstance(0, orderType));
        fragments.add(abhsOrderListFragment.newInstance(1, orderType));

        viewPager.setAdapter(new abhsBaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, getTabTitleArray()));
        // Keeps both pages' fragments alive while the other page is shown, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setSmoothScroll(false);
        // Two titles, matching the two fragments and the two adapter titles from getTabTitleArray.
        // A count mismatch would make tab positions point at the wrong page.
        tabLayout.setTabData(mTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the tab-to-pager direction is wired here, and a tab index maps one-to-one
                // onto a pager page.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public boolean c(int position) {
                return true;
            }
        });

        setupTabColors();


        etSearch.addTextChangedListener(new abhsSimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The button's label follows the box. Empty text shows "取消" (cancel) and any text
                // shows "搜索" (search), which matches the branch onViewClicked takes for tv_cancel.
                if (s.length() == 0) {
                    tvCancel.setText("取消");
                } else {
                    tvCancel.setText("搜索");
                }
            }
        });


        WQPluginUtil.invoke();
    }


    public final void setupTabColors() {
        // Both colors come from the app config template's strings. The indicator is drawn with the
        // start and end colors, and the selected tab text is white.
        int colorStart = ColorUtils.parseColor(AppConfigManager.getInstance().getAppConfig().getTemplate().getColor_start());
        int colorEnd = ColorUtils.parseColor(AppConfigManager.getInstance().getAppConfig().getTemplate().getColor_end());
        tabLayout.setIndicatorColor(colorStart, colorEnd);
        tabLayout.setTextSelectColor(getResources().getColor(R.color.white));

        WQPluginUtil.invoke();
    }

    public String[] getTabTitleArray() {
        return new String[]{
                "我的订单",
                "团队订单"
        };
    }

    /**
     * Gson.fromJson returns null for a null string, so a missing extra falls through the null
     * check. Malformed JSON throws, is caught and printed, and leaves orderType unchanged.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        String platform = intent.getStringExtra(EXTRA_PLATFORM_TYPE);
        try {
            abhsOrderTypeEntity entity = new Gson().fromJson(platform, abhsOrderTypeEntity.class);
            if (entity != null) {
                orderType = entity.getType();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        WQPluginUtil.invoke();
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    @OnClick({R.id.iv_title_back, R.id.iv_date, R.id.iv_title_back2, R.id.tv_cancel, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
            case R.id.iv_title_back2:
                finish();
                break;
            case R.id.iv_date:
                // The dialog is seeded with the previous start and end indices. On selection they
                // are saved, and the current tab's fragment searches by shop name with an empty
                // keyword.
                abhsDialogManager.getInstance(mContext)
                        .showOrderFilterDialog(filterStartIndex,
                                filterEndIndex, new abhsDialogManager.OnOrderFilterDialogListener() {
                            @Override
                            public void onFilterSelected(int startIndex, int endIndex, String shopName) {
                                filterStartIndex = startIndex;
                                filterEndIndex = endIndex;
                                int index = tabLayout.getCurrentTab();
                                abhsOrderListFragment fragment = (abhsOrderListFragment) fragments.get(index);
                                fragment.search(shopName, "");
                            }
                        });
                break;
            case R.id.iv_search:
                // Enters search mode: hides the normal bar, shows the search bar and opens the
                // keyboard on the box.
                flTop1.setVisibility(View.GONE);
                flTop2.setVisibility(View.VISIBLE);
                KeyboardUtils.showSoftInput(etSearch);
                break;
            case R.id.tv_cancel:
                // With only spaces or no text, this leaves search mode. Otherwise it searches and
                // stays in search mode. Example: "  abc " is trimmed to "abc", then search("",
                // "abc") runs on the current tab's fragment and the box is cleared, which resets
                // the label to cancel.
                if (etSearch.getText().toString().trim().length() == 0) {
                    flTop2.setVisibility(View.GONE);
                    flTop1.setVisibility(View.VISIBLE);
                    etSearch.setText("");
                    KeyboardUtils.hideSoftInput(etSearch);
                } else {
                    abhsOrderListFragment fragment = (abhsOrderListFragment) fragments.get(tabLayout.getCurrentTab());
                    fragment.search("", etSearch.getText().toString().trim());
                    etSearch.setText("");
                    KeyboardUtils.hideSoftInput(etSearch);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page-start here and page-end in onPause pair up under PAGE_NAME, so statistics count
        // only the time the screen is in the foreground.
        abhsStatisticsManager.onPageStart(mContext, PAGE_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        abhsStatisticsManager.onPageEnd(mContext, PAGE_NAME);
    }

}
