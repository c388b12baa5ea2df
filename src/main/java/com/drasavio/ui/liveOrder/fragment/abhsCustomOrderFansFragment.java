/*
 * Shows the fan orders as a tabbed pager with four lists, one per settlement type: all, settled,
 * unsettled and expired. The constructor stores the starting tab index in the arguments bundle,
 * and onCreate reads it back, so an instance recreated through the empty constructor still opens
 * on the same tab. initView builds the four child list fragments and hands them to the ViewPager
 * through abhsInnerPagerAdapter, together with the title array. It then links the SlidingTabLayout
 * to the same pager and selects the stored tab. Titles and child fragments are matched only by
 * position, so the two lists must stay in the same order.
 */
package com.drasavio.ui.liveOrder.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belrovio.base.abhsBasePageFragment;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.ui.mine.adapter.abhsInnerPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 粉丝订单
 */
@SuppressLint("ValidFragment")
public class abhsCustomOrderFansFragment extends abhsBasePageFragment {

    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    public int WQPluginUtilMethod = 288;

    /**
     * Zero-based tab index to open first. It is 0 when the fragment is created without arguments.
     */
    public int selected_Index;

    /**
     * Keeps the index both in the field and in the arguments bundle, because the bundle is what
     * survives when the framework recreates the fragment.
     */
    public abhsCustomOrderFansFragment(int index) {
        this.selected_Index = index;
        Bundle args = new Bundle();
        args.putInt("selected_Index", index);
        setArguments(args);
    }

    /**
     * Used when the framework recreates the fragment. selected_Index is then filled in onCreate
     * from the saved arguments.
     */
    public abhsCustomOrderFansFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the field keeps whatever value it already holds instead of being
        // overwritten.
        if (getArguments() != null) {
            selected_Index = getArguments().getInt("selected_Index");
        }
    }


    /**
     * 类型标签数组
     */
    public String[] getTabTitleArray() {
        // Titles are positional: index 0 goes with the "" child, 1 with "1", 2 with "0" and 3 with
        // "-1", matching the settlement codes of abhsCustomOrderFansTypeFragment.
        return new String[]{"全部", "已结算", "未结算", "已失效"};
    }

    @Override
    public int getLayoutRes() {
        return R.layout.abhsactivity_live_order_type;
    }

    @Override
    public void initView(View view) {
        //子页面
        fragmentArrayList.add(new abhsCustomOrderFansTypeFragment(""));
        fragmentArrayList.add(new abhsCustomOrderFansTypeFragment("1"));
        fragmentArrayList.add(new abhsCustomOrderFansTypeFragment("0"));
        fragmentArrayList.add(new abhsCustomOrderFansTypeFragment("-1"));

        // The child fragment manager ties the pager's pages to this fragment's lifecycle rather
        // than to the activity's.
        viewPager.setAdapter(new abhsInnerPagerAdapter(
                getChildFragmentManager(), fragmentArrayList, getTabTitleArray()));

        tabLayout.setViewPager(viewPager, getTabTitleArray());
        // A limit equal to the page count (4) keeps every page alive once it is created, so
        // switching tabs does not rebuild a list and reload it.
        viewPager.setOffscreenPageLimit(fragmentArrayList.size());

        // Runs after setViewPager, so selecting the tab also moves the pager. For example, index 2
        // opens the unsettled list.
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
