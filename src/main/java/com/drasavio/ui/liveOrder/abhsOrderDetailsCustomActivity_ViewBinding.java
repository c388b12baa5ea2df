/*
 * Binds the views of the shop order detail screen by id under one root view, stores each in the
 * activity field of the same role, and attaches debounced click listeners to fourteen views. The
 * fourteen views include the store name, a third-party entry and the customer service row as well
 * as the order buttons, and all of them forward to the activity's single onViewClicked(View). Each
 * clickable view is also remembered in a view_ field so unbind can detach its listener before
 * nulling every activity field. Binding requires the layout to be inflated already, and unbinding
 * may happen only once per instance.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.belrovio.widget.ShipRefreshLayout;
import android.widget.TextView;
import com.belrovio.widget.TimeCountDownButton2;
import com.belrovio.widget.TitleBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavio.R;

/**
 * Binds the shop order detail's views and routes the taps of its buttons and rows to onViewClicked.
 */
public class abhsOrderDetailsCustomActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind tests it for null to reject a repeated call.
   */
  public abhsOrderDetailsCustomActivity target;

  /**
   * These hold the clickable views only so unbind can remove their listeners, which capture the
   * activity; the order here differs from the binding order but covers the same fourteen views.
   */
  public View view_order_cancle_order;
  public View view_order_goto_pay;
  public View view_order_afterSale;
  public View view_order_goto_refund;
  public View view_order_copy_order_number;
  public View view_order_store_name;
  public View view_order_look_logistics;
  public View view_order_logistics_layout;
  public View view_order_sure_receiving;
  public View view_order_buy_again;
  public View view_order_del_order;
  public View view_order_third_in;
  public View view_goto_kefu_service;
  public View view_order_refund_state;

  /**
   * Uses the decor view of the activity's window as search root, so this must run after
   * setContentView; otherwise the first lookup, R.id.mytitlebar, throws.
   */
  @UiThread
  public abhsOrderDetailsCustomActivity_ViewBinding(abhsOrderDetailsCustomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequired call throws IllegalStateException carrying its description string when
   * the id is missing. Each typed lookup also throws when the view is of another class, so the
   * layout and these field types must stay in step.
   */
  @UiThread
  public abhsOrderDetailsCustomActivity_ViewBinding(final abhsOrderDetailsCustomActivity target, View source) {
    this.target = target;

    // One local reused per clickable view: found as a View, cast for its field where there is one,
    // then kept in its view_ field.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
    // The logistics summary texts are bound first here, while the logistics row they sit in is
    // bound further down as a plain View.
    target.logistics_node = Utils.findRequiredViewAsType(source, R.id.logistics_node, "field 'logistics_node'", TextView.class);
    target.logistics_time = Utils.findRequiredViewAsType(source, R.id.logistics_time, "field 'logistics_time'", TextView.class);
    target.order_state_des = Utils.findRequiredViewAsType(source, R.id.order_state_des, "field 'order_state_des'", TextView.class);
    target.order_state_tip = Utils.findRequiredViewAsType(source, R.id.order_state_tip, "field 'order_state_tip'", TimeCountDownButton2.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
    target.order_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recyclerView, "field 'order_goods_recyclerView'", RecyclerView.class);
    target.order_goods_total_money = Utils.findRequiredViewAsType(source, R.id.order_goods_total_money, "field 'order_goods_total_money'", TextView.class);
    target.order_freight = Utils.findRequiredViewAsType(source, R.id.order_freight, "field 'order_freight'", TextView.class);
    target.order_total_money = Utils.findRequiredViewAsType(source, R.id.order_total_money, "field 'order_total_money'", TextView.class);
    target.order_need_pay_money_title = Utils.findRequiredViewAsType(source, R.id.order_need_pay_money_title, "field 'order_need_pay_money_title'", TextView.class);
    target.order_need_pay_money = Utils.findRequiredViewAsType(source, R.id.order_need_pay_money, "field 'order_need_pay_money'", TextView.class);
    // Coupon and balance amounts are fields this screen has in addition to the live order detail
    // screen; both must exist in the layout or binding fails here.
    target.order_use_coupon_money = Utils.findRequiredViewAsType(source, R.id.order_use_coupon_money, "field 'order_use_coupon_money'", TextView.class);
    target.order_use_balance_money = Utils.findRequiredViewAsType(source, R.id.order_use_balance_money, "field 'order_use_balance_money'", TextView.class);
    target.order_remark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'order_remark'", TextView.class);
    target.order_No = Utils.findRequiredViewAsType(source, R.id.order_No, "field 'order_No'", TextView.class);
    target.order_deal_No = Utils.findRequiredViewAsType(source, R.id.order_deal_No, "field 'order_deal_No'", TextView.class);
    target.order_create_time = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'order_create_time'", TextView.class);
    target.order_pay_time = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'order_pay_time'", TextView.class);
    target.order_shipments_time = Utils.findRequiredViewAsType(source, R.id.order_shipments_time, "field 'order_shipments_time'", TextView.class);
    // The store name is both a text field and a click target, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.order_store_name, "field 'order_store_name' and method 'onViewClicked'");
    target.order_store_name = Utils.castView(view, R.id.order_store_name, "field 'order_store_name'", TextView.class);
    view_order_store_name = view;
    // DebouncingOnClickListener keeps one enabled flag for all its instances and re-enables it by
    // posting to the main thread. So of two taps on any debounced views before that post runs,
    // only the first reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the view itself, so onViewClicked must branch on p0.getId(). The listener holds
        // the final constructor parameter, so only removing it in unbind lets the view stop
        // referencing the activity.
        target.onViewClicked(p0);
      }
    });
    // Row containers are plain Views, with no class check made on them.
    target.layout_order_pay_time = Utils.findRequiredView(source, R.id.layout_order_pay_time, "field 'layout_order_pay_time'");
    target.layout_order_shipments_time = Utils.findRequiredView(source, R.id.layout_order_shipments_time, "field 'layout_order_shipments_time'");
    target.order_button_layout = Utils.findRequiredView(source, R.id.order_button_layout, "field 'order_button_layout'");
    // Stored without castView since the field is a plain View; the whole row is the click target.
    view = Utils.findRequiredView(source, R.id.order_logistics_layout, "field 'order_logistics_layout' and method 'onViewClicked'");
    target.order_logistics_layout = view;
    view_order_logistics_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is cancle_order while the id is order_cancle_order, and the description uses the
    // field name.
    view = Utils.findRequiredView(source, R.id.order_cancle_order, "field 'cancle_order' and method 'onViewClicked'");
    target.cancle_order = Utils.castView(view, R.id.order_cancle_order, "field 'cancle_order'", TextView.class);
    view_order_cancle_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_goto_pay, "field 'goto_pay' and method 'onViewClicked'");
    target.goto_pay = Utils.castView(view, R.id.order_goto_pay, "field 'goto_pay'", TextView.class);
    view_order_goto_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refund state text is bound after the pay button here, but unbind detaches its listener
    // last.
    view = Utils.findRequiredView(source, R.id.order_refund_state, "field 'order_refund_state' and method 'onViewClicked'");
    target.order_refund_state = Utils.castView(view, R.id.order_refund_state, "field 'order_refund_state'", TextView.class);
    view_order_refund_state = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_goto_refund, "field 'goto_refund' and method 'onViewClicked'");
    target.goto_refund = Utils.castView(view, R.id.order_goto_refund, "field 'goto_refund'", TextView.class);
    view_order_goto_refund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_afterSale, "field 'order_afterSale' and method 'onViewClicked'");
    target.order_afterSale = Utils.castView(view, R.id.order_afterSale, "field 'order_afterSale'", TextView.class);
    view_order_afterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_look_logistics, "field 'look_logistics' and method 'onViewClicked'");
    target.look_logistics = Utils.castView(view, R.id.order_look_logistics, "field 'look_logistics'", TextView.class);
    view_order_look_logistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_sure_receiving, "field 'sure_receiving' and method 'onViewClicked'");
    target.sure_receiving = Utils.castView(view, R.id.order_sure_receiving, "field 'sure_receiving'", TextView.class);
    view_order_sure_receiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_del_order, "field 'del_order' and method 'onViewClicked'");
    target.del_order = Utils.castView(view, R.id.order_del_order, "field 'del_order'", TextView.class);
    view_order_del_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_buy_again, "field 'buy_again' and method 'onViewClicked'");
    target.buy_again = Utils.castView(view, R.id.order_buy_again, "field 'buy_again'", TextView.class);
    view_order_buy_again = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is required like the others, so a layout without R.id.order_third_in fails binding
    // even when the activity never shows it.
    view = Utils.findRequiredView(source, R.id.order_third_in, "field 'order_third_in' and method 'onViewClicked'");
    target.order_third_in = Utils.castView(view, R.id.order_third_in, "field 'order_third_in'", TextView.class);
    view_order_third_in = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike on the live order screen, the customer service row is also stored on the activity, as
    // a plain View.
    view = Utils.findRequiredView(source, R.id.goto_kefu_service, "field 'goto_kefu_service' and method 'onViewClicked'");
    target.goto_kefu_service = view;
    view_goto_kefu_service = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after the buttons that sit inside it; the order does not matter because every lookup
    // searches from source.
    target.layout_button_root = Utils.findRequiredView(source, R.id.layout_button_root, "field 'layout_button_root'");
    // The copy-number view gets a listener but no activity field, so unbind only clears its
    // listener.
    view = Utils.findRequiredView(source, R.id.order_copy_order_number, "method 'onViewClicked'");
    view_order_copy_order_number = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once per binding; afterwards every field the constructor set on the activity is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    abhsOrderDetailsCustomActivity target = this.target;
    // A repeated call finds the field already cleared and throws, so the view_ fields below are
    // never dereferenced after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same forty fields the constructor assigned, so the activity must not use any
    // bound view after this point.
    target.titleBar = null;
    target.refreshLayout = null;
    target.logistics_node = null;
    target.logistics_time = null;
    target.order_state_des = null;
    target.order_state_tip = null;
    target.address_name = null;
    target.address_phone = null;
    target.address_info = null;
    target.order_goods_recyclerView = null;
    target.order_goods_total_money = null;
    target.order_freight = null;
    target.order_total_money = null;
    target.order_need_pay_money_title = null;
    target.order_need_pay_money = null;
    target.order_use_coupon_money = null;
    target.order_use_balance_money = null;
    target.order_remark = null;
    target.order_No = null;
    target.order_deal_No = null;
    target.order_create_time = null;
    target.order_pay_time = null;
    target.order_shipments_time = null;
    target.order_store_name = null;
    target.layout_order_pay_time = null;
    target.layout_order_shipments_time = null;
    target.order_button_layout = null;
    target.order_logistics_layout = null;
    target.cancle_order = null;
    target.goto_pay = null;
    target.order_refund_state = null;
    target.goto_refund = null;
    target.order_afterSale = null;
    target.look_logistics = null;
    target.sure_receiving = null;
    target.del_order = null;
    target.buy_again = null;
    target.order_third_in = null;
    target.goto_kefu_service = null;
    target.layout_button_root = null;

    // Each listener is removed before the reference is dropped, so the views no longer reach the
    // activity through the captured target.
    view_order_cancle_order.setOnClickListener(null);
    view_order_cancle_order = null;
    view_order_goto_pay.setOnClickListener(null);
    view_order_goto_pay = null;
    view_order_afterSale.setOnClickListener(null);
    view_order_afterSale = null;
    view_order_goto_refund.setOnClickListener(null);
    view_order_goto_refund = null;
    view_order_copy_order_number.setOnClickListener(null);
    view_order_copy_order_number = null;
    view_order_store_name.setOnClickListener(null);
    view_order_store_name = null;
    view_order_look_logistics.setOnClickListener(null);
    view_order_look_logistics = null;
    view_order_logistics_layout.setOnClickListener(null);
    view_order_logistics_layout = null;
    view_order_sure_receiving.setOnClickListener(null);
    view_order_sure_receiving = null;
    view_order_buy_again.setOnClickListener(null);
    view_order_buy_again = null;
    view_order_del_order.setOnClickListener(null);
    view_order_del_order = null;
    view_order_third_in.setOnClickListener(null);
    view_order_third_in = null;
    view_goto_kefu_service.setOnClickListener(null);
    view_goto_kefu_service = null;
    view_order_refund_state.setOnClickListener(null);
    view_order_refund_state = null;
  }
}
