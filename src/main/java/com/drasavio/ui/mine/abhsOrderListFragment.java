/*
 * Hosts a tab strip over a ViewPager of five order fragments, one per order status, all sharing
 * the list type and platform type read from the arguments. initView styles the tabs, sets up a
 * dismissible tip, and shows or hides the money switch based on remote config. initData then
 * builds the child fragments and links the pager to the tabs. The money switch and search both
 * forward to the child fragments, so every entry in fragmentArrayList must be an
 * abhsOrderFragment.
 */
package com.drasavio.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.entity.abhsMinePageConfigEntityNew;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.SPManager;
import com.belrovio.manager.abhsStatisticsManager;
import com.belrovio.util.ColorUtils;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.ui.mine.adapter.abhsInnerPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * @功能描述 主订单列表
 */
public class abhsOrderListFragment extends abhsBasePageFragment {

    private final static String PAGE_TAG = "OrderListFragment";

    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.iv_money_switch)
    public ImageView ivMoneySwitch;
    @BindView(R.id.fl_tip)
    public View fl_tip;
    /**
     * Holds the five children in tab order. An index here equals tabLayout's current tab, which
     * search relies on.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    private static final String ARG_PARAM2 = "param2";
    private static final String KEY_PLATFORM_TYPE = "PLATFORM_TYPE";
    /**
     * Passed to each child as its preType: 0 gives personal orders, and any other value gives team
     * orders.
     */
    private int type;

    private int platformType;

    /**
     * Shared money visibility, given to each child when it is created and flipped by the switch
     * icon.
     */
    private boolean isMoneyShow = true;
    public int WQPluginUtilMethod = 288;

    public static abhsOrderListFragment newInstance(int type, int platformType) {
        abhsOrderListFragment fragment = new abhsOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM2, type);
        args.putInt(KEY_PLATFORM_TYPE, platformType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.abhsfragment_order_list;
    }

    @Override
    public void initView(View view) {
        initTab();
        abhsStatisticsManager.onPageCreate(mContext, PAGE_TAG);
        // Once the tip is tapped, ORDER_HIDE is saved so the tip stays hidden on later visits.
        if (SPManager.getInstance().getBoolean("ORDER_HIDE", false)) {
            fl_tip.setVisibility(View.GONE);
        }
        fl_tip.setOnClickListener(view1 -> {
            SPManager.getInstance().putBoolean("ORDER_HIDE", true);
            fl_tip.setVisibility(View.GONE);
        });
        abhsMinePageConfigEntityNew ampcen = AppConfigManager.getInstance().getMinePageConfig();
        // Shows the switch when the config or its cfg is missing. Otherwise only the value "1"
        // shows it, so an empty or null flag hides it.
        boolean isSwitchOn = true;
        if (ampcen != null) {
            abhsMinePageConfigEntityNew.CfgBean bean = ampcen.getCfg();
            if (bean != null) {
                isSwitchOn = TextUtils.equals(bean.getCommission_sign_switch(), "1");
            }

        }
        ivMoneySwitch.setVisibility(isSwitchOn?View.VISIBLE:View.GONE);
        WQPluginUtil.invoke();
    }

    @Override
    public void initData() {
        fragmentArrayList.clear();
        // Status codes are added in the order 0, 2, 4, 1, 3 so each child lines up with its title
        // in getTabTitleArray.
        fragmentArrayList.add(abhsOrderFragment.newInstance(type, 0,
                platformType,isMoneyShow));
        fragmentArrayList.add(abhsOrderFragment.newInstance(type, 2,
                platformType,isMoneyShow));
        fragmentArrayList.add(abhsOrderFragment.newInstance(type, 4,
                platformType,isMoneyShow));
        fragmentArrayList.add(abhsOrderFragment.newInstance(type, 1,
                platformType,isMoneyShow));
        fragmentArrayList.add(abhsOrderFragment.newInstance(type, 3,
                platformType,isMoneyShow));
        viewPager.setAdapter(new abhsInnerPagerAdapter(getChildFragmentManager(), fragmentArrayList, getTabTitleArray()));
        tabLayout.setViewPager(viewPager, getTabTitleArray());
        // The offscreen limit equals the page count, so once created, no child page is torn down
        // when switching tabs.
        viewPager.setOffscreenPageLimit(fragmentArrayList.size());
        WQPluginUtil.invoke();
    }

    public String[] getTabTitleArray() {
        // Titles are indexed to match fragmentArrayList; change both together.
        return new String[]{"全部", "已付款", "已收货", "已结算", "已失效"};
    }


    @Override
    public void lazyInitData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM2);
            platformType = getArguments().getInt(KEY_PLATFORM_TYPE);
        }

    }

    private void initTab() {
        // The tab indicator is a gradient running from the template's start color to its end
        // color.
        int greenStart = ColorUtils.parseColor(AppConfigManager.getInstance().getAppConfig().getTemplate().getColor_start());
        int greenEnd = ColorUtils.parseColor(AppConfigManager.getInstance().getAppConfig().getTemplate().getColor_end());

        tabLayout.setIndicatorWidth(20);
        tabLayout.setIndicatorCornerRadius(3);
        tabLayout.setIndicatorColor(greenStart, greenEnd);

        WQPluginUtil.invoke();
    }

    @OnClick({R.id.iv_money_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_money_switch:
                // Flips the flag, swaps the icon, and pushes the new value to every child. A child
                // without a helper yet just stores the value for its adapter.
                isMoneyShow = !isMoneyShow;
                ivMoneySwitch.setImageResource(isMoneyShow?R.drawable.abhsic_order_money_show:R.drawable.abhsic_order_money_hide);
                for (Fragment fragment : fragmentArrayList) {
                    ((abhsOrderFragment) fragment).setMoneyShowOrHide(isMoneyShow);

                }
                break;
        }
    }

    /**
     * Reloads only the fragment of the current tab. The parameters arrive as (time, sn) and are
     * passed on in the (sn, time) order that getOrderList expects.
     */
    public void search(String order_time,String order_sn){
        int currentPos = tabLayout.getCurrentTab();
        ((abhsOrderFragment) fragmentArrayList.get(currentPos)).getOrderList(order_sn,order_time);
        WQPluginUtil.invoke();
    }


    @Override
    public void onResume() {
        super.onResume();
        abhsStatisticsManager.onPageResume(mContext, PAGE_TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        abhsStatisticsManager.onPagePause(mContext, PAGE_TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        abhsStatisticsManager.onPageDestroy(mContext, PAGE_TAG);
    }
}
