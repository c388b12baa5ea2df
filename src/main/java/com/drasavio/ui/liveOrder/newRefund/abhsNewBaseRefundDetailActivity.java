/*
 * Shows the detail of one refund request, identified by the ORDER_ID intent extra. initView looks
 * up the shared views, reads the id and starts a fetch through getHttpData, and each successful
 * response is handed to the abstract handleHttp so a subclass decides how to render it, using
 * setGoodsInfo and setRefundState as helpers. setRefundState picks which action buttons appear
 * from the refund status code, and status 1 starts a countdown that refetches when it ends. The
 * cancel button asks for confirmation, then submitCancelApply posts the cancel, broadcasts an
 * order-change event and closes the screen, while onActivityResult refetches after a successful
 * return for request code 200.
 */
package com.drasavio.ui.liveOrder.newRefund;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrovio.BaseActivity;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.abhsDialogManager;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.RoundGradientTextView2;
import com.belrovio.widget.TimeCountDownButton2;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.customShop.abhsNewRefundOrderEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;

/**
 * Subclasses must implement handleHttp, and their layout must contain every id looked up in
 * initView, because the fields are used right after lookup without null checks.
 */
public abstract class abhsNewBaseRefundDetailActivity extends BaseActivity {

    public TextView goodsTitle, goodsPrice, goodsNum, goodsPriceTotal;
    public TextView refundState, refundDes;
    public RoundGradientTextView2 btnEdit, btnOther, btnCancel;
    public ImageView goodsPic;

    public static final String ORDER_ID_EXTRA = "ORDER_ID";

    public TimeCountDownButton2 countDownButton;
    public TitleBar titleBar;

    /**
     * Read from the intent in initView; if the extra is absent this stays null and is still passed
     * to the fetch, the cancel request and every navigation call.
     */
    public String orderId;
    public int defaultSize = 288;

    @Override
    public void initView() {
        refundDes = findViewById(R.id.tv_refund_des);
        titleBar = findViewById(R.id.mytitlebar);
        refundState = findViewById(R.id.order_refund_state);
        countDownButton = findViewById(R.id.order_state_tip);
        btnEdit = findViewById(R.id.tv_refund_edit);
        btnOther = findViewById(R.id.tv_refund_other);
        btnCancel = findViewById(R.id.tv_refund_cancel);
        goodsPic = findViewById(R.id.order_goods_pic);
        goodsTitle = findViewById(R.id.order_goods_title);
        goodsPrice = findViewById(R.id.order_goods_price);
        goodsNum = findViewById(R.id.order_goods_num);
        goodsPriceTotal = findViewById(R.id.order_goods_price_total);
        setStatusBarMode(4);
        // The id has to be read before getHttpData below, since the request is built from it.
        orderId = getIntent().getStringExtra(ORDER_ID_EXTRA);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("退款详情");
        titleBar.setFinishActivity(this);

        // The request is asynchronous, so handleHttp runs later on the callback, after the cancel
        // listener below is already attached.
        getHttpData();
        btnCancel.setOnClickListener(v -> {
            abhsDialogManager vsDialogManager = abhsDialogManager.getInstance(dialogContext(abhsNewBaseRefundDetailActivity.this));
            // Only the confirm choice triggers the cancel request; onCancel is empty, so
            // dismissing just closes the dialog and nothing is sent.
            vsDialogManager.showConfirmDialog("提示", "取消退款后不能再次申请，是否取消退款？", "取消", "确认", new abhsDialogManager.OnClickListener() {
                @Override
                public void onConfirm() {
                    submitCancelApply();
                }

                @Override
                public void onCancel() {

                }
            });
        });
        WQPluginUtil.invoke();
    }

    /**
     * All eight static helpers return the same activity mContext; they differ only by name, one
     * per call site (dialog, edit, platform page, logistics, return logistics, evidence, success
     * toast, error toast).
     */
    public static Context dialogContext(abhsNewBaseRefundDetailActivity activity) {return activity.mContext;}

