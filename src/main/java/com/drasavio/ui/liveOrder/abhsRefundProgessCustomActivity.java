/*
 * Shows the refund progress of a custom-shop order and lets the user act on it. initView reads
 * order_id, attaches abhsCustomRefundProgessAdapter and calls loadRefundDetails. That response
 * fills the order number and status, the optional tips and reject reason, which action buttons are
 * visible, and the refund log. The cancel button calls submitCancelApply, which closes the screen
 * on success. The re-apply button opens the refund editor through abhsPageManager and closes this
 * screen. The platform-intervention button calls submitThirdInApply, which reloads the details on
 * success. Both requests post an "order_has_change" event on abhsEventBusManager when they
 * succeed.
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
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.customShop.abhsCustomOrderRefundDetailsEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.live.adapter.abhsCustomRefundProgessAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款进度
 */
public class abhsRefundProgessCustomActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;
    @BindView(R.id.order_No)
    public TextView order_No;
    @BindView(R.id.order_refund_state)
    public TextView order_refund_state;
    @BindView(R.id.order_refund_details)
    public TextView order_refund_details;
    @BindView(R.id.refund_progress_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.order_cancle_refund)
    public View order_cancle_refund;
    @BindView(R.id.order_again_refund)
    public View order_again_refund;
    @BindView(R.id.layout_order_refund_details)
    public View layout_order_refund_details;
    @BindView(R.id.layout_reject_reason)
    public View layout_reject_reason;
    @BindView(R.id.order_reject_reason)
    public TextView order_reject_reason;
    @BindView(R.id.layout_button_root)
    public View layout_button_root;
    @BindView(R.id.order_third_in)
    public TextView order_third_in;

    public abhsCustomRefundProgessAdapter adapter;
    public List<abhsCustomOrderRefundDetailsEntity.RefundLogBean> refundLogList = new ArrayList<>();
    public int itemHeight = 288;

    /**
     * 订单 id
     */
    public String orderId;


    @Override
    public int getLayoutId() {
        // Uses the same layout as abhsRefundProgessActivity, so that layout must also contain the
        // extra ids bound above.
        return R.layout.abhsactivity_refund_progess;
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }


    @Override
    public void initView() {

        setStatusBarMode(3);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("退款进度");
        titleBar.setFinishActivity(this);
        // orderId is the parameter of all three requests and of the re-apply editor, so it is set
        // before loadRefundDetails is called.
        orderId = StringUtils.safeString(getIntent().getStringExtra("order_id"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new abhsCustomRefundProgessAdapter(mContext, refundLogList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        loadRefundDetails();
        WQPluginUtil.invoke();
    }

    /**
     * 加载退款申请详情
     */
    public final void loadRefundDetails() {
        NetManager.getInstance().createService(abhsNetApi.class)
                .getCustomOrderRefundDetails(orderId)
                .enqueue(new NewSimpleHttpCallback<abhsCustomOrderRefundDetailsEntity>(mContext) {
                    @Override
                    public void success(final abhsCustomOrderRefundDetailsEntity entity) {
                        super.success(entity);
                        order_No.setText(StringUtils.safeString(entity.getOrder_no()));
                        order_refund_state.setText(StringUtils.safeString(entity.getRefund_status_text()));
                        abhsCustomOrderRefundDetailsEntity.RefundBean refundBean = entity.getRefund();
                        // A missing refund object is replaced by an empty one, so the tips check
                        // below needs no null branch.
                        if (refundBean == null) {
                            refundBean = new abhsCustomOrderRefundDetailsEntity.RefundBean();
                        }
                        // Null or empty tips hide the whole tips block rather than showing a blank
                        // row.
                        if (TextUtils.isEmpty(refundBean.getRefund_tips())) {
                            layout_order_refund_details.setVisibility(View.GONE);
                        } else {
                            order_refund_details.setText(refundBean.getRefund_tips());
                            layout_order_refund_details.setVisibility(View.VISIBLE);
                        }
                        // The status picks the buttons. Status 5 hides both buttons, -1 shows only
                        // re-apply, and any other value shows only cancel. For example, status 2
                        // shows cancel and hides re-apply.
                        int refundStatus = entity.getRefund_status();
                        if (refundStatus == 5) {
                            order_cancle_refund.setVisibility(View.GONE);
                            order_again_refund.setVisibility(View.GONE);
                        } else if (refundStatus == -1) {
                            order_cancle_refund.setVisibility(View.GONE);
                            order_again_refund.setVisibility(View.VISIBLE);
                        } else {
                            order_cancle_refund.setVisibility(View.VISIBLE);
                            order_again_refund.setVisibility(View.GONE);
                        }
                        // The reject reason appears only for status 2 or -1, and only when it is
                        // non-empty. Status 2 with an empty reason keeps the block hidden.
                        if ((refundStatus == 2 || refundStatus == -1) && !TextUtils.isEmpty(entity.getReject_reason())) {
                            order_reject_reason.setText(entity.getReject_reason());
                            layout_reject_reason.setVisibility(View.VISIBLE);
                        } else {
                            layout_reject_reason.setVisibility(View.GONE);
                        }
                        // The button row holding the intervention button is shown only for status
                        // -1 and is hidden for every other status.
                        if (refundStatus == -1) {
                            layout_button_root.setVisibility(View.VISIBLE);
                            // The label reads "already intervened" only when third_in is 1. The
                            // click handler below submits a request only when third_in is 0, and
                            // any other value shows the waiting toast instead.
                            if (entity.getThird_in() == 1) {
                                order_third_in.setText("平台已介入");
                            } else {
                                order_third_in.setText("平台介入");
                            }
                            // The listener is replaced on each load and captures this response's
                            // entity, so a click acts on the most recently loaded third_in.
                            order_third_in.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (entity.getThird_in() == 0) {
                                        submitThirdInApply();
                                    } else {
                                        ToastUtils.show(abhsRefundProgessCustomActivity.this.mContext, "平台已介入，请耐心等待~");
                                    }
                                }
                            });
                        } else {
                            layout_button_root.setVisibility(View.GONE);
                        }
                        // A null log becomes an empty list, so the adapter always receives a list.
                        List<abhsCustomOrderRefundDetailsEntity.RefundLogBean> refundLogList = entity.getRefund_log();
                        if (refundLogList == null) {
                            refundLogList = new ArrayList<>();
                        }
                        adapter.setData(refundLogList);
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                    }
                });
        WQPluginUtil.invoke();
    }

    @OnClick({R.id.order_cancle_refund, R.id.order_again_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //取消退款
            case R.id.order_cancle_refund:
                submitCancelApply();
                break;
            case R.id.order_again_refund:
                // Opens the refund editor for the same order with the flag set to true, then
                // finishes this screen, so going back from the editor does not return here.
                abhsPageManager.startEditRefund(mContext, orderId, true);
                finish();
                break;
        }
    }

    /**
     * 取消退款
     */
    public final void submitCancelApply() {
        // The dialog is dismissed in both the success and the error callback, so it is closed
        // whichever way the request ends.
        showProgressDialog();
        NetManager.getInstance().createService(abhsNetApi.class)
                .cancelCustomOrderRefund(orderId)
                .enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void success(BaseEntity entity) {
                        super.success(entity);
                        dismissProgressDialog();
                        ToastUtils.show(abhsRefundProgessCustomActivity.this.mContext, "申请已取消");
                        abhsEventBusManager.getInstance().post(new abhsEventBusBean("order_has_change"));
                        // On success the screen closes. On error it stays open and shows the
                        // server's message in a toast.
                        finish();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        ToastUtils.show(abhsRefundProgessCustomActivity.this.mContext, msg);
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * 申请平台介入
     */
    public final void submitThirdInApply() {
        showProgressDialog();
        NetManager.getInstance().createService(abhsNetApi.class)
                .applyThirdIn(orderId)
                .enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void success(BaseEntity entity) {
                        super.success(entity);
                        dismissProgressDialog();
                        ToastUtils.show(abhsRefundProgessCustomActivity.this.mContext, "平台已介入");
                        abhsEventBusManager.getInstance().post(new abhsEventBusBean("order_has_change"));
                        // After a successful intervention request, the details are loaded again,
                        // so the label and click action use the third_in value now returned by the
                        // server.
                        loadRefundDetails();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        // On failure nothing is reloaded, so the intervention button keeps its
                        // current label and action.
                        ToastUtils.show(abhsRefundProgessCustomActivity.this.mContext, msg);
                    }
                });
        WQPluginUtil.invoke();
    }

}
