/*
 * Connects the activity's views and click handlers through Butter Knife bindings. The one-argument
 * constructor binds against the window's decor view. The two-argument constructor finds each view
 * by id, fails on a missing one, stores it in the activity's fields, and gives three views
 * debouncing click listeners that all call onViewClicked. unbind reverses this, clearing the
 * fields and listeners, and refuses a second call.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.widget.abhsItemButtonLayout;

public class abhsFillRefundLogisticsInfoActivity_ViewBinding implements Unbinder {
    public abhsFillRefundLogisticsInfoActivity target;

    /**
     * These click-source views are kept so unbind can detach their listeners; goto_submit has no
     * field on the activity, so this is its only reference.
     */
    public View viewRefundLogisticsCompany;
    public View viewOrderUploadVoucherPic;
    public View viewGotoSubmit;

    @UiThread
    public abhsFillRefundLogisticsInfoActivity_ViewBinding(abhsFillRefundLogisticsInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public abhsFillRefundLogisticsInfoActivity_ViewBinding(final abhsFillRefundLogisticsInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout. The description string names the
        // field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.order_goods_pic = Utils.findRequiredViewAsType(source, R.id.order_goods_pic, "field 'order_goods_pic'", ImageView.class);
        target.order_goods_title = Utils.findRequiredViewAsType(source, R.id.order_goods_title, "field 'order_goods_title'", TextView.class);
        target.order_goods_model = Utils.findRequiredViewAsType(source, R.id.order_goods_model, "field 'order_goods_model'", TextView.class);
        target.order_goods_price = Utils.findRequiredViewAsType(source, R.id.order_goods_price, "field 'order_goods_price'", TextView.class);
        target.order_goods_num = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'order_goods_num'", TextView.class);
        target.refund_logistics_Mo = Utils.findRequiredViewAsType(source, R.id.refund_logistics_Mo, "field 'refund_logistics_Mo'", abhsItemButtonLayout.class);
        // The view is found untyped first because it is used both as a click source and, after the
        // cast, as a typed field.
        view = Utils.findRequiredView(source, R.id.refund_logistics_company, "field 'refund_logistics_company' and method 'onViewClicked'");
        target.refund_logistics_company = Utils.castView(view, R.id.refund_logistics_company, "field 'refund_logistics_company'", abhsItemButtonLayout.class);
        viewRefundLogisticsCompany = view;
        // Butter Knife's debouncing listener drops a repeat click that arrives before the pending
        // one has been handled, so a fast double tap reaches onViewClicked once.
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
        // The submit button only gets a click binding and is never stored on the activity.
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
        abhsFillRefundLogisticsInfoActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so any later call to unbind is caught by the
        // check above.
        this.target = null;

        target.titleBar = null;
        target.order_goods_pic = null;
        target.order_goods_title = null;
        target.order_goods_model = null;
        target.order_goods_price = null;
        target.order_goods_num = null;
        target.refund_logistics_Mo = null;
        target.refund_logistics_company = null;
        target.refund_logistics_sender_phone = null;
        target.refund_logistics_sender_remark = null;
        target.publish_cover_pic = null;

        // Removing the listeners stops the views from calling back into an activity whose fields
        // are now null.
        viewRefundLogisticsCompany.setOnClickListener(null);
        viewRefundLogisticsCompany = null;
        viewOrderUploadVoucherPic.setOnClickListener(null);
        viewOrderUploadVoucherPic = null;
        viewGotoSubmit.setOnClickListener(null);
        viewGotoSubmit = null;
    }
}
