/*
 * Shows two order lists, the user's own orders and fans' orders, as pages of a ViewPager switched
 * by a segmented tab bar. initView reads three intent extras: the goods type goes only to the
 * first fragment, the tab index picks the starting page, and the type position goes only to the
 * fragment on that starting page. Fragments, pager titles and tab titles share one order, index 0
 * then 1, so a tab position maps directly to a pager position.
 */
package com.drasavio.ui.liveOrder;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belrovio.BaseActivity;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.ui.liveOrder.fragment.abhsCustomOrderFansFragment;
import com.drasavio.ui.liveOrder.fragment.abhsLiveOrderMineFragment;
import com.drasavio.ui.mine.adapter.abhsInnerPagerAdapter;
import com.didi.drouter.annotation.Router;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

@Router(path = "/android/CustomShopOrderListPage")
public class abhsCustomOrderListActivity extends BaseActivity {

    //各个订单的类型
    public static final String EXTRA_GOODS_TYPE = "goods_type";
    /**
     * Index of the starting tab; 1 starts on the fans tab and any other value keeps the type
     * position for the own-orders fragment.
     */
    public static final String EXTRA_TAB_SELECTED_INDEX = "tab_selected_index";
    /**
     * Position handed to whichever fragment the tab index selects; the other fragment gets 0.
     */
    public static final String EXTRA_TYPE_POSITION = "type_position";

    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;
    @BindView(R.id.tabLayout)
    public SegmentTabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    public int goodsType;
    /**
     * Holds the own-orders fragment at index 0 and the fans fragment at index 1, matching the
     * title array.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public int defaultCode = 0x120;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_live_order_list;
    }

    /**
     * Builds a new array on each call; its order must match the fragments list.
     */
    public String[] getTabTitleArray() {
        return new String[]{"我的订单", "粉丝订单"};
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("");
        titleBar.setFinishActivity(this);
        goodsType = getIntent().getIntExtra(EXTRA_GOODS_TYPE, 0);
        int tabSelectedIndex = getIntent().getIntExtra(EXTRA_TAB_SELECTED_INDEX, 0);
        int typePosition = getIntent().getIntExtra(EXTRA_TYPE_POSITION, 0);
        int mineIndex = 0;
        int fansIndex = 0;

        // For example, tab index 1 with type position 2 gives fansIndex 2 and mineIndex 0; tab
        // index 0 with position 2 gives mineIndex 2 and fansIndex 0.
        if (tabSelectedIndex == 1) {
            fansIndex = typePosition;
        } else {
            mineIndex = typePosition;
        }
        fragments.add(new abhsLiveOrderMineFragment(goodsType, mineIndex));
        fragments.add(new abhsCustomOrderFansFragment(fansIndex));

        // The adapter must be set before setCurrentItem below, or the pager has no page to select.
        viewPager.setAdapter(new abhsInnerPagerAdapter(getSupportFragmentManager(), fragments, getTabTitleArray()));
        tabLayout.setTabData(getTabTitleArray());
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager to the same index, scrolling with the default
                // animation.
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

        // The tab and the pager are set to the starting index separately; false skips the scroll
        // animation on the first page shown.
        tabLayout.setCurrentTab(tabSelectedIndex);
        viewPager.setCurrentItem(tabSelectedIndex, false);
        WQPluginUtil.invoke();
    }

}
