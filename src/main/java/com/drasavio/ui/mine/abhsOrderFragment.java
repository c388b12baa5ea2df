/*
 * Shows one paged list of orders for one order status and one platform type. A preType of 0
 * selects the user's own orders, and any other value selects the team's orders. onCreate reads the
 * values that newInstance packed into the arguments. initView then builds a list helper whose
 * getData hook calls requestDatas, which sends the request to requestPersonal or requestTeam and
 * hands the returned list or the error back to the helper. The order_sn and order_time fields are
 * the query filters shared by every request: a page-1 load from the helper clears them, while
 * getOrderList sets them and restarts at page 1.
 */
package com.drasavio.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.entity.abhsMinePageConfigEntityNew;
import com.belrovio.entity.abhsOrderTeamEntity;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.abhsStatisticsManager;
import com.belrovio.manager.recyclerview.abhsRecyclerViewHelper;
import com.belrovio.util.ClipBoardUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.RoundGradientLinearLayout2;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.order.abhsOrderListEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.mine.adapter.abhsOrderListAdapter;
import com.drasavio.ui.mine.adapter.abhsOrderTeamListAdapter;

/**
 * @功能描述 订单列表相关界面
 */
public class abhsOrderFragment extends abhsBasePageFragment {

    /**
     * Tag sent to abhsStatisticsManager on create, resume, pause and destroy, so all four events
     * for this page carry the same name.
     */
    private final static String PAGE_TAG = "OrderFragment";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String KEY_PLATFORM_TYPE = "PLATFORM_TYPE";
    private static final String ARG_PARAM_MONEY_SHOW = "ARG_PARAM_MONEY_SHOW";
    /**
     * 0 builds the personal helper and adapter, and any other value builds the team ones. It is
     * read once in onCreate; the adapter casts in setMoneyShowOrHide depend on it matching what
     * initView built.
     */
    private int preType;
    private int status;//0、全部，1、已结算，2、已付款，3、已失效，4、已收货
    /**
     * Passed in by the parent list fragment and sent unchanged with every page request.
     */
    private int platformType;

    private RoundGradientLinearLayout2 mRllRoot;

    private TextView mTvHeadTitle;
    /**
     * Created in initView and null before that, which is why setMoneyShowOrHide and resetFilter
     * check it before use.
     */
    private abhsRecyclerViewHelper helper;

    /**
     * Query filters read at request time by requestPersonal and requestTeam; an empty string sends
     * no filter value. They are cleared when the helper asks for page 1 and overwritten by
     * getOrderList.
     */
    public String order_sn;
    public String order_time;

    /**
     * Starts true, is replaced by the argument in onCreate and later by setMoneyShowOrHide, and is
     * given to each adapter when it is created.
     */
    private boolean isMoneyShow = true;
    public int WQPluginUtilMethod = 288;

    /**
     * Puts all four values into the arguments Bundle so they survive fragment recreation; onCreate
     * reads them back under the same keys.
     */
    public static abhsOrderFragment newInstance(int preType, int status, int platformType,boolean isMoneyShow) {
        abhsOrderFragment fragment = new abhsOrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, preType);
        args.putInt(ARG_PARAM2, status);
        args.putInt(KEY_PLATFORM_TYPE, platformType);
        args.putBoolean(ARG_PARAM_MONEY_SHOW, isMoneyShow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.abhsinclude_base_list;
    }

