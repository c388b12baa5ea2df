/*
 * Binds the chooser activity's goods views and its two refund buttons. Each button gets a
 * debouncing listener that passes the clicked view to onViewClicked, which branches on the view
 * id. The button views are kept in fields so that unbind can remove their listeners. unbind nulls
 * the activity's fields, detaches both listeners, and throws if it is called again.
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

public class abhsOrderChooseServiceActivity_ViewBinding implements Unbinder {
    public abhsOrderChooseServiceActivity target;

    /**
     * Holds the goto_refund button so that unbind can clear its listener.
     */
    public View view2131362763;
    /**
     * Holds the goto_refund_with_goods button for the same reason.
     */
    public View view2131362764;
    @UiThread
    public abhsOrderChooseServiceActivity_ViewBinding(abhsOrderChooseServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public abhsOrderChooseServiceActivity_ViewBinding(final abhsOrderChooseServiceActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.order_goods_pic = Utils.findRequiredViewAsType(source, R.id.order_goods_pic, "field 'order_goods_pic'", ImageView.class);
        target.order_goods_title = Utils.findRequiredViewAsType(source, R.id.order_goods_title, "field 'order_goods_title'", TextView.class);
        target.order_goods_model = Utils.findRequiredViewAsType(source, R.id.order_goods_model, "field 'order_goods_model'", TextView.class);
        target.order_goods_price = Utils.findRequiredViewAsType(source, R.id.order_goods_price, "field 'order_goods_price'", TextView.class);
        target.order_goods_num = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'order_goods_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goto_refund, "method 'onViewClicked'");
        view2131362763 = view;
        // The debouncing listener ignores a click that comes too soon after another, so a fast
        // double tap does not open the refund page twice.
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
        abhsOrderChooseServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.order_goods_pic = null;
        target.order_goods_title = null;
        target.order_goods_model = null;
        target.order_goods_price = null;
        target.order_goods_num = null;

        // Removing the listeners before dropping the references means neither button calls into
        // the activity after unbind.
        view2131362763.setOnClickListener(null);
        view2131362763 = null;
        view2131362764.setOnClickListener(null);
        view2131362764 = null;
    }
}
