/*
 * Looks up the live refund form's views, stores them in the activity's fields, and routes taps on
 * four of them to the activity's onViewClicked. The constructor does all lookups at once, so the
 * activity's layout must be in place first; the one-argument form searches the activity's whole
 * window. unbind clears the twelve fields set here and removes the four listeners, and it can run
 * only once.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;
import android.widget.EditText;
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

/**
 * Binds the live refund form's views and wires its four click targets (goods state, reason,
 * submit, voucher) to onViewClicked.
 */
public class abhsApplyRefundActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already cleared.
     */
    public abhsApplyRefundActivity target;

    /**
     * The clicked views, kept so unbind can detach their listeners; of these, only
     * view_goto_submit has no matching field in the activity.
     */
    public View view_order_goods_status_select;
    public View view_order_refund_reason_select;
    public View view_goto_submit;
    public View view_order_upload_voucher_pic;

    @UiThread
    public abhsApplyRefundActivity_ViewBinding(abhsApplyRefundActivity target) {
        // Searches the window's decor view, so the content view must already be set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public abhsApplyRefundActivity_ViewBinding(final abhsApplyRefundActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.order_goods_pic = Utils.findRequiredViewAsType(source, R.id.order_goods_pic, "field 'order_goods_pic'", ImageView.class);
        target.order_goods_title = Utils.findRequiredViewAsType(source, R.id.order_goods_title, "field 'order_goods_title'", TextView.class);
        target.order_goods_model = Utils.findRequiredViewAsType(source, R.id.order_goods_model, "field 'order_goods_model'", TextView.class);
        target.order_goods_price = Utils.findRequiredViewAsType(source, R.id.order_goods_price, "field 'order_goods_price'", TextView.class);
        target.order_goods_num = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'order_goods_num'", TextView.class);
        // Bound as a plain View with no cast, so a view of any type at this id is accepted.
        target.order_refund_type = Utils.findRequiredView(source, R.id.order_refund_type, "field 'order_refund_type'");
        // For a view that is both a field and a click target, one lookup serves both: castView
        // checks its type, then the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.order_goods_status_select, "field 'order_goods_status_select' and method 'onViewClicked'");
        target.order_goods_status_select = Utils.castView(view, R.id.order_goods_status_select, "field 'order_goods_status_select'", abhsItemButtonLayout.class);
        view_order_goods_status_select = view;
        // The debouncing listener drops a repeat tap made before the previous one is handled on
        // the main thread, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_refund_reason_select, "field 'order_refund_reason_select' and method 'onViewClicked'");
        target.order_refund_reason_select = Utils.castView(view, R.id.order_refund_reason_select, "field 'order_refund_reason_select'", abhsItemButtonLayout.class);
        view_order_refund_reason_select = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.et_refund_remark = Utils.findRequiredViewAsType(source, R.id.et_refund_remark, "field 'et_refund_remark'", EditText.class);
        // The field publish_cover_pic receives the view with id order_upload_voucher_pic; the
        // description in the message names the field, not the id.
        view = Utils.findRequiredView(source, R.id.order_upload_voucher_pic, "field 'publish_cover_pic' and method 'onViewClicked'");
        target.publish_cover_pic = Utils.castView(view, R.id.order_upload_voucher_pic, "field 'publish_cover_pic'", ImageView.class);
        view_order_upload_voucher_pic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.order_refund_money = Utils.findRequiredViewAsType(source, R.id.order_refund_money, "field 'order_refund_money'", TextView.class);
        // Submit is bound only as a click target, and the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.goto_submit, "method 'onViewClicked'");
        view_goto_submit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        abhsApplyRefundActivity target = this.target;
        // A second unbind throws here instead of touching an activity already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity's views be released even if the activity object is
        // still referenced.
        target.titleBar = null;
        target.order_goods_pic = null;
        target.order_goods_title = null;
        target.order_goods_model = null;
        target.order_goods_price = null;
        target.order_goods_num = null;
        target.order_refund_type = null;
        target.order_goods_status_select = null;
        target.order_refund_reason_select = null;
        target.et_refund_remark = null;
        target.publish_cover_pic = null;
        target.order_refund_money = null;

        // Each anonymous listener holds the activity, so removing it drops the view's link back to
        // the activity.
        view_order_goods_status_select.setOnClickListener(null);
        view_order_goods_status_select = null;
        view_order_refund_reason_select.setOnClickListener(null);
        view_order_refund_reason_select = null;
        view_goto_submit.setOnClickListener(null);
        view_goto_submit = null;
        view_order_upload_voucher_pic.setOnClickListener(null);
        view_order_upload_voucher_pic = null;
    }
}
