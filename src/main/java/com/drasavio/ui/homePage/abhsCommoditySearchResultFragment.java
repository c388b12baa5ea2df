/*
 * Shows commodity search results for one shopping platform, chosen by the type passed to
 * newInstance, for a keyword. Each filter or sort tap updates sort, is_coupon or a platform flag
 * and then calls setFilterStyleAndSearch, which resets the controls' look, calls
 * requestSearchResult for page 1 and highlights the active control. requestSearchResult turns sort
 * into each platform's sort codes and sends that platform's search call. The callback converts
 * each returned item into an abhsCommodityInfoBean, and setDatas puts the list into the adapter.
 * Paging relies on two shared fields: pageNum, which setDatas advances after every non-empty page,
 * and request_id, which every success stores and every page-1 request clears.
 */
package com.drasavio.ui.homePage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.config.AdConstant;
import com.belrovio.entity.abhsCommodityInfoBean;
import com.belrovio.entity.abhsUpgradeEarnMsgBean;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.UserManager;
import com.belrovio.util.CheckBeiAnUtils;
import com.belrovio.util.ColorUtils;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.ScreenUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.EmptyView;
import com.belrovio.widget.HidingScrollListener;
import com.belrovio.widget.RoundGradientTextView2;
import com.belrovio.widget.ShipRefreshLayout;
import com.belrovio.widget.itemdecoration.GoodsItemDecoration;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.SearchComCommodityListEntity;
import com.drasavio.entity.abhsSearchDYEntity;
import com.drasavio.entity.abhsSearchKaolaEntity;
import com.drasavio.entity.abhsSearchKuaiShouEntity;
import com.drasavio.entity.abhsSearchSuningCommodityListEntity;
import com.drasavio.entity.commodity.abhsSearchJDCommodityListEntity;
import com.drasavio.entity.commodity.abhsSearchPDDCommodityListEntity;
import com.drasavio.entity.commodity.abhsSearchTBCommodityListEntity;
import com.drasavio.entity.commodity.abhsSearchVipshipCommodityListEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPopWindowManager;
import com.drasavio.ui.homePage.adapter.abhsSearchResultCommodityAdapter;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页面
 */
public class abhsCommoditySearchResultFragment extends abhsBasePageFragment {

    public int WQPluginUtilMethod = 288;
    /**
     * Bundle keys written by newInstance and read back in onCreate. ARG_PARAM1 holds the platform
     * type int and ARG_PARAM2 holds the starting keyword.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * True when the grid style is selected. toggleItemViewStyle sets it, and initSkeleton reads it
     * to choose between the list and grid skeleton layouts.
     */
    public boolean flag_checkbox_chang_style = false;
    /**
     * Created by the adapter in initView. toggleItemViewStyle puts it into single-column mode
     * whenever the grid flag is false.
     */
    public GoodsItemDecoration goodsItemDecoration;
    /**
     * 搜索类型 -1 全网 1 淘宝 3 京东 4 拼多多 9 唯品会 11 考拉 12 苏宁 22 快手 25 抖音
     */
    private int mParamType;
    /**
     * 关键词
     */
    private String keyword;
    /**
     * 0 综合 2 销量高到低 3 销量低到高 4 价格低到高 5 价格高到低 6 佣金比例高到低 7 预估佣金由高到低
     */
    private int sort;
    /**
     * These values match the sort field's documentation. Sort is only ever assigned one of them,
     * in onViewClicked, and it starts at 0. No control assigns the value 1.
     */
    private static final int 综合 = 0;
    private static final int 销量高到低 = 2;
    private static final int 销量低到高 = 3;
    private static final int 价格高到低 = 5;
    private static final int 价格低到高 = 4;
    private static final int 佣金比例高到低 = 6;
    private static final int 预估佣金由高到低 = 7;
    /**
     * Every network callback checks this field for null and returns early before it reads the
     * response or touches the list views.
     */
    @BindView(R.id.refresh_layout)
    public ShipRefreshLayout refreshLayout;
    @BindView(R.id.lv_search_result)
    public RecyclerView myRecyclerView;
    @BindView(R.id.ll_commodity_filter)
    public LinearLayout llCommodityFilter;
    @BindView(R.id.filter_item_change_viewStyle)
    public LinearLayout filterItemChangeViewStyle;
    @BindView(R.id.checkbox_change_viewStyle)
    public CheckBox checkbox_change_viewStyle;
    @BindView(R.id.filter_item_zonghe)
    public TextView filter_item_zonghe;
    @BindView(R.id.ll_filter_zh)
    public View ll_filter_zh;
    @BindView(R.id.iv_sort_zh)
    public ImageView iv_sort_zh;
    @BindView(R.id.filter_item_sales)
    public TextView filter_item_sales;
    @BindView(R.id.cddv_item_sales)
    public ImageView cddvItemSales;
    @BindView(R.id.ll_filter_item_sales)
    public LinearLayout llFilterItemSales;
    @BindView(R.id.filter_item_price)
    public TextView filter_item_price;
    @BindView(R.id.cddv_item_price)
    public ImageView cddvItemPrice;
    @BindView(R.id.ll_filter_item_price)
    public LinearLayout llFilterItemPrice;
    //全网使用
    @BindView(R.id.view_ext)
    public View view_ext;
    //拼多多使用
    @BindView(R.id.view_pdd_billion_subsidy)
    public View view_pdd_billion_subsidy;
    @BindView(R.id.tv_pdd_billion_subsidy)
    public RoundGradientTextView2 tvPddBillionSubsidy;
    @BindView(R.id.iv_pdd_billion_subsidy_checked)
    public ImageView iv_pdd_billion_subsidy_checked;
    @BindView(R.id.pageLoading)
    public EmptyView pageLoading;
    /**
     * 筛选
     */
    @BindView(R.id.filter_item_filtrate)
    public TextView filter_item_filtrate;
    @BindView(R.id.iv_filter_coupon)
    public ImageView iv_filter_coupon;
    @BindView(R.id.ll_filter_coupon)
    public LinearLayout ll_filter_coupon;
    @BindView(R.id.tv_filter_coupon)
    public TextView tv_filter_coupon;
    @BindView(R.id.ll_filter_item_filtrate)
    public View ll_filter_item_filtrate;
    //综合
    @BindView(R.id.ll_all_sort)
    public LinearLayout llAllSort;
    @BindView(R.id.tv_sort_all)
    public TextView tvSortAll;
    @BindView(R.id.tv_sort_commission_per_high)
    public TextView tvSortCommissionPerHigh;
    @BindView(R.id.tv_sort_commission_per_low)
    public TextView tvSortCommissionPerLow;
    /**
     * Slide distance for the sort panel's layout transition. initView sets it to two or three 35dp
     * rows, matching how many sort options the platform shows. It stays 0 for the all-platform and
     * Douyin types, so their transition does not move.
     */
    private int filterZhHeight; //综合排序弹出的高度
    /**
     * 京东
     */
    @BindView(R.id.ll_filter_jd_owen)
    public View ll_filter_jd_owen;
    @BindView(R.id.iv_filter_jd_owen)
    public View iv_filter_jd_owen;
    @BindView(R.id.tv_filter_jd_owen)
    public TextView tv_filter_jd_owen;
    @BindView(R.id.rl_root)
    public RelativeLayout rl_root;
    @BindView(R.id.ll_anim_sort)
    public View ll_anim_sort;
    /**
     * Built in initView. setDatas replaces its data on page 1 and appends to it on later pages.
     * Both onDestroyView and onDestroy call destroy on it.
     */
    private abhsSearchResultCommodityAdapter commodityAdapter;
    /**
     * Starting list handed to the adapter's constructor. Later results reach the adapter through
     * setDataList and addDataList, not through this field.
     */
    private List<abhsCommodityInfoBean> commodityList = new ArrayList<>();
    /**
     * 商品列表分页
     */
    private int pageNum = 1;
    /**
     * 是否显示优惠券
     */
    public boolean flag_show_coupon;
    /**
     * 优惠券筛选 0 否 1 是
     */
    private int is_coupon = 0;
    /**
     * 价格区间最低
     */
    private String 最低价 = "";
    /**
     * 价格区间最高
     */
    private String 最高价 = "";
    /**
     * 筛选-店铺类型
     */
    private int 淘宝店铺类型 = 1;
    /**
     * 筛选-是否包邮
     */
    private int 是否包邮 = 0;
    /**
     * 考拉专用
     * 跳过无佣金 0不跳过 1 跳过
     */
    private int skipNoCommission = 1;
    /**
     * Request_id 第一页请传空 分页使用上一页返回的Request_id
     */
    private String request_id = "";
    /**
     * A keyword waiting to be searched. setKeyword stores it, and request() uses it once and
     * clears it, so a second request() does nothing until a new keyword arrives.
     */
    private String preKey;
    /**
     * Created by initSkeleton for a first-page load. hideSkeleton acts on it only while pageNum is
     * still 1.
     */
    private RecyclerViewSkeletonScreen skeletonScreen;
    /**
     * The condition the Taobao filter popup opens with. onConfirm replaces it with the confirmed
     * bean every time, even when the values are unchanged and no search follows.
     */
    private abhsPopWindowManager.CommoditySearchFilterConditionBean conditionBeanTaobao = new abhsPopWindowManager.CommoditySearchFilterConditionBean("", "", 0, 1);
    /**
     * Returned from isIntercept during the PDD registration check. In this class it is only set by
     * its initializer.
     */
    private boolean isPddRecord = false;//拼多多是否已备案
    /**
     * Flipped by clickPddHead. When true, the PDD request sends "7" as its second argument instead
     * of an empty string, and setDatas passes the flag to the adapter on every call.
     */
    private boolean isPddBillionSelect;//拼多多是否百亿补贴筛选
    /**
     * Flipped by the JD self-run filter tap. When true, the JD request sends "g" as its second
     * argument instead of an empty string.
     */
    private boolean isSelectOwen;//京东自营

