/*
 * Shows one filtered tab of the user's live-commerce orders (filtered by goodsType, type and
 * is_refund), loading 10 orders per page with pull-to-refresh and load-more. Buttons on each order
 * row either call the network API or the shopping-cart utilities, and a successful action reloads
 * the list from page 1. Paying first asks which pay methods are available, then shows a pay-type
 * dialog, then calls submitOrderPay. If the payment reports failure and type is "" or "0", a
 * Handler polls the order's pay status every 3 seconds. Polling stops on a final status, a request
 * error, any reload, a pay-result event, or onDestroy. EventBus registration happens in initView
 * and is undone in onDestroy.
 */
package com.drasavio.ui.liveOrder.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.CustomCKEntity;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.entity.eventbus.abhsPayResultMsg;
import com.belrovio.manager.abhsDialogManager;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.util.BaseShoppingCartUtils;
import com.belrovio.util.LogUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.BaseEmptyView;
import com.belrovio.widget.EmptyView;
import com.belrovio.widget.ShipRefreshLayout;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.abhsAppConstants;
import com.drasavio.entity.customShop.OrderPayStatusEntity;
import com.drasavio.entity.customShop.OrderPayStatusParam;
import com.drasavio.entity.liveOrder.abhsAliOrderListEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.ui.liveOrder.Utils.abhsShoppingCartUtils;
import com.drasavio.ui.liveOrder.Utils.abhsShoppingPayUtils;
import com.drasavio.ui.liveOrder.adapter.abhsLiveOrderMineListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播商品订单列表
 */
@SuppressLint("ValidFragment")
public class abhsLiveOrderMineTypeFragment extends abhsBasePageFragment {

    /**
     * First filter argument of getAliOrderList; it is restored from the arguments Bundle in
     * onCreate.
     */
    private int goodsType;

    /**
     * Sent as the list filter, and also decides whether pay-status polling is enabled: only "" or
     * "0" turn it on.
     */
    public String type;

    /**
     * Refund filter passed through to getAliOrderList.
     */
    public int is_refund;

    /**
     * Number of orders asked for per page; an empty page ends load-more.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.pageLoading)
    public EmptyView pageLoading;
    @BindView(R.id.go_back_top)
    public View go_back_top;

    /**
     * Next page to request: initDataList sets it, and each non-empty page increments it. For
     * example, after page 1 loads it is 2, so load-more asks for page 2.
     */
    private int pageNum = 1;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public ShipRefreshLayout refreshLayout;

    public abhsLiveOrderMineListAdapter myAdapter;
    /**
     * Handed to the adapter when it is built in initView; later pages reach the adapter through
     * setDataList and addDataList.
     */
    public List<abhsAliOrderListEntity.AliOrderInfoBean> dataList = new ArrayList<>();


    /**
     * The arguments are kept in the fragment's Bundle too, so a fragment the system recreates
     * through the no-arg constructor gets goodsType, type and is_refund back in onCreate.
     */
    public abhsLiveOrderMineTypeFragment(int goodsType, String type, int is_refund) {
        this.goodsType = goodsType;
        this.type = type;
        this.is_refund = is_refund;
        Bundle args = new Bundle();
        args.putInt("goodsType", goodsType);
        args.putString("type", type);
        args.putInt("is_refund", is_refund);
        setArguments(args);
    }

    public abhsLiveOrderMineTypeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults (0, null, 0); a null type leaves
        // polling disabled.
        if (getArguments() != null) {
            goodsType = getArguments().getInt("goodsType");
            type = getArguments().getString("type");
            is_refund = getArguments().getInt("is_refund");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.abhsfragment_live_order_type;
    }

    public int WQPluginUtilMethod = 288;

    @Override
    public void initData() {
        WQPluginUtil.call();
    }

