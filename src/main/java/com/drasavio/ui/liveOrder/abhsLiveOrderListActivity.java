/*
 * Shows live orders as two pages, the user's own orders and the promotion (sale) orders, in a
 * ViewPager kept in step with a segment tab bar. initView reads the starting tab and a type
 * position from the launching intent, builds both fragments, and wires tab taps and page swipes to
 * update each other. getTabTitleArray supplies the titles to both the pager adapter and the tab
 * bar, so one method fixes the order of pages and tabs.
 */
package com.drasavio.ui.liveOrder;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belrovio.BaseActivity;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.ui.liveOrder.fragment.abhsLiveOrderMineFragment;
import com.drasavio.ui.liveOrder.fragment.abhsLiveOrderSaleFragment;
import com.drasavio.ui.mine.adapter.abhsInnerPagerAdapter;
import com.didi.drouter.annotation.Router;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Registered with DRouter under this path, so other parts of the app can open the page by path.
 */
@Router(path = "/android/LiveOrderListPage")
public class abhsLiveOrderListActivity extends BaseActivity {

    /**
     * Intent extra for the page shown first: 0 for the mine page, 1 for the sale page. initView
     * reads the same key as a literal.
     */
    public static final String TAB_SELECTED_INDEX = "tab_selected_index";

    /**
     * Intent extra passed as the starting position to whichever fragment is opened first; the
     * other fragment gets 0.
     */
    public static final String TYPE_POSITION = "type_position";
    @BindView(R.id.tabLayout)
    public SegmentTabLayout tabLayout;
    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * Pager pages in tab order; the index of each page must match its title in getTabTitleArray.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public int requestCode = 288;

    /**
     * Returns a new array on each call, and its order decides which page each tab selects.
     */
    public String[] getTabTitleArray() {
        return new String[]{"我的订单", "推广订单"};
    }

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_live_order_list;
    }

    @Override
    public void initData() {
        WQPluginUtil.run();
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        this.titleBar.setTitleWhiteTextStyle(false);
        this.titleBar.setTitle("");
        this.titleBar.setFinishActivity(this);
        // Both default to 0, so a launch without extras opens the mine page at position 0.
        int tabIndex = getIntent().getIntExtra("tab_selected_index", 0);
        int minePosition = getIntent().getIntExtra("type_position", 0);
        int salePosition = 0;
        // The type position only applies to the tab that is opened first
        if (tabIndex == 1) {
            // For example, tab_selected_index 1 with type_position 2 gives the mine fragment 0 and
            // the sale fragment 2.
            salePosition = minePosition;
            minePosition = 0;
        }
        // Both fragments get the same first argument, 3; only the position differs.
        this.fragments.add(new abhsLiveOrderMineFragment(3, minePosition));
        this.fragments.add(new abhsLiveOrderSaleFragment(3, salePosition));
        this.viewPager.setAdapter(new abhsInnerPagerAdapter(getSupportFragmentManager(), this.fragments, getTabTitleArray()));
        this.tabLayout.setTabData(getTabTitleArray());
        // Tapping a tab moves the pager; reselecting the current tab does nothing.
        this.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                abhsLiveOrderListActivity.this.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public boolean c(int position) {
                return true;
            }
        });
        // Swiping the pager updates the tab, which pairs with the tab listener above so the two
        // stay in sync whichever the user touches.
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                abhsLiveOrderListActivity.this.tabLayout.setCurrentTab(position);
            }
        });
        // Tabs and pager are both set here so the first shown page and tab agree.
        // Passing false skips the page-change animation on first show. A tab index other than 0 or
        // 1 is not checked here.
        this.tabLayout.setCurrentTab(tabIndex);
        this.viewPager.setCurrentItem(tabIndex, false);
        WQPluginUtil.run();
    }
}
