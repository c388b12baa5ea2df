/*
 * Binds the custom chooser activity's title bar, its goods RecyclerView and its two refund
 * buttons. Button clicks pass through debouncing listeners to onViewClicked, which tells the
 * buttons apart by view id. unbind nulls the activity's fields and removes both listeners, and
 * throws if it runs a second time.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.TitleBar;
import com.drasavio.R;

public class abhsOrderChooseServiceCustomActivity_ViewBinding implements Unbinder {
    public abhsOrderChooseServiceCustomActivity target;

    public View view2131362763;
    public View view2131362764;
    @UiThread
    public abhsOrderChooseServiceCustomActivity_ViewBinding(abhsOrderChooseServiceCustomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public abhsOrderChooseServiceCustomActivity_ViewBinding(final abhsOrderChooseServiceCustomActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        // This must be a RecyclerView, because bindGoodsList sets its layout manager and adapter.
        target.order_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recyclerView, "field 'order_goods_recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.goto_refund, "method 'onViewClicked'");
        view2131362763 = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // cannot start two refund pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.goto_refund_with_goods, "method 'onViewClicked'");
        view2131362764 = view;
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
        abhsOrderChooseServiceCustomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.order_goods_recyclerView = null;

        // The listeners are cleared before the button references are dropped, so neither button
        // can reach the activity after unbind.
        view2131362763.setOnClickListener(null);
        view2131362763 = null;
        view2131362764.setOnClickListener(null);
        view2131362764 = null;
    }
}
