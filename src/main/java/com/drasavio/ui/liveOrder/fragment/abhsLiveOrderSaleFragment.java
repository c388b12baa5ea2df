/*
 * Shows five order-list pages behind a sliding tab bar, each an abhsLiveOrderSaleTypeFragment
 * built from a status string and an is_refund flag, and all sharing one goodsType. The view pager
 * holds the pages through an adapter on the child fragment manager. The tab layout is tied to that
 * pager with the same title array, so tab i and page i always match. After both are wired, the tab
 * at selected_Index is selected.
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
 * 直播订单
 */
@SuppressLint("ValidFragment")
public class abhsLiveOrderSaleFragment extends abhsBasePageFragment {
    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    public int WQPluginUtilMethod= 288;
    /**
     * Passed unchanged to every page. It comes from the two-argument constructor or from the
     * arguments Bundle in onCreate.
     */
    private int goodsType;
    /*上个页面入参，跳转进来选中指定tab*/
    public int selected_Index;

    @Override
    public int getLayoutRes() {
        return R.layout.abhsactivity_live_order_type;
    }

    /**
     * The order here must match the order of pages added in initView, because the adapter and tab
     * layout pair titles and pages by index; for example, a selected_Index of 4 selects the fifth
     * title and the is_refund page.
     */
    public String[] getTabTitleArray() {
        return new String[]{"全部","待付款","待发货","待收货","退款/售后"};
    }

    @Override
    public void initView(View view) {
        int select_type= 0;
        // The first four pages pass is_refund 0 and differ only by status: "" for the first tab,
        // then "0", "1" and "2".
        fragmentArrayList.add(new abhsLiveOrderSaleTypeFragment("", select_type,goodsType));
        fragmentArrayList.add(new abhsLiveOrderSaleTypeFragment("0", select_type, goodsType));
        fragmentArrayList.add(new abhsLiveOrderSaleTypeFragment("1", select_type,goodsType));
        fragmentArrayList.add(new abhsLiveOrderSaleTypeFragment("2", select_type,goodsType));
        // The fifth page keeps an empty status and sets is_refund to 1, so it is told apart from
        // the first page only by that flag.
        fragmentArrayList.add(new abhsLiveOrderSaleTypeFragment("", 1,goodsType));
        viewPager.setAdapter(new abhsInnerPagerAdapter(getChildFragmentManager(), fragmentArrayList,getTabTitleArray()));
        tabLayout.setViewPager(viewPager,getTabTitleArray());
        // The limit equals the page count (5), so the pager keeps every page alive once it is
        // created, and a page does not rebuild its view and refetch page 1 when the user swipes
        // away and back.
        viewPager.setOffscreenPageLimit(fragmentArrayList.size());

        tabLayout.setCurrentTab(selected_Index);
        WQPluginUtil.invoke();
    }


    @Override
    public void lazyInitData() {

    }

    public abhsLiveOrderSaleFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getInt gives 0 for a missing key, so an argument Bundle without these keys
            // leaves both values at 0.
            goodsType = getArguments().getInt("goodsType");
            selected_Index = getArguments().getInt("selected_Index");
        }
    }

    /**
     * Only this constructor sets goodsType and selected_Index; a fragment the system recreates
     * through the empty constructor gets both back from its arguments in onCreate.
     */
    public abhsLiveOrderSaleFragment(int goodsType,int selected_Index) {
        this.selected_Index=selected_Index;
        this.goodsType=goodsType;
        Bundle args = new Bundle();
        args.putInt("goodsType", goodsType);
        args.putInt("selected_Index", selected_Index);
        setArguments(args);
    }



    @Override
    public void initData() {

        WQPluginUtil.invoke();}

}