    @Override
    public void initView(View view) {
        // Both branches build the same helper shape. They differ in row entity, adapter,
        // empty-list text, the id field used to open goods details, and a privacy check on team
        // rows.
        if (preType == 0) {
            //个人订单
            helper = new abhsRecyclerViewHelper<abhsOrderListEntity.OrderInfo>(view) {
                @Override
                public BaseQuickAdapter getAdapter() {
                    return new abhsOrderListAdapter(dataList,isMoneyShow);
                }

                @Override
                public void getData() {
                    // Page 1 means the list starts over, so both filters are cleared and the
                    // banner hidden before the request; later pages reuse whatever filters page 1
                    // had. getOrderList skips this hook, so the filters it sets survive its own
                    // page-1 load.
                    if(getPage()==1){
                        order_sn="";
                        order_time="";
                        resetFilter(false);
                    }
                    requestDatas(getPage());
                }

                @Override
                public void beforeInit() {
                    
                }

                @Override
                public EmptyDataBean getEmptyStyleBean() {
                    return new EmptyDataBean(5008, "暂无数据");
                }

                @Override
                public View getHeaderView() {
                    View headView = getViewByLayId(R.layout.head_order_layout);
                    initHeadView(headView);
                    return headView;
                }

                @Override
                public void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Rows are cast to the personal entity because this helper's adapter was built
                    // from a list of that type.
                    abhsOrderListEntity.OrderInfo bean = (abhsOrderListEntity.OrderInfo) adapter.getData().get(position);

                    // Only the listed type_new values open a goods detail page; a tap on a row of
                    // any other type does nothing.
                    switch (bean.getType_new()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 9:
                        case 22:
                        case 25:
                        case 11:
                        case 12:
                            abhsPageManager.openGoodsDetailWithShop(mContext, bean.getProduct_id(), bean.getSeller_id(), bean.getType_new());
                            break;
                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Runs the helper's own child-click handling first, then acts on the row at
                    // this position.
                    super.onItemChildClick(adapter, view, position);
                    abhsOrderListEntity.OrderInfo bean = (abhsOrderListEntity.OrderInfo) adapter.getData().get(position);

                    switch (view.getId()) {
                        case R.id.ll_order_sn:

                            ClipBoardUtil.copyText(mContext, bean.getOrder_sn());

                            ToastUtils.show(mContext, "订单号复制成功");
                            break;

                        case R.id.ll_bijia:
                            //商品比价
                            abhsMinePageConfigEntityNew ampcen = AppConfigManager.getInstance().getMinePageConfig();
                            // If the general comparison page is not configured, nothing opens,
                            // even for type 4, which uses a different configured page.
                            if(TextUtils.isEmpty(ampcen.getCfg().getOrder_bijia_page())){
                                return;
                            }
                            int typeNew=bean.getType_new();
                            // Types 1 and 2 share one configured comparison page and type 4 uses
                            // another; every other type opens nothing.
                            switch (typeNew){
                                case 1:
                                case 2:
                                    abhsPageManager.openPage(mContext, ampcen.getCfg().getOrder_bijia_page(), "");
                                    break;
                                case 4:
                                    abhsPageManager.openPage(mContext, ampcen.getCfg().getOrder_pdd_bijia_page(), "");
                                    break;

                            }

                            break;

                        case R.id.tv_select:
                            //用商品标题筛选订单
                            handleFilterView(bean.getTitle());
                            break;
                    }
                }
            };
        } else {
            // Team rows use DataBean. The handlers mirror the personal branch except for the
            // privacy check and the goods id field.
            helper = new abhsRecyclerViewHelper<abhsOrderTeamEntity.DataBean>(view) {
                @Override
                public BaseQuickAdapter getAdapter() {
                    return new abhsOrderTeamListAdapter(dataList,isMoneyShow);
                }

                @Override
                public void getData() {
                    if(getPage()==1){
                        order_sn="";
                        order_time="";
                        resetFilter(false);
                    }
                    requestDatas(getPage());
                }

                @Override
                public void beforeInit() {
                  
                }

                @Override
                public EmptyDataBean getEmptyStyleBean() {
                    return new EmptyDataBean(5008, "没有订单");
                }

                @Override
                public View getHeaderView() {
                    View headView = getViewByLayId(R.layout.head_order_layout);
                    initHeadView(headView);
                    return headView;
                }

                @Override
                public void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
                    abhsOrderTeamEntity.DataBean bean = (abhsOrderTeamEntity.DataBean) adapter.getData().get(position);

                    // Rows whose privacy_order is 1 do not open goods details. The child clicks
                    // below have no such check, so copying the order number still works on those
                    // rows.
                    if (bean.getPrivacy_order() == 1) {
                        return;
                    }

                    switch (bean.getType_new()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 9:
                        case 22:
                        case 25:
                        case 11:
                        case 12:
                            // Team rows take the goods id from goods_id, where personal rows use
                            // product_id.
                            abhsPageManager.openGoodsDetailWithShop(mContext, bean.getGoods_id(), bean.getSeller_id(), bean.getType_new());
                            break;

                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    abhsOrderTeamEntity.DataBean bean = (abhsOrderTeamEntity.DataBean) adapter.getData().get(position);

                    switch (view.getId()) {
                        case R.id.ll_order_sn:
                            ClipBoardUtil.copyText(mContext, bean.getOrder_sn());

                            ToastUtils.show(mContext, "订单号复制成功");
                            break;

                        case R.id.ll_bijia:
                            //商品比价
                            abhsMinePageConfigEntityNew ampcen = AppConfigManager.getInstance().getMinePageConfig();
                            if(TextUtils.isEmpty(ampcen.getCfg().getOrder_bijia_page())){
                                return;
                            }
                            int typeNew=bean.getType_new();
                            switch (typeNew){
                                case 1:
                                case 2:
                                    abhsPageManager.openPage(mContext, ampcen.getCfg().getOrder_bijia_page(), "");
                                    break;
                                case 4:
                                    abhsPageManager.openPage(mContext, ampcen.getCfg().getOrder_pdd_bijia_page(), "");
                                    break;
                            }

                            break;

                        case R.id.tv_select:
                            //用商品标题筛选订单
                            handleFilterView(bean.getTitle());
                            break;
                    }
                }
            };
        }
        // Reported once per view creation; onDestroyView reports the matching destroy.
        abhsStatisticsManager.onPageCreate(mContext, PAGE_TAG);
        WQPluginUtil.invoke();
    }

