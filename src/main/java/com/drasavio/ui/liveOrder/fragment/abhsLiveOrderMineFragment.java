/*
 * Shows the user's own live orders as a five-tab pager. Four tabs list orders filtered by a status
 * string ("", "0", "1", "2"), and the fifth shows after-sale orders. The constructor stores
 * goodsType and the starting tab index in the arguments bundle, and onCreate restores both, so a
 * recreated fragment rebuilds the same tabs for the same goods type. initView creates the
 * children, splits the tab width evenly across the screen, and attaches the pager and the tab
 * layout with the same five titles. It then selects the stored tab. Titles and children are paired
 * by position, so adding a tab means changing both lists and the divisor used for the tab width.
 */
package com.drasavio.ui.liveOrder.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.util.ScreenUtils;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.ui.mine.adapter.abhsInnerPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 直播订单 我的订单
 */
@SuppressLint("ValidFragment")
public class abhsLiveOrderMineFragment extends abhsBasePageFragment {

    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    public int WQPluginUtilMethod = 288;

    /**
     * Passed unchanged to each of the four status list fragments. It is 0 when no arguments were
     * set.
     */
    private int goodsType;
    private int selected_Index;

    /**
     * Both values go into the arguments bundle so they survive recreation through the empty
     * constructor.
     */
    public abhsLiveOrderMineFragment(int goodsType, int index) {
        this.selected_Index = index;
        this.goodsType = goodsType;
        Bundle args = new Bundle();
        args.putInt("goodsType", goodsType);
        args.putInt("selected_Index", index);
        setArguments(args);
    }

    public abhsLiveOrderMineFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goodsType = getArguments().getInt("goodsType");
            selected_Index = getArguments().getInt("selected_Index");
        }
    }


    /**
     * 类型标签数组
     */
    public String[] getTabTitleArray() {
        // The fifth title, "退货/售后", pairs with abhsNewAfterSaleFragment rather than with a
        // status-filtered list.
        return new String[]{"全部", "待付款", "待发货", "待收货", "退货/售后"};
    }

    @Override
    public int getLayoutRes() {
        return R.layout.abhsactivity_live_order_type;
    }

    @Override
    public void initView(View view) {
        //子页面
        fragmentArrayList.add(new abhsLiveOrderMineTypeFragment(goodsType, "", 0));
        fragmentArrayList.add(new abhsLiveOrderMineTypeFragment(goodsType, "0", 0));
        fragmentArrayList.add(new abhsLiveOrderMineTypeFragment(goodsType, "1", 0));
        fragmentArrayList.add(new abhsLiveOrderMineTypeFragment(goodsType, "2", 0));
        fragmentArrayList.add(new abhsNewAfterSaleFragment());

        // Each tab gets one fifth of the screen width, for example 216 for a 1080-pixel screen,
        // before it is passed through ScreenUtils.px2dp. The 5 must match the number of titles.
        tabLayout.setTabWidth(ScreenUtils.px2dp(mContext, ScreenUtils.getScreenWidth(mContext) / 5));
        viewPager.setAdapter(new abhsInnerPagerAdapter(
                getChildFragmentManager(), fragmentArrayList, getTabTitleArray()));
        tabLayout.setViewPager(viewPager, getTabTitleArray());
        // A limit of 5, equal to the page count, keeps every tab's page alive after it is first
        // created.
        viewPager.setOffscreenPageLimit(fragmentArrayList.size());
        // Called after setViewPager, so selecting the tab also moves the pager. For example, index
        // 4 opens the after-sale page.
        tabLayout.setCurrentTab(selected_Index);
        WQPluginUtil.a();
    }

    @Override
    public void initData() {
        WQPluginUtil.a();
    }

    @Override
    public void lazyInitData() {

    }
}
