/*
 * Looks up each required view id of the refund progress screen under a source view and stores the
 * result in the matching field of the activity. Two of those views, the cancel-refund and
 * refund-again buttons, also get debounced click listeners that call the activity's onViewClicked.
 * The binding keeps its own references to those two buttons so that unbind can remove their
 * listeners after it has nulled the activity's fields. unbind works once; it nulls target, so a
 * second call throws IllegalStateException.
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

public class abhsRefundProgessCustomActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public abhsRefundProgessCustomActivity target;

    /**
     * Kept apart from the target's field so unbind can still reach the button and detach its
     * listener after the target fields are cleared.
     */
    public View orderCancleRefundView;
    public View orderAgainRefundView;

    @UiThread
    public abhsRefundProgessCustomActivity_ViewBinding(abhsRefundProgessCustomActivity target) {
        // Uses the window's decor view as the lookup root, so every bound id must already be in
        // the activity's view hierarchy when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public abhsRefundProgessCustomActivity_ViewBinding(final abhsRefundProgessCustomActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.order_No = Utils.findRequiredViewAsType(source, R.id.order_No, "field 'order_No'", TextView.class);
        target.order_refund_state = Utils.findRequiredViewAsType(source, R.id.order_refund_state, "field 'order_refund_state'", TextView.class);
        target.order_refund_details = Utils.findRequiredViewAsType(source, R.id.order_refund_details, "field 'order_refund_details'", TextView.class);
        target.layout_order_refund_details = Utils.findRequiredView(source, R.id.layout_order_refund_details, "field 'layout_order_refund_details'");
        // The description also names onViewClicked, so a missing button is reported against both
        // the field and the handler.
        view = Utils.findRequiredView(source, R.id.order_cancle_refund, "field 'order_cancle_refund' and method 'onViewClicked'");
        target.order_cancle_refund = view;
        orderCancleRefundView = view;
        // The debouncing listener ignores a second click that arrives before the first one has
        // been handled, so a double tap does not fire the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both buttons share this handler and pass clickedView, so the handler can tell
                // them apart by the view.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_again_refund, "field 'order_again_refund' and method 'onViewClicked'");
        target.order_again_refund = view;
        orderAgainRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layout_reject_reason = Utils.findRequiredView(source, R.id.layout_reject_reason, "field 'layout_reject_reason'");
        target.order_reject_reason = Utils.findRequiredViewAsType(source, R.id.order_reject_reason, "field 'order_reject_reason'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refund_progress_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layout_button_root = Utils.findRequiredView(source, R.id.layout_button_root, "field 'layout_button_root'");
        target.order_third_in = Utils.findRequiredViewAsType(source, R.id.order_third_in, "field 'order_third_in'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        abhsRefundProgessCustomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.order_No = null;
        target.order_refund_state = null;
        target.order_refund_details = null;
        target.layout_order_refund_details = null;
        target.order_cancle_refund = null;
        target.order_again_refund = null;
        target.layout_reject_reason = null;
        target.order_reject_reason = null;
        target.recyclerView = null;
        target.layout_button_root = null;
        target.order_third_in = null;

        // The anonymous listener captures the activity, so it is removed here to keep the button
        // from holding a reference to the activity after unbind.
        orderCancleRefundView.setOnClickListener(null);
        orderCancleRefundView = null;
        orderAgainRefundView.setOnClickListener(null);
        orderAgainRefundView = null;

    }
}