    /**
     * The type is one of the platform codes listed in the mParamType documentation, and param2 is
     * the starting keyword. Both are stored as fragment arguments, so they outlive recreation and
     * onCreate reads them back.
     */
    public static abhsCommoditySearchResultFragment newInstance(int type, String param2) {
        abhsCommoditySearchResultFragment fragment = new abhsCommoditySearchResultFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 改变切换点击状态
     */
    private void changeViewStyle() {
        // The checkbox is toggled in code instead of through a click on it, and the adapter
        // receives the new state. The item decoration and flag_checkbox_chang_style are
        // updated together with it.
        boolean checked = checkbox_change_viewStyle.isChecked();
        checkbox_change_viewStyle.setChecked(!checked);
        toggleItemViewStyle(!checked);
        WQPluginUtil.invoke();
    }

    /**
     * Because it is public, this can also be called from outside the fragment. The adapter and
     * decoration calls are null-guarded, so it is safe to call before initView has created them;
     * the flag is still recorded either way.
     */
    public void toggleItemViewStyle(boolean checked) {
        this.flag_checkbox_chang_style = checked;
        if (commodityAdapter != null) {
            commodityAdapter.setGridStyle(flag_checkbox_chang_style);
        }

        if (goodsItemDecoration != null) {
            goodsItemDecoration.setSingleColumn(!this.flag_checkbox_chang_style);
        }
        WQPluginUtil.invoke();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.abhsfragment_commodity_search_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParamType stays 0 and keyword stays null. Type 0 matches no case in
        // the initView and requestSearchResult switches, so no platform controls are adjusted and
        // no request is sent.
        if (getArguments() != null) {
            mParamType = getArguments().getInt(ARG_PARAM1);
            keyword = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * Left empty; the first search is started from lazyInitData, through request().
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // The taobao_search_mode config sets the coupon filter's starting state for every
        // platform. Mode 0 shows the filter and turns it on, mode 1 shows it turned off, and mode
        // 2 hides it and leaves it off. Any other value leaves is_coupon at 0 and flag_show_coupon
        // false, and does not touch the control's visibility here.
        int taobao_search_mode = AppConfigManager.getInstance().getAppConfig().getTaobao_search_mode();
        if (taobao_search_mode == 0) {
            is_coupon = 1;
            ll_filter_coupon.setVisibility(View.VISIBLE);
            setCouponSelect(true);
            flag_show_coupon = true;
        } else if (taobao_search_mode == 1) {
            is_coupon = 0;
            ll_filter_coupon.setVisibility(View.VISIBLE);
            setCouponSelect(false);
            flag_show_coupon = true;
        } else if (taobao_search_mode == 2) {
            is_coupon = 0;
            ll_filter_coupon.setVisibility(View.GONE);
            setCouponSelect(false);
            flag_show_coupon = false;
        }
        // The adapter is built on the shared commodityList. The same two-column GridLayoutManager
        // instance is given to both the adapter and the RecyclerView.
        commodityAdapter = new abhsSearchResultCommodityAdapter(mContext, commodityList);
        commodityAdapter.setType(18);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        myRecyclerView.setLayoutManager(gridLayoutManager);
        commodityAdapter.setGridLayoutManager(gridLayoutManager);
        myRecyclerView.setAdapter(commodityAdapter);
        // The decoration is created after setAdapter and kept in a field, so toggleItemViewStyle
        // can switch its column mode later.
        goodsItemDecoration = commodityAdapter.createItemDecoration(myRecyclerView);
        refreshLayout.setEnableLoadMore(true);//是否有加载更多
        refreshLayout.setEnableAutoLoadMore(true);//是否自动加载更多
        // Load-more requests pageNum as it stands, because setDatas has already advanced it past
        // the last page shown. Refresh resets pageNum to 1 before requesting. Neither path sets
        // flag_need_show_loading, so neither shows the skeleton.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestSearchResult(pageNum, keyword);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                requestSearchResult(1, keyword);
            }
        });
        //默认设置，没有的则隐藏
        ll_filter_item_filtrate.setVisibility(View.GONE);
        // Shows the coupon control again when the config mode allowed it. Some platform cases
        // below hide it after this.
        if (flag_show_coupon) {
            ll_filter_coupon.setVisibility(View.VISIBLE);
        }
        // Defaults applied before the platform switch: sales arrow shown, filter bar shown, JD
        // self-run control hidden. Each case below changes only what differs for its platform.
        cddvItemSales.setVisibility(View.VISIBLE);
        llCommodityFilter.setVisibility(View.VISIBLE);
        ll_filter_jd_owen.setVisibility(View.GONE);


        // Per-platform setup. Where the commission-per-low option is visible, the sort panel has
        // three options and filterZhHeight is three 35dp rows; where it is hidden, two rows. For
        // example, JD gets 3 × 35dp and Kuaishou gets 2 × 35dp.
        switch (mParamType) {
            // All-platform search: the 综合 header is disabled so the sort panel cannot open, sales
            // and price sorting are hidden, and view_ext is shown. The all-platform request does
            // not send any sort code.
            case -1:
                ll_filter_zh.setEnabled(false);
                iv_sort_zh.setVisibility(View.GONE);
                llFilterItemSales.setVisibility(View.GONE);
                llFilterItemPrice.setVisibility(View.GONE);
                view_ext.setVisibility(View.VISIBLE);
                break;
            case 22: //快手
                tvSortCommissionPerLow.setVisibility(View.GONE);
                filterZhHeight = CommonUtils.dip2px(mContext, 35) * 2; //筛选出现的高度
                ll_filter_coupon.setVisibility(View.GONE);
                break;
            case 4:  //拼多多
                view_pdd_billion_subsidy.setVisibility(View.VISIBLE);
                tvSortCommissionPerLow.setVisibility(View.VISIBLE);
                filterZhHeight = CommonUtils.dip2px(mContext, 35) * 3; //筛选出现的高度
                break;
            case 3: //京东
                tvSortCommissionPerLow.setVisibility(View.VISIBLE);
                filterZhHeight = CommonUtils.dip2px(mContext, 35) * 3; //筛选出现的高度
                ll_filter_jd_owen.setVisibility(View.VISIBLE);
                break;
            case 1://淘宝
                ll_filter_item_filtrate.setVisibility(View.VISIBLE);
                tvSortCommissionPerLow.setVisibility(View.GONE);
                filterZhHeight = CommonUtils.dip2px(mContext, 35) * 2; //筛选出现的高度
                break;
            case 9: //唯品会
                tvSortCommissionPerLow.setVisibility(View.GONE);
                filterZhHeight = CommonUtils.dip2px(mContext, 35) * 2; //筛选出现的高度
                ll_filter_coupon.setVisibility(View.GONE);
                break;
            // Douyin leaves filterZhHeight at 0 and hides the 综合 arrow. In onViewClicked, tapping
            // 综合 for this type searches right away instead of opening the panel.
            case 25: //抖音
                iv_sort_zh.setVisibility(View.GONE);
                ll_filter_coupon.setVisibility(View.GONE);
                break;
            // Kaola marks the hidden coupon control as selected and relabels it. The Kaola
            // request's arguments do not include is_coupon; it sends skipNoCommission instead. The
            // sales arrow is made invisible, so it keeps its space in the layout.
            case 11: //考拉
                tvSortCommissionPerLow.setVisibility(View.GONE);
                filterZhHeight = CommonUtils.dip2px(mContext, 35) * 2; //筛选出现的高度
                cddvItemSales.setVisibility(View.INVISIBLE);
                ll_filter_coupon.setVisibility(View.GONE);
                setCouponSelect(true);
                tv_filter_coupon.setText("佣金");
                llCommodityFilter.setVisibility(View.VISIBLE);
                break;
            // Suning shows three sort options, so its panel slides three rows. The sales arrow is
            // invisible rather than gone, so the header layout keeps its width.
            case 12: //苏宁
                tvSortCommissionPerLow.setVisibility(View.VISIBLE);
                filterZhHeight = CommonUtils.dip2px(mContext, 35) * 3; //筛选出现的高度
                cddvItemSales.setVisibility(View.INVISIBLE);
                break;
        }
        // Must run after the switch, because setTransition reads filterZhHeight when it builds the
        // slide animators.
        setTransition();//设置动画

        // Only has an effect for PDD; for other types it returns at once.
        initScrollListener();

