/*
 * Shows one custom-shop order, chosen by the "order_id" intent extra: loadOrderDetail fetches it
 * and fills the address, shop, goods list, money rows and time rows, then updateOrderStatus picks
 * the status text, countdown and action buttons. Pull-to-refresh, countdown end, bus events and
 * every successful action call loadOrderDetail again, which redraws the whole screen. Payment
 * status is polled through MHandler: message 111 carries an OrderPayStatusParam, queryPayStatus
 * asks the server, and a new message is queued three seconds later until loadOrderDetail or
 * onDestroy empties the queue. The shared flag abhsAppConstants.shouldCheckPayStatus decides in
 * onResume whether that poll starts.
 */
package com.drasavio.ui.liveOrder.newRefund;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.entity.eventbus.abhsPayResultMsg;
import com.belrovio.manager.abhsDialogManager;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.util.ClipBoardUtil;
import com.belrovio.util.DateUtils;
import com.belrovio.util.LogUtils;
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
import com.drasavio.entity.customShop.OrderPayStatusEntity;
import com.drasavio.entity.customShop.OrderPayStatusParam;
import com.drasavio.entity.customShop.abhsCustomOrderDetailsEntity;
import com.drasavio.entity.customShop.abhsOrderGoodsInfoEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.liveOrder.Utils.abhsShoppingCartUtils;
import com.drasavio.ui.liveOrder.Utils.abhsShoppingPayUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：定制版商城订单详情
 */
public class abhsNewCustomShopOrderDetailActivity extends BaseActivity {

    /**
     * Created in initView, so it is bound to the UI thread's looper; before that it is null, which
     * sendPayStatusCheck and clearPendingMessages both check for.
     */
    public MHandler handler;
    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    public ShipRefreshLayout refreshLayout;
    @BindView(R.id.order_goods_recyclerView)
    public RecyclerView order_goods_recyclerView;

    @BindView(R.id.layout_button_root)
    public View layout_button_root;
    @BindView(R.id.order_cancle_order)//取消订单
    public TextView
            cancle_order;
    @BindView(R.id.order_goto_pay)//去付款
    public TextView
            goto_pay;
    @BindView(R.id.order_sure_receiving)//确认收货
    public TextView
            sure_receiving;
    @BindView(R.id.order_del_order)//删除订单
    public TextView
            del_order;
    @BindView(R.id.order_buy_again)//再次购买
    public TextView
            buy_again;

    @BindView(R.id.address_name)
    public TextView address_name;
    @BindView(R.id.address_phone)
    public TextView address_phone;
    @BindView(R.id.address_info)
    public TextView address_info;
    @BindView(R.id.order_store_name)
    public TextView order_store_name;
    @BindView(R.id.order_goods_total_money)
    public TextView order_goods_total_money;
    @BindView(R.id.order_freight)
    public TextView order_freight;
    @BindView(R.id.order_total_money)
    public TextView order_total_money;
    @BindView(R.id.order_need_pay_money)
    public TextView order_need_pay_money;
    @BindView(R.id.order_use_balance_money)
    public TextView order_use_balance_money;
    @BindView(R.id.order_use_coupon_money)
    public TextView order_use_coupon_money;
    @BindView(R.id.tv_order_score_deduction)//积分抵扣
    public TextView
            tv_order_score_deduction;
    @BindView(R.id.view_coupon)
    public View view_coupon;
    @BindView(R.id.view_score)
    public View view_score;
    @BindView(R.id.order_remark)
    public TextView order_remark;
    @BindView(R.id.order_No)
    public TextView order_No;
    @BindView(R.id.order_deal_No)
    public TextView order_deal_No;

    @BindView(R.id.order_create_time)
    public TextView order_create_time;//创建时间
    @BindView(R.id.layout_order_pay_time)
    public View layout_order_pay_time;
    @BindView(R.id.order_pay_time)
    public TextView order_pay_time;//支付时间
    @BindView(R.id.layout_order_shipments_time)
    public View layout_order_shipments_time;
    @BindView(R.id.order_shipments_time)
    public TextView order_shipments_time;//发货时间
    @BindView(R.id.order_need_pay_money_title)
    public TextView order_need_pay_money_title;
    @BindView(R.id.order_state_des)
    public TextView order_state_des;//订单状态描述
    /**
     * Counts down the pay timeout in status 0 and the receive timeout in status 2; it is hidden in
     * every other status.
     */
    @BindView(R.id.order_state_tip)
    public TimeCountDownButton2 order_state_tip;
    /**
     * Hidden by default as far as this class goes; only loadOrderDetail makes it visible, and only
     * when the shop chat URL is non-empty.
     */
    @BindView(R.id.goto_kefu_service)
    public View goto_kefu_service;//客服

