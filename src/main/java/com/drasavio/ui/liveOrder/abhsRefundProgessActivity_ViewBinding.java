/*
 * Binds five views of abhsRefundProgessActivity's layout into its fields and puts a debounced
 * click listener on the order_cancle_refund view that calls target.onViewClicked. unbind nulls
 * those fields, detaches the listener, and throws if it is called a second time.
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

import com.belrovio.widget.TitleBar;
import com.drasavio.R;

public class abhsRefundProgessActivity_ViewBinding implements Unbinder {
    public abhsRefundProgessActivity target;

    public View cancelRefundView;

    @UiThread
    public abhsRefundProgessActivity_ViewBinding(abhsRefundProgessActivity target) {
        // The decor view is the search root, so any id in the activity's content can be resolved.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public abhsRefundProgessActivity_ViewBinding(final abhsRefundProgessActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.order_No = Utils.findRequiredViewAsType(source, R.id.order_No, "field 'order_No'", TextView.class);
        target.order_refund_state = Utils.findRequiredViewAsType(source, R.id.order_refund_state, "field 'order_refund_state'", TextView.class);
        target.order_refund_details = Utils.findRequiredViewAsType(source, R.id.order_refund_details, "field 'order_refund_details'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refund_progress_recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        // The cancel view has no field on the activity, only a click method. So cancelRefundView
        // holds the only reference, which unbind needs to detach the listener.
        view = Utils.findRequiredView(source, R.id.order_cancle_refund, "method 'onViewClicked'");
        cancelRefundView = view;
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
        abhsRefundProgessActivity target = this.target;
        // Once target is null the bindings are gone, so a repeated unbind fails instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.order_No = null;
        target.order_refund_state = null;
        target.order_refund_details = null;
        target.recyclerView = null;

        // Runs after the fields are nulled, which is possible because the view is read from this
        // binding and not from the activity.
        cancelRefundView.setOnClickListener(null);
        cancelRefundView = null;
    }
}