    public static Context editContext(abhsNewBaseRefundDetailActivity activity) {return activity.mContext;}

    public static Context payContext(abhsNewBaseRefundDetailActivity activity) {return activity.mContext;}

    public static Context logisticsContext(abhsNewBaseRefundDetailActivity activity) {return activity.mContext;}

    public static Context returnLogisticsContext(abhsNewBaseRefundDetailActivity activity) {return activity.mContext;}

    public static Context evidenceContext(abhsNewBaseRefundDetailActivity activity) {return activity.mContext;}

    public static Context successToastContext(abhsNewBaseRefundDetailActivity activity) {return activity.mContext;}

    public static Context errorToastContext(abhsNewBaseRefundDetailActivity activity) {return activity.mContext;}

    /**
     * Called from initView, from the countdown's finish callback and from onActivityResult. On
     * success the entity goes to handleHttp; on error only the base callback runs, so the screen
     * keeps whatever it showed before.
     */
    public void getHttpData() {
        NetManager.getInstance().createService(abhsNetApi.class)
                .getNewRefundOrderDetail(orderId)
                .enqueue(new NewSimpleHttpCallback<abhsNewRefundOrderEntity>(mContext) {
                    @Override
                    public void success(abhsNewRefundOrderEntity orderEntity) {
                        super.success(orderEntity);
                        handleHttp(orderEntity);
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                    }
                });
        WQPluginUtil.invoke();
    }

    public abstract void handleHttp(abhsNewRefundOrderEntity orderEntity);


    /**
     * A showTime of exactly 0 hides the countdown and starts nothing; any other value, including a
     * negative one, makes it visible and starts it.
     */
    public void initTimeCountDown(long showTime) {
        if (showTime == 0) {
            countDownButton.setVisibility(View.GONE);
            return;
        }
        countDownButton.setVisibility(View.VISIBLE);
        // Colour hook applied before start; the base version does nothing, so a subclass overrides
        // it to style the button.
        setTimeCountDownColor(countDownButton);
        countDownButton.start(showTime, "剩余", "自动确认");
        // When the countdown runs out the data is fetched again, so the status shown is refreshed
        // from the server rather than assumed.
        countDownButton.setOnPresellFinishListener(new TimeCountDownButton2.OnTimeFinishListener() {
            @Override
            public void onTimeFinish() {
                getHttpData();
            }
        });
        WQPluginUtil.invoke();
    }

    public void setTimeCountDownColor(TimeCountDownButton2 roundGradientCountDownButton) {
        WQPluginUtil.invoke();
    }


    /**
     * Both arguments must be non-null. The total line shows the refund amount with a ￥ prefix
     * rather than price times quantity, and the quantity is shown as "X" plus the number, e.g. 2
     * becomes "X2".
     */
    public void setGoodsInfo(abhsNewRefundOrderEntity.OrderGoodsBean orderGoods, abhsNewRefundOrderEntity.RefundBean refund) {
        ImageLoader.loadRoundImage(mContext, goodsPic, orderGoods.getGoods_picture(), 2, R.drawable.ic_pic_default);
        goodsTitle.setText(StringUtils.safeString(orderGoods.getGoods_name()));
        goodsPrice.setText(String2SpannableStringUtil.formatPrice(orderGoods.getPrice()));
        goodsNum.setText("X" + orderGoods.getNum());
        goodsPriceTotal.setText("￥" + refund.getRefund_money());
        WQPluginUtil.invoke();
    }

