/*
 * Shows the details of one custom-shop order and the actions the buyer may take on it.
 * loadOrderDetails and loadLogistics fetch the order and its first logistics entry, fill the
 * views, and cache the order, refund and platform-intervention statuses. bindOrderStatus turns
 * those statuses into the state text, countdown and button visibility. onViewClicked reads the
 * same cached fields to choose the next page or request. Successful actions, finished countdowns,
 * pull-to-refresh, the shared orderNeedRefresh flag and event-bus order events all lead back into
 * loadOrderDetails, so the screen is rebuilt from a fresh server copy rather than patched in
 * place.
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
import com.belrovio.manager.abhsDialogManager;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.util.ClipBoardUtil;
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
import com.drasavio.abhsAppConstants;
import com.drasavio.entity.customShop.OrderPayStatusParam;
import com.drasavio.entity.customShop.abhsCustomOrderDetailsEntity;
import com.drasavio.entity.customShop.abhsOrderInfoBean;
import com.drasavio.entity.liveOrder.abhsCustomLogisticsInfoEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.liveOrder.Utils.abhsShoppingCartUtils;
import com.drasavio.ui.liveOrder.Utils.abhsShoppingPayUtils;
import com.drasavio.ui.liveOrder.adapter.abhsOrderDetailsGoodsListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定制订单详情
 */
public class abhsOrderDetailsCustomActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    public ShipRefreshLayout refreshLayout;
    @BindView(R.id.logistics_node)
    public TextView logistics_node;
    @BindView(R.id.logistics_time)
    public TextView logistics_time;
    @BindView(R.id.order_state_des)
    public TextView order_state_des;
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
    @BindView(R.id.order_goods_total_money)
    public TextView order_goods_total_money;
    @BindView(R.id.order_freight)
    public TextView order_freight;
    @BindView(R.id.order_total_money)
    public TextView order_total_money;
    @BindView(R.id.order_need_pay_money_title)
    public TextView order_need_pay_money_title;
    @BindView(R.id.order_need_pay_money)
    public TextView order_need_pay_money;
    @BindView(R.id.order_use_coupon_money)
    public TextView order_use_coupon_money;
    @BindView(R.id.order_use_balance_money)
    public TextView order_use_balance_money;
    @BindView(R.id.order_remark)
    public TextView order_remark;
    @BindView(R.id.order_No)
    public TextView order_No;
    @BindView(R.id.order_deal_No)
    public TextView order_deal_No;
    @BindView(R.id.order_create_time)
    public TextView order_create_time;
    @BindView(R.id.order_pay_time)
    public TextView order_pay_time;
    @BindView(R.id.order_shipments_time)
    public TextView order_shipments_time;
    @BindView(R.id.order_store_name)
    public TextView order_store_name;
    @BindView(R.id.layout_order_pay_time)
    public View layout_order_pay_time;
    @BindView(R.id.layout_order_shipments_time)
    public View layout_order_shipments_time;
    @BindView(R.id.order_button_layout)
    public View order_button_layout;
    @BindView(R.id.order_logistics_layout)
    public View order_logistics_layout;
    @BindView(R.id.order_cancle_order)
    public TextView cancle_order;
    @BindView(R.id.order_goto_pay)
    public TextView goto_pay;
    @BindView(R.id.order_refund_state)
    public TextView order_refund_state;
    @BindView(R.id.order_goto_refund)
    public TextView goto_refund;

    @BindView(R.id.order_afterSale)
    public TextView order_afterSale;


    @BindView(R.id.order_look_logistics)
    public TextView look_logistics;
    @BindView(R.id.order_sure_receiving)
    public TextView sure_receiving;
    @BindView(R.id.order_del_order)
    public TextView del_order;


    @BindView(R.id.order_buy_again)
    public TextView buy_again;
    @BindView(R.id.order_third_in)
    public TextView order_third_in;
    @BindView(R.id.goto_kefu_service)
    public View goto_kefu_service;
    @BindView(R.id.layout_button_root)
    public View layout_button_root;

    /**
     * Read from the launching intent in initView and sent with every order request and page jump;
     * it is never changed afterwards.
     */
    public String orderId;
    public int goodsType;
    /**
     * Rebuilt on each successful details load and handed to the refund, after-sale and
     * refund-logistics pages. It is null until the first load succeeds.
     */
    public abhsOrderInfoBean orderInfo;
    /**
     * Goods id of the first item in the last loaded goods list. It keeps its earlier value, null
     * at first, when a load returns no goods.
     */
    public String buyAgainId;
    /**
     * The last server copy of the order. bindOrderStatus reads it, so it must be set before that
     * method runs.
     */
    public abhsCustomOrderDetailsEntity orderDetails;
    /**
     * This and the next two fields are copied from orderDetails in bindOrderStatus. onViewClicked
     * reads them to route the refund, after-sale and intervention clicks.
     */
    public int orderStatus;
    public int refundStatus;
    public int thirdInStatus;
    public String shopId;
    /**
     * Set from each details response. The customer-service entry is made visible only when this is
     * non-empty.
     */
    public String shopChatUrl;

    /**
     * Taken from the intent and passed only to the logistics details page.
     */
    public String orderDeliveryId;

    /**
     * Set when the response's upgrade flag equals 1. It hides buy-again on completed orders and is
     * passed to the goods adapter.
     */
    public boolean upgradeGoods = false;//是否是升级商品
    public int defaultHeight = 288;

    /**
     * A value of zero hides the countdown view and stops it. Any other value shows it and starts
     * it with the given prefix and button text. When the time runs out, the order is reloaded so
     * the server's new status replaces the expired one, for example an unpaid order that has
     * closed itself. The finish listener is set again on every start.
     */
    public final void startCountdown(long seconds, String des, String btnTxt) {
        if (seconds == 0) {
            order_state_tip.setVisibility(View.GONE);
            order_state_tip.stop();
        } else {
            order_state_tip.setVisibility(View.VISIBLE);
            order_state_tip.start(seconds, des, btnTxt);
            order_state_tip.setOnPresellFinishListener(new TimeCountDownButton2.OnTimeFinishListener() {
                @Override
                public void onTimeFinish() {
                    loadOrderDetails();
                }
            });
            WQPluginUtil.invoke();
        }
    }

    /**
     * 绑定订单状态
     */
    public final void bindOrderStatus() {
        // These statuses are cached here so that later clicks act on the state the screen is
        // showing.
        orderStatus = orderDetails.getOrder_status();
        refundStatus = orderDetails.getRefund_status();
        thirdInStatus = orderDetails.getThird_in();
        // Unpaid (0) and closed (-1) orders label the amount as still to pay; every other status
        // labels it as paid.
        if (orderStatus == 0 || orderStatus == -1) {
            order_need_pay_money_title.setText("需付款");
        } else {
            order_need_pay_money_title.setText("实付款");
        }
        String orderStateDes = "";
        // The countdown is reset first so a timer from an earlier load does not keep running. Only
        // status 0 (pay timeout) and status 2 (receive timeout) start it again below.
        startCountdown(0, "", "");
        // Each branch sets every action button explicitly. A status not listed here leaves the
        // description empty and the buttons as the previous load left them.
        if (orderStatus == 0) {
            orderStateDes = "等待买家付款";
            startCountdown(orderDetails.getPayTimeout(), "剩余", "自动关闭");
            order_button_layout.setVisibility(View.GONE);
            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.VISIBLE);
            goto_pay.setVisibility(View.VISIBLE);
            look_logistics.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);

        } else if (orderStatus == 1) {
            orderStateDes = "待发货";
            order_button_layout.setVisibility(View.VISIBLE);
            goto_refund.setVisibility(View.VISIBLE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            look_logistics.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 2) {
            orderStateDes = "卖家已发货";
            startCountdown(orderDetails.getReceiveTimeOut(), "剩余", "自动确认收货");
            order_button_layout.setVisibility(View.VISIBLE);
            goto_refund.setVisibility(View.VISIBLE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            look_logistics.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.VISIBLE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 3) {
            orderStateDes = "已收货";
            order_button_layout.setVisibility(View.GONE);
            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            look_logistics.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.VISIBLE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 4) {
            orderStateDes = "交易完成";
            order_button_layout.setVisibility(View.GONE);
            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            look_logistics.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.VISIBLE);
            // Upgrade goods cannot be bought again, so completed upgrade orders hide the button.
            if (upgradeGoods) {
                buy_again.setVisibility(View.GONE);
            } else {
                buy_again.setVisibility(View.VISIBLE);
            }
        } else if (orderStatus == -1) {
            orderStateDes = "订单已关闭";
            order_button_layout.setVisibility(View.GONE);
            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            look_logistics.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.VISIBLE);
            buy_again.setVisibility(View.GONE);
        }
        order_state_des.setText(orderStateDes);
        // No refund (0) or a failed refund (-1) keeps the normal action bar. Any refund in
        // progress or completed hides it and shows the refund row instead, except on closed
        // orders. For example, a received order (3) with refund status 1 hides the action bar,
        // although its status branch had hidden the refund row.
        if (refundStatus == 0 || refundStatus == -1) {
            layout_button_root.setVisibility(View.VISIBLE);
        } else {
            layout_button_root.setVisibility(View.GONE);
            order_button_layout.setVisibility(View.VISIBLE);
            order_afterSale.setVisibility(View.GONE);
            if (orderStatus == -1) {
                layout_button_root.setVisibility(View.VISIBLE);
            }
        }

        // the platform intervention entry is only shown when the refund has failed
        boolean show_state = false;
        if (refundStatus == 0) {
            show_state = false;
            order_refund_state.setVisibility(View.GONE);
            goto_refund.setText("申请退款");
        } else if (refundStatus == 1) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中");
            goto_refund.setText("待同意");
        } else if (refundStatus == 2) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中");
            goto_refund.setText("待修改");
        } else if (refundStatus == 3) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中");
            goto_refund.setText("待退货");
        } else if (refundStatus == 4) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中");
            goto_refund.setText("待确认");
        } else if (refundStatus == 5) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款成功");
            goto_refund.setText("退款成功");
        } else if (refundStatus == -1) {
            show_state = true;
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款失败");
            goto_refund.setText("退款失败");
        }

        order_third_in.setVisibility(show_state ? View.VISIBLE : View.GONE);
        // Status 2 hides the intervention entry whatever show_state decided. Status 1 and every
        // other value change only the label, so the entry stays hidden unless the refund failed.
        if (thirdInStatus == 2) {
            order_third_in.setVisibility(View.GONE);
        } else if (thirdInStatus == 1) {
            order_third_in.setText("平台已介入");
        } else {
            order_third_in.setText("平台介入");
        }
        WQPluginUtil.invoke();
    }


    public final void loadLogistics() {
        abhsNetApi commonNetApi = NetManager.getInstance().createService(abhsNetApi.class);
        // The first entry of the returned list fills the summary row. A null or empty list hides
        // the row. On error the row is left as the previous load set it.
        commonNetApi.getDeliveryLogistics(orderId, "", 0)
                .enqueue(new NewSimpleHttpCallback<abhsCustomLogisticsInfoEntity>(mContext) {
                    @Override
                    public void success(abhsCustomLogisticsInfoEntity logisticsInfoBeans) {
                        super.success(logisticsInfoBeans);
                        List<abhsCustomLogisticsInfoEntity.LogisticsInfoBean> list = logisticsInfoBeans.getList();

                        if (list != null && list.size() > 0) {
                            abhsCustomLogisticsInfoEntity.LogisticsInfoBean firstInfo = list.get(0);
                            order_logistics_layout.setVisibility(View.VISIBLE);
                            logistics_node.setText(StringUtils.safeString(firstInfo.getContent()));
                            logistics_time.setText(StringUtils.safeString(firstInfo.getTime()));
                        } else {
                            order_logistics_layout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                    }
                });
        WQPluginUtil.invoke();
    }

    public final void loadOrderDetails() {
        abhsNetApi commonNetApi = NetManager.getInstance().createService(abhsNetApi.class);
        commonNetApi.getCustomOrderDetails(orderId)
                .enqueue(new NewSimpleHttpCallback<abhsCustomOrderDetailsEntity>(mContext) {
                    @Override
                    public void success(abhsCustomOrderDetailsEntity orderInfoBean) {
                        super.success(orderInfoBean);
                        // The refresh indicator is finished on both success and error, so a
                        // pull-to-refresh never stays spinning. The initial load calls it too.
                        refreshLayout.finishRefresh();
                        shopChatUrl = orderInfoBean.getShop_chat_url();
                        if(!TextUtils.isEmpty(shopChatUrl)){
                            goto_kefu_service.setVisibility(View.VISIBLE);
                        }

                        // A fresh bean is filled below with the order money, id and goods list, so
                        // refund pages always receive the latest data.
                        orderInfo = new abhsOrderInfoBean();
                        orderDetails = orderInfoBean;
                        upgradeGoods = orderInfoBean.getUpgrade_goods() == 1;
                        // This must run after orderDetails and upgradeGoods are assigned, because
                        // bindOrderStatus reads both.
                        bindOrderStatus();

                        address_name.setText(StringUtils.safeString(orderInfoBean.getReceiver_name()));
                        address_phone.setText(StringUtils.safeString(orderInfoBean.getReceiver_mobile()));
                        address_info.setText(StringUtils.safeString(orderInfoBean.getReceiver_pro()
                                + orderInfoBean.getReceiver_city()
                                + orderInfoBean.getReceiver_district()
                                + orderInfoBean.getReceiver_address()));
                        shopId = orderInfoBean.getShop_id();
                        order_store_name.setText(StringUtils.safeString(orderInfoBean.getShop_name()));
                        // A new layout manager and adapter are created on every load, replacing
                        // the goods list shown before.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        order_goods_recyclerView.setLayoutManager(layoutManager);
                        List<abhsCustomOrderDetailsEntity.CustomGoodsBean> orderGoodsBeans = orderInfoBean.getInfo();
                        // A null goods list becomes an empty one, so the size check and the
                        // adapter always get a list.
                        if (orderGoodsBeans == null) {
                            orderGoodsBeans = new ArrayList<>();
                        }
                        orderInfo.setPayMoney(orderInfoBean.getOrder_money());
                        orderInfo.setOrderId(orderId);
                        orderInfo.setGoodsList(orderGoodsBeans);
                        // Buy again opens the first goods.
                        if (orderGoodsBeans.size() > 0) {
                            buyAgainId = orderGoodsBeans.get(0).getGoods_id();
                        }
                        abhsOrderDetailsGoodsListAdapter orderDetailsGoodsListAdapter = new abhsOrderDetailsGoodsListAdapter(mContext,orderGoodsBeans);
                        orderDetailsGoodsListAdapter.setUpgradeGoods(upgradeGoods);
                        order_goods_recyclerView.setAdapter(orderDetailsGoodsListAdapter);
                        order_goods_total_money.setText(String2SpannableStringUtil.formatPrice(orderInfoBean.getGoods_money()));
                        order_freight.setText(String2SpannableStringUtil.formatPrice(orderInfoBean.getShipping_money()));
                        order_total_money.setText(String2SpannableStringUtil.formatPrice(orderInfoBean.getOrder_money()));
                        order_need_pay_money.setText(String2SpannableStringUtil.formatPrice(orderInfoBean.getPay_money()));
                        order_use_coupon_money.setText(String2SpannableStringUtil.formatDiscountPrice(orderInfoBean.getShop_coupon_money()));
                        order_use_balance_money.setText(String2SpannableStringUtil.formatDiscountPrice(orderInfoBean.getShop_credit_money()));
                        order_remark.setText(StringUtils.safeString(orderInfoBean.getRemarks()));
                        order_No.setText(StringUtils.safeString(orderInfoBean.getOrder_no()));
                        order_deal_No.setText(StringUtils.safeString(orderInfoBean.getOut_trade_no()));
                        order_create_time.setText(StringUtils.safeString(orderInfoBean.getCreate_time()));

                        // The formatted pay and delivery times decide whether their rows appear.
                        // An empty result hides the row, for example for an order that has not
                        // been paid or shipped yet.
                        String payTime = DateUtils.formatDateTime(orderInfoBean.getPayTime());
                        if (TextUtils.isEmpty(payTime)) {
                            layout_order_pay_time.setVisibility(View.GONE);
                        } else {
                            layout_order_pay_time.setVisibility(View.VISIBLE);
                            order_pay_time.setText(payTime);
                        }

                        String deliverTime = DateUtils.formatDateTime(orderInfoBean.getDeliverTime());

                        if (TextUtils.isEmpty(deliverTime)) {
                            layout_order_shipments_time.setVisibility(View.GONE);
                        } else {
                            layout_order_shipments_time.setVisibility(View.VISIBLE);
                            order_shipments_time.setText(deliverTime);
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        refreshLayout.finishRefresh();
                        ToastUtils.show(mContext, msg);
                    }
                });
        WQPluginUtil.invoke();
    }


    public final void showPayDialog() {
        abhsShoppingPayUtils.requestPayType(mContext, new abhsShoppingPayUtils.OnPayTypeListener() {
            @Override
            public void onResult(boolean isAliPayVisible, boolean isWeixinPayVisible) {
                abhsDialogManager.getInstance(mContext).showPayTypeDialog(isAliPayVisible, isWeixinPayVisible, new abhsDialogManager.PayDialogListener() {
                    @Override
                    public void onItemClick(int payType) {
                        // The dialog's choice is mapped to the code the payment request expects: 1
                        // becomes 2, 2 becomes 1, and any other value falls back to 2.
                        int submitPayType;
                        if (payType == 1) {
                            submitPayType = 2;
                        } else if (payType == 2) {
                            submitPayType = 1;
                        } else {
                            submitPayType = 2;
                        }
                        submitPayment(submitPayType);
                    }
                });
            }
        });
        WQPluginUtil.invoke();
    }

    public final void submitPayment(int type) {
        // On success the order is reloaded so the new paid status and buttons appear. A failed
        // payment leaves the screen unchanged.
        abhsShoppingCartUtils.payOrder(mContext, type, orderId, 3, new abhsShoppingCartUtils.OnOrderSuccessListener() {
            @Override
            public void onOrderSuccess() {
                loadOrderDetails();
            }

            @Override
            public void onOrderFail(OrderPayStatusParam param) {

            }
        });
        WQPluginUtil.invoke();
    }

    public final void confirmReceipt() {
        // A successful confirmation reloads the order so its status moves past shipped.
        abhsShoppingCartUtils.confirmReceipt(mContext, orderId, 3, new abhsShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                loadOrderDetails();
            }
        });
        WQPluginUtil.invoke();
    }


    /**
     * 删除订单
     */
    public final void deleteOrder() {
        // The change event lets other subscribers refresh their order lists before this screen
        // closes.
        abhsShoppingCartUtils.deleteOrder(mContext, orderId, 3, new abhsShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                abhsEventBusManager.getInstance().post(new abhsEventBusBean("order_has_change"));
                finish();
            }
        });
        WQPluginUtil.invoke();
    }

    public final void submitPlatformIntervene() {
        // The progress dialog is dismissed on both the error and the success path. Success reloads
        // the order, so the new intervention status changes the entry's label and click behaviour.
        showProgressDialog();
        abhsNetApi commonNetApi = NetManager.getInstance().createService(abhsNetApi.class);
        commonNetApi.applyThirdIn(orderId)
                .enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void success(BaseEntity baseEntity) {
                        super.success(baseEntity);
                        dismissProgressDialog();
                        ToastUtils.show(mContext, "平台已介入");
                        loadOrderDetails();
                    }
                });
        WQPluginUtil.invoke();
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so a destroyed screen stops receiving order
        // events.
        abhsEventBusManager.getInstance().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_order_details_custom;
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        titleBar.setTitleWhiteTextStyle(true);
        titleBar.setTitle("订单详情");
        titleBar.setFinishActivity(this);
        // Registration happens before the first loads, so order events posted while they run still
        // trigger a reload.
        abhsEventBusManager.getInstance().register(this);
        // Only pull-to-refresh is used. It reloads both the order and the logistics summary.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadOrderDetails();
                loadLogistics();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        orderId = getIntent().getStringExtra("order_id");
        orderDeliveryId = getIntent().getStringExtra("order_delivery_id");
        loadOrderDetails();
        loadLogistics();
        // The shared flag is cleared after the loads start, so onResume reloads again only if
        // another screen sets it later.
        abhsAppConstants.orderNeedRefresh = false;
        WQPluginUtil.invoke();
    }

    @OnClick({
            R.id.order_cancle_order, R.id.order_goto_pay, R.id.order_afterSale, R.id.order_goto_refund,
            R.id.order_copy_order_number, R.id.order_store_name, R.id.order_look_logistics,
            R.id.order_logistics_layout, R.id.order_sure_receiving, R.id.order_buy_again, R.id.order_del_order,
            R.id.order_third_in, R.id.goto_kefu_service, R.id.order_refund_state
    })

    public void onViewClicked(View view) {
        // Actions that depend on order state read the fields cached by the last bindOrderStatus
        // call, not the views.
        switch (view.getId()) {
            case R.id.goto_kefu_service:
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        abhsPageManager.openShopChat(mContext, shopChatUrl);
                    }
                });
                break;
            case R.id.order_third_in:
                // A request is sent only when no intervention exists yet (0). Any other status
                // just shows a waiting message.
                if (thirdInStatus == 0) {
                    submitPlatformIntervene();
                } else {
                    ToastUtils.show(mContext, "平台已介入，请耐心等待~");
                }
                break;
            case R.id.order_refund_state:
            case R.id.order_goto_refund:
                // Refund status 2 always opens refund editing. Status 0 opens the refund
                // application while the order waits for shipping (1), and the after-sale
                // application otherwise. For example, order 2 with refund 0 goes to after-sale.
                // Status 3 opens the return-logistics form. Statuses 1, 4, 5 and -1 open refund
                // progress for order 1 and after-sale progress otherwise. Any other refund status
                // does nothing.
                switch (refundStatus) {
                    case 0:
                    case 2:
                        if (orderStatus == 1) {
                            if (refundStatus == 2) {
                                abhsPageManager.startEditRefund(mContext, orderId, true);
                            } else {
                                abhsPageManager.startCustomApplyRefund(mContext, orderInfo, true);
                            }
                        } else {
                            if (refundStatus == 2) {
                                abhsPageManager.startEditRefund(mContext, orderId, true);
                            } else {
                                abhsPageManager.startApplyAfterSale(mContext, orderInfo);
                            }
                        }
                        break;
                    case 3:
                        abhsPageManager.startFillRefundLogistics(mContext, orderId, orderInfo);
                        break;
                    case 1:
                    case 5:
                    case -1:
                    case 4:
                        if (orderStatus == 1) {
                            abhsPageManager.startRefundProgress(mContext, orderId);
                        } else {
                            abhsPageManager.startAfterSaleProgress(mContext, orderId, 3);
                        }
                        break;
                }
                break;
            case R.id.order_afterSale:
                //售后
                abhsPageManager.startApplyAfterSale(mContext, orderInfo);
                break;
            case R.id.order_buy_again:
                // buyAgainId is null here if no details load has returned goods yet.
                abhsPageManager.openCustomShopBuyAgain(mContext, buyAgainId, orderId, goodsType, 3, null);
                break;
            case R.id.order_del_order:
                deleteOrder();
                break;
            case R.id.order_sure_receiving:
                confirmReceipt();
                break;
            case R.id.order_cancle_order:
                //取消订单
                abhsShoppingCartUtils.cancelOrder(mContext, orderId, 3, new abhsShoppingCartUtils.OnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        loadOrderDetails();
                    }
                });
                break;
            case R.id.order_goto_pay:
                showPayDialog();
                break;
            case R.id.order_logistics_layout:
            case R.id.order_look_logistics:
                abhsPageManager.startLogisticsDetails(mContext, orderId, orderDeliveryId, 3);
                break;
            case R.id.order_copy_order_number:
                // Copies the text currently shown, which stays empty until a details load fills
                // it.
                String orderNo = order_No.getText().toString().trim();
                ClipBoardUtil.copyText(mContext, orderNo);
                ToastUtils.show(mContext, "复制成功");
                break;
            case R.id.order_store_name:
                // The store page opens only after a load has supplied a shop id.
                if (!TextUtils.isEmpty(shopId)) {
                    abhsPageManager.openCustomShopStorePage(mContext, shopId);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Other screens set this shared flag to ask for a reload. Clearing it before loading means
        // one request per set.
        if (abhsAppConstants.orderNeedRefresh) {
            abhsAppConstants.orderNeedRefresh = false;
            loadOrderDetails();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object object) {
        // The subscriber takes every posted object, so only event beans are used. The two order
        // event types reload both the details and the logistics, and all other types are ignored.
        // The main thread mode keeps the view updates on the UI thread.
        if (object instanceof abhsEventBusBean) {
            abhsEventBusBean event = (abhsEventBusBean) object;
            switch (event.getType()) {
                case "order_has_pay_result":
                case "order_has_change":
                    loadOrderDetails();
                    loadLogistics();
                    break;
            }
        }
    }
}
