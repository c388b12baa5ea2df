/*
 * Shows one refund request for a custom-shop order, chosen by the "order_id" intent extra, and
 * offers the actions that fit its current state. loadRefundDetails fetches the record and binds
 * the seller address, goods list and refund fields, then showRefundStatus decides which action
 * buttons appear. startCountDown links the end of the waiting period back to another load.
 * Pull-to-refresh, the countdown ending, a successful intervention request and any
 * "order_has_change" event all lead back to loadRefundDetails, so the screen is rebuilt from a
 * fresh server response. The orderInfo and shopChatUrl fields are set by each successful load and
 * read by the click handlers.
 */
package com.drasavio.ui.liveOrder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.util.DateUtils;
import com.belrovio.util.LoginCheckUtil;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.ShipRefreshLayout;
import com.belrovio.widget.TimeCountDownButton2;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.customShop.abhsCustomOrderDetailsEntity;
import com.drasavio.entity.customShop.abhsCustomOrderRefundDetailsEntity;
import com.drasavio.entity.customShop.abhsOrderInfoBean;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.liveOrder.adapter.abhsOrderDetailsGoodsListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退款订单详情
 */

public class abhsRefundDetailsCustomActivity extends BaseActivity {

    public int defaultValue = 288;
    @BindView(R.id.mytitlebar)

