/*
 * Fills four view fields of abhsNewOrderMainActivity from required views found by id. It also
 * attaches a debounced click listener on ll_find_order that calls the activity's no-argument
 * onViewClicked. The find-order view is kept only in this object so unbind can detach its
 * listener. unbind clears the fields and the listener and throws on a second call.
 */
package com.drasavio.ui.mine;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.ShipRefreshLayout;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;

public class abhsNewOrderMainActivity_ViewBinding implements Unbinder {
  public abhsNewOrderMainActivity target;

  public View viewFindOrder;

  @UiThread
  public abhsNewOrderMainActivity_ViewBinding(abhsNewOrderMainActivity target) {
    // The decor view is the window's root, so lookups cover the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public abhsNewOrderMainActivity_ViewBinding(final abhsNewOrderMainActivity target, View source) {
    this.target = target;

    View view;
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ShipRefreshLayout.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    // findRequiredView throws if ll_find_order is absent, and the description is used only in that
    // error.
    view = Utils.findRequiredView(source, R.id.ll_find_order, "method 'onViewClicked'");
    viewFindOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsNewOrderMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw rather than clear again.
    this.target = null;

    target.mytitlebar = null;
    target.recycler_view = null;
    target.refreshLayout = null;
    target.flBottom = null;

    viewFindOrder.setOnClickListener(null);
    viewFindOrder = null;
  }
}
