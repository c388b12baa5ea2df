/*
 * Shows one live-stream order and offers the actions that fit its status. initView reads the order
 * id and delivery id from the launching intent, then sends two separate requests. The detail
 * request, on success, stores orderInfo and redraws status, address, goods, times and prices; the
 * logistics request shows the first tracking entry. Pull-to-refresh, countdown expiry, successful
 * pay, cancel or confirm, and matching event-bus notices all call loadOrderDetail again, so the
 * screen is redrawn from a fresh response. Click handlers read orderInfo, goodsId, anchorId and
 * source, which are only filled once a detail load succeeds.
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
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.entity.live.LiveGoodsTypeListEntity;
import com.belrovio.manager.abhsDialogManager;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.util.ClipBoardUtil;
import com.belrovio.util.DateUtils;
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
import com.drasavio.entity.customShop.OrderPayStatusParam;
import com.drasavio.entity.customShop.abhsOrderGoodsInfoEntity;
import com.drasavio.entity.liveOrder.abhsAliOrderInfoEntity;
import com.drasavio.entity.liveOrder.abhsLogisticsInfoEntity;
import com.drasavio.manager.abhsMeiqiaManager;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.liveOrder.Utils.abhsShoppingCartUtils;
import com.drasavio.ui.liveOrder.adapter.abhsOrderGoodsListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播订单详情页
 */
