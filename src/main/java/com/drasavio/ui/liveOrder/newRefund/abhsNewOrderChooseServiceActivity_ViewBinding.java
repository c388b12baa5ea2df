/*
 * Links abhsNewOrderChooseServiceActivity to its layout. It assigns each view field of the target
 * and sends clicks on both service rows to target.onViewClicked, which tells them apart by view
 * id. unbind reverses this: it nulls the target's fields, removes the two listeners and drops its
 * own references. The source view must contain every id, because each lookup is required.
 */
package com.drasavio.ui.liveOrder.newRefund;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.TitleBar;
import com.drasavio.R;

/**
 * Binds the views of abhsNewOrderChooseServiceActivity and routes the clicks of its two service
 * rows to target.onViewClicked.
 */
public class abhsNewOrderChooseServiceActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  public abhsNewOrderChooseServiceActivity target;

  /**
   * Kept so unbind can remove the click listener from this view later.
   */
  public View gotoRefundView;

  public View gotoRefundWithGoodsView;

  @UiThread
  public abhsNewOrderChooseServiceActivity_ViewBinding(abhsNewOrderChooseServiceActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public abhsNewOrderChooseServiceActivity_ViewBinding(final abhsNewOrderChooseServiceActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and the error
    // names the field.
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    target.orderGoodsPic = Utils.findRequiredViewAsType(source, R.id.order_goods_pic, "field 'orderGoodsPic'", ImageView.class);
    target.orderGoodsTitle = Utils.findRequiredViewAsType(source, R.id.order_goods_title, "field 'orderGoodsTitle'", TextView.class);
    target.orderGoodsModel = Utils.findRequiredViewAsType(source, R.id.order_goods_model, "field 'orderGoodsModel'", TextView.class);
    target.orderGoodsPrice = Utils.findRequiredViewAsType(source, R.id.order_goods_price, "field 'orderGoodsPrice'", TextView.class);
    target.orderGoodsNum = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'orderGoodsNum'", TextView.class);
    // The view is found once and then cast to RelativeLayout, so the same instance serves as both
    // the field and the click source.
    view = Utils.findRequiredView(source, R.id.goto_refund, "field 'gotoRefund' and method 'onViewClicked'");
    target.gotoRefund = Utils.castView(view, R.id.goto_refund, "field 'gotoRefund'", RelativeLayout.class);
    gotoRefundView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_refund_with_goods, "field 'gotoRefundWithGoods' and method 'onViewClicked'");
    target.gotoRefundWithGoods = Utils.castView(view, R.id.goto_refund_with_goods, "field 'gotoRefundWithGoods'", RelativeLayout.class);
    gotoRefundWithGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsNewOrderChooseServiceActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.orderGoodsPic = null;
    target.orderGoodsTitle = null;
    target.orderGoodsModel = null;
    target.orderGoodsPrice = null;
    target.orderGoodsNum = null;
    target.gotoRefund = null;
    target.gotoRefundWithGoods = null;

    // Removes the listeners before the references are dropped, so the views no longer refer to the
    // binding or the activity.
    gotoRefundView.setOnClickListener(null);
    gotoRefundView = null;
    gotoRefundWithGoodsView.setOnClickListener(null);
    gotoRefundWithGoodsView = null;
  }
}