        WQPluginUtil.invoke();

    }


    @Override
    public void lazyInitData() {
        // The PDD registration check is started here, but its continuation is empty and request()
        // runs right away, so the search does not wait for next(). Whether anything is searched
        // depends on preKey holding a keyword.
        checkPddBeiAn(mParamType, new PddCallback() {

            @Override
            public void next() {

            }
        });
        request();
    }

    /**
     * 拼多多得备案
     */
    public void checkPddBeiAn(int mParamType, PddCallback pddCallback) {
        // For any type other than 4, and for logged-out users, next() is called at once. Otherwise
        // CheckBeiAnUtils runs the check and next() is called only from onPass. A null callback is
        // tolerated on every path.
        if (mParamType != 4) {
            if (pddCallback != null) pddCallback.next();
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            if (pddCallback != null) pddCallback.next();
            return;
        }
        // The listener connects the check to this fragment's progress dialog and reports
        // isPddRecord through isIntercept.
        CheckBeiAnUtils.getInstance().checkBeiAn(mContext, 4, new CheckBeiAnUtils.BeiAnListener() {
            @Override
            public void showLoading() {
                showProgressDialog();
            }

            @Override
            public void dismissLoading() {
                dismissProgressDialog();
            }

            @Override
            public boolean isIntercept() {
                return isPddRecord;
            }

            @Override
            public void onPass() {
                if (pddCallback != null) pddCallback.next();
            }

        });
        WQPluginUtil.invoke();
    }

    /**
     * Continuation that checkPddBeiAn calls once the PDD check passes or is not needed.
     */
    public interface PddCallback {
        void next();
    }

    private void request() {
        // Only a pending preKey starts a search here. It moves into keyword, is cleared, and the
        // search restarts at page 1 through setFilterStyleAndSearch, which also resets the filter
        // visuals.
        if (!TextUtils.isEmpty(preKey)) {
            keyword = preKey;
            preKey = "";
            pageNum = 1;
            setFilterStyleAndSearch();
        }
        WQPluginUtil.invoke();
    }

    /**
     * 查询结果
     *
     * @param page    页码
     * @param keyword 关键词
     */
    public void requestSearchResult(int page, String keyword) {
        // The keyword is normalized with StringUtils.safeString and stored, so paging and coupon
        // retries reuse it. On an empty keyword this returns before pageNum is updated, so
        // setDatas handles the empty list according to the previous page number.
        String safeKeyword = StringUtils.safeString(keyword);
        this.keyword = safeKeyword;
        if (TextUtils.isEmpty(safeKeyword)) {
            ToastUtils.show(mContext, "搜索内容不能为空哦");
            hideSkeleton();
            setDatas(new ArrayList<>());
            return;
        }
        // pageNum is set before the request, so hideSkeleton and setDatas in the callbacks see the
        // requested page. The skeleton appears only for page 1 when flag_need_show_loading is set.
        // Clearing the flag means refreshes and plain page-1 requests that follow do not show it.
        this.pageNum = page;
        if (pageNum == 1 && flag_need_show_loading) {
            initSkeleton();
            flag_need_show_loading = false;

        }
        //优惠券
        int isCoupon = is_coupon == 0 ? 2 : 1;
        // is_coupon 1 becomes isCoupon 1, and 0 becomes 2. Only the JD request sends this 1/2
        // form. Suning, PDD, Taobao and the all-platform search send is_coupon unchanged; the
        // other platforms send no coupon flag.
        if (is_coupon != 1) {
            isCoupon = 2;
        }
        //各平台排序参数，默认值即综合排序
        int sort_type_commission = 0, sort_type_price = 0, sort_type_jd = 0,
                sort_type_kuaishou = 0, sort_type_kaola = 0, kaola_sort_order = 1, sort_type_pdd = 0, sort_type_dy = 0, sort_type_suning = 1;
        // sort is translated into every platform's sort code at once, and only the code for
        // mParamType is sent. For 综合 the declared defaults apply: all codes 0 except
        // kaola_sort_order 1 and sort_type_suning 1. For example, sort 5 gives JD 3, PDD 4, Taobao
        // 4, Vip 4, Douyin 3, Suning 3, and Kaola 1 with order 1.
        switch (sort) {
            case 销量高到低://销量高到低
                sort_type_dy = 1;
                kaola_sort_order = 1;
                sort_type_price = 2;
                sort_type_commission = 2;
                sort_type_kaola = 2;
                sort_type_suning = 2;
                sort_type_jd = 7;
                sort_type_kuaishou = 6;
                sort_type_pdd = 6;
                break;
            case 销量低到高://销量低到高
                sort_type_jd = 8;
                kaola_sort_order = 1;
                sort_type_dy = 2;
                sort_type_kaola = 2;
                sort_type_suning = 2;
                sort_type_kuaishou = 5;
                sort_type_pdd = 5;
                sort_type_price = 3;
                sort_type_commission = 3;
                break;
            case 价格高到低://价格高到低
                sort_type_kaola = 1;
                kaola_sort_order = 1;
                sort_type_price = 4;
                sort_type_kuaishou = 4;
                sort_type_commission = 4;
                sort_type_pdd = 4;
                sort_type_dy = 3;
                sort_type_jd = 3;
                sort_type_suning = 3;
                break;
            case 价格低到高://价格低到高
                kaola_sort_order = 0;
                sort_type_kaola = 1;
                sort_type_price = 5;
                sort_type_commission = 5;
                sort_type_dy = 4;
                sort_type_jd = 4;
                sort_type_suning = 4;
                sort_type_kuaishou = 3;
                sort_type_pdd = 3;
                break;
            case 佣金比例高到低://佣金比例高到低
                sort_type_kaola = 10;
                sort_type_jd = 1;
                kaola_sort_order = 1;
                sort_type_pdd = 2;
                sort_type_kuaishou = 2;
                sort_type_price = 6;
                sort_type_commission = 6;
                sort_type_suning = 5;
                break;
            // This case sets only the PDD, Suning and JD codes. Every other platform keeps its 综合
            // defaults for this sort.
            case 预估佣金由高到低://预估佣金由高到低
                sort_type_pdd = 14;
                kaola_sort_order = 1;
                sort_type_suning = 6;
                sort_type_jd = 5;
                break;
        }

        // Dispatches on platform type. Each branch clears request_id on page 1, so a new search
        // never sends the previous search's paging token. Each callback then hides loading, stores
        // the returned request_id, maps the items and calls setDatas.
        switch (mParamType) {
            case 12://苏宁
                if (this.pageNum == 1) {
                    request_id = "";
                }
                // Suning sends request_id, the keyword, its sort code, the raw is_coupon and the
                // current page.
                NetManager.getInstance().createService(abhsNetApi.class).searchSuningCommodity(request_id, safeKeyword,
                        sort_type_suning, is_coupon, this.pageNum, 10).enqueue(new NewSimpleHttpCallback<abhsSearchSuningCommodityListEntity>(mContext) {
                    @Override
                    public void success(abhsSearchSuningCommodityListEntity listEntity) {
                        super.success(listEntity);
                        dismissProgressDialog();
                        hideSkeleton();
                        if (refreshLayout == null) return;
                        // request_id is stored before the items are mapped, so the next load-more
                        // sends it back. A null list is treated as empty: page 1 then shows the
                        // no-goods view, and later pages leave pageNum unchanged.
                        request_id = listEntity.getRequest_id();
                        refreshLayout.finishRefresh();
                        List<abhsSearchSuningCommodityListEntity.ListBean> list = listEntity.getList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        List<abhsCommodityInfoBean> commodityInfoBeans = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            abhsCommodityInfoBean commodityInfoBean = new abhsCommodityInfoBean();
                            commodityInfoBean.setCommodityId(list.get(i).getOrigin_id());
                            commodityInfoBean.setBiz_scene_id(list.get(i).getBiz_scene_id());
                            commodityInfoBean.setName(list.get(i).getTitle());
                            commodityInfoBean.setSubTitle(list.get(i).getSub_title());
                            commodityInfoBean.setPicUrl(list.get(i).getImage());
                            commodityInfoBean.setIntroduce(list.get(i).getIntroduce());
                            // For Suning, the commission comes from fan_price, the coupon from
                            // coupon_price and the shown price from final_price.
                            commodityInfoBean.setBrokerage(list.get(i).getFan_price());
                            commodityInfoBean.setSubsidy_price(list.get(i).getSubsidy_price());
                            commodityInfoBean.setCoupon(list.get(i).getCoupon_price());
                            commodityInfoBean.setOriginalPrice(list.get(i).getOrigin_price());
                            commodityInfoBean.setRealPrice(list.get(i).getFinal_price());
                            commodityInfoBean.setSalesNum(list.get(i).getMonth_sales());
                            commodityInfoBean.setWebType(list.get(i).getType());
                            commodityInfoBean.setIs_pg(list.get(i).getIs_pg());
                            commodityInfoBean.setIs_lijin(list.get(i).getIs_lijin());
                            commodityInfoBean.setSubsidy_amount(list.get(i).getSubsidy_amount());
                            // Only is_collect == 1 counts as collected; any other value maps to
                            // false.
                            commodityInfoBean.setCollect(list.get(i).getIs_collect() == 1 ? true : false);
                            commodityInfoBean.setStoreName(list.get(i).getShop_title());
                            commodityInfoBean.setStoreId(list.get(i).getSeller_id());
                            commodityInfoBean.setCouponUrl(list.get(i).getCoupon_link());
                            commodityInfoBean.setCouponStartTime(list.get(i).getCoupon_start_time());
                            commodityInfoBean.setCouponEndTime(list.get(i).getCoupon_end_time());
                            commodityInfoBean.setIs_custom(list.get(i).getIs_custom());
                            commodityInfoBean.setIs_video(list.get(i).getIs_video() + "");
                            commodityInfoBean.setVideo_link(list.get(i).getVideo_link() + "");
                            commodityInfoBeans.add(commodityInfoBean);
                        }
                        setDatas(commodityInfoBeans);
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        hideSkeleton();
                        if (refreshLayout == null) return;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (code == 0) {
                            setDatas(new ArrayList<>());
                            //无数据时取消优惠券筛选重新搜索
                            if (is_coupon == 1 && pageNum == 1) {
                                is_coupon = 0;
                                setCouponSelect(false);
                                setFilterStyleAndSearch();
                            }

                        }
                    }
                });
                break;
            case 11://考拉
                //第一页请求request_id置空
                if (this.pageNum == 1) {
                    request_id = "";
                }
                // Kaola sends its sort code, kaola_sort_order and skipNoCommission along with
                // request_id and the page. It sends no coupon flag.
                NetManager.getInstance().createService(abhsNetApi.class).searchKaolaCommodity(
                        request_id, safeKeyword, sort_type_kaola,
                        kaola_sort_order, skipNoCommission, this.pageNum, 20).enqueue(new NewSimpleHttpCallback<abhsSearchKaolaEntity>(mContext) {
                    @Override
                    public void success(abhsSearchKaolaEntity listEntity) {
                        super.success(listEntity);
                        dismissProgressDialog();
                        hideSkeleton();
                        if (refreshLayout == null) return;
                        request_id = listEntity.getRequest_id();
                        refreshLayout.finishRefresh();
                        List<abhsSearchKaolaEntity.ListBean> list = listEntity.getList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        List<abhsCommodityInfoBean> commodityInfoBeans = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            abhsCommodityInfoBean commodityInfoBean = new abhsCommodityInfoBean();
                            // For Kaola, the member price is copied, the shown price comes from
                            // coupon_price, and no coupon amount is set.
                            commodityInfoBean.setMember_price(list.get(i).getMember_price());
                            commodityInfoBean.setCommodityId(list.get(i).getOrigin_id());
                            commodityInfoBean.setBiz_scene_id(list.get(i).getBiz_scene_id());
                            commodityInfoBean.setName(list.get(i).getTitle());
                            commodityInfoBean.setSubTitle(list.get(i).getSub_title());
                            commodityInfoBean.setPicUrl(list.get(i).getImage());
                            commodityInfoBean.setIntroduce(list.get(i).getIntroduce());
                            commodityInfoBean.setBrokerage(list.get(i).getFan_price());
                            commodityInfoBean.setSubsidy_price(list.get(i).getSubsidy_price());
                            commodityInfoBean.setOriginalPrice(list.get(i).getOrigin_price());
                            commodityInfoBean.setRealPrice(list.get(i).getCoupon_price());
                            commodityInfoBean.setSalesNum(list.get(i).getMonth_sales());
                            commodityInfoBean.setWebType(list.get(i).getType());
                            commodityInfoBean.setIs_pg(list.get(i).getIs_pg());
                            commodityInfoBean.setIs_lijin(list.get(i).getIs_lijin());
                            commodityInfoBean.setSubsidy_amount(list.get(i).getSubsidy_amount());
                            commodityInfoBean.setCollect(list.get(i).getIs_collect() == 1 ? true : false);
                            commodityInfoBean.setStoreName(list.get(i).getShop_title());
                            commodityInfoBean.setStoreId(list.get(i).getSeller_id());
                            commodityInfoBean.setCouponUrl(list.get(i).getCoupon_link());
                            commodityInfoBean.setCouponStartTime(list.get(i).getCoupon_start_time());
                            commodityInfoBean.setCouponEndTime(list.get(i).getCoupon_end_time());
                            commodityInfoBean.setIs_custom(list.get(i).getIs_custom());
                            // The upgrade message is optional. When it is absent, the three
                            // upgrade fields on the bean stay unset.
                            abhsUpgradeEarnMsgBean upgradeEarnMsgBean = list.get(i).getUpgrade_earn_msg();
                            if (upgradeEarnMsgBean != null) {
                                commodityInfoBean.setUpgrade_go(upgradeEarnMsgBean.getGo());
                                commodityInfoBean.setUpgrade_money(upgradeEarnMsgBean.getMoney());
                                commodityInfoBean.setUpgrade_msg(upgradeEarnMsgBean.getMsg());
                            }
                            commodityInfoBeans.add(commodityInfoBean);
                        }

                        setDatas(commodityInfoBeans);

                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        hideSkeleton();
                        if (refreshLayout == null) return;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (code == 0) {
                            setDatas(new ArrayList<>());
                            //无数据时取消优惠券筛选重新搜索
                            if (is_coupon == 1 && pageNum == 1) {
                                is_coupon = 0;
                                setCouponSelect(false);
                                setFilterStyleAndSearch();
                            }
                        }
                    }
                });
                break;
            case 3://京东
                //第一页请求request_id置空
                if (this.pageNum == 1) {
                    request_id = "";
                }
                // JD sends "g" only while the self-run filter is on, and sends the coupon filter
                // in the 1/2 form held by isCoupon.
                NetManager.getInstance().createService(abhsNetApi.class).searchJdCommodity(request_id,
                        isSelectOwen ? "g" : "", safeKeyword,
                        sort_type_jd, this.pageNum,
                        isCoupon, 0, 0).enqueue(new NewSimpleHttpCallback<abhsSearchJDCommodityListEntity>(mContext) {
                    @Override
                    public void success(abhsSearchJDCommodityListEntity listEntity) {
                        super.success(listEntity);
                        dismissProgressDialog();
                        hideSkeleton();
                        if (refreshLayout == null) return;
                        request_id = listEntity.getRequest_id();
                        refreshLayout.finishRefresh();
                        List<abhsSearchJDCommodityListEntity.CommodityInfo> list = listEntity.getList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        List<abhsCommodityInfoBean> commodityInfoBeans = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            abhsCommodityInfoBean commodityInfoBean = new abhsCommodityInfoBean();
                            commodityInfoBean.setCommodityId(list.get(i).getOrigin_id());
                            commodityInfoBean.setBiz_scene_id(list.get(i).getBiz_scene_id());
                            commodityInfoBean.setName(list.get(i).getTitle());
                            commodityInfoBean.setSubTitle(list.get(i).getSub_title());
                            commodityInfoBean.setPicUrl(list.get(i).getImage());
                            commodityInfoBean.setIntroduce(list.get(i).getIntroduce());
                            commodityInfoBean.setBrokerage(list.get(i).getFan_price());
                            commodityInfoBean.setSubsidy_price(list.get(i).getSubsidy_price());
                            // For JD, the coupon amount comes from quan_price, the shown price
                            // from coupon_price, the store id from shop_id and the coupon link
                            // from quan_link. owner is also copied.
                            commodityInfoBean.setCoupon(list.get(i).getQuan_price());
                            commodityInfoBean.setOriginalPrice(list.get(i).getOrigin_price());
                            commodityInfoBean.setRealPrice(list.get(i).getCoupon_price());
                            commodityInfoBean.setSalesNum(list.get(i).getSales_num());
                            commodityInfoBean.setWebType(list.get(i).getType());
                            commodityInfoBean.setIs_pg(list.get(i).getIs_pg());
                            commodityInfoBean.setIs_lijin(list.get(i).getIs_lijin());
                            commodityInfoBean.setSubsidy_amount(list.get(i).getSubsidy_amount());
                            commodityInfoBean.setCollect(list.get(i).getIs_collect() == 1 ? true : false);
                            commodityInfoBean.setStoreName(list.get(i).getShop_title());
                            commodityInfoBean.setStoreId(list.get(i).getShop_id());
                            commodityInfoBean.setCouponUrl(list.get(i).getQuan_link());
                            commodityInfoBean.setCouponStartTime(list.get(i).getCoupon_start_time());
                            commodityInfoBean.setCouponEndTime(list.get(i).getCoupon_end_time());
                            commodityInfoBean.setSearch_id(list.get(i).getSearch_id());
                            commodityInfoBean.setIs_custom(list.get(i).getIs_custom());
                            commodityInfoBean.setIs_video(list.get(i).getIs_video() + "");
                            commodityInfoBean.setVideo_link(list.get(i).getVideo_link() + "");
                            commodityInfoBean.setOwner(list.get(i).getOwner());
                            abhsSearchJDCommodityListEntity.CommodityInfo.UpgradeEarnMsgBean upgradeEarnMsgBean = list.get(i).getUpgrade_earn_msg();
                            if (upgradeEarnMsgBean != null) {
                                commodityInfoBean.setUpgrade_go(upgradeEarnMsgBean.getGo());
                                commodityInfoBean.setUpgrade_money(upgradeEarnMsgBean.getMoney());
                                commodityInfoBean.setUpgrade_msg(upgradeEarnMsgBean.getMsg());
                            }
                            commodityInfoBeans.add(commodityInfoBean);
                        }
                        // JD checks for an empty first page in its success path too. The Suning,
                        // Kaola, Kuaishou, Douyin and Vip successes do not; they retry only from
                        // their error paths.
                        setDatas(commodityInfoBeans);
                        //无数据时取消优惠券筛选重新搜索
                        if (commodityInfoBeans.size() == 0 && is_coupon == 1 && pageNum == 1) {
                            // setDatas has already shown the empty view and left pageNum at 1. The
                            // coupon filter is then switched off and setFilterStyleAndSearch runs
                            // a fresh page-1 search.
                            is_coupon = 0;
                            setCouponSelect(false);
                            setFilterStyleAndSearch();
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        hideSkeleton();
                        if (refreshLayout == null) return;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (code == 0) {
                            setDatas(new ArrayList<>());
                            //无数据时取消优惠券筛选重新搜索
                            if (is_coupon == 1 && pageNum == 1) {
                                is_coupon = 0;
                                setCouponSelect(false);
                                setFilterStyleAndSearch();
                            }
                        }
                    }
                });
                break;
            case 4://拼多多
                //第一页请求request_id置空
                if (this.pageNum == 1) {
                    request_id = "";
                }
                // PDD sends "7" only while the billion-subsidy filter is on, followed by the
                // keyword, its sort code, the page and the raw is_coupon.
                NetManager.getInstance().createService(abhsNetApi.class).searchPddCommodity(request_id, isPddBillionSelect ? "7" : "", safeKeyword, sort_type_pdd, this.pageNum,
                        is_coupon, 0).enqueue(new NewSimpleHttpCallback<abhsSearchPDDCommodityListEntity>(mContext) {
                    @Override
                    public void success(abhsSearchPDDCommodityListEntity listEntity) {
                        super.success(listEntity);
                        dismissProgressDialog();
                        hideSkeleton();
                        if (refreshLayout == null) return;
                        request_id = listEntity.getRequest_id();
                        refreshLayout.finishRefresh();
                        List<abhsSearchPDDCommodityListEntity.CommodityInfo> list = listEntity.getList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        List<abhsCommodityInfoBean> commodityInfoBeans = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            abhsCommodityInfoBean commodityInfoBean = new abhsCommodityInfoBean();
                            commodityInfoBean.setCommodityId(list.get(i).getOrigin_id());
                            commodityInfoBean.setBiz_scene_id(list.get(i).getBiz_scene_id());
                            commodityInfoBean.setName(list.get(i).getTitle());
                            commodityInfoBean.setSubTitle(list.get(i).getSub_title());
                            commodityInfoBean.setPicUrl(list.get(i).getImage());
                            commodityInfoBean.setIntroduce(list.get(i).getIntroduce());
                            commodityInfoBean.setBrokerage(list.get(i).getFan_price());
                            commodityInfoBean.setSubsidy_price(list.get(i).getSubsidy_price());
                            commodityInfoBean.setCoupon(list.get(i).getQuan_price());
                            commodityInfoBean.setOriginalPrice(list.get(i).getOrigin_price());
                            commodityInfoBean.setRealPrice(list.get(i).getCoupon_price());
                            // PDD items are mapped like JD items, but owner is not copied.
                            commodityInfoBean.setSalesNum(list.get(i).getSales_num());
                            commodityInfoBean.setWebType(list.get(i).getType());
                            commodityInfoBean.setIs_pg(list.get(i).getIs_pg());
                            commodityInfoBean.setIs_lijin(list.get(i).getIs_lijin());
                            commodityInfoBean.setSubsidy_amount(list.get(i).getSubsidy_amount());
                            commodityInfoBean.setCollect(list.get(i).getIs_collect() == 1 ? true : false);
                            commodityInfoBean.setStoreName(list.get(i).getShop_title());
                            commodityInfoBean.setStoreId(list.get(i).getShop_id());
                            commodityInfoBean.setCouponUrl(list.get(i).getQuan_link());
                            commodityInfoBean.setCouponStartTime(list.get(i).getCoupon_start_time());
                            commodityInfoBean.setCouponEndTime(list.get(i).getCoupon_end_time());
                            commodityInfoBean.setSearch_id(list.get(i).getSearch_id());
                            commodityInfoBean.setIs_custom(list.get(i).getIs_custom());
                            commodityInfoBean.setIs_video(list.get(i).getIs_video() + "");
                            commodityInfoBean.setVideo_link(list.get(i).getVideo_link() + "");
                            abhsSearchPDDCommodityListEntity.CommodityInfo.UpgradeEarnMsgBean upgradeEarnMsgBean = list.get(i).getUpgrade_earn_msg();
                            if (upgradeEarnMsgBean != null) {
                                commodityInfoBean.setUpgrade_go(upgradeEarnMsgBean.getGo());
                                commodityInfoBean.setUpgrade_money(upgradeEarnMsgBean.getMoney());
                                commodityInfoBean.setUpgrade_msg(upgradeEarnMsgBean.getMsg());
                            }

                            commodityInfoBeans.add(commodityInfoBean);
                        }
                        setDatas(commodityInfoBeans);
                        //无数据时取消优惠券筛选重新搜索
                        if (commodityInfoBeans.size() == 0 && is_coupon == 1 && pageNum == 1) {
                            is_coupon = 0;
                            setCouponSelect(false);
                            setFilterStyleAndSearch();
                        }

                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        hideSkeleton();
                        if (refreshLayout == null) return;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // For PDD, error code 0 only shows the empty list; this error path has no
                        // coupon retry.
                        if (code == 0) {
                            setDatas(new ArrayList<>());
                        }
                    }
                });
                break;
            case 1://淘宝
                //第一页请求request_id置空
                if (this.pageNum == 1) {
                    request_id = "";
                }
                // Taobao sends the keyword, its sort code, the platform string, the page, the
                // coupon flag, and the price range, shop type and free-shipping values from the
                // filter popup, with request_id near the end.
                NetManager.getInstance().createService(abhsNetApi.class).searchTaobaoCommodity(safeKeyword, sort_type_commission, "Android", this.pageNum,
                        is_coupon, 0, 最低价, 最高价, 淘宝店铺类型, 是否包邮, request_id, 1).enqueue(new NewSimpleHttpCallback<abhsSearchTBCommodityListEntity>(mContext) {
                    @Override
                    public void success(abhsSearchTBCommodityListEntity listEntity) {
                        super.success(listEntity);
                        hideSkeleton();
                        if (refreshLayout == null) return;
                        // Here the skeleton is hidden before the null check and the progress
                        // dialog is dismissed after it; the other platforms dismiss the dialog
                        // first.
                        dismissProgressDialog();
                        refreshLayout.finishRefresh();//结束刷新
                        request_id = listEntity.getRequest_id();
                        List<abhsSearchTBCommodityListEntity.CommodityInfo> list = listEntity.getList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        List<abhsCommodityInfoBean> commodityInfoBeans = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            abhsCommodityInfoBean commodityInfoBean = new abhsCommodityInfoBean();
                            commodityInfoBean.setCommodityId(list.get(i).getOrigin_id());
                            commodityInfoBean.setBiz_scene_id(list.get(i).getBiz_scene_id());
                            commodityInfoBean.setName(list.get(i).getTitle());
                            commodityInfoBean.setSubTitle(list.get(i).getSub_title());
                            commodityInfoBean.setIntroduce(list.get(i).getIntroduce());
                            commodityInfoBean.setPicUrl(list.get(i).getImage());
                            commodityInfoBean.setBrokerage(list.get(i).getFan_price());
                            commodityInfoBean.setSubsidy_price(list.get(i).getSubsidy_price());
                            commodityInfoBean.setCoupon(list.get(i).getQuan_price());
                            commodityInfoBean.setOriginalPrice(list.get(i).getOrigin_price());
                            commodityInfoBean.setRealPrice(list.get(i).getCoupon_price());
                            commodityInfoBean.setSalesNum(list.get(i).getSales_num());
                            commodityInfoBean.setWebType(list.get(i).getType());
                            commodityInfoBean.setIs_pg(list.get(i).getIs_pg());
                            commodityInfoBean.setIs_lijin(list.get(i).getIs_lijin());
                            commodityInfoBean.setSubsidy_amount(list.get(i).getSubsidy_amount());
                            commodityInfoBean.setCollect(list.get(i).getIs_collect() == 1 ? true : false);
                            commodityInfoBean.setStoreName(list.get(i).getShop_title());
                            commodityInfoBean.setStoreId(list.get(i).getShop_id());
                            commodityInfoBean.setCouponUrl(list.get(i).getQuan_link());
                            commodityInfoBean.setCouponStartTime(list.get(i).getCoupon_start_time());
                            commodityInfoBean.setCouponEndTime(list.get(i).getCoupon_end_time());
                            // Taobao also copies quan_id as the activity id, and reads native_url
                            // from the upgrade message.
                            commodityInfoBean.setActivityId(list.get(i).getQuan_id());
                            commodityInfoBean.setSearch_id(list.get(i).getSearch_id());
                            commodityInfoBean.setIs_custom(list.get(i).getIs_custom());
                            commodityInfoBean.setIs_video(list.get(i).getIs_video() + "");
                            commodityInfoBean.setVideo_link(list.get(i).getVideo_link() + "");
                            abhsSearchTBCommodityListEntity.CommodityInfo.UpgradeEarnMsgBean upgradeEarnMsgBean = list.get(i).getUpgrade_earn_msg();
                            if (upgradeEarnMsgBean != null) {
                                commodityInfoBean.setUpgrade_go(upgradeEarnMsgBean.getGo());
                                commodityInfoBean.setUpgrade_money(upgradeEarnMsgBean.getMoney());
                                commodityInfoBean.setUpgrade_msg(upgradeEarnMsgBean.getMsg());
                                commodityInfoBean.setNative_url(upgradeEarnMsgBean.getNative_url());
                            }
                            commodityInfoBeans.add(commodityInfoBean);
                        }
                        setDatas(commodityInfoBeans);
                        //无数据时取消优惠券筛选重新搜索
                        if (commodityInfoBeans.size() == 0 && is_coupon == 1 && pageNum == 1) {
                            is_coupon = 0;
                            setCouponSelect(false);
                            setFilterStyleAndSearch();
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        hideSkeleton();
                        if (refreshLayout == null) return;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (code == 0) {
                            setDatas(new ArrayList<>());
                            //无数据时取消优惠券筛选重新搜索
                            if (is_coupon == 1 && pageNum == 1) {
                                is_coupon = 0;
                                setCouponSelect(false);
                                setFilterStyleAndSearch();
                            }
                        }

                    }
                });
                break;
            case 22://快手
                //第一页请求request_id置空
                if (this.pageNum == 1) {
                    request_id = "";
                }
                // Kuaishou sends no page number, so the server pages only by request_id. pageNum
                // still advances locally, and that drives the page-1 checks in the callbacks and
                // setDatas.
                NetManager.getInstance().createService(abhsNetApi.class).searchKuaishouCommodity(safeKeyword, sort_type_kuaishou, 20, request_id).enqueue(new NewSimpleHttpCallback<abhsSearchKuaiShouEntity>(mContext) {
                    @Override
                    public void success(abhsSearchKuaiShouEntity listEntity) {
                        super.success(listEntity);
                        dismissProgressDialog();
                        hideSkeleton();
                        if (refreshLayout == null) return;
                        request_id = listEntity.getRequest_id();
                        refreshLayout.finishRefresh();
                        List<abhsSearchKuaiShouEntity.ListBean> list = listEntity.getList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        List<abhsCommodityInfoBean> commodityInfoBeans = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            abhsCommodityInfoBean commodityInfoBean = new abhsCommodityInfoBean();
                            commodityInfoBean.setCommodityId(list.get(i).getOrigin_id());
                            commodityInfoBean.setBiz_scene_id(list.get(i).getBiz_scene_id());
                            commodityInfoBean.setName(list.get(i).getTitle());
                            // Kuaishou items have no subtitle field to read here, so the title is
                            // used for both name and subtitle.
                            commodityInfoBean.setSubTitle(list.get(i).getTitle());
                            commodityInfoBean.setPicUrl(list.get(i).getImage());
                            commodityInfoBean.setIntroduce(list.get(i).getIntroduce());
                            commodityInfoBean.setBrokerage(list.get(i).getFan_price());
                            commodityInfoBean.setSubsidy_price(list.get(i).getSubsidy_price());
                            commodityInfoBean.setCoupon(list.get(i).getCoupon_price());
                            commodityInfoBean.setOriginalPrice(list.get(i).getOrigin_price());
                            commodityInfoBean.setRealPrice(list.get(i).getFinal_price());
                            commodityInfoBean.setSalesNum(list.get(i).getSales_num());
                            commodityInfoBean.setWebType(list.get(i).getType());
                            commodityInfoBean.setIs_pg(list.get(i).getIs_pg());
                            commodityInfoBean.setIs_lijin(list.get(i).getIs_lijin());
                            commodityInfoBean.setSubsidy_amount(list.get(i).getSubsidy_amount());
                            commodityInfoBean.setCollect(list.get(i).getIs_collect() == 1 ? true : false);
                            commodityInfoBean.setStoreName(list.get(i).getShop_title());
                            commodityInfoBean.setStoreId(list.get(i).getSeller_id());
                            commodityInfoBean.setCouponUrl(list.get(i).getCoupon_link());
                            commodityInfoBean.setCouponStartTime(list.get(i).getCoupon_start_time());
                            commodityInfoBean.setCouponEndTime(list.get(i).getCoupon_end_time());
                            commodityInfoBean.setIs_custom(list.get(i).getIs_custom());
                            abhsUpgradeEarnMsgBean upgradeEarnMsgBean = list.get(i).getUpgrade_earn_msg();
                            if (upgradeEarnMsgBean != null) {
                                commodityInfoBean.setUpgrade_go(upgradeEarnMsgBean.getGo());
                                commodityInfoBean.setUpgrade_money(upgradeEarnMsgBean.getMoney());
                                commodityInfoBean.setUpgrade_msg(upgradeEarnMsgBean.getMsg());
                            }
                            commodityInfoBeans.add(commodityInfoBean);
                        }
                        setDatas(commodityInfoBeans);
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        hideSkeleton();
                        if (refreshLayout == null) return;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (code == 0) {
                            setDatas(new ArrayList<>());
                            //无数据时取消优惠券筛选重新搜索
                            if (is_coupon == 1 && pageNum == 1) {
                                is_coupon = 0;
                                setCouponSelect(false);
                                setFilterStyleAndSearch();
                            }
                        }

                    }
                });
                break;
            case 25: //抖音
                //第一页请求request_id置空
                if (this.pageNum == 1) {
                    request_id = "";
                }
                // Douyin, like Kuaishou, pages only by request_id and uses the title as the
                // subtitle.
                NetManager.getInstance().createService(abhsNetApi.class).searchDouyinCommodity(safeKeyword, sort_type_dy,
                        20, request_id).enqueue(new NewSimpleHttpCallback<abhsSearchDYEntity>(mContext) {
                    @Override
                    public void success(abhsSearchDYEntity listEntity) {
                        super.success(listEntity);
                        dismissProgressDialog();
                        hideSkeleton();
                        if (refreshLayout == null) return;
                        request_id = listEntity.getRequest_id();
                        refreshLayout.finishRefresh();
                        List<abhsSearchDYEntity.ListBean> list = listEntity.getList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        List<abhsCommodityInfoBean> commodityInfoBeans = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            abhsCommodityInfoBean commodityInfoBean = new abhsCommodityInfoBean();
                            commodityInfoBean.setCommodityId(list.get(i).getOrigin_id());
                            commodityInfoBean.setBiz_scene_id(list.get(i).getBiz_scene_id());
                            commodityInfoBean.setName(list.get(i).getTitle());
                            commodityInfoBean.setSubTitle(list.get(i).getTitle());
                            commodityInfoBean.setPicUrl(list.get(i).getImage());
                            commodityInfoBean.setIntroduce(list.get(i).getIntroduce());
                            commodityInfoBean.setBrokerage(list.get(i).getFan_price());
                            commodityInfoBean.setSubsidy_price(list.get(i).getSubsidy_price());
                            commodityInfoBean.setCoupon(list.get(i).getCoupon_price());
                            commodityInfoBean.setOriginalPrice(list.get(i).getOrigin_price());
                            commodityInfoBean.setRealPrice(list.get(i).getFinal_price());
                            commodityInfoBean.setSalesNum(list.get(i).getSales_num());
                            commodityInfoBean.setWebType(list.get(i).getType());
                            commodityInfoBean.setIs_pg(list.get(i).getIs_pg());
                            commodityInfoBean.setIs_lijin(list.get(i).getIs_lijin());
                            commodityInfoBean.setSubsidy_amount(list.get(i).getSubsidy_amount());
                            commodityInfoBean.setCollect(list.get(i).getIs_collect() == 1 ? true : false);
                            commodityInfoBean.setStoreName(list.get(i).getShop_title());
                            commodityInfoBean.setStoreId(list.get(i).getSeller_id());
                            commodityInfoBean.setCouponUrl(list.get(i).getCoupon_link());
                            commodityInfoBean.setCouponStartTime(list.get(i).getCoupon_start_time());
                            commodityInfoBean.setCouponEndTime(list.get(i).getCoupon_end_time());
                            commodityInfoBean.setIs_custom(list.get(i).getIs_custom());
                            abhsUpgradeEarnMsgBean upgradeEarnMsgBean = list.get(i).getUpgrade_earn_msg();
                            if (upgradeEarnMsgBean != null) {
                                commodityInfoBean.setUpgrade_go(upgradeEarnMsgBean.getGo());
                                commodityInfoBean.setUpgrade_money(upgradeEarnMsgBean.getMoney());
                                commodityInfoBean.setUpgrade_msg(upgradeEarnMsgBean.getMsg());
                            }
                            commodityInfoBeans.add(commodityInfoBean);
                        }
                        setDatas(commodityInfoBeans);
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        hideSkeleton();
                        if (refreshLayout == null) return;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (code == 0) {
                            setDatas(new ArrayList<>());
                            //无数据时取消优惠券筛选重新搜索
                            if (is_coupon == 1 && pageNum == 1) {
                                is_coupon = 0;
                                setCouponSelect(false);
                                setFilterStyleAndSearch();
                            }
                        }

                    }
                });
                break;
            case 9: //唯品会
                //第一页请求request_id置空
                if (this.pageNum == 1) {
                    request_id = "";
                }
                // Vip sends request_id, the keyword, sort_type_price and the page. It sends no
                // coupon flag.
                NetManager.getInstance().createService(abhsNetApi.class).searchVipCommodity(request_id, safeKeyword, sort_type_price, this.pageNum).enqueue(new NewSimpleHttpCallback<abhsSearchVipshipCommodityListEntity>(mContext) {
                    @Override
                    public void success(abhsSearchVipshipCommodityListEntity listEntity) {
                        super.success(listEntity);
                        dismissProgressDialog();
                        hideSkeleton();
                        if (refreshLayout == null) return;
                        request_id = listEntity.getRequest_id();
                        refreshLayout.finishRefresh();
                        List<abhsSearchVipshipCommodityListEntity.CommodityInfo> list = listEntity.getList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        List<abhsCommodityInfoBean> commodityInfoBeans = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            abhsCommodityInfoBean commodityInfoBean = new abhsCommodityInfoBean();
                            commodityInfoBean.setCommodityId(list.get(i).getOrigin_id());
                            commodityInfoBean.setBiz_scene_id(list.get(i).getBiz_scene_id());
                            commodityInfoBean.setName(list.get(i).getTitle());
                            commodityInfoBean.setSubTitle(list.get(i).getSub_title());
                            commodityInfoBean.setPicUrl(list.get(i).getImage());
                            commodityInfoBean.setIntroduce(list.get(i).getIntroduce());
                            commodityInfoBean.setBrokerage(list.get(i).getFan_price());
                            commodityInfoBean.setSubsidy_price(list.get(i).getSubsidy_price());
                            commodityInfoBean.setCoupon(list.get(i).getQuan_price());
                            commodityInfoBean.setOriginalPrice(list.get(i).getOrigin_price());
                            commodityInfoBean.setRealPrice(list.get(i).getCoupon_price());
                            commodityInfoBean.setSalesNum(list.get(i).getSales_num());
                            commodityInfoBean.setWebType(list.get(i).getType());
                            commodityInfoBean.setIs_pg(list.get(i).getIs_pg());
                            commodityInfoBean.setIs_lijin(list.get(i).getIs_lijin());
                            commodityInfoBean.setSubsidy_amount(list.get(i).getSubsidy_amount());
                            commodityInfoBean.setCollect(list.get(i).getIs_collect() == 1 ? true : false);
                            commodityInfoBean.setStoreName(list.get(i).getShop_title());
                            commodityInfoBean.setStoreId(list.get(i).getShop_id());
                            commodityInfoBean.setCouponUrl(list.get(i).getQuan_link());
                            commodityInfoBean.setCouponStartTime(list.get(i).getCoupon_start_time());
                            commodityInfoBean.setCouponEndTime(list.get(i).getCoupon_end_time());
                            // Vip copies its discount and uses tkmoney_des as the commission
                            // description. It sets no upgrade, custom or video fields.
                            commodityInfoBean.setDiscount(list.get(i).getDiscount());
                            commodityInfoBean.setBrokerageDes(list.get(i).getTkmoney_des());
                            commodityInfoBean.setSearch_id(list.get(i).getSearch_id());
                            commodityInfoBeans.add(commodityInfoBean);
                        }
                        setDatas(commodityInfoBeans);
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        hideSkeleton();
                        if (refreshLayout == null) return;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // For Vip, error code 0 only shows the empty list; this error path has no
                        // coupon retry.
                        if (code == 0) {
                            setDatas(new ArrayList<>());
                        }

                    }
                });
                break;
            case -1: //全网
                //第一页请求request_id置空
                if (this.pageNum == 1) {
                    request_id = "";
                }
                // The all-platform search sends only the keyword, is_coupon and request_id. It has
                // no sort code and no page number, and initView disables the sort controls for
                // this type.
                NetManager.getInstance().createService(abhsNetApi.class).searchAllCommodity(safeKeyword, is_coupon, request_id).enqueue(new NewSimpleHttpCallback<SearchComCommodityListEntity>(mContext) {
                    @Override
                    public void success(SearchComCommodityListEntity listEntity) {
                        super.success(listEntity);
                        dismissProgressDialog();
                        hideSkeleton();
                        if (refreshLayout == null) return;
                        request_id = listEntity.getRequest_id();
                        refreshLayout.finishRefresh();
                        List<SearchComCommodityListEntity.ListBean> list = listEntity.getList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        List<abhsCommodityInfoBean> commodityInfoBeans = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            abhsCommodityInfoBean commodityInfoBean = new abhsCommodityInfoBean();
                            commodityInfoBean.setCommodityId(list.get(i).getOrigin_id());
                            commodityInfoBean.setBiz_scene_id(list.get(i).getBiz_scene_id());
                            commodityInfoBean.setName(list.get(i).getTitle());
                            commodityInfoBean.setSubTitle(list.get(i).getSub_title());
                            commodityInfoBean.setPicUrl(list.get(i).getImage());
                            commodityInfoBean.setIntroduce(list.get(i).getIntroduce());
                            commodityInfoBean.setBrokerage(list.get(i).getFan_price());
                            commodityInfoBean.setSubsidy_price(list.get(i).getSubsidy_price());
                            commodityInfoBean.setCoupon(list.get(i).getCoupon_price());
                            commodityInfoBean.setOriginalPrice(list.get(i).getOrigin_price());
                            commodityInfoBean.setRealPrice(list.get(i).getFinal_price());
                            commodityInfoBean.setSalesNum(list.get(i).getSales_num());
                            commodityInfoBean.setWebType(list.get(i).getType());
                            commodityInfoBean.setIs_pg(list.get(i).getIs_pg());
                            commodityInfoBean.setIs_lijin(list.get(i).getIs_lijin());
                            commodityInfoBean.setSubsidy_amount(list.get(i).getSubsidy_amount());
                            commodityInfoBean.setCollect(list.get(i).getIs_collect() == 1 ? true : false);
                            commodityInfoBean.setStoreName(list.get(i).getShop_title());
                            commodityInfoBean.setStoreId(list.get(i).getSeller_id());
                            commodityInfoBean.setCouponUrl(list.get(i).getCoupon_link());
                            commodityInfoBean.setCouponStartTime(list.get(i).getCoupon_start_time());
                            commodityInfoBean.setCouponEndTime(list.get(i).getCoupon_end_time());
                            commodityInfoBean.setSearch_id(list.get(i).getSearch_id());
                            commodityInfoBean.setIs_custom(list.get(i).getIs_custom());
                            commodityInfoBean.setIs_video(list.get(i).getIs_video() + "");
                            commodityInfoBean.setVideo_link(list.get(i).getVideo_link() + "");
                            commodityInfoBean.setOwner(list.get(i).getOwner());
                            abhsUpgradeEarnMsgBean upgradeEarnMsgBean = list.get(i).getUpgrade_earn_msg();
                            if (upgradeEarnMsgBean != null) {
                                commodityInfoBean.setUpgrade_go(upgradeEarnMsgBean.getGo());
                                commodityInfoBean.setUpgrade_money(upgradeEarnMsgBean.getMoney());
                                commodityInfoBean.setUpgrade_msg(upgradeEarnMsgBean.getMsg());
                            }
                            commodityInfoBeans.add(commodityInfoBean);
                        }
                        // Like JD, PDD and Taobao, the all-platform success path retries without
                        // the coupon filter when the first page comes back empty.
                        setDatas(commodityInfoBeans);
                        //无数据时取消优惠券筛选重新搜索
                        if (commodityInfoBeans.size() == 0 && is_coupon == 1 && pageNum == 1) {
                            is_coupon = 0;
                            setCouponSelect(false);
                            setFilterStyleAndSearch();
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        hideSkeleton();
                        if (refreshLayout == null) return;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (code == 0) {
                            setDatas(new ArrayList<>());
                            //无数据时取消优惠券筛选重新搜索
                            if (is_coupon == 1 && pageNum == 1) {
                                is_coupon = 0;
                                setCouponSelect(false);
                                setFilterStyleAndSearch();
                            }
                        }
                    }
                });
                break;
        }
        WQPluginUtil.invoke();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with AppUnionAdManager.onPageResume in onResume, so the ad manager sees this
        // page's lifecycle.
        AppUnionAdManager.onPageDestroy();
        if (commodityAdapter != null) {
            commodityAdapter.destroy();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (commodityAdapter != null) {
            commodityAdapter.destroy();
        }
    }

    /**
     * 设置返回的数据，填充视图
     */

    private void setDatas(List<abhsCommodityInfoBean> datas) {
        // The list must be mutable, because an ad placeholder may be inserted into it; every
        // caller here passes an ArrayList. The PDD subsidy flag is pushed to the adapter on each
        // call.
        commodityAdapter.setPddBillionSelect(isPddBillionSelect);
        // Page 1 replaces the adapter's data and decides between the no-goods view and the list.
        // Later pages are appended without touching the empty view.
        if (pageNum == 1) {
            if (datas.size() == 0) {
                pageLoading.setVisibility(View.VISIBLE);
                pageLoading.setErrorCode(EmptyView.CODE_NO_GOODS, "");
            } else {
                pageLoading.setVisibility(View.GONE);
                //第5个位置插入广告
                if (datas.size() > 4 && AppUnionAdManager.isAdEnabled(AdConstant.UnionAdConfig.SEARCH_LIST)) {
                    // The placeholder is inserted only on page 1 with at least five items. For
                    // example, 20 results get the ad at index 4 as the fifth entry, giving 21
                    // entries. Exactly 4 results get no ad.
                    abhsCommodityInfoBean commodityInfoBean = new abhsCommodityInfoBean();
                    commodityInfoBean.setViewType(abhsSearchResultCommodityAdapter.VIEW_TYPE_AD);
                    datas.add(4, commodityInfoBean);
                }
            }
            // Both ad flags are set on every first-page replace, including empty results.
            AdConstant.TencentAd.needLoadAd = true;
            AdConstant.TencentAd.needShowAd = true;
            commodityAdapter.setDataList(datas);
        } else {
            commodityAdapter.addDataList(datas);
        }
        // pageNum advances by one for any non-empty page, whatever its size, including the ad
        // placeholder. After an empty page, the next load-more asks for the same page again.
        if (datas.size() > 0) {
            pageNum++;
        }
        // The load-more indicator is finished here. The callbacks finish the refresh indicator
        // themselves.
        refreshLayout.finishLoadMore();
        WQPluginUtil.invoke();


    }

    /**
     * 设置筛选条件和搜索 以及样式
     */

    private void setFilterStyleAndSearch() {
        // Every sort and filter control is first drawn unselected. This includes the Taobao filter
        // label, which the switch below never highlights again.
        setSelectOther(filter_item_filtrate, false);
        setSelectOther(filter_item_zonghe, false);
        setSelectOther(filter_item_sales, false);
        setSelectOther(filter_item_price, false);
        setSelectZh(tvSortAll, false);
        setSelectZh(tvSortCommissionPerHigh, false);
        setSelectZh(tvSortCommissionPerLow, false);
        setSortBlackState(iv_sort_zh, false);
        setSortState(cddvItemSales, 0);
        setSortState(cddvItemPrice, 0);
        // Closes the sort panel and its dimmed backdrop before the new search starts.
        ll_anim_sort.setVisibility(View.GONE);
        hideAllSort(true);

        // Makes requestSearchResult show the skeleton for this page-1 search.
        flag_need_show_loading = true;

        //重新搜索
        requestSearchResult(1, keyword);

        // The request above only queues a network call, so its callbacks run after this
        // highlighting. Sales high-to-low shows arrow status 2 and low-to-high shows 1; price
        // works the same way. Both commission sorts highlight the 综合 header together with their
        // panel option.
        switch (sort) {
            case 综合://综合
                setSelectOther(filter_item_zonghe, true);
                setSortBlackState(iv_sort_zh, true);
                setSelectZh(tvSortAll, true);
                break;
            case 销量高到低://销量高到低
                setSelectOther(filter_item_sales, true);
                setSortState(cddvItemSales, 2);
                break;
            case 销量低到高://销量低到高
                setSelectOther(filter_item_sales, true);
                setSortState(cddvItemSales, 1);
                break;
            case 价格高到低://价格高到低
                setSelectOther(filter_item_price, true);
                setSortState(cddvItemPrice, 2);
                break;
            case 价格低到高://价格低到高
                setSelectOther(filter_item_price, true);
                setSortState(cddvItemPrice, 1);
                break;
            case 佣金比例高到低://佣金比例高到低
                setSortBlackState(iv_sort_zh, true);
                setSelectOther(filter_item_zonghe, true);
                setSelectZh(tvSortCommissionPerHigh, true);
                break;
            case 预估佣金由高到低://预估佣金由高到低
                setSortBlackState(iv_sort_zh, true);
                setSelectOther(filter_item_zonghe, true);
                setSelectZh(tvSortCommissionPerLow, true);
                break;
        }
        WQPluginUtil.invoke();
    }

    /**
     * 改变筛选框内容 有色无色
     */

    private void setSelectOther(TextView textView, boolean isSelect) {
        // Null-guarded because the bound views may not exist. The selected state is shown with
        // fake-bold text, and the color switches between two literal values.
        if (textView == null) {
            return;
        }
        textView.setTextColor(ColorUtils.parseColor(isSelect ? "#333333" : "#333334"));
        textView.getPaint().setFakeBoldText(isSelect);


        WQPluginUtil.invoke();
    }

    /**
     * 改变综合筛选框内容 有色无色
     */

    private void setSelectZh(TextView textView, boolean isSelect) {
        if (textView == null) {
            return;
        }
        // A selected panel option gets a left drawable at half its intrinsic size; for example, a
        // 40×40 image is bound to 20×20. The bounds must be set first, because
        // setCompoundDrawables draws with the bounds it is given.
        textView.setTextColor(ColorUtils.parseColor(isSelect ? "#333333" : "#333334"));
        textView.getPaint().setFakeBoldText(isSelect);
        if (isSelect) {
            Drawable drawable_off = getResources().getDrawable(R.drawable.abhsic_search_sort_right);
            drawable_off.setBounds(0, 0, drawable_off.getIntrinsicWidth() / 2, drawable_off.getIntrinsicHeight() / 2);
            textView.setCompoundDrawables(drawable_off, null, null, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }

        WQPluginUtil.invoke();
    }

    /**
     * 填充综合筛选框图片状态
     */

    private void setSortBlackState(ImageView iv_sort, boolean isSelect) {
        if (iv_sort == null) {
            return;
        }
        // true selects the abhsic_search_sort_down image and false selects
        // abhsic_search_sort_down_black.
        iv_sort.setImageResource(isSelect ? R.drawable.abhsic_search_sort_down : R.drawable.abhsic_search_sort_down_black);
        WQPluginUtil.invoke();
    }

    /**
     * 填充销量筛选框、价格筛选框图片状态
     *
     * @param iv_sort 操作的普通筛选框
     * @param status  0 默认 1 升序 2 降序
     */

    private void setSortState(ImageView iv_sort, int status) {
        if (iv_sort == null) {
            return;
        }
        // Status 0 shows the default image and 1 the up arrow. Any other value falls to the down
        // arrow, as 2 does in setFilterStyleAndSearch.
        int resId = R.drawable.abhsic_search_sort_default;
        switch (status) {
            case 0:
                resId = R.drawable.abhsic_search_sort_default;
                break;
            case 1:
                resId = R.drawable.abhsic_search_sort_up;
                break;
            default:
                resId = R.drawable.abhsic_search_sort_down;
                break;
        }
        iv_sort.setImageResource(resId);
        WQPluginUtil.invoke();
    }
    public void setKeyword(String keyword, boolean needRequest) {
        // The keyword is only recorded in preKey. A search happens now when needRequest is true;
        // otherwise it waits until request() runs, as lazyInitData does.
        this.preKey = keyword;
        if (needRequest) {
            request();
        }
        WQPluginUtil.invoke();
    }
    /**
     * 骨架屏初始化
     */

    private void initSkeleton() {
        // The skeleton layout follows the grid flag. The real adapter is given to the skeleton
        // builder, which binds over myRecyclerView while the first page loads.
        int layoutId = R.layout.abhsskeleton_item_commondity_result;
        if (flag_checkbox_chang_style) {
            layoutId = R.layout.abhsskeleton_item_commondity_result_grid;
        }
        skeletonScreen = Skeleton.bind(myRecyclerView)
                .adapter(commodityAdapter)
                .color(R.color.skeleton_shimmer_color)
                .load(layoutId)
                .show();
    }

    private void hideSkeleton() {
        // Only acts while pageNum is 1. Each callback calls this before setDatas, so a first page
        // is hidden before setDatas moves pageNum to 2.
        if (skeletonScreen != null && pageNum == 1) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUnionAdManager.onPageResume();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes invisible, the sort panel and backdrop are hidden at once with
        // no animation. The llAllSort null check covers calls that arrive before views are bound.
        if (!isVisibleToUser && llAllSort != null) {
            ll_anim_sort.setVisibility(View.GONE);
            llAllSort.setVisibility(View.GONE);
        }
    }

    /**
     * 综合排序布局隐藏显示动画
     *
     * @param isHide 是否隐藏
     */
    private void hideAllSort(boolean isHide) {
        if (llAllSort == null) {
            return;
        }

        // Only the backdrop color is animated, over 200 ms, between values 0 and 80. On show, the
        // panel is made visible before the animation starts. On hide, it is set to GONE only when
        // the animation ends, so the fade can be seen.
        ValueAnimator heightAnim;
        if (isHide) {
            heightAnim = ValueAnimator.ofInt(80, 0);
        } else {
            llAllSort.setVisibility(View.VISIBLE);
            heightAnim = ValueAnimator.ofInt(0, 80);
        }
        heightAnim.setDuration(200);

        heightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                // The value is written as decimal digits into the alpha position of "#AARRGGBB". A
                // value under 10 gets a leading zero so alpha stays two characters: 7 becomes
                // "#07000000" and the end value 80 becomes "#80000000". The range never reaches
                // three digits.
                String hex = currentValue < 10 ? "0" + currentValue : currentValue + "";
                if (llAllSort != null) {
                    llAllSort.setBackgroundColor(ColorUtils.parseColor("#" + hex + "000000"));
                }
            }
        });
        heightAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isHide) {
                    if (llAllSort != null) {
                        llAllSort.setVisibility(View.GONE);
                    }
                }
            }
        });
        heightAnim.start();
        WQPluginUtil.invoke();
    }

    @OnClick({R.id.ll_filter_zh, R.id.ll_filter_item_sales, R.id.ll_filter_item_price,
            R.id.filter_item_change_viewStyle, R.id.ll_filter_coupon, R.id.ll_filter_item_filtrate,
            R.id.tv_sort_all, R.id.tv_sort_commission_per_high, R.id.tv_sort_commission_per_low, R.id.ll_all_sort, R.id.tv_pdd_billion_subsidy,
            R.id.ll_filter_jd_owen})
    public void onViewClicked(View view) {
        // Every tap is routed here by view id. Each sort or coupon tap changes its state field
        // first and then runs setFilterStyleAndSearch, which restarts at page 1.
        switch (view.getId()) {
            case R.id.filter_item_change_viewStyle://样式切换
                changeViewStyle();
                break;
            // Tapping the dimmed backdrop closes the sort panel.
            case R.id.ll_all_sort:
                ll_anim_sort.setVisibility(View.GONE);
                hideAllSort(true);
                break;
            case R.id.ll_filter_zh://综合
                // Douyin skips the panel and searches by 综合 right away. For other types, the tap
                // toggles the panel based on llAllSort's current visibility.
                if (mParamType == 25) {
                    sort = 0;
                    setFilterStyleAndSearch();
                } else {
                    if (llAllSort.getVisibility() == View.VISIBLE) {
                        ll_anim_sort.setVisibility(View.GONE);
                        hideAllSort(true);
                    } else {
                        hideAllSort(false);
                        ll_anim_sort.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.ll_filter_item_sales://销量
                // From any other sort, the first sales tap picks high-to-low (2); further taps
                // alternate 3, 2, 3. Price works the same way: 5 first, then 4 and 5 alternately.
                sort = sort == 销量高到低 ? 销量低到高 : 销量高到低;
                setFilterStyleAndSearch();
                break;
            case R.id.ll_filter_item_price://价格
                sort = sort == 价格高到低 ? 价格低到高 : 价格高到低;
                setFilterStyleAndSearch();
                break;
            case R.id.tv_sort_all:
                sort = 综合;
                setFilterStyleAndSearch();
                break;
            case R.id.tv_sort_commission_per_high:
                sort = 佣金比例高到低;
                setFilterStyleAndSearch();
                break;
            case R.id.tv_sort_commission_per_low:
                sort = 预估佣金由高到低;
                setFilterStyleAndSearch();
                break;
            case R.id.ll_filter_coupon: //优惠券筛选
                // Flips the coupon filter and its look. The re-search that follows resets the
                // other controls' visuals and goes back to page 1.
                if (is_coupon == 1) {
                    is_coupon = 0;
                    setCouponSelect(false);
                } else {
                    is_coupon = 1;
                    setCouponSelect(true);
                }
                setFilterStyleAndSearch();
                break;
            case R.id.ll_filter_item_filtrate:
                //淘宝筛选弹窗
                setSelectOther(filter_item_filtrate, true);
                // The filter label stays highlighted while the popup is open. onDismiss clears the
                // highlight again when no popup filter is applied.
                abhsPopWindowManager.getInstance(mContext).showSearchFilterPop(
                        llCommodityFilter, conditionBeanTaobao, new abhsPopWindowManager.CommoditySearchFilterPopOnClickListener() {
                            @Override
                            public void onDismiss() {

                                // Unchanged filters mean empty prices, shop type 1 and free
                                // shipping 0, the same as the field initializers.
                                if (TextUtils.isEmpty(最低价) && TextUtils.isEmpty(最高价) && 淘宝店铺类型 == 1 && 是否包邮 == 0) {
                                    setSelectOther(filter_item_filtrate, false);
                                }
                            }

                            @Override
                            public void onConfirm(abhsPopWindowManager.CommoditySearchFilterConditionBean conditionBean) {
                                conditionBeanTaobao = conditionBean;
                                // A confirmed condition equal to these defaults clears the label
                                // highlight. A condition identical to the current fields returns
                                // without searching. Otherwise the fields are updated and page 1
                                // is requested with the skeleton; sort highlights are left as they
                                // are.
                                if (TextUtils.isEmpty(conditionBean.getMinPrice()) && TextUtils.isEmpty(conditionBean.getMaxPrice()) && conditionBean.getShopType() == 1 && conditionBean.getFreeShipping() == 0) {
                                    setSelectOther(filter_item_filtrate, false);
                                }
                                if (TextUtils.equals(最低价, conditionBean.getMinPrice()) &&
                                        TextUtils.equals(最高价, conditionBean.getMaxPrice()) &&
                                        淘宝店铺类型 == conditionBean.getShopType() &&
                                        是否包邮 == conditionBean.getFreeShipping()) {
                                    return;
                                }
                                flag_need_show_loading = true;

                                最低价 = conditionBean.getMinPrice();
                                最高价 = conditionBean.getMaxPrice();
                                淘宝店铺类型 = conditionBean.getShopType();
                                是否包邮 = conditionBean.getFreeShipping();
                                requestSearchResult(1, keyword);
                            }
                        });
                break;
            case R.id.tv_pdd_billion_subsidy://拼多多百亿补贴筛选
                clickPddHead();
                break;
            case R.id.ll_filter_jd_owen://京东自营筛选
                // The JD self-run filter restarts at page 1 with the progress dialog instead of
                // the skeleton, because flag_need_show_loading is not set on this path.
                isSelectOwen = !isSelectOwen;
                iv_filter_jd_owen.setSelected(isSelectOwen);
                setSelectOther(tv_filter_jd_owen, isSelectOwen);
                pageNum = 1;
                showProgressDialog();
                requestSearchResult(pageNum, keyword);
                break;
        }

    }


    private void clickPddHead() {
        // While the subsidy filter is on, the chip gets a 1dp stroke and bold text; while off, a
        // 0.5dp stroke and plain text. Either way, the list reloads from page 1 with the progress
        // dialog.
        isPddBillionSelect = !isPddBillionSelect;
        if (isPddBillionSelect) {
            tvPddBillionSubsidy.setStokeWidth(CommonUtils.dip2px(mContext, 1));
            tvPddBillionSubsidy.setText(Html.fromHtml("<strong>筛选百亿补贴商品</strong>"));
            iv_pdd_billion_subsidy_checked.setVisibility(View.VISIBLE);
        } else {
            tvPddBillionSubsidy.setStokeWidth(CommonUtils.dip2px(mContext, 0.5f));
            tvPddBillionSubsidy.setText(Html.fromHtml("筛选百亿补贴商品"));
            iv_pdd_billion_subsidy_checked.setVisibility(View.GONE);
        }
        pageNum = 1;
        showProgressDialog();
        requestSearchResult(pageNum, keyword);
    }

    /**
     * 滑动隐藏显示拼多多头部
     */
    private void initScrollListener() {
        // Only PDD shows the billion-subsidy header. The 40dp top padding keeps the first row
        // below it, and clearing earlier listeners keeps repeated setup from stacking them. The
        // hiding listener is given the same 40dp.
        if (mParamType != 4) {
            return;
        }
        myRecyclerView.setPadding(CommonUtils.dip2px(mContext, 3), CommonUtils.dip2px(mContext, 40), CommonUtils.dip2px(mContext, 3), 0);
        myRecyclerView.clearOnScrollListeners();
        int height = CommonUtils.dip2px(mContext, 40);
        myRecyclerView.addOnScrollListener(new HidingScrollListener(height) {
            @Override
            public void onHide() {

                if (view_pdd_billion_subsidy != null) {
                    view_pdd_billion_subsidy.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShow() {
                if (view_pdd_billion_subsidy != null) {
                    view_pdd_billion_subsidy.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 设置优惠券筛选颜色
     *
     * @param isFilter 是否选中
     */
    private void setCouponSelect(boolean isFilter) {
        // Changes only the control's look, through the icon's selected state and the label style.
        // Callers set is_coupon themselves.
        iv_filter_coupon.setSelected(isFilter);
        setSelectOther(tv_filter_coupon, isFilter);
        WQPluginUtil.invoke();
    }

    /**
     * 设置转场动画
     */
    private void setTransition() {
        // On llAllSort, appearing children slide from -filterZhHeight to 0 and disappearing ones
        // slide back up. For JD that distance is three 35dp rows. The default durations are read,
        // then replaced by the second setDuration call with 200 ms. The animators have no target
        // because LayoutTransition applies them to each child it animates.
        LayoutTransition transition = new LayoutTransition();
        llAllSort.setLayoutTransition(transition);

        ObjectAnimator animAppear = ObjectAnimator.ofFloat(null, "translationY", new float[]{-filterZhHeight, 0f});
        long appearDuration = transition.getDuration(LayoutTransition.APPEARING);
        animAppear.setDuration(appearDuration);
        animAppear.setDuration(200);
        transition.setAnimator(LayoutTransition.APPEARING, animAppear);


        ObjectAnimator animDisappear = ObjectAnimator.ofFloat(null, "translationY", new float[]{0f, -filterZhHeight});
        long disappearDuration = transition.getDuration(LayoutTransition.DISAPPEARING);
        animDisappear.setDuration(disappearDuration);
        animDisappear.setDuration(200);
        transition.setAnimator(LayoutTransition.DISAPPEARING, animDisappear);
        WQPluginUtil.invoke();
    }

}