@Deprecated
public class abhsOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    public ShipRefreshLayout refreshLayout;
    @BindView(R.id.layout_button_root)
    public View layout_button_root;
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
    @BindView(R.id.order_refund_state)
    public TextView order_refund_state;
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
    @BindView(R.id.order_button_layout)
    public View order_button_layout;
    @BindView(R.id.order_goto_refund)
    public TextView goto_refund;
    @BindView(R.id.order_afterSale)
    public TextView order_afterSale;
    @BindView(R.id.order_cancle_order)
    public TextView cancle_order;
    @BindView(R.id.order_goto_pay)
    public TextView goto_pay;
    @BindView(R.id.order_look_logistics)
    public TextView look_logistics;
    @BindView(R.id.order_sure_receiving)
    public TextView sure_receiving;
    @BindView(R.id.order_buy_again)
    public TextView buy_again;
    @BindView(R.id.order_del_order)
    public TextView del_order;
    @BindView(R.id.layout_order_shipments_time)
    public View layout_order_shipments_time;
    @BindView(R.id.layout_order_pay_time)
    public View layout_order_pay_time;
    @BindView(R.id.order_logistics_layout)
    public View order_logistics_layout;
    @BindView(R.id.logistics_node)
    public TextView logistics_node;
    @BindView(R.id.logistics_time)
    public TextView logistics_time;
    @BindView(R.id.order_state_des)
    public TextView order_state_des;
    @BindView(R.id.order_remark)
    public TextView order_remark;

    /**
     * Set from orderInfo on each updateOrderStatus call. Per the branches there, 0 is awaiting
     * payment, 1 awaiting shipment, 2 shipped, 3 received, 4 completed and -1 closed.
     */
    public int orderStatus;
    /**
     * orderId and deliveryId come from the intent extras "order_id" and "order_delivery_id", and
     * are null if absent. anchorId is taken from each detail response, and goodsId from the first
     * goods item in it.
     */
    public String orderId, anchorId, goodsId, deliveryId;
    /**
     * Taken from the detail response and passed on only by the buy-again click.
     */
    public int source;
    public int defaultHeight = 288;
    /**
     * Latest successful detail response, or null before the first one arrives. The refund-state,
     * apply-refund and after-sale clicks read it.
     */
    public abhsAliOrderInfoEntity orderInfo;
    public LiveGoodsTypeListEntity.GoodsInfoBean goodsInfo;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_order_details;
    }

    @Override
    public void initView() {
        setStatusBarMode(3);

        titleBar.setTitleWhiteTextStyle(true);
        titleBar.setTitle("订单详情");
        titleBar.setFinishActivity(this);
        // Registration lets onEventChange receive order notices; onDestroy unregisters, so both
        // calls must stay paired.
        abhsEventBusManager.getInstance().register(this);

        // Only pull-to-refresh is used; load-more is switched off, so the empty onLoadMore below
        // never runs.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        // Refresh re-sends both requests, but only the detail callbacks call finishRefresh, so the
        // spinner stops when the detail request ends.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadOrderDetail();
                loadLogistics();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
        // The ids must be read before the first loads, because both requests and every action
        // helper use orderId.
        orderId = getIntent().getStringExtra("order_id");
        deliveryId = getIntent().getStringExtra("order_delivery_id");
        loadOrderDetail();
        loadLogistics();
        WQPluginUtil.check();
    }

    @Override
    public void initData() {
        WQPluginUtil.check();
    }

    private void showPayDialog() {
        // Dialog choice 2 is sent as pay type 5, and every other choice is sent as pay type 2.
        abhsDialogManager.getInstance(mContext).showPayTypeDialog(new abhsDialogManager.PayDialogListener() {
            @Override
            public void onItemClick(int type) {
                switch (type) {
                    case 2:
                        payOrder(5);
                        break;
                    default:
                        payOrder(2);
                        break;
                }
            }
        });
        WQPluginUtil.check();
    }

    /**
     * A null address leaves the name, phone and address views as they were. The full address joins
     * province, city, district, town and street with no separators.
     */
    private void showAddress(abhsAliOrderInfoEntity.LogisticsBean addressInfo) {
        if (addressInfo != null) {
            address_name.setText(StringUtils.safeString(addressInfo.getConsigner()));
            address_phone.setText(StringUtils.safeString(addressInfo.getMobile()));
            address_info.setText(StringUtils.safeString(addressInfo.getProvince()
                    + addressInfo.getCity() + addressInfo.getDistrict() + addressInfo.getTown() + addressInfo.getAddress()));
        }
        WQPluginUtil.check();
    }

    /**
     * A null list is treated as empty. The adapter and layout manager are rebuilt on every detail
     * load, so the list always mirrors the latest response.
     */
    private void showGoods(List<abhsOrderGoodsInfoEntity> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // buy-again uses the first item's id. If the list is empty, goodsId keeps its previous
        // value, which is null on first load.
        if (list.size() > 0) {
            goodsId = list.get(0).getGoods_id();
        }
        // Every item is tagged with goods type 1 before the adapter sees it. For example, with
        // three items, goodsId comes from item 0 and all three are tagged.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setGoods_type(1);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        order_goods_recyclerView.setLayoutManager(linearLayoutManager);
        abhsOrderGoodsListAdapter adapter;
        adapter = new abhsOrderGoodsListAdapter(mContext, list);
        order_goods_recyclerView.setAdapter(adapter);
        WQPluginUtil.check();
    }

    /**
     * Expects orderInfo to be set; loadOrderDetail assigns it just before calling here. The order
     * status chooses the title, the description, the countdown and the button set. The refund
     * status can then override the buttons and fills the refund label.
     */
    private void updateOrderStatus() {
        orderStatus = orderInfo.getOrder_status();
        int refundStatus = orderInfo.getRefund_status();
        // Resets the countdown first, so that statuses with no timeout (1, 3, 4, -1) leave it
        // hidden and stopped.
        startCountDown(0, "", "");
        String needPayMoneyTitle;
        // Statuses 0 and -1 get the "amount to pay" title; every other status gets the "amount
        // paid" title.
        if (orderStatus == 0 || orderStatus == -1) {
            needPayMoneyTitle = "需付款";
        } else {
            needPayMoneyTitle = "实付款";
        }
        order_need_pay_money_title.setText(needPayMoneyTitle);
        String orderStateDesc = "";

        // Each branch sets all eight buttons. A status outside 0 to 4 and -1 leaves the buttons as
        // the last response set them, with an empty description.
        if (orderStatus == 0) {//待付款
            orderStateDesc = "等待买家付款";
            // Only the unpaid (0) and shipped (2) states start a countdown, with the pay timeout
            // and the receive timeout respectively.
            startCountDown(orderInfo.getPayTimeout(), "剩余", "自动关闭");
            order_button_layout.setVisibility(View.GONE);

            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.VISIBLE);
            goto_pay.setVisibility(View.VISIBLE);
            look_logistics.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 1) {//待发货
            orderStateDesc = "待发货";
            order_button_layout.setVisibility(View.VISIBLE);

            goto_refund.setVisibility(View.VISIBLE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            look_logistics.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 2) {//待收货
            orderStateDesc = "卖家已发货";
            startCountDown(orderInfo.getReceiveTimeOut(), "剩余", "自动确认收货");

            order_button_layout.setVisibility(View.VISIBLE);

            goto_refund.setVisibility(View.VISIBLE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            look_logistics.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.VISIBLE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 3) {//已收货
            orderStateDesc = "已收货";

            order_button_layout.setVisibility(View.VISIBLE);

            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.VISIBLE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            look_logistics.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.VISIBLE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 4) {//已完成
            orderStateDesc = "交易完成";
            order_button_layout.setVisibility(View.GONE);

            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            look_logistics.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.VISIBLE);
        } else if (orderStatus == -1) {//已关闭
            orderStateDesc = "订单已关闭";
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
        order_state_des.setText(orderStateDesc);
        // Any nonzero refund status hides the whole button root and the refund and after-sale
        // buttons, whatever the order status. The exception is a closed order, where the root
        // stays visible so its delete button remains reachable. For example, status 2 with refund
        // 1 hides the root; status -1 with refund 5 keeps delete showing.
        if (refundStatus == 0) {//无
            layout_button_root.setVisibility(View.VISIBLE);
        } else {
            layout_button_root.setVisibility(View.GONE);
            order_button_layout.setVisibility(View.VISIBLE);
            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            if (orderStatus == -1) {//退款中，显示删除按钮，订单被关闭
                layout_button_root.setVisibility(View.VISIBLE);
            }
        }

        // Refund codes 1 to 5 and -1 each show the label with their own text. Any other nonzero
        // code leaves the label as the previous response set it.
        if (refundStatus == 0) {//无
            order_refund_state.setVisibility(View.GONE);
        } else if (refundStatus == 1) {//退款中，等待审核
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中，等待卖家同意");
        } else if (refundStatus == 2) {//退款中，等待买家修改
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中，等待买家修改");
        } else if (refundStatus == 3) {//退款中，等待买家退货
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中，等待买家退货");
        } else if (refundStatus == 4) {//退款中，等待卖家确认收货
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中，等待卖家确认收货");
        } else if (refundStatus == 5) {//退款成功
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款成功");
        } else if (refundStatus == -1) {//退款失败
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款失败");
        }

        WQPluginUtil.check();
    }

    /**
     * stateTip is the remaining time handed unchanged to the countdown widget. procedure and
     * operate are the prefix and the action text shown with it.
     */
    private void startCountDown(long stateTip, String procedure, String operate) {
        // A timeout of zero hides the tip and stops its countdown instead of starting one; a
        // later nonzero timeout makes the tip visible again.
        if (stateTip == 0) {
            order_state_tip.setVisibility(View.GONE);
            order_state_tip.stop();
        } else {
            order_state_tip.setVisibility(View.VISIBLE);
            order_state_tip.start(stateTip, procedure, operate);
            // The finish listener is set again on each start. When time runs out, the detail is
            // reloaded, so the server's new status redraws the page.
            order_state_tip.setOnPresellFinishListener(new TimeCountDownButton2.OnTimeFinishListener() {
                @Override
                public void onTimeFinish() {
                    loadOrderDetail();
                }
            });
            WQPluginUtil.check();
        }
    }

    /**
     * On success the detail is reloaded to show the cancelled state. On failure nothing on this
     * screen changes.
     */
    private void cancelOrder() {
        abhsShoppingCartUtils.cancelOrder(mContext, orderId, 1, new abhsShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                loadOrderDetail();
            }
        });
        WQPluginUtil.check();
    }

    private void deleteOrder() {
        // After a successful delete, the change is broadcast to other subscribers and this page
        // closes, because the order it showed no longer exists.
        abhsShoppingCartUtils.deleteOrder(mContext, orderId, 1,
                new abhsShoppingCartUtils.OnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        abhsEventBusManager.getInstance().post(new abhsEventBusBean("order_has_change"));
                        finish();
                    }
                });
        WQPluginUtil.check();
    }

    private void payOrder(int payType) {
        // Only success triggers a reload; the empty failure callback leaves the page as it is. A
        // separate "order_has_pay_result" event also triggers a reload in onEventChange.
        abhsShoppingCartUtils.payOrder(mContext, payType, orderId, 1, new abhsShoppingCartUtils.OnOrderSuccessListener() {
            @Override
            public void onOrderSuccess() {
                loadOrderDetail();
            }

            @Override
            public void onOrderFail(OrderPayStatusParam param) {

            }
        });
        WQPluginUtil.check();
    }

    /**
     * 确认收货
     */
    private void confirmReceive() {
        // Success reloads the detail, which moves the order to its received state.
        abhsShoppingCartUtils.confirmReceipt(mContext, orderId, 1,
                new abhsShoppingCartUtils.OnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        loadOrderDetail();
                    }
                });
        WQPluginUtil.check();
    }

    /**
     * Both success and error call finishRefresh, so a pull-to-refresh spinner stops either way.
     */
    private void loadOrderDetail() {
        NetManager.getInstance().createService(abhsNetApi.class)
                .getAliOrderInfo(orderId)
                .enqueue(new NewSimpleHttpCallback<abhsAliOrderInfoEntity>(mContext) {
                    @Override
                    public void success(abhsAliOrderInfoEntity entity) {
                        super.success(entity);
                        refreshLayout.finishRefresh();
                        // orderInfo must be assigned before updateOrderStatus, which reads it at
                        // once.
                        orderInfo = entity;
                        updateOrderStatus();
                        anchorId = entity.getAnchor_id();
                        source = entity.getSource();
                        order_remark.setText(StringUtils.safeString(entity.getMessage()));
                        order_No.setText(StringUtils.safeString(entity.getOrder_sn()));
                        order_deal_No.setText(StringUtils.safeString(entity.getAli_sub_order_id()));
                        order_create_time.setText(DateUtils.formatDateTime(entity.getCreatetime()));
                        // An unpaid or unshipped order yields an empty formatted time, which hides
                        // the whole row rather than showing a blank value.
                        String payTime = DateUtils.formatDateTime(entity.getPaytime());
                        if (TextUtils.isEmpty(payTime)) {
                            layout_order_pay_time.setVisibility(View.GONE);
                        } else {
                            layout_order_pay_time.setVisibility(View.VISIBLE);
                            order_pay_time.setText(payTime);
                        }
                        String sendTime = DateUtils.formatDateTime(entity.getSendtime());
                        if (TextUtils.isEmpty(sendTime)) {
                            layout_order_shipments_time.setVisibility(View.GONE);
                        } else {
                            layout_order_shipments_time.setVisibility(View.VISIBLE);
                            order_shipments_time.setText(sendTime);
                        }
                        abhsAliOrderInfoEntity.LogisticsBean userAddress = entity.getUser_address();
                        showAddress(userAddress);
                        List<abhsOrderGoodsInfoEntity> orderGoodsList = entity.getGoods_list();
                        showGoods(orderGoodsList);

                        // Goods total, freight and order total are formatted as prices. The
                        // amount-due line repeats order_amount, so it always equals the order
                        // total.
                        order_goods_total_money.setText(String2SpannableStringUtil.formatPrice(entity.getGoods_amount()));

                        order_freight.setText(String2SpannableStringUtil.formatPrice(entity.getPost_fee()));
                        order_total_money.setText(String2SpannableStringUtil.formatPrice(entity.getOrder_amount()));
                        order_need_pay_money.setText(String2SpannableStringUtil.formatPrice(entity.getOrder_amount()));
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        refreshLayout.finishRefresh();
                        // Failures surface only as a toast of the server message; the previous
                        // contents stay on screen.
                        ToastUtils.show(mContext, msg);
                    }
                });
        WQPluginUtil.check();
    }

    /**
     * Only the first entry of the tracking list is shown. A null or empty list hides the tracking
     * row, and an error changes nothing.
     */
    private void loadLogistics() {
        NetManager.getInstance().createService(abhsNetApi.class)
                .getLogisticsInfo(orderId)
                .enqueue(new NewSimpleHttpCallback<abhsLogisticsInfoEntity>(mContext) {
                    @Override
                    public void success(abhsLogisticsInfoEntity entity) {
                        super.success(entity);
                        List<abhsLogisticsInfoEntity.LogisticsInfo> list = entity.getList();
                        if (list != null && list.size() > 0) {
                            abhsLogisticsInfoEntity.LogisticsInfo logisticsInfo = list.get(0);
                            order_logistics_layout.setVisibility(View.VISIBLE);
                            logistics_node.setText(StringUtils.safeString(logisticsInfo.getRemark()));
                            logistics_time.setText(StringUtils.safeString(logisticsInfo.getAcceptTime()));
                        } else {
                            order_logistics_layout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                    }
                });
        WQPluginUtil.check();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView.
        abhsEventBusManager.getInstance().unregister(this);
    }

    /**
     * The refund-state label, the tracking row and the copy and service buttons are bound here as
     * well as the eight action buttons.
     */
    @OnClick({R.id.order_goto_refund, R.id.order_cancle_order, R.id.order_afterSale, R.id.order_sure_receiving,
            R.id.order_goto_pay, R.id.order_look_logistics, R.id.order_buy_again, R.id.order_del_order, R.id.order_logistics_layout,
            R.id.order_refund_state, R.id.order_copy_order_number, R.id.goto_kefu_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_refund_state://退款详情
                // Refund type 1 opens the refund detail page; any other type opens the refund
                // progress page.
                if (orderInfo.getRefund_type() == 1) {
                    abhsPageManager.openRefundDetail(mContext, orderId, 1);
                } else {
                    abhsPageManager.openRefundProgress(mContext, orderId, 1);
                }
                break;
            // The tracking row and the look-logistics button open the same page with the same ids.
            case R.id.order_logistics_layout:
                abhsPageManager.openLogistics(mContext, orderId, deliveryId, 1);
                break;
            case R.id.order_copy_order_number://复制单号
                // Copies the displayed order number, which holds order_sn from the last detail
                // load.
                String orderNo = order_No.getText().toString().trim();
                ClipBoardUtil.copyText(mContext, orderNo);
                ToastUtils.show(mContext, "复制成功");
                break;
            case R.id.order_goto_refund://申请退款
                abhsPageManager.openApplyRefund(mContext, orderInfo, true);
                break;
            case R.id.order_cancle_order://取消订单
                cancelOrder();
                break;
            case R.id.order_afterSale://申请售后
                abhsPageManager.openApplyAfterSale(mContext, orderInfo);
                break;
            case R.id.order_goto_pay://支付
                showPayDialog();
                break;
            case R.id.order_look_logistics://查找物流
                abhsPageManager.openLogistics(mContext, orderId, deliveryId, 1);
                break;
            case R.id.order_sure_receiving://确认收货
                confirmReceive();
                break;
            case R.id.order_buy_again://再次购买
                // Reopens the goods page using the anchor and source from the response and the
                // first goods item's id.
                abhsPageManager.openLiveGoodsDetail(mContext, anchorId, goodsId, source, 1, null);
                break;
            case R.id.order_del_order://删除订单
                deleteOrder();
                break;
            case R.id.goto_kefu_service://进入客服
                abhsMeiqiaManager.getInstance(mContext).openChat();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it may touch views through loadOrderDetail. Objects that are
     * not abhsEventBusBean are ignored. Both listed event types reload the detail, and any other
     * type falls through with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object obj) {
        if (obj instanceof abhsEventBusBean) {
            String type = ((abhsEventBusBean) obj).getType();
            switch (type) {
                case "order_has_change":
                    loadOrderDetail();
                    break;
                case "order_has_pay_result":
                    loadOrderDetail();
                    break;
            }
        }
    }
}
