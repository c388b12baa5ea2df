/*
 * Shows the details of one refund for the order whose id arrives in the intent extra "order_id".
 * initView starts two independent requests. loadRefundInfo fills the status line, countdown,
 * seller return address, refund fields and first goods item, while loadOrderInfo only stores the
 * order entity in orderInfo for later button clicks. applyRefundStatus maps the numeric refund
 * status to the status text and to which buttons are visible. A countdown that reaches its
 * deadline calls loadRefundInfo again, so the page re-renders, and clicks are routed by view id in
 * onViewClicked, which the binding class wires up.
 */
package com.drasavio.ui.liveOrder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.DateUtils;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.TimeCountDownButton2;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.customShop.abhsOrderGoodsInfoEntity;
import com.drasavio.entity.liveOrder.abhsAliOrderInfoEntity;
import com.drasavio.entity.liveOrder.abhsAliOrderRefundInfoEntity;
import com.drasavio.manager.abhsMeiqiaManager;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;

import java.util.List;

/**
 * 类描述：退款详情 废弃
*/
@Deprecated
public class abhsRefundDetailsActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;

    @BindView(R.id.order_state_des)
    public TextView order_refund_state;

    @BindView(R.id.order_state_tip)
    public TimeCountDownButton2 order_state_tip;


    @BindView(R.id.layout_seller_address)
    public View layout_seller_address;
    @BindView(R.id.address_name)
    public TextView address_name;
    @BindView(R.id.address_phone)
    public TextView address_phone;
    @BindView(R.id.address_info)
    public TextView address_info;

    @BindView(R.id.order_goods_pic)
    public ImageView order_goods_pic;
    @BindView(R.id.order_goods_title)
    public TextView order_goods_title;
    @BindView(R.id.order_goods_model)
    public TextView order_goods_model;
    @BindView(R.id.order_goods_price)
    public TextView order_goods_price;
    @BindView(R.id.order_goods_num)
    public TextView order_goods_num;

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
    @BindView(R.id.order_refund_agreement)
    public TextView order_refund_agreement;
    
    //底部按钮
    @BindView(R.id.goto_fill_logistics)
    public TextView goto_fill_logistics;
    @BindView(R.id.goto_look_refund_progess)
    public TextView goto_look_refund_progess;
    @BindView(R.id.goto_cancel_refund)
    public TextView goto_cancel_refund;
    @BindView(R.id.goto_submit_apply_again)
    public TextView goto_submit_apply_again;
    @BindView(R.id.goto_request_service)
    public TextView goto_request_service;
    @BindView(R.id.layout_bottom_bt)
    public View layout_bottom_bt;
    /**
     * Read once in initView and then used as the key for both requests and passed to the logistics
     * and progress pages.
     */
    public String orderId;
    public String goodsId;
    /**
     * Stays null until loadOrderInfo's request succeeds, and the fill-logistics and apply-again
     * clicks pass whatever it holds at that moment.
     */
    public abhsAliOrderInfoEntity orderInfo;
    public int requestCode = 288;


    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_refund_details;
    }


    @Override
    public void initView() {
        setStatusBarMode(3);
        titleBar.setTitleWhiteTextStyle(true);
        titleBar.setTitle("退款详情");
        titleBar.setFinishActivity(this);

        // Must be set before the two loads below, since both build their request from orderId.
        orderId = StringUtils.safeString(getIntent().getStringExtra("order_id"));
        // The two requests run independently and either may answer first, but only the refund
        // response touches views, so their arrival order does not affect rendering.
        loadRefundInfo();
        loadOrderInfo();
        WQPluginUtil.run();

    }

    @Override
    public void initData() {
        WQPluginUtil.run();
    }

    @OnClick({R.id.goto_fill_logistics, R.id.goto_look_refund_progess, R.id.goto_cancel_refund,
            R.id.goto_submit_apply_again, R.id.goto_request_service, R.id.goto_kefu_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // goto_kefu_service has no field on this class; it is bound only for its click, which
            // opens chat through the shared abhsMeiqiaManager instance.
            case R.id.goto_kefu_service:
                abhsMeiqiaManager.getInstance(mContext)
                        .openChat();
                break;
            case R.id.goto_fill_logistics://填写物流
                abhsPageManager.goFillLogistics(mContext,orderId,orderInfo);
                break;
            case R.id.goto_look_refund_progess:
                abhsPageManager.openRefundProgress(mContext, orderId, 1);
                break;
            case R.id.goto_cancel_refund:
                ToastUtils.show(mContext, "撤销退款申请");
                break;
            case R.id.goto_submit_apply_again:
                abhsPageManager.openApplyAfterSale(mContext, orderInfo);
                break;
            case R.id.goto_request_service://需要客服介入
                ToastUtils.show(mContext, "打开客服页面");
                break;
            default:
                break;
        }
    }


    /**
     * 根据退款状态更新页面
     * @param orderRefundInfoBean
     */
    public final void applyRefundStatus(abhsAliOrderRefundInfoEntity orderRefundInfoBean) {
        // Each branch sets the status text and button visibility for one status. A value outside 0
        // to 5 and -1 only has the look-progress button hidden, and status 0 leaves the status
        // text as it was.
        int refundState = orderRefundInfoBean.getRefund_status();
        // Hidden up front so only statuses 4 and 5 end with it visible; without this, a refresh
        // from status 4 to -1 would leave it showing.
        goto_look_refund_progess.setVisibility(View.GONE);
        if (refundState == 0) {
            goto_cancel_refund.setVisibility(View.GONE);
            goto_fill_logistics.setVisibility(View.GONE);
            layout_bottom_bt.setVisibility(View.GONE);
        } else if (refundState == 1) {
            order_refund_state.setText("退款中，等待卖家同意");
            // Only status 1 starts a countdown, from the response's refund timeout, labelled with
            // the prefix "剩余" (remaining) and the suffix "自动确认" (auto-confirm).
            startRefundCountDown(orderRefundInfoBean.getRefund_time_out(),
                    "剩余","自动确认");
            goto_cancel_refund.setVisibility(View.GONE);
            goto_fill_logistics.setVisibility(View.GONE);
            layout_bottom_bt.setVisibility(View.GONE);
        } else if (refundState == 2) {
            order_refund_state.setText("退款中，等待买家修改");
            goto_cancel_refund.setVisibility(View.GONE);
            goto_fill_logistics.setVisibility(View.GONE);
            layout_bottom_bt.setVisibility(View.GONE);
        } else if (refundState == 3) {
            order_refund_state.setText("退款中，等待买家退货");
            goto_cancel_refund.setVisibility(View.GONE);
            // Status 3 is the only one that shows the fill-logistics button.
            goto_fill_logistics.setVisibility(View.VISIBLE);
            layout_bottom_bt.setVisibility(View.GONE);
        } else if (refundState == 4) {
            order_refund_state.setText("退款中，等待卖家确认收货");
            goto_cancel_refund.setVisibility(View.GONE);
            goto_fill_logistics.setVisibility(View.GONE);
            goto_look_refund_progess.setVisibility(View.VISIBLE);
            layout_bottom_bt.setVisibility(View.GONE);
        } else if (refundState == 5) {
            order_refund_state.setText("退款成功");
            goto_cancel_refund.setVisibility(View.GONE);
            goto_fill_logistics.setVisibility(View.GONE);
            layout_bottom_bt.setVisibility(View.GONE);
            goto_look_refund_progess.setVisibility(View.VISIBLE);
        } else if (refundState == -1) {
            order_refund_state.setText("退款失败");
            goto_cancel_refund.setVisibility(View.GONE);
            goto_fill_logistics.setVisibility(View.GONE);
            // Status -1 is the only state that shows the bottom button row.
            layout_bottom_bt.setVisibility(View.VISIBLE);
        }
        WQPluginUtil.run();
    }
    
    /**
     * A deadline of 0 means no timer, so the tip view is hidden and the method returns early.
     * Otherwise the widget counts down to the deadline with the given labels, and its finish
     * listener reloads the refund info, which runs applyRefundStatus again; if the status is still
     * 1, a fresh countdown starts from the new timeout.
     */
    public final void startRefundCountDown(long deadLineTime, String prefix, String suffix) {
        if (deadLineTime == 0) {
            order_state_tip.setVisibility(View.GONE);
            return;
        }else {
            order_state_tip.start(deadLineTime, prefix, suffix);
            order_state_tip.setOnPresellFinishListener(
                    new TimeCountDownButton2.OnTimeFinishListener() {
                        @Override
                        public void onTimeFinish() {
                            //刷新页面
                            loadRefundInfo();

                        }
                    });
        }
        WQPluginUtil.run();
    }
    
    /**
     * On success the status is applied first, then every section is filled from the same result.
     * Errors go only to the base callback, so the views keep whatever they showed before.
     */
    public final void loadRefundInfo() {
        NetManager.getInstance()
                .createService(abhsNetApi.class)
                .getAliOrderRefundInfo(orderId)
                .enqueue(new NewSimpleHttpCallback<abhsAliOrderRefundInfoEntity>(mContext) {
                    @Override
                    public void success(abhsAliOrderRefundInfoEntity result) {
                        super.success(result);
                        applyRefundStatus(result);

                        // The seller block depends only on the real name being present; phone and
                        // address are not checked, so a name with an empty address still shows the
                        // block.
                        if (TextUtils.isEmpty(result.getSellerRealName())) {
                            layout_seller_address.setVisibility(View.GONE);
                        }else {
                            layout_seller_address.setVisibility(View.VISIBLE);
                            address_name.setText(StringUtils.safeString(result.getSellerRealName()));
                            address_phone.setText(StringUtils.safeString(result.getSellerMobile()));
                            address_info.setText(StringUtils.safeString(result.getSellerReceiveAddress()));

                        }
                        // The agreement text view is shown only when the response carries
                        // non-empty text.
                        if (TextUtils.isEmpty(result.getAssuranceInfo())) {
                            order_refund_agreement.setVisibility(View.GONE);
                        }else {
                            order_refund_agreement.setVisibility(View.VISIBLE);
                            order_refund_agreement.setText(result.getAssuranceInfo());
                        }

                        order_refund_reason.setText(StringUtils.safeString(result.getApplyReason()));
                        order_refund_apply_time.setText(DateUtils.formatDateTime(result.getApply_time()));
                        order_refund_money.setText(String2SpannableStringUtil.formatPrice(result.getRefund_money()));
                        // Concatenating with "" turns whatever getId returns into its string form
                        // for display.
                        order_refund_No.setText(StringUtils.safeString("" + result.getId()));
                        order_refund_goods_num.setText(StringUtils.safeString("1"));

                        // Goods are rendered last, after the status and refund fields.
                        showOrderGoods(result.getGoods_list());

                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);

                    }
                });
        WQPluginUtil.run();
    }
    
    /**
     * No view is updated here; the stored entity matters only when a button that needs it is
     * clicked.
     */
    public final void loadOrderInfo() {
        NetManager.getInstance()
                .createService(abhsNetApi.class)
                .getAliOrderInfo(orderId)
                .enqueue(new NewSimpleHttpCallback<abhsAliOrderInfoEntity>(mContext) {
                    @Override
                    public void success(abhsAliOrderInfoEntity result) {
                        super.success(result);
                        orderInfo = result;
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                    }
                });
        WQPluginUtil.run();
        
    }


    /**
     * Renders only the first entry, and a null or empty list leaves the goods views untouched.
     * Price and quantity are filled and then hidden, so only the image, title and spec stay
     * visible; for example, a buy_num of 2 sets the text "X2" on a view that is then gone.
     */
    public final void showOrderGoods(List<abhsOrderGoodsInfoEntity> goodsList) {
        if (goodsList != null && goodsList.size() > 0) {
            abhsOrderGoodsInfoEntity orderGoodsInfoBean = goodsList.get(0);
            goodsId = orderGoodsInfoBean.getGoods_id();
            ImageLoader.loadRoundImage(mContext, order_goods_pic,
                    orderGoodsInfoBean.getGoods_img(), 5, R.drawable.ic_pic_default);
            order_goods_title.setText(StringUtils.safeString(orderGoodsInfoBean.getGoods_name()));
            order_goods_model.setText(StringUtils.safeString(orderGoodsInfoBean.getSpec_name()));
            order_goods_price.setText(String2SpannableStringUtil.formatPrice(orderGoodsInfoBean.getUnit_price()));
            order_goods_num.setText(StringUtils.safeString("X" + orderGoodsInfoBean.getBuy_num()));
            order_goods_num.setVisibility(View.GONE);
            order_goods_price.setVisibility(View.GONE);
        }
        WQPluginUtil.run();
    }
}