    @Override
    public void initView(View view) {
        // Registered before any request is made, so list-change and pay-result events reach
        // onEventChange; onDestroy unregisters.
        abhsEventBusManager.getInstance().register(this);
        // The handler exists only on tabs that may poll; while it is null, doSendMessageDelayed
        // does nothing and polling never starts.
        if (isCanRequestPayStatus()) {
            mHandler = new MHandler();
        }
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum already points one past the last page that loaded successfully.
                initDataList(pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the success path replace the adapter's data rather than append to
                // it.
                initDataList(1);
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        myAdapter = new abhsLiveOrderMineListAdapter(mContext, dataList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnOrderButtonListener(new abhsLiveOrderMineListAdapter.OnOrderButtonListener() {
            @Override
            public void onShowCdk(String orderSn) {
                // The dialog is dismissed on both success and error.
                showProgressDialog();
                NetManager.getInstance().createService(abhsNetApi.class).getOrderCdk(StringUtils.safeString(orderSn)).enqueue(new NewSimpleHttpCallback<CustomCKEntity>(mContext) {
                    @Override
                    public void success(CustomCKEntity entity) {
                        super.success(entity);
                        dismissProgressDialog();
                        CustomCKEntity.CdkBean cdk = entity.getCdk();
                        // The CDK dialog opens only when the response carries a cdk object.
                        if (cdk != null) {
                            abhsDialogManager.getInstance(mContext).showCdkDialog(cdk);
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                    }
                });
            }

            @Override
            public void onSureReceiving(String orderSn, int orderType) {
                submitSureReceivingOrder(orderSn, orderType);
            }

            @Override
            public void onPay(String orderSn, int orderType) {
                showPayDialog(orderSn, orderType);
            }

            @Override
            public void onDelete(String orderSn, int orderType) {
                submitDelOrder(orderSn, orderType);
            }

            @Override
            public void onCancel(String orderSn, int orderType) {
                submitCancelOrder(orderSn, orderType);
            }

            @Override
            public void onApplyThirdIn(String orderSn) {
                //申请平台介入
                submitApplyThirdIn(orderSn);
            }
        });

        //滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int mFirstPos = layoutManager.findFirstVisibleItemPosition();
                // The back-to-top view appears once the first visible position is 2 or more, that
                // is from the third row onward.
                if (mFirstPos > 1) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }
            }
        });
        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void reload() {
                // Retrying from the empty view starts again at page 1.
                initDataList(1);
            }
        });
        // The loading state stays until a successful response hides the page.
        showLoadingPage();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        initDataList(1);
        WQPluginUtil.call();
    }

    /**
     * 获取订单列表
     */
    private void initDataList(int page) {
        // Every load first cancels pending pay-status polling and the progress dialog, so any
        // refresh also ends a poll chain.
        doRemoveMessages();
        dismissProgressDialog();
        // The callbacks read pageNum, not page, to choose between replace and append and to decide
        // when to show the empty page.
        pageNum = page;
        NetManager.getInstance().createService(abhsNetApi.class)
                .getAliOrderList(goodsType, 0, is_refund, type, pageNum, PAGE_SIZE)
                .enqueue(new NewSimpleHttpCallback<abhsAliOrderListEntity>(mContext){
                    @Override
                    public void success(abhsAliOrderListEntity entity) {
                        super.success(entity);
                        // The views may already be unbound when a late response arrives, so they
                        // are checked for null before use.
                        if (refreshLayout != null && pageLoading != null) {
                            refreshLayout.finishRefresh();
                            hideLoadingPage();
                        }
                        List<abhsAliOrderListEntity.AliOrderInfoBean> list = entity.getList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // For a non-empty page, page 1 replaces the data and any later page
                        // appends. For example, 10 items on page 3 are appended and pageNum
                        // becomes 4.
                        if (list.size() > 0) {
                            if (pageNum == 1) {
                                myAdapter.setDataList(list);
                            } else {
                                myAdapter.addDataList(list);
                            }
                            pageNum++;
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        }else {
                            // An empty list goes through error with code 0. pageNum is left
                            // unchanged, so an empty page 1 shows the no-data page with the server
                            // message.
                            error(0, entity.getRsp_msg());
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        if (refreshLayout != null && pageLoading != null) {
                            // Code 0 comes only from the empty-list branch above; any other code
                            // is treated as a real failure and ends the refresh and load-more animations.
                            if (code == 0) {
                                if (pageNum == 1) {
                                    pageLoading.setErrorCode(EmptyView.CODE_NO_DATA, msg);
                                }
                                // The refresh animation was already finished in success, so only
                                // load-more needs ending here.
                                refreshLayout.finishLoadMore(false);
                            } else {
                                if (pageNum == 1) {
                                    pageLoading.setErrorCode(code, msg);
                                }
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                });
        WQPluginUtil.call();
    }

    //显示支付对话框
    private void showPayDialog(String orderSn, int payType) {
        // Looks up which pay methods are available before any dialog is shown; the result arrives
        // in PayTypeCallback.
        abhsShoppingPayUtils.requestPayType(mContext, new PayTypeCallback(this, payType, orderSn));
        WQPluginUtil.call();
    }

    /**
     * Carries the fragment, the order number and the order type (stored as payType) through the
     * two dialog steps.
     */
    private class PayTypeCallback implements abhsShoppingPayUtils.OnPayTypeListener {
        private final abhsLiveOrderMineTypeFragment fragment;
        private final int payType;
        private final String orderSn;

        PayTypeCallback(abhsLiveOrderMineTypeFragment fragment, int i, String orderSn) {
            this.fragment = fragment;
            this.payType = i;
            this.orderSn = orderSn;
        }

        @Override
        public void onResult(boolean aliPay, boolean canJd) {
            // For order type 1, both options are offered whatever availability was reported.
            if (payType == 1) {
                aliPay = true;
                canJd = true;
            }
            abhsDialogManager.getInstance(fragment.mContext).showPayTypeDialog(aliPay, canJd, new PayDialogCallback(this));
        }
    }

    /**
     * Maps the dialog item to a pay code. Item 1, or any item other than 2, gives 2. Item 2 gives
     * 1, or 5 when BaseShoppingCartUtils.isSupportPay rejects the order type.
     */
    private static class PayDialogCallback implements abhsDialogManager.PayDialogListener {
        private final PayTypeCallback payTypeCallback;

        PayDialogCallback(PayTypeCallback payTypeCallback) {
            this.payTypeCallback = payTypeCallback;
        }

        @Override
        public void onItemClick(int type) {
            int payType = 1;
            if (type == 1 || type != 2) {
                payType = 2;
            } else if (!BaseShoppingCartUtils.isSupportPay(payTypeCallback.payType)) {
                payType = 5;
            }
            // The third argument is the order type, passed as from.
            payTypeCallback.fragment.submitOrderPay(payType, payTypeCallback.orderSn, payTypeCallback.payType);
        }
    }

    private void submitOrderPay(int payType, String orderSn, int from) {
        // Clears any earlier poll chain so that at most one order is polled at a time.
        doRemoveMessages();
        abhsShoppingCartUtils.payOrder(mContext, payType, orderSn, from, new abhsShoppingCartUtils.OnOrderSuccessListener() {
            @Override
            public void onOrderSuccess() {
                initDataList(1);
            }

            @Override
            public void onOrderFail(OrderPayStatusParam orderPayStatusParam) {
                // On failure the parameter is stored, isPayFinished is cleared and a progress
                // dialog is shown. An immediate message then starts the status poll when the
                // handler exists.
                abhsLiveOrderMineTypeFragment.this.orderPayStatusParam = orderPayStatusParam;
                abhsAppConstants.isPayFinished = false;
                showProgressDialog();
                doSendMessageDelayed(false, abhsLiveOrderMineTypeFragment.this.orderPayStatusParam);
            }
        });
        WQPluginUtil.call();
    }

    /**
     * 申请平台介入
     */
    private void submitApplyThirdIn(String custom_order_sn) {
        // An error shows the server message. Success shows a confirmation and reloads page 1.
        NetManager.getInstance().createService(abhsNetApi.class).applyThirdIn(custom_order_sn).enqueue(new com.belrovio.util.net.NewSimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                ToastUtils.show(mContext, "平台已介入");
                initDataList(1);
            }
        });
        WQPluginUtil.call();
    }

    private void submitCancelOrder(String orderSn, int from) {
        // Cancel, confirm-receipt and delete all delegate to abhsShoppingCartUtils and reload page
        // 1 only on success; no failure callback is given here.
        abhsShoppingCartUtils.cancelOrder(mContext, orderSn, from, new abhsShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                initDataList(1);
            }
        });
        WQPluginUtil.call();
    }

    private void submitSureReceivingOrder(String orderSn, int from) {
        abhsShoppingCartUtils.confirmReceipt(mContext, orderSn, from, new abhsShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                initDataList(1);
            }
        });
        WQPluginUtil.call();
    }

    private void submitDelOrder(String orderSn, int from) {
        abhsShoppingCartUtils.deleteOrder(mContext, orderSn, from, new abhsShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                initDataList(1);
            }
        });
        WQPluginUtil.call();
    }

    private void showLoadingPage() {
        pageLoading.onLoading();
    }

    private void hideLoadingPage() {
        pageLoading.setVisibility(View.GONE);
    }

    /**
     * Left empty because the first load already runs from initView.
     */
    @Override
    public void lazyInitData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        abhsEventBusManager.getInstance().unregister(this);
        // Drops pending poll messages so the handler cannot issue status requests after
        // destruction.
        doRemoveMessages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object dataObj) {
        // Only the two order event types reload page 1; other bean types are ignored.
        if (dataObj instanceof abhsEventBusBean) {
            String msgType = ((abhsEventBusBean) dataObj).getType();
            switch (msgType) {
                case "order_has_pay_result":
                case "order_has_change":
                    initDataList(1);
                    break;
                default:
                    break;
            }
        } else if (dataObj instanceof abhsPayResultMsg) {
            // Tabs without polling ignore pay results, so only a polling-enabled tab reacts to
            // them.
            if (!isCanRequestPayStatus()) {
                return;
            }
            abhsPayResultMsg payResultMsg = (abhsPayResultMsg) dataObj;
            int payResult = payResultMsg.getPayResult();
            LogUtils.d("orderPayStatusEntity abhsPayResultMsg:" + payResult + " :: " + type);
            // Any pay result ends polling and the progress dialog. Only result 1 (success) reloads
            // the list; -1 means cancelled and any other value means failed.
            abhsAppConstants.isPayFinished = false;
            dismissProgressDialog();
            doRemoveMessages();
            switch (payResult) {
                case -1:
                    ToastUtils.show(mContext, "支付取消");
                    break;
                case 1:
                    ToastUtils.show(mContext, "支付成功");
                    initDataList(1);
                    break;
                default:
                    ToastUtils.show(mContext, "支付失败:" + payResultMsg.getResultMsg());
                    break;
            }
        }
    }

    /**
     * Stays null unless type is "" or "0" when initView runs.
     */
    private MHandler mHandler;
    /**
     * Holds the most recent failed payment's order number and jump type; each poll message carries
     * its own reference as obj.
     */
    private OrderPayStatusParam orderPayStatusParam;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs it, which is the
     * one running initView.
     */
    public class MHandler extends Handler {

        public MHandler() {
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each message with what 111 triggers one status request and schedules the next in 3
            // seconds, so the loop runs until doRemoveMessages clears the queue.
            if (msg.what == 111 && msg.obj != null && msg.obj instanceof OrderPayStatusParam) {
                OrderPayStatusParam orderPayStatusParam = (OrderPayStatusParam) msg.obj;
                requestOrderStatus(orderPayStatusParam);
                doSendMessageDelayed(true, orderPayStatusParam);
            }
        }
    }

    /**
     * false posts the message at once and true posts it after 3000 ms. For example, a failure at
     * t=0 leads to checks at 0 s, 3 s, 6 s and so on until a final status.
     */
    private void doSendMessageDelayed(boolean isSendDelay, OrderPayStatusParam obj) {
        if (mHandler != null) {
            Message message = mHandler.obtainMessage();
            message.what = 111;
            message.obj = obj;
            if (!isSendDelay) {
                mHandler.sendMessage(message);
            } else {
                mHandler.sendMessageDelayed(message, 3000);
            }
        }
    }

    private void requestOrderStatus(OrderPayStatusParam orderPayStatusParam) {
        if (orderPayStatusParam == null) {
            return;
        }
        NetManager.getInstance().createService(abhsNetApi.class)
                .getOrderPayStatus(orderPayStatusParam.getOrder_sn(),
                        orderPayStatusParam.getJump_type())
                .enqueue(new NewSimpleHttpCallback<OrderPayStatusEntity>(mContext) {
                    @Override
                    public void success(OrderPayStatusEntity orderPayStatusEntity) {
                        super.success(orderPayStatusEntity);
                        // A null body returns early, so the already scheduled next poll still
                        // runs.
                        if (orderPayStatusEntity == null) {
                            return;
                        }
                        LogUtils.d("orderPayStatusEntity:" + orderPayStatusEntity.getPay_status() + " :: " + orderPayStatusEntity.getPay_status_desc() + "=" + type);
                        // Status "2" shows the description and reloads, which also stops polling.
                        // Status "3" shows the description and stops without reloading. Any other
                        // status keeps polling.
                        if (TextUtils.equals(orderPayStatusEntity.getPay_status(), "2")) {
                            ToastUtils.show(mContext, StringUtils.safeString(orderPayStatusEntity.getPay_status_desc()));
                            initDataList(1);
                            doRemoveMessages();
                        } else if (TextUtils.equals(orderPayStatusEntity.getPay_status(), "3")) {
                            ToastUtils.show(mContext, StringUtils.safeString(orderPayStatusEntity.getPay_status_desc()));
                            doRemoveMessages();
                        }
                    }

                    @Override
                    public void error(int errorCode, String msg) {
                        super.error(errorCode, msg);
                        ToastUtils.show(mContext, msg);
                        // A failed status request ends polling and refreshes the list.
                        doRemoveMessages();
                        initDataList(1);
                    }
                });
    }

    private boolean isCanRequestPayStatus() {
        // TextUtils.equals treats two nulls as equal but null and "" as different, so a null type
        // does not count here.
        return TextUtils.equals(type, "") || TextUtils.equals(type, "0");
    }

    /**
     * Also dismisses the progress dialog. removeCallbacksAndMessages(null) clears every pending
     * message and callback on the handler, not just what 111.
     */
    private void doRemoveMessages() {
        dismissProgressDialog();
        if (mHandler != null) {
            mHandler.removeMessages(111);
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
