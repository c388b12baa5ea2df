/*
 * Connects the activity's view fields and click handlers to a root view, and undoes this in
 * unbind. The constructor looks up each required view by id and assigns it to the activity's
 * field. For the company row, voucher image and submit button, it installs a debouncing listener
 * that forwards to onViewClicked. Those three views are kept here so unbind can detach their
 * listeners.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.widget.abhsItemButtonLayout;

public class abhsFillRefundLogisticsInfoCustomActivity_ViewBinding implements Unbinder {
    public abhsFillRefundLogisticsInfoCustomActivity target;

    /**
     * Held only so unbind can remove the click listeners it installed.
     */
    public View viewRefundLogisticsCompany;
    public View viewOrderUploadVoucherPic;
    public View viewGotoSubmit;

    @UiThread
    public abhsFillRefundLogisticsInfoCustomActivity_ViewBinding(abhsFillRefundLogisticsInfoCustomActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        // Otherwise the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public abhsFillRefundLogisticsInfoCustomActivity_ViewBinding(abhsFillRefundLogisticsInfoCustomActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.order_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recyclerView, "field 'order_goods_recyclerView'", RecyclerView.class);
        target.refund_logistics_Mo = Utils.findRequiredViewAsType(source, R.id.refund_logistics_Mo, "field 'refund_logistics_Mo'", abhsItemButtonLayout.class);
        // The company row is both a field and a click target, so it is found as a plain View first
        // and then cast to the field's type.
        view = Utils.findRequiredView(source, R.id.refund_logistics_company, "field 'refund_logistics_company' and method 'onViewClicked'");
        target.refund_logistics_company = Utils.castView(view, R.id.refund_logistics_company, "field 'refund_logistics_company'", abhsItemButtonLayout.class);
        viewRefundLogisticsCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.refund_logistics_sender_phone = Utils.findRequiredViewAsType(source, R.id.refund_logistics_sender_phone, "field 'refund_logistics_sender_phone'", abhsItemButtonLayout.class);
        target.refund_logistics_sender_remark = Utils.findRequiredViewAsType(source, R.id.refund_logistics_sender_remark, "field 'refund_logistics_sender_remark'", abhsItemButtonLayout.class);
        view = Utils.findRequiredView(source, R.id.order_upload_voucher_pic, "field 'publish_cover_pic' and method 'onViewClicked'");
        target.publish_cover_pic = Utils.castView(view, R.id.order_upload_voucher_pic, "field 'publish_cover_pic'", ImageView.class);
        viewOrderUploadVoucherPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit button has no field in the activity and only receives a listener.
        view = Utils.findRequiredView(source, R.id.goto_submit, "method 'onViewClicked'");
        viewGotoSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        abhsFillRefundLogisticsInfoCustomActivity target = this.target;
        // target is cleared before anything else, so a second unbind call throws instead of
        // clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.order_goods_recyclerView = null;
        target.refund_logistics_Mo = null;
        target.refund_logistics_company = null;
        target.refund_logistics_sender_phone = null;
        target.refund_logistics_sender_remark = null;
        target.publish_cover_pic = null;

        // Setting the listeners to null stops these views from holding a reference to the activity
        // through the forwarding listeners.
        viewRefundLogisticsCompany.setOnClickListener(null);
        viewRefundLogisticsCompany = null;
        viewOrderUploadVoucherPic.setOnClickListener(null);
        viewOrderUploadVoucherPic = null;
        viewGotoSubmit.setOnClickListener(null);
        viewGotoSubmit = null;
    }
}