    public TitleBar titleBar;
    @BindView(R.id.order_state_des)
    public TextView order_refund_state;
    @BindView(R.id.order_state_tip)
    public TimeCountDownButton2 order_state_tip;
    @BindView(R.id.address_name)
    public TextView address_name;
    @BindView(R.id.address_phone)
    public TextView address_phone;
    @BindView(R.id.address_info)
    public TextView address_info;
    @BindView(R.id.order_goods_recyclerView)
    public RecyclerView order_goods_recyclerView;
    @BindView(R.id.order_refund_reason)
    public TextView order_refund_reason;
    @BindView(R.id.order_refund_apply_time)
    public TextView order_refund_apply_time;
    @BindView(R.id.order_refund_money)
    public TextView order_refund_money;
    @BindView(R.id.order_refund_No)
    public TextView order_refund_No;
    @BindView(R.id.order_refund_goods_num)
    public TextView order_refund_goods_num;
    @BindView(R.id.goto_cancel_refund)
    public TextView goto_cancel_refund;
    @BindView(R.id.goto_fill_logistics)
    public TextView goto_fill_logistics;
    @BindView(R.id.goto_look_refund_progess)
    public TextView goto_look_refund_progess;
    @BindView(R.id.goto_submit_apply_again)
    public TextView goto_submit_apply_again;
    @BindView(R.id.goto_request_service)
    public TextView goto_request_service;
    @BindView(R.id.layout_bottom_bt)
    public View layout_bottom_bt;
    /**
     * Read once in initView. safeString keeps a missing extra from becoming null. This id is sent
     * by the details, intervention and cancel requests, and is passed to the logistics and
     * progress pages.
     */
    public String orderId;
    @BindView(R.id.refresh_layout)
    public ShipRefreshLayout refreshLayout;
    @BindView(R.id.layout_seller_address)
    public View layout_seller_address;
    @BindView(R.id.goto_kefu_service)
    public View goto_kefu_service;
    @BindView(R.id.order_refund_agreement)
    public TextView order_refund_agreement;
    /**
     * Rebuilt from scratch on each successful load with the order id, goods list and order money.
     * It stays null until the first load succeeds.
     */
    public abhsOrderInfoBean orderInfo;
    /**
     * Copied from each successful load. When it is non-empty the customer-service entry is shown,
     * and tapping that entry opens this URL once the login check passes.
     */
    public String shopChatUrl;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_refund_details_custom;
    }

    @Override
    public void initView() {

        setStatusBarMode(3);
        // Registered here and unregistered in onDestroy, so onEventChange only receives events
        // while this screen exists.
        abhsEventBusManager.getInstance().register(this);

        titleBar.setTitleWhiteTextStyle(true);
        titleBar.setTitle("退款详情");
        titleBar.setFinishActivity(this);
        orderId = StringUtils.safeString(getIntent().getStringExtra("order_id"));
        // Load-more is turned off because the screen shows a single record. Only pull-to-refresh
        // is used, and its onRefresh reloads the whole screen through the same method as the
        // initial fetch.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRefundDetails();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        loadRefundDetails();
        WQPluginUtil.invoke();
    }

    /**
     * 绑定退货状态，并根据不同的状态做出相应对应
     */
    public final void showRefundStatus(abhsCustomOrderRefundDetailsEntity detailsEntity) {

        // Status 0 hides all five action buttons and leaves the state text unchanged. Statuses 1
        // to 4 are in-progress stages that keep the progress button and vary the cancel and
        // logistics buttons. Status 5 is success and -1 is failure. Any other value leaves the
        // buttons and text as they were.
        int refundStatus = detailsEntity.getRefund_status();
        // Declared final so the click listener below can capture it. A value of 1 gets the
        // already-intervened label, and only a value of 0 lets a click send the intervention
        // request.
        final int thirdIn = detailsEntity.getThird_in();
        if (refundStatus == 0) {
            goto_cancel_refund.setVisibility(View.GONE);
            goto_fill_logistics.setVisibility(View.GONE);
            goto_look_refund_progess.setVisibility(View.GONE);
            goto_request_service.setVisibility(View.GONE);
            goto_submit_apply_again.setVisibility(View.GONE);
        } else if (refundStatus == 1) {
            order_refund_state.setText("退款中，等待卖家同意");
            // Only this status starts the countdown. The other branches leave the tip widget as it
            // was.
            startCountDown(detailsEntity.getLasttime(), "剩余", "自动确认");
            goto_cancel_refund.setVisibility(View.VISIBLE);
            goto_fill_logistics.setVisibility(View.GONE);
            goto_look_refund_progess.setVisibility(View.VISIBLE);
            goto_request_service.setVisibility(View.GONE);
            goto_submit_apply_again.setVisibility(View.GONE);
        } else if (refundStatus == 2) {
            order_refund_state.setText("退款中，等待买家修改");
            goto_cancel_refund.setVisibility(View.VISIBLE);
            goto_fill_logistics.setVisibility(View.GONE);
            goto_look_refund_progess.setVisibility(View.VISIBLE);
            goto_request_service.setVisibility(View.GONE);
            goto_submit_apply_again.setVisibility(View.GONE);
        } else if (refundStatus == 3) {
            order_refund_state.setText("退款中，等待买家退货");
            goto_cancel_refund.setVisibility(View.VISIBLE);
            // Status 3 is the only state where the logistics button is shown. It opens the
            // fill-logistics page with orderInfo.
            goto_fill_logistics.setVisibility(View.VISIBLE);
            goto_look_refund_progess.setVisibility(View.VISIBLE);
            goto_request_service.setVisibility(View.GONE);
            goto_submit_apply_again.setVisibility(View.GONE);
        } else if (refundStatus == 4) {
            order_refund_state.setText("退款中，等待卖家确认收货");
            goto_cancel_refund.setVisibility(View.GONE);
            goto_fill_logistics.setVisibility(View.GONE);
            goto_look_refund_progess.setVisibility(View.VISIBLE);
            goto_request_service.setVisibility(View.GONE);
            goto_submit_apply_again.setVisibility(View.GONE);
        } else if (refundStatus == 5) {
            order_refund_state.setText("退款成功");
            goto_cancel_refund.setVisibility(View.GONE);
            goto_fill_logistics.setVisibility(View.GONE);
            goto_look_refund_progess.setVisibility(View.VISIBLE);
            goto_request_service.setVisibility(View.GONE);
            goto_submit_apply_again.setVisibility(View.GONE);
        } else if (refundStatus == -1) {
            order_refund_state.setText("退款失败");
            goto_cancel_refund.setVisibility(View.GONE);
            goto_fill_logistics.setVisibility(View.GONE);
            goto_look_refund_progess.setVisibility(View.GONE);
            // The service button gets its listener here instead of through onViewClicked, because
            // its action depends on thirdIn from this load. Each load that ends in status -1 sets
            // a new listener, which replaces the earlier one.
            goto_request_service.setVisibility(View.VISIBLE);
            goto_submit_apply_again.setVisibility(View.VISIBLE);
            if (thirdIn == 1) {
                goto_request_service.setText("平台已介入");
            } else {
                goto_request_service.setText("平台介入");
            }
            goto_request_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only an order with no intervention yet sends the request. Otherwise the user
                    // just sees a waiting message.
                    if (thirdIn == 0) {
                        requestPlatformIntervene();
                    } else {
                        ToastUtils.show(mContext, "平台已介入，请耐心等待~");
                    }
                }
            });
        }
        WQPluginUtil.invoke();
    }

    /**
     * remainingSeconds is the remaining time handed to the countdown widget. Zero hides the tip and starts
     * nothing.
     */
    public final void startCountDown(long remainingSeconds, String title, String end) {

        if (remainingSeconds == 0) {
            order_state_tip.setVisibility(View.GONE);
            return;
        }
        order_state_tip.start(remainingSeconds, title, end);
        // The finish listener reloads the details, so when the wait runs out the screen shows
        // whatever status the server now reports. Each call replaces the previous listener.
        order_state_tip.setOnPresellFinishListener(new TimeCountDownButton2.OnTimeFinishListener() {
            @Override
            public void onTimeFinish() {
                loadRefundDetails();
            }


        });
        WQPluginUtil.invoke();
    }

    public final void loadRefundDetails() {

        NetManager.getInstance().createService(abhsNetApi.class)
                .getCustomOrderRefundDetails(orderId)
                .enqueue(new NewSimpleHttpCallback<abhsCustomOrderRefundDetailsEntity>(mContext) {
                    @Override
                    public void success(abhsCustomOrderRefundDetailsEntity detailsEntity) {

                        super.success(detailsEntity);
                        // The refresh animation is ended before any binding starts, on the same
                        // path whether the load came from pull-to-refresh or elsewhere.
                        refreshLayout.finishRefresh();
                        shopChatUrl = detailsEntity.getShop_chat_url();
                        // The customer-service entry is only ever made visible here, never hidden.
                        // Once shown, it stays shown on later loads in this screen.
                        if (!TextUtils.isEmpty(shopChatUrl)) {
                            goto_kefu_service.setVisibility(View.VISIBLE);
                        }
                        orderInfo = new abhsOrderInfoBean();
                        showRefundStatus(detailsEntity);
                        //地址信息绑定
                        abhsCustomOrderRefundDetailsEntity.ShopBean shopBean = detailsEntity.getShop();
                        // A missing shop block is replaced by a fresh bean, so the getters below
                        // can be called without further null checks.
                        if (shopBean == null) {
                            shopBean = new abhsCustomOrderRefundDetailsEntity.ShopBean();
                        }
                        // The contact name alone decides whether the address block shows. Phone,
                        // city and address are then bound through safeString whatever their
                        // contents.
                        if (TextUtils.isEmpty(shopBean.getShop_man())) {
                            //卖家的地址信息为空时隐藏地址布局
                            layout_seller_address.setVisibility(View.GONE);
                        } else {
                            layout_seller_address.setVisibility(View.VISIBLE);
                            address_name.setText(StringUtils.safeString(shopBean.getShop_man()));
                            address_phone.setText(StringUtils.safeString(shopBean.getShop_tel()));
                            // City and street are joined with no separator. For example, city "X"
                            // and street "Y" display as "XY".
                            address_info.setText(StringUtils.safeString(shopBean.getShop_city()) + StringUtils.safeString(shopBean.getShop_address()));
                        }

                        //绑定退货协议
                        order_refund_agreement.setVisibility(View.VISIBLE);
                        order_refund_agreement.setText("请填写真是退货物流信息，逾期未填写，退货申请将关闭，关闭后若超出保障期，将无法再次发起售后申请");

                        //绑定退货商品列表
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        order_goods_recyclerView.setLayoutManager(layoutManager);
                        List<abhsCustomOrderDetailsEntity.CustomGoodsBean> goodsBeanList = detailsEntity.getGoods();
                        // A missing list becomes an empty one, so the adapter, orderInfo and the
                        // goods count all see the same non-null list. With no goods, the count
                        // shows 0.
                        if (goodsBeanList == null) {
                            goodsBeanList = new ArrayList<>();
                        }

                        // orderInfo carries the order id, goods and paid amount to the logistics
                        // and re-apply pages opened from onViewClicked.
                        orderInfo.setOrderId(orderId);
                        orderInfo.setGoodsList(goodsBeanList);
                        orderInfo.setPayMoney(detailsEntity.getOrder_money());
                        abhsOrderDetailsGoodsListAdapter adapter = new abhsOrderDetailsGoodsListAdapter(mContext, goodsBeanList);
                        order_goods_recyclerView.setAdapter(adapter);

                        //绑定退换货商品信息
                        abhsCustomOrderRefundDetailsEntity.RefundBean refundBean = detailsEntity.getRefund();
                        // A missing refund block becomes an empty bean, so the reason, time and
                        // amount fields below are still bound through their formatters.
                        if (refundBean == null) {
                            refundBean = new abhsCustomOrderRefundDetailsEntity.RefundBean();
                        }
                        order_refund_reason.setText(StringUtils.safeString(refundBean.getReason_desc()));
                        order_refund_apply_time.setText(DateUtils.formatDateTime(refundBean.getCreatetime()));
                        order_refund_money.setText(String2SpannableStringUtil.formatPrice(refundBean.getRefund_money()));
                        order_refund_No.setText(StringUtils.safeString(detailsEntity.getOut_trade_no()));
                        // The count is the size of the list bound above. For example, three goods
                        // display as "3".
                        order_refund_goods_num.setText(StringUtils.safeString("" + goodsBeanList.size()));
                    }

                    @Override
                    public void error(int code, String message) {
                        // On failure the previous contents stay on screen and the refresh
                        // animation is ended.
                        super.error(code, message);
                        refreshLayout.finishRefresh();
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * 申请平台介入
     */
    public final void requestPlatformIntervene() {

        // The progress dialog stays up until a callback runs. The success and error callbacks both
        // dismiss it before showing their toast.
        showProgressDialog();
        NetManager.getInstance().createService(abhsNetApi.class)
                .applyThirdIn(orderId)
                .enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void success(BaseEntity entity) {

                        super.success(entity);
                        dismissProgressDialog();
                        ToastUtils.show(mContext, "平台已介入");
                        // Reloading picks up the new third_in value if the server now reports it.
                        // The label and listener of the service button then switch to the
                        // already-intervened case.
                        loadRefundDetails();
                    }

                    @Override
                    public void error(int code, String message) {

                        super.error(code, message);
                        dismissProgressDialog();
                        // The server's error message is shown to the user as it is, and the screen
                        // is not reloaded.
                        ToastUtils.show(mContext, message);
                    }
                });
        WQPluginUtil.invoke();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        abhsEventBusManager.getInstance().unregister(this);
    }

    /**
     * The platform-intervention button is not in this list because its listener is set in
     * showRefundStatus. Each id here maps to exactly one case below.
     */
    @OnClick({R.id.goto_kefu_service, R.id.goto_fill_logistics, R.id.goto_cancel_refund, R.id.goto_submit_apply_again, R.id.goto_look_refund_progess})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.goto_cancel_refund://取消退款申请
                submitCancelApply();
                break;
            case R.id.goto_fill_logistics://填写退货物流信息
                // Passes orderInfo from the latest successful load, so the logistics page receives
                // that load's goods and amount.
                abhsPageManager.startFillRefundLogistics(mContext, orderId, orderInfo);
                break;
            case R.id.goto_look_refund_progess://查看退货进度
                abhsPageManager.startRefundProgress(mContext, orderId);
                break;
            case R.id.goto_submit_apply_again://再次申请售后
                abhsPageManager.startApplyAfterSale(mContext, orderInfo);
                break;
            case R.id.goto_kefu_service://在线客服
                // Chat opens only through the login check's onLoggedIn callback, using the URL
                // saved by the latest load.
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        abhsPageManager.openShopChat(mContext, shopChatUrl);
                    }
                });
                break;

            default:
        }
    }

    /**
     * 提交取消退款的申请
     */
    public final void submitCancelApply() {

        showProgressDialog();
        NetManager.getInstance().createService(abhsNetApi.class)
                .cancelCustomOrderRefund(orderId)
                .enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void success(BaseEntity detailsEntity) {
                        super.success(detailsEntity);

                        dismissProgressDialog();
                        ToastUtils.show(mContext, "申请已取消");
                        // Posting order_has_change lets registered subscribers refresh, this
                        // screen included while it is still registered. The activity is then
                        // closed.
                        abhsEventBusManager.getInstance().post(new abhsEventBusBean("order_has_change"));
                        finish();
                    }

                    @Override
                    public void error(int code, String message) {
                        super.error(code, message);
                        dismissProgressDialog();
                        ToastUtils.show(mContext, message);
                    }
                });
        WQPluginUtil.invoke();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {

        // Objects of any other class are ignored, and within abhsEventBusBean only the
        // order_has_change type triggers a reload.
        if (event instanceof abhsEventBusBean) {
            String type = ((abhsEventBusBean) event).getType();
            switch (type) {
                case "order_has_change":
                    //订单状态变化后刷新
                    loadRefundDetails();
                    break;

                default:
            }
        }
    }

    @Override
    public void initData() {

        WQPluginUtil.invoke();
    }

}