    /**
     * Every call first resets to a baseline (extra button, edit button and reason text hidden,
     * cancel shown), so repeated calls after a refetch don't leave stale buttons. Statuses with no
     * case here, such as 5 or 7, keep that baseline; -1 and 8 additionally hide the cancel button.
     */
    public void setRefundState(abhsNewRefundOrderEntity.OrderGoodsBean goods, abhsNewRefundOrderEntity.RefundBean refund) {
        int refundstatus = goods.getRefund_status();
        refundState.setText(StringUtils.safeString(abhsNewRefundUtil.getRefundStatusText(refundstatus)));
        btnOther.setVisibility(View.GONE);
        btnEdit.setVisibility(View.GONE);
        btnCancel.setVisibility(View.VISIBLE);
        refundDes.setVisibility(View.GONE);
        switch (refundstatus) {
            case 1:
                initTimeCountDown(goods.getLastTime());
                break;
            case 2:
                // For status 2 the reason text appears only when it is non-empty; the edit button
                // and the platform button are shown regardless.
                String reason = refund.getReason_desc();
                if (!TextUtils.isEmpty(reason)) {
                    refundDes.setVisibility(View.VISIBLE);
                    refundDes.setText(reason);
                }
                btnEdit.setVisibility(View.VISIBLE);
                btnEdit.setOnClickListener(v -> {
                    abhsPageManager.startEditRefundActivity(editContext(abhsNewBaseRefundDetailActivity.this), orderId, true);
                });
                btnOther.setVisibility(View.VISIBLE);
                btnOther.setText("平台介入");
                btnOther.setOnClickListener(v -> {
                    // This status opens the evidence page with mode 0, while status 6 below opens
                    // the same page with mode 1.
                    abhsPageManager.startRefundEvidenceActivity(payContext(abhsNewBaseRefundDetailActivity.this), orderId, 0);
                });
                break;
            case 3:
                btnOther.setVisibility(View.VISIBLE);
                btnOther.setText("填写物流");
                btnOther.setOnClickListener(v -> {
                    // Unlike the other buttons, this one passes the whole goods bean rather than
                    // orderId.
                    abhsPageManager.startFillRefundLogisticsActivity(logisticsContext(abhsNewBaseRefundDetailActivity.this), goods);
                });
                break;
            case 4:
                btnOther.setVisibility(View.VISIBLE);
                btnOther.setText("查看退货物流");
                btnOther.setOnClickListener(v -> {
                    abhsPageManager.startRefundLogisticsDetailActivity(returnLogisticsContext(abhsNewBaseRefundDetailActivity.this), orderId, 1);
                });
                break;
            case -1:
                btnCancel.setVisibility(View.GONE);
                break;
            case 6:
                btnOther.setVisibility(View.VISIBLE);
                btnOther.setText("填写证明资料");
                btnOther.setOnClickListener(v -> {
                    abhsPageManager.startRefundEvidenceActivity(evidenceContext(abhsNewBaseRefundDetailActivity.this), orderId, 1);
                });
                break;
            case 8:
                btnCancel.setVisibility(View.GONE);
                break;
        }
        WQPluginUtil.invoke();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with RESULT_OK triggers a refetch; any other result or code is
        // ignored beyond the base handling.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            //刷新数据
            getHttpData();
        }
    }

    /**
     * The progress dialog is shown before the request is enqueued and dismissed in both callbacks.
     * On error the server message is toasted and the screen stays. On success it toasts, posts
     * "order_has_change" so listening screens can refresh, and finishes.
     */
    public void submitCancelApply() {
        showProgressDialog();
        NetManager.getInstance().createService(abhsNetApi.class)
                .cancelNewRefund((orderId))
                .enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        ToastUtils.show(errorToastContext(abhsNewBaseRefundDetailActivity.this), msg);
                    }

                    @Override
                    public void success(BaseEntity baseEntity) {
                        super.success(baseEntity);
                        dismissProgressDialog();
                        ToastUtils.show(successToastContext(abhsNewBaseRefundDetailActivity.this), "申请已取消");
                        abhsEventBusManager.getInstance().post(new abhsEventBusBean("order_has_change"));
                        finish();
                    }
                });
        WQPluginUtil.invoke();
    }
}