    /**
     * Read once from the intent in initView and sent with every detail, cancel, pay, receipt and
     * delete request.
     */
    public String orderId;
    /**
     * Last successful detail response; updateOrderStatus reads it, so it must be assigned before
     * that call.
     */
    public abhsCustomOrderDetailsEntity orderDetails;
    /**
     * Refreshed on each load; tapping the store name opens the store page only when this is
     * non-empty.
     */
    public String shopId;
    /**
     * Goods id of the first item in the last loaded goods list, passed to the buy-again and
     * goods-detail pages; an empty or null list keeps the value from the previous load.
     */
    public String sourceId;
    public String shopChatUrl;//店铺客服链接
    /**
     * Passed through unchanged to the buy-again and goods-detail pages.
     */
    public int pageSource;

    public int orderStatus;//订单状态 0待支付 1待发货 2待收货 3已收货 4=已完成 -1 已关闭
    public int thirdIn;
    /**
     * 是否是升级礼包
     */
    public boolean upgradeGoods = false;

    /**
     * Set when payOrderWithType reports a failed payment; onResume later polls the server with it.
     * Stays null until then.
     */
    public OrderPayStatusParam payStatusParam;
    public int requestCode = 288;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_new_custom_shop_order_detail;
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        titleBar.setTitleWhiteTextStyle(true);
        titleBar.setTitle("\u8ba2\u5355\u8be6\u60c5");//订单详情
        titleBar.setFinishActivity(this);
        // Paired with the unregister in onDestroy; from here on onEventChange receives bus posts
        // on the main thread.
        abhsEventBusManager.getInstance().register(this);

        // Created before the first load so that a poll started in onResume has a handler to post
        // to.
        handler = new MHandler();
        // Only pull-to-refresh is used; load-more is off and its callback below is empty.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能

        refreshLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadOrderDetail();
            }
        });

        // The id must be read before the first load, since the request sends it as is.
        orderId = getIntent().getStringExtra("order_id");
        loadOrderDetail();

        // Resets the shared flag so the onResume that follows creation does not start a payment
        // poll; a later onResume polls only if the flag has been set true again.
        abhsAppConstants.shouldCheckPayStatus = false;
        WQPluginUtil.invoke();
    }

    /**
     * Maps orderDetails' status onto the screen. Example: status 2 shows the "shipped" tip, starts
     * the receive-timeout countdown and leaves only the confirm-receipt button visible. A status
     * outside 0–4 and -1 leaves the tip empty and the buttons as the previous call left them.
     */
    public final void updateOrderStatus() {
        orderStatus = orderDetails.getOrder_status();
        thirdIn = orderDetails.getThird_in();
        // Unpaid (0) and closed (-1) orders label the amount as still to pay; all other statuses
        // label it as paid.
        if (orderStatus == 0 || orderStatus == -1) {
            order_need_pay_money_title.setText("\u9700\u4ed8\u6b3e");//需付款
        } else {
            order_need_pay_money_title.setText("\u5b9e\u4ed8\u6b3e");//实付款
        }
        String orderStatusTip = "";
        // Stops any running countdown first, so a change such as 0 to 1 does not leave the pay
        // timer ticking; only statuses 0 and 2 start a new one.
        stopCountDown();

        if (orderStatus == 0) {
            orderStatusTip = "\u7b49\u5f85\u4e70\u5bb6\u4ed8\u6b3e";//等待买家付款

            // The timeout is handed to the countdown as is; a value of 0 hides the countdown
            // instead of starting it.
            long timeMillis = orderDetails.getPayTimeout();
            String countDownDes = "\u5269\u4f59";//剩余
            String countDownEnd = "\u81ea\u52a8\u5173\u95ed";//自动关闭
            startCountDown(timeMillis, countDownDes, countDownEnd);

            cancle_order.setVisibility(View.VISIBLE);
            goto_pay.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 1) {
            orderStatusTip = "\u5f85\u53d1\u8d27";//待发货

            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 2) {
            orderStatusTip = "\u5356\u5bb6\u5df2\u53d1\u8d27";//卖家已发货

            long timeMillis = orderDetails.getReceiveTimeOut();
            String countDownDes = "\u5269\u4f59";//剩余
            String countDownEnd = "\u81ea\u52a8\u786e\u8ba4\u6536\u8d27";//自动确认收货
            startCountDown(timeMillis, countDownDes, countDownEnd);

            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.VISIBLE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 3) {
            orderStatusTip = "\u5df2\u6536\u8d27";//已收货

            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.VISIBLE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 4) {
            orderStatusTip = "\u4ea4\u6613\u5b8c\u6210";//交易完成

            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.VISIBLE);
            // Finished upgrade-gift orders hide buy-again, so upgradeGoods must be set before this
            // method runs.
            if (upgradeGoods) {//升级礼包订单不显示再次购买
                buy_again.setVisibility(View.GONE);
            } else {
                buy_again.setVisibility(View.VISIBLE);
            }
        } else if (orderStatus == -1) {
            orderStatusTip = "\u8ba2\u5355\u5df2\u5173\u95ed";//订单已关闭

            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.VISIBLE);
            buy_again.setVisibility(View.GONE);
        }
        order_state_des.setText(orderStatusTip);

        WQPluginUtil.invoke();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the queue here stops a delayed 111 message from running queryPayStatus after
        // the activity is destroyed.
        abhsEventBusManager.getInstance().unregister(this);
        clearPendingMessages();//销毁activity清除handler的全部消息
    }

    //刷新UI
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object bean) {
        // Only the two bus-bean types below and pay-result messages trigger any work; other events
        // are ignored.
        if (bean instanceof abhsEventBusBean) {
            String type = ((abhsEventBusBean) bean).getType();
            switch (type) {
                // Both types fall through to the same reload.
                case "order_has_pay_result"://查询订单状态
                case "order_has_change":
                    //刷新订单详情
                    loadOrderDetail();
                    break;
            }
        } else if (bean instanceof abhsPayResultMsg) {
            abhsPayResultMsg resultMsg = (abhsPayResultMsg) bean;
            int payResult = resultMsg.getPayResult();
            // A pay result ends the pending check: the flag is cleared so onResume will not poll
            // as well, and any loading dialog is closed.
            abhsAppConstants.shouldCheckPayStatus = false;
            dismissProgressDialog();
            // 1 reloads and reports success, -1 reports cancel, and any other value reports
            // failure with the message from the event.
            switch (payResult) {
                case 1://支付成功
                    loadOrderDetail();
                    ToastUtils.show(mContext, "\u652f\u4ed8\u6210\u529f");//支付成功
                    break;
                case -1:
                    ToastUtils.show(mContext, "\u652f\u4ed8\u53d6\u6d88");//支付取消
                    break;
                default:
                    String resultMsgStr = resultMsg.getResultMsg();
                    ToastUtils.show(mContext, "\u652f\u4ed8\u5931\u8d25:" + resultMsgStr);//支付失败
                    break;
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before polling, so one set of the flag starts one poll chain however
        // many times onResume runs. A null payStatusParam is sent too, but handleMessage drops
        // messages whose obj is null.
        if (abhsAppConstants.shouldCheckPayStatus) {
            abhsAppConstants.shouldCheckPayStatus = false;
            //添加loading
            showProgressDialog();
            sendPayStatusCheck(false, payStatusParam);
        }
    }

    @OnClick({R.id.order_copy_order_number, R.id.order_cancle_order, R.id.order_goto_pay, R.id.order_sure_receiving,
            R.id.order_del_order, R.id.order_buy_again, R.id.order_store_name, R.id.goto_kefu_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_kefu_service://商城客服
                //判断是否登录
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        abhsPageManager.openShopChat(mContext, shopChatUrl);
                    }
                });
                break;
            case R.id.order_buy_again://再次购买
                // Buy-again uses sourceId (the first goods item) together with the order id; 3 and
                // null are passed through as given.
                abhsPageManager.openCustomShopBuyAgain(mContext, sourceId, orderId, pageSource, 3, null);
                break;
            case R.id.order_copy_order_number:
                //复制订单号
                ClipBoardUtil.copyText(mContext, order_No.getText().toString().trim());
                ToastUtils.show(mContext, "\u590d\u5236\u6210\u529f");//复制成功
                break;
            case R.id.order_cancle_order:
                abhsShoppingCartUtils.cancelOrder(mContext, orderId, 3, new abhsShoppingCartUtils.OnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        loadOrderDetail();
                    }
                });
                break;
            case R.id.order_del_order:
                confirmDeleteOrder();
                break;
            case R.id.order_store_name:
                // The store page opens only when the last load gave a shop id.
                if (!TextUtils.isEmpty(shopId)) {
                    abhsPageManager.openCustomShopStorePage(mContext, shopId);
                }
                break;
            case R.id.order_goto_pay:
                //选择支付方式
                showPayTypeDialog();
                break;
            case R.id.order_sure_receiving:
                confirmReceipt();
                break;
        }
    }

    /**
     * Empties the handler queue, which is what ends a payment poll chain; the second call removes
     * every queued message and callback, 111 included.
     */
    public final void clearPendingMessages() {
        if (handler != null) {
            //移除指定消息
            handler.removeMessages(111);
            //清空消息队列中所有消息
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 处理支付状态
     *
     * @param handleDelay     是否延时处理
     * @param paramStatusSend 需要传给服务器的参数
     */
    public final void sendPayStatusCheck(boolean handleDelay, OrderPayStatusParam paramStatusSend) {
        // Before initView the handler is null and nothing is sent.
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = 111;
            message.obj = paramStatusSend;
            if (!handleDelay) {
                handler.sendMessage(message);
            } else {
                // With handleDelay the message runs three seconds later; without it, on the next
                // pass of the UI thread's queue.
                handler.sendMessageDelayed(message, 3 * 1000);//发送延迟三秒钟
            }
        }
    }

    /**
     * A timeout of 0 hides the countdown and returns at once. Otherwise the widget counts down,
     * and when it ends the order is reloaded so the status change made when the time ran out is
     * shown.
     */
    public final void startCountDown(long timeMillis, String countDownDes, String countDownEnd) {
        if (timeMillis == 0) {
            order_state_tip.setVisibility(View.GONE);
            return;
        } else {
            order_state_tip.setVisibility(View.VISIBLE);
            order_state_tip.start(timeMillis, countDownDes, countDownEnd);
            order_state_tip.setOnPresellFinishListener(new TimeCountDownButton2.OnTimeFinishListener() {
                @Override
                public void onTimeFinish() {
                    loadOrderDetail();
                }
            });
        }

        WQPluginUtil.invoke();
    }

    /**
     * Hides the countdown and stops it, so no finish callback fires for a status that no longer
     * applies.
     */
    private void stopCountDown() {
        order_state_tip.setVisibility(View.GONE);
        order_state_tip.stop();
    }

    /**
     * 组装数据
     *
     * @param goodsList 商品
     */
    public final List<abhsOrderGoodsInfoEntity> convertGoodsList(List<abhsCustomOrderDetailsEntity.CustomGoodsNewBean> goodsList) {
        WQPluginUtil.invoke();
        // A null goods list gives an empty list; otherwise each item becomes one adapter entry in
        // the same order, with ten fields copied across.
        List<abhsOrderGoodsInfoEntity> categoryChilds = new ArrayList<>();
        if (goodsList != null) {
            for (abhsCustomOrderDetailsEntity.CustomGoodsNewBean customSingleOrderDetailsBean : goodsList) {
                abhsOrderGoodsInfoEntity beanGoods = new abhsOrderGoodsInfoEntity();
                beanGoods.setGoods_img(customSingleOrderDetailsBean.getGoods_picture());
                beanGoods.setGoods_name(customSingleOrderDetailsBean.getGoods_name());
                beanGoods.setBuy_num(customSingleOrderDetailsBean.getBuy_num());
                beanGoods.setSku_name(customSingleOrderDetailsBean.getSku_name());
                beanGoods.setUnit_price(customSingleOrderDetailsBean.getUnit_price());
                beanGoods.setRefund_type(customSingleOrderDetailsBean.getRefund_type());
                beanGoods.setRefund_status(customSingleOrderDetailsBean.getRefund_status());
                beanGoods.setId(customSingleOrderDetailsBean.getId());
                beanGoods.setDelivery_id(customSingleOrderDetailsBean.getDelivery_id());
                beanGoods.setGoods_id(customSingleOrderDetailsBean.getGoods_id());
                categoryChilds.add(beanGoods);
            }
        }
        return categoryChilds;
    }

    /**
     * 获取订单详情数据
     */
    public final void loadOrderDetail() {
        // Clearing pending messages and closing the loading dialog before the request is what ends
        // a payment poll, since every poll outcome that settles the payment calls this method.
        clearPendingMessages();
        dismissProgressDialog();
        NetManager.getInstance().createService(abhsNetApi.class)
                .getCustomOrderDetails(orderId)
                .enqueue(new NewSimpleHttpCallback<abhsCustomOrderDetailsEntity>(mContext) {
                    @Override
                    public void success(abhsCustomOrderDetailsEntity customShopOrderBean) {
                        super.success(customShopOrderBean);
                        // The refresh spinner is finished on both success and error, so
                        // pull-to-refresh never stays stuck.
                        abhsNewCustomShopOrderDetailActivity.this.refreshLayout.finishRefresh();
                        shopChatUrl = customShopOrderBean.getShop_chat_url();

                        //客服链接不为空时显示客服
                        if (!TextUtils.isEmpty(shopChatUrl)) {
                            goto_kefu_service.setVisibility(View.VISIBLE);
                        }

                        orderDetails = customShopOrderBean;
                        // Must be set before updateOrderStatus and before the adapter is built,
                        // since both read it.
                        upgradeGoods = customShopOrderBean.getUpgrade_goods() == 1;

                        //展示订单状态
                        updateOrderStatus();

                        //收货人信息
                        address_name.setText(StringUtils.safeString(customShopOrderBean.getReceiver_name()));//收货人姓名
                        address_phone.setText(StringUtils.safeString(customShopOrderBean.getReceiver_mobile()));//收货人手机号

                        // Province, city, district and street are joined with no separator.
                        String stringBuilder =
                                customShopOrderBean.getReceiver_pro() +
                                        customShopOrderBean.getReceiver_city() +
                                        customShopOrderBean.getReceiver_district() +
                                        customShopOrderBean.getReceiver_address();
                        address_info.setText(StringUtils.safeString(stringBuilder));

                        //店铺信息
                        shopId = customShopOrderBean.getShop_id();
                        // Buy again opens the first goods.
                        if (customShopOrderBean.getGoods_list() != null && !customShopOrderBean.getGoods_list().isEmpty()) {
                            // Only the first goods item is used as the source for buy-again and
                            // goods-detail pages.
                            sourceId = customShopOrderBean.getGoods_list().get(0).getGoods_id();
                        }
                        order_store_name.setText(StringUtils.safeString(customShopOrderBean.getShop_name()));//店铺名称

                        //商品
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);//创建布局管理
                        // A new layout manager and adapter are built on every load, so a refresh
                        // replaces the list instead of updating it.
                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                        order_goods_recyclerView.setLayoutManager(layoutManager);
                        //创建适配器
                        abhsNewOrderListGoodsListAdapter orderGoodsAdapter
                                = new abhsNewOrderListGoodsListAdapter(
                                mContext,
                                convertGoodsList(customShopOrderBean.getGoods_list()),
                                customShopOrderBean.getIs_live() == 1 ? 3 : 2,
                                customShopOrderBean.getOrder_status(),
                                orderId,
                                upgradeGoods);
                        // The adapter gets 3 when is_live is 1 and 2 otherwise, plus the order
                        // status, order id and upgrade flag.
                        order_goods_recyclerView.setAdapter(orderGoodsAdapter);
                        // Item taps go through onGoodsClick, which ignores them for upgrade-gift
                        // orders.
                        orderGoodsAdapter.setOnCustomShopGoodsListener(entity -> {
                            onGoodsClick(entity);
                        });


                        //商品总金额
                        order_goods_total_money.setText(String2SpannableStringUtil.formatPrice(customShopOrderBean.getGoods_money()));
                        //运费
                        order_freight.setText(String2SpannableStringUtil.formatPrice(customShopOrderBean.getShipping_money()));
                        //订单总金额
                        order_total_money.setText(String2SpannableStringUtil.formatPrice(customShopOrderBean.getOrder_money()));
                        //需要支付的钱
                        order_need_pay_money.setText(String2SpannableStringUtil.formatPrice(customShopOrderBean.getPay_money()));
                        //使用余额的钱
                        order_use_balance_money.setText(String2SpannableStringUtil.formatDiscountPrice(customShopOrderBean.getShop_credit_money()));
                        // The coupon row is hidden when the amount is empty, "0" or "0.00"; for
                        // example "5.00" shows the row, formatted as a discount.
                        String discounMoney = customShopOrderBean.getShop_coupon_money();
                        if (TextUtils.isEmpty(discounMoney) || TextUtils.equals(discounMoney, "0") || TextUtils.equals(discounMoney, "0.00")) {
                            view_coupon.setVisibility(View.GONE);
                        } else {
                            view_coupon.setVisibility(View.VISIBLE);
                            order_use_coupon_money.setText(String2SpannableStringUtil.formatDiscountPrice(customShopOrderBean.getShop_coupon_money()));
                        }
                        String score_money = customShopOrderBean.getScore_money();
                        // Only an empty value or exactly "0.00" hides the score-deduction row.
                        if (TextUtils.isEmpty(score_money) || TextUtils.equals(score_money, "0.00")) {
                            view_score.setVisibility(View.GONE);
                        } else {
                            view_score.setVisibility(View.VISIBLE);
                            tv_order_score_deduction.setText(String2SpannableStringUtil.formatDiscountPrice(customShopOrderBean.getScore_money()));
                        }

                        // An empty remark is replaced by the "no remark" text, so the row never
                        // shows blank.
                        String remark = StringUtils.safeString(customShopOrderBean.getRemarks());
                        if (TextUtils.isEmpty(remark)) {
                            remark = "\u65e0\u5907\u6ce8";//无备注
                        }
                        order_remark.setText(remark);//备注

                        //订单编号
                        order_No.setText(StringUtils.safeString(customShopOrderBean.getOrder_no()));
                        //交易流水号
                        order_deal_No.setText(StringUtils.safeString(customShopOrderBean.getOut_trade_no()));
                        //创建时间
                        order_create_time.setText(StringUtils.safeString(customShopOrderBean.getCreate_time()));

                        // A pay time of 0 hides the row; any other value is formatted by
                        // DateUtils.formatDateTime.
                        long payTime = customShopOrderBean.getPayTime();//支付时间
                        if (payTime == 0) {
                            layout_order_pay_time.setVisibility(View.GONE);
                        } else {
                            String payTimeDes = DateUtils.formatDateTime(payTime);
                            layout_order_pay_time.setVisibility(View.VISIBLE);
                            order_pay_time.setText(payTimeDes);
                        }

                        // Same rule as pay time: 0 hides the shipping-time row.
                        long shipTime = customShopOrderBean.getDeliverTime();//发货时间
                        if (shipTime == 0) {
                            layout_order_shipments_time.setVisibility(View.GONE);
                        } else {
                            String shipTimeDes = DateUtils.formatDateTime(shipTime);
                            layout_order_shipments_time.setVisibility(View.VISIBLE);
                            order_shipments_time.setText(shipTimeDes);
                        }

                    }

                    @Override
                    public void error(int errcode, String msg) {
                        // On failure the previous content stays on screen; only the spinner stops
                        // and the server message is shown.
                        super.error(errcode, msg);
                        abhsNewCustomShopOrderDetailActivity.this.refreshLayout.finishRefresh();
                        ToastUtils.show(mContext, msg);
                    }
                });

        WQPluginUtil.invoke();
    }

    private void onGoodsClick(abhsOrderGoodsInfoEntity entity) {
        //升级礼包不需跳转
        if (upgradeGoods) {
            return;
        }
        abhsPageManager.openCustomShopGoodsDetailsPage(mContext, entity.getGoods_id(), sourceId, pageSource);
    }

    /**
     * 检查支付状态
     */
    public final void queryPayStatus(OrderPayStatusParam orderPayStatusParam) {
        // A null param ends the query here, though the handler's next message is still queued by
        // its caller.
        if (orderPayStatusParam == null) {
            return;
        }
        NetManager.getInstance().createService(abhsNetApi.class)
                .getOrderPayStatus(orderPayStatusParam.getOrder_sn(), orderPayStatusParam.getJump_type())
                .enqueue(new NewSimpleHttpCallback<OrderPayStatusEntity>(mContext) {
                    @Override
                    public void success(OrderPayStatusEntity orderPayStatusEntity) {
                        super.success(orderPayStatusEntity);
                        if (orderPayStatusEntity == null) {
                            return;
                        }


                        LogUtils.d("orderPayStatusEntity:" + orderPayStatusEntity.getPay_status() + " :: " + orderPayStatusEntity.getPay_status_desc());
                        // Status "2" or "3" settles the poll: the description is shown and the
                        // reload clears the queued follow-up message. Any other status does
                        // nothing, so the message already queued three seconds out repeats the
                        // query.
                        if (TextUtils.equals(orderPayStatusEntity.getPay_status(), "2")) {//支付成功
                            ToastUtils.show(mContext, StringUtils.safeString(orderPayStatusEntity.getPay_status_desc()));
                            loadOrderDetail();
                        } else if (TextUtils.equals(orderPayStatusEntity.getPay_status(), "3")) {//支付失败
                            ToastUtils.show(mContext, StringUtils.safeString(orderPayStatusEntity.getPay_status_desc()));
                            loadOrderDetail();
                        }
                    }

                    @Override
                    public void error(int i, String s) {
                        // A request error also reloads, and that reload ends the poll chain.
                        super.error(i, s);
                        ToastUtils.show(mContext, s);
                        loadOrderDetail();
                    }
                });
    }

    /**
     * 选择支付方式
     */
    public final void showPayTypeDialog() {
        // The pay-type request gives two flags, which the dialog uses to build its options; the
        // chosen item comes back through onItemClick.
        abhsShoppingPayUtils.requestPayType(mContext, new abhsShoppingPayUtils.OnPayTypeListener() {
            @Override
            public void onResult(boolean hasFull, boolean hasCoupon) {
                abhsDialogManager.getInstance(mContext).showPayTypeDialog(hasFull, hasCoupon, new abhsDialogManager.PayDialogListener() {
                    @Override
                    public void onItemClick(int type) {
                        // Dialog item 1 pays with type 2 and item 2 with type 1; any other item
                        // keeps the default 2.
                        int payType = 2;
                        switch (type) {
                            case 1:
                                payType = 2;
                                break;
                            case 2:
                                payType = 1;
                                break;
                        }

                        payOrderWithType(payType);
                    }
                });
            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * 确认删除订单
     */
    public final void confirmDeleteOrder() {
        abhsShoppingCartUtils.deleteOrder(mContext, orderId, 3, new abhsShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                // Posts order_has_change before finishing so screens registered on the bus reload
                // their order data.
                abhsEventBusManager.getInstance().post(new abhsEventBusBean("order_has_change"));
                abhsNewCustomShopOrderDetailActivity.this.finish();
            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * 支付订单
     *
     * @param payType 支付类型
     */
    public final void payOrderWithType(int payType) {
        // Clears any earlier poll chain so it does not run during the new payment attempt.
        clearPendingMessages();
        abhsShoppingCartUtils.payOrder(mContext, payType, orderId, 3, new abhsShoppingCartUtils.OnOrderSuccessListener() {
            @Override
            public void onOrderSuccess() {
                loadOrderDetail();
            }

            @Override
            public void onOrderFail(OrderPayStatusParam param) {
                // Kept for onResume, which polls the server with it once the shared flag is set.
                payStatusParam = param;
            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * 确认收货
     */
    public final void confirmReceipt() {
        abhsShoppingCartUtils.confirmReceipt(mContext, orderId, 3, new abhsShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                // A successful receipt reload moves the screen to the received state.
                loadOrderDetail();
            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * Runs the payment poll: each message 111 queries the server once and queues the next query
     * three seconds later.
     */
    public class MHandler extends Handler {
        public MHandler() {
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only message 111 carrying an OrderPayStatusParam is handled; any other message, or
            // one with a null obj, is ignored.
            if (msg.what == 111 && msg.obj != null) {
                // 处理支付状态，并在三秒后再次查询
                if (msg.obj instanceof OrderPayStatusParam) {
                    OrderPayStatusParam paramStatusSend = (OrderPayStatusParam) msg.obj;
                    // The query is asynchronous, so the next message is queued right away;
                    // loadOrderDetail, payOrderWithType or onDestroy clearing the queue is what
                    // stops the chain.
                    queryPayStatus(paramStatusSend);
                    sendPayStatusCheck(true, paramStatusSend);
                }
            }
        }
    }


}
