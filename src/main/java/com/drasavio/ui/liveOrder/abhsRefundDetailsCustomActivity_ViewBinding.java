/*
 * Binds the views of abhsRefundDetailsCustomActivity's layout into the activity's public fields
 * and sends clicks on five of them to target.onViewClicked, and unbind later undoes both. The
 * constructor finds each view by resource id under the given root and casts it to the field's
 * declared type. It also keeps the five clickable views in its own fields, so unbind can still
 * detach their listeners after the activity's fields have been nulled. It must run on the UI
 * thread before the activity reads any bound field, and unbind can succeed only once.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.ShipRefreshLayout;
import com.belrovio.widget.TimeCountDownButton2;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;

public class abhsRefundDetailsCustomActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    public abhsRefundDetailsCustomActivity target;

    /**
     * These hold the clickable views apart from the activity's fields, so unbind can still reach
     * them after it has cleared target's fields.
     */
    public View fillLogisticsView;
    public View lookRefundProgessView;
    public View cancelRefundView;
    public View submitApplyAgainView;
    public View kefuServiceView;

    @UiThread
    public abhsRefundDetailsCustomActivity_ViewBinding(abhsRefundDetailsCustomActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public abhsRefundDetailsCustomActivity_ViewBinding(final abhsRefundDetailsCustomActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. The view is first found as a plain View, so the same
        // reference can be cast into the activity field, kept in this binding and given a
        // listener.
        View view;
        // findRequiredViewAsType throws when the id is missing or the view is of another type. The
        // description string names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
        target.order_refund_state = Utils.findRequiredViewAsType(source, R.id.order_state_des, "field 'order_refund_state'", TextView.class);
        target.order_state_tip = Utils.findRequiredViewAsType(source, R.id.order_state_tip, "field 'order_state_tip'", TimeCountDownButton2.class);
        // Stored as a plain View, because this field needs no narrower type.
        target.layout_seller_address = Utils.findRequiredView(source, R.id.layout_seller_address, "field 'layout_seller_address'");
        target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
        target.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
        target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
        target.order_refund_agreement = Utils.findRequiredViewAsType(source, R.id.order_refund_agreement, "field 'order_refund_agreement'", TextView.class);
        target.order_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recyclerView, "field 'order_goods_recyclerView'", RecyclerView.class);
        target.order_refund_reason = Utils.findRequiredViewAsType(source, R.id.order_refund_reason, "field 'order_refund_reason'", TextView.class);
        target.order_refund_apply_time = Utils.findRequiredViewAsType(source, R.id.order_refund_apply_time, "field 'order_refund_apply_time'", TextView.class);
        target.order_refund_money = Utils.findRequiredViewAsType(source, R.id.order_refund_money, "field 'order_refund_money'", TextView.class);
        target.order_refund_No = Utils.findRequiredViewAsType(source, R.id.order_refund_No, "field 'order_refund_No'", TextView.class);
        target.order_refund_goods_num = Utils.findRequiredViewAsType(source, R.id.order_refund_goods_num, "field 'order_refund_goods_num'", TextView.class);
        // The description names both the field and the click method, so a missing view reports
        // both in its error.
        view = Utils.findRequiredView(source, R.id.goto_fill_logistics, "field 'goto_fill_logistics' and method 'onViewClicked'");
        target.goto_fill_logistics = Utils.castView(view, R.id.goto_fill_logistics, "field 'goto_fill_logistics'", TextView.class);
        fillLogisticsView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables them, so
        // a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same handler, and the activity tells them apart by
                // v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goto_look_refund_progess, "field 'goto_look_refund_progess' and method 'onViewClicked'");
        target.goto_look_refund_progess = Utils.castView(view, R.id.goto_look_refund_progess, "field 'goto_look_refund_progess'", TextView.class);
        lookRefundProgessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goto_cancel_refund, "field 'goto_cancel_refund' and method 'onViewClicked'");
        target.goto_cancel_refund = Utils.castView(view, R.id.goto_cancel_refund, "field 'goto_cancel_refund'", TextView.class);
        cancelRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goto_submit_apply_again, "field 'goto_submit_apply_again' and method 'onViewClicked'");
        target.goto_submit_apply_again = Utils.castView(view, R.id.goto_submit_apply_again, "field 'goto_submit_apply_again'", TextView.class);
        submitApplyAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // goto_request_service is bound to a field but gets no click listener from this binding.
        target.goto_request_service = Utils.findRequiredViewAsType(source, R.id.goto_request_service, "field 'goto_request_service'", TextView.class);
        target.layout_bottom_bt = Utils.findRequiredView(source, R.id.layout_bottom_bt, "field 'layout_bottom_bt'");
        view = Utils.findRequiredView(source, R.id.goto_kefu_service, "field 'goto_kefu_service' and method 'onViewClicked'");
        // Assigned without a cast, because the field accepts any View.
        target.goto_kefu_service = view;
        kefuServiceView = view;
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
        abhsRefundDetailsCustomActivity target = this.target;
        // A second unbind call throws instead of running again, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding stops referring to the activity even if a
        // later step fails.
        this.target = null;

        target.titleBar = null;
        target.refreshLayout = null;
        target.order_refund_state = null;
        target.order_state_tip = null;
        target.layout_seller_address = null;
        target.address_name = null;
        target.address_phone = null;
        target.address_info = null;
        target.order_refund_agreement = null;
        target.order_goods_recyclerView = null;
        target.order_refund_reason = null;
        target.order_refund_apply_time = null;
        target.order_refund_money = null;
        target.order_refund_No = null;
        target.order_refund_goods_num = null;
        target.goto_fill_logistics = null;
        target.goto_look_refund_progess = null;
        target.goto_cancel_refund = null;
        target.goto_submit_apply_again = null;
        target.goto_request_service = null;
        target.layout_bottom_bt = null;
        target.goto_kefu_service = null;

        // Listeners are removed here after the activity's fields are nulled. This works because
        // these views are held by the binding and are not read back from the activity.
        fillLogisticsView.setOnClickListener(null);
        fillLogisticsView = null;
        lookRefundProgessView.setOnClickListener(null);
        lookRefundProgessView = null;
        cancelRefundView.setOnClickListener(null);
        cancelRefundView = null;
        submitApplyAgainView.setOnClickListener(null);
        submitApplyAgainView = null;
        kefuServiceView.setOnClickListener(null);
        kefuServiceView = null;
    }
}