    /**
     * Stores the flag first, so an adapter created later picks it up, then pushes it to the
     * current adapter if one exists. The cast follows preType, which is the same test initView
     * used to choose the adapter.
     */
    public void setMoneyShowOrHide(boolean isMoneyShow) {
        this.isMoneyShow = isMoneyShow;
        if(helper==null){
            return;
        }
        if (preType == 0) {
            abhsOrderListAdapter mAdapter = (abhsOrderListAdapter) helper.getCurrentAdapter();
            if (mAdapter != null) {
                mAdapter.setMoneyShow(isMoneyShow);
            }

        } else {
            abhsOrderTeamListAdapter mAdapter = (abhsOrderTeamListAdapter) helper.getCurrentAdapter();
            if (mAdapter != null) {
                mAdapter.setMoneyShow(isMoneyShow);
            }
        }
        WQPluginUtil.invoke();
    }

    /**
     * Keeps the banner root and title for resetFilter and handleFilterView, and paints the banner
     * outline, the title and the delete text in the theme color.
     */
    private void initHeadView(View headView) {
        mRllRoot = headView.findViewById(R.id.rll_root);
        mTvHeadTitle = headView.findViewById(R.id.tv_head_title);
        TextView tvHeadDelete=headView.findViewById(R.id.tv_head_delete);
        int primaryColor = AppConfigManager.getInstance().getThemeColor();
        mRllRoot.setStrokeColor(primaryColor);
        mTvHeadTitle.setTextColor(primaryColor);
        tvHeadDelete.setTextColor(primaryColor);

        tvHeadDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting the filter reloads page 1 with both filters empty and the banner
                // hidden.
                abhsOrderFragment.this.getOrderList("", "");
                resetFilter(false);

            }
        });
    }

    /**
     * Shows the tapped title in the banner and reloads page 1 with that title sent as the order_sn
     * value, keeping the current order_time. Passing true shows the banner and turns row selection
     * off.
     */
    private void handleFilterView(String title) {
        mTvHeadTitle.setText(StringUtils.safeString(title));
        getOrderList(StringUtils.safeString(title), order_time,true);

    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    @Override
    public void lazyInitData() {

    }

    /**
     * Runs before initView, so every value the helper and adapter depend on is set before they are
     * built. With no arguments the defaults stay: preType 0 (personal), status 0, platform 0, and
     * money shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            preType = getArguments().getInt(ARG_PARAM1);
            status = getArguments().getInt(ARG_PARAM2);
            platformType = getArguments().getInt(KEY_PLATFORM_TYPE);
            isMoneyShow = getArguments().getBoolean(ARG_PARAM_MONEY_SHOW, isMoneyShow);
        }
    }

    /**
     * The single path for loading a page; both the helper's getData and getOrderList call it.
     */
    private void requestDatas(int page) {
        if (preType == 0) {
            requestPersonal(page);
        } else {
            requestTeam(page);
        }
        WQPluginUtil.invoke();
    }

    /**
     * 个人
     */
    private void requestPersonal(int page) {
        abhsNetApi netApi = NetManager.getInstance().createService(abhsNetApi.class);
        // status is sent as a string, and the filter fields are read at call time. On success the
        // order list goes to helper.setData; on failure the helper shows the error type and
        // message.
        netApi.getPersonalOrderList(status + "", page, platformType, order_sn, order_time).enqueue(new NewSimpleHttpCallback<abhsOrderListEntity>(mContext) {
            @Override
            public void success(abhsOrderListEntity entity) {
                helper.setData(entity.getOrderList());
            }

            @Override
            public void error(int type, String message) {
                helper.showError(type, message);
            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * 团队
     */
    private void requestTeam(int page) {
        abhsNetApi netApi = NetManager.getInstance().createService(abhsNetApi.class);
        // Works like requestPersonal but calls the team endpoint and takes the rows from getData.
        netApi.getTeamOrderList(status + "", page, platformType, order_sn, order_time).enqueue(new NewSimpleHttpCallback<abhsOrderTeamEntity>(mContext) {
            @Override
            public void success(abhsOrderTeamEntity entity) {
                helper.setData(entity.getData());
            }

            @Override
            public void error(int type, String message) {
                helper.showError(type, message);
            }
        });
        WQPluginUtil.invoke();
    }

    public void getOrderList(String order_sn, String order_time) {
        getOrderList(order_sn,order_time,false);
    }
    /**
     * The steps run in order: set the banner and selectable state, store the filters, reset the
     * helper to page 1 so later page loads continue this query, then load. requestDatas is called
     * directly, because getData would clear the filters on page 1.
     */
    public void getOrderList(String order_sn, String order_time,boolean isShowFilter) {
        resetFilter(isShowFilter);
        this.order_sn = order_sn;
        this.order_time = order_time;

        helper.setPage(1);
        requestDatas(1);
        WQPluginUtil.invoke();
    }

    /**
     * A visible banner means a title filter is active, so row selection is turned off; a hidden
     * banner turns selection back on. The instanceof checks match whichever adapter the helper
     * holds and do nothing when it holds none.
     */
    private void resetFilter(boolean isShowFilter) {
        mRllRoot.setVisibility(isShowFilter?View.VISIBLE:View.GONE);
        if (helper != null) {
            BaseQuickAdapter adapter = helper.getCurrentAdapter();
            if (adapter instanceof abhsOrderListAdapter) {
                ((abhsOrderListAdapter) adapter).setSelectable(!isShowFilter);
            } else if (adapter instanceof abhsOrderTeamListAdapter) {
                ((abhsOrderTeamListAdapter) adapter).setSelectable(!isShowFilter);
            }
        }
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
