/*
 * Hosts four ranking tabs, each an abhsDyHotSaleSubFragment, in a ShipViewPager driven by a
 * SlidingTabLayout. onCreate reads the source argument. initView registers with EventBus, finds
 * the views, then runs initTitleBar, initTopTab and initTitle in that order. A "login" or
 * "login_out" event rebuilds the tabs, and onDestroyView unregisters so the next view creation can
 * register again.
 */
package com.drasavio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrovio.base.abhsBaseFragmentPagerAdapter;
import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.ScreenUtils;
import com.belrovio.util.statusBar.StatusBarUtil;
import com.belrovio.widget.ShipViewPager;
import com.drasavio.R;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class abhsDyHotSaleFragment extends abhsBasePageFragment {
    /**
     * Bundle key that newInstance writes and onCreate reads.
     */
    private static final String ARG_SOURCE = "ARG_SOURCE";

    private FrameLayout mViewTitle;
    private View mViewTitleBg;

    private View mIvTopBg;
    private SlidingTabLayout mSlideTabLayout;
    private ShipViewPager mViewPager;
    private ImageView mBarBack;

    private int mSource;

    /**
     * Filled in initView before initTitleBar, which needs it to size the title bar.
     */
    private int statusBarHeight = 0;
    private int lastVerticalOffset = 0;

    private void initTitle() {
        // Multiplying before dividing keeps precision: a width of 1080 gives 1080*456/750 = 656,
        // while dividing first would give 1*456 = 456.
        int moduleHeight = ScreenUtils.getScreenWidth(mContext) * 456 / 750;
        // The cast assumes iv_top_bg sits in a FrameLayout; any other parent type throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIvTopBg.getLayoutParams();
        params.height = moduleHeight;
        mIvTopBg.setLayoutParams(params);
        initListener();
    }


    private void initTitleBar() {
        // Only source 1 shows the back arrow; other values keep the layout's default visibility.
        if (mSource == 1) {
            mBarBack.setVisibility(View.VISIBLE);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewTitle.getLayoutParams();
        // For example, a 72 px status bar plus 44 dp at density 3 (132 px) gives 204 px. The
        // parent must be a LinearLayout for the cast above.
        params.height = statusBarHeight + CommonUtils.dip2px(mContext, 44);

        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is null once the fragment is detached, so the check avoids a crash
                // on a late click.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }


    private void initTopTab() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // The adapter and tab layout pair titles with fragments by index, so this order must match
        // the newInstance calls below: the tabs pass 1, 4, 3 and 2.
        String[] strings = {"实时榜", "全天榜", "7日榜", "30日榜"};

        fragmentList.add(abhsDyHotSaleSubFragment.newInstance(1, true));
        fragmentList.add(abhsDyHotSaleSubFragment.newInstance(4, true));
        fragmentList.add(abhsDyHotSaleSubFragment.newInstance(3, true));
        fragmentList.add(abhsDyHotSaleSubFragment.newInstance(2, true));

        // Old pager children are cleared because initTopTab also runs again on login events and
        // installs a new adapter.
        mViewPager.removeAllViewsInLayout();

        // The child fragment manager is used because the tab fragments are nested inside this one.
        mViewPager.setAdapter(new abhsBaseFragmentPagerAdapter(getChildFragmentManager(), fragmentList, strings));

        mSlideTabLayout.setViewPager(mViewPager, strings);
        mSlideTabLayout.setCurrentTab(0);//设置指向到的头部
        mSlideTabLayout.setTextBold(true);
    }

    /**
     * The source goes into arguments, so it is read again in onCreate when the fragment is
     * recreated.
     */
    public static abhsDyHotSaleFragment newInstance(int source) {
        Bundle args = new Bundle();
        args.putInt(ARG_SOURCE, source);
        abhsDyHotSaleFragment fragment = new abhsDyHotSaleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        // Paired with unregister in onDestroyView; greenrobot EventBus throws if a subscriber
        // registers twice.
        EventBus.getDefault().register(this);
        statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        mViewTitle = rootView.findViewById(R.id.view_title);
        mBarBack = rootView.findViewById(R.id.bar_back);
        mViewTitleBg = rootView.findViewById(R.id.view_title_bar_bg);
        mSlideTabLayout = rootView.findViewById(R.id.slide_tab_layout);
        mViewPager = rootView.findViewById(R.id.view_pager);
        mIvTopBg = rootView.findViewById(R.id.iv_top_bg);
        initTitleBar();
        initTopTab();
        initTitle();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dy_hot_sale;
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyInitData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mSource stays 0, so the back arrow stays hidden.
        if (getArguments() != null) {
            mSource = getArguments().getInt(ARG_SOURCE);
        }
    }

    private void initListener() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object object) {
        if (object instanceof abhsEventBusBean) {
            abhsEventBusBean eventBusBean = (abhsEventBusBean) object;
            // getType must not be null, since switching on a null String throws
            // NullPointerException.
            switch (eventBusBean.getType()) {
                case "login":
                case "login_out":
                    // A login state change rebuilds all four tabs with fresh fragments.
                    initTopTab();
                    break;
                // This event is received and deliberately ignored.
                case "EVENT_NEW_CRAZY_BUY_PAGE_BACK_TOP":
                    break;
            }
        }
    }
}
