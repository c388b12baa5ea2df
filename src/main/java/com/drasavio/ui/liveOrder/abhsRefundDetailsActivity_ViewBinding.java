/*
 * Connects the refund details activity to its layout. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the activity, then gives six button views a
 * debouncing click listener that forwards to onViewClicked. Those button views are also kept in
 * this object's own fields so that unbind can detach their listeners later. unbind clears every
 * activity field and listener, and it may succeed only once per binding.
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

import com.belrovio.widget.TimeCountDownButton2;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;

/**
 * target holds the bound activity until unbind sets it to null.
 */
public class abhsRefundDetailsActivity_ViewBinding implements Unbinder {
  public abhsRefundDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listeners; kefuServiceView has no matching field on
   * the activity.
   */
  public View fillLogisticsView;
  public View lookRefundProgressView;
  public View cancelRefundView;
  public View submitApplyAgainView;
  public View requestServiceView;
  public View kefuServiceView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set or the
   * required lookups below will throw.
   */
  @UiThread
  public abhsRefundDetailsActivity_ViewBinding(abhsRefundDetailsActivity abhsrefunddetailsactivity) {
    this(abhsrefunddetailsactivity, abhsrefunddetailsactivity.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws an exception quoting the description string, so
   * the layout and the field list must stay in sync.
   */
  @UiThread
  public abhsRefundDetailsActivity_ViewBinding(final abhsRefundDetailsActivity abhsrefunddetailsactivity, View source) {
    this.target = abhsrefunddetailsactivity;

    View view;
    // The AsType variant also checks the found view's class against the given type; for example,
    // order_state_tip must be a TimeCountDownButton2.
    abhsrefunddetailsactivity.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    abhsrefunddetailsactivity.order_refund_state = Utils.findRequiredViewAsType(source, R.id.order_state_des, "field 'order_refund_state'", TextView.class);
    abhsrefunddetailsactivity.order_state_tip = Utils.findRequiredViewAsType(source, R.id.order_state_tip, "field 'order_state_tip'", TimeCountDownButton2.class);
    // layout_seller_address and layout_bottom_bt are plain View fields, so no cast is needed.
    abhsrefunddetailsactivity.layout_seller_address = Utils.findRequiredView(source, R.id.layout_seller_address, "field 'layout_seller_address'");
    abhsrefunddetailsactivity.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    abhsrefunddetailsactivity.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
    abhsrefunddetailsactivity.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
    abhsrefunddetailsactivity.order_refund_agreement = Utils.findRequiredViewAsType(source, R.id.order_refund_agreement, "field 'order_refund_agreement'", TextView.class);
    abhsrefunddetailsactivity.order_goods_pic = Utils.findRequiredViewAsType(source, R.id.order_goods_pic, "field 'order_goods_pic'", ImageView.class);
    abhsrefunddetailsactivity.order_goods_title = Utils.findRequiredViewAsType(source, R.id.order_goods_title, "field 'order_goods_title'", TextView.class);
    abhsrefunddetailsactivity.order_goods_model = Utils.findRequiredViewAsType(source, R.id.order_goods_model, "field 'order_goods_model'", TextView.class);
    abhsrefunddetailsactivity.order_goods_price = Utils.findRequiredViewAsType(source, R.id.order_goods_price, "field 'order_goods_price'", TextView.class);
    abhsrefunddetailsactivity.order_goods_num = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'order_goods_num'", TextView.class);
    abhsrefunddetailsactivity.order_refund_reason = Utils.findRequiredViewAsType(source, R.id.order_refund_reason, "field 'order_refund_reason'", TextView.class);
    abhsrefunddetailsactivity.order_refund_apply_time = Utils.findRequiredViewAsType(source, R.id.order_refund_apply_time, "field 'order_refund_apply_time'", TextView.class);
    abhsrefunddetailsactivity.order_refund_money = Utils.findRequiredViewAsType(source, R.id.order_refund_money, "field 'order_refund_money'", TextView.class);
    abhsrefunddetailsactivity.order_refund_No = Utils.findRequiredViewAsType(source, R.id.order_refund_No, "field 'order_refund_No'", TextView.class);
    abhsrefunddetailsactivity.order_refund_goods_num = Utils.findRequiredViewAsType(source, R.id.order_refund_goods_num, "field 'order_refund_goods_num'", TextView.class);
    // Each button view is found once, cast for the field, kept for unbind and then given its
    // listener; the description names both the field and the method so an error reports both.
    view = Utils.findRequiredView(source, R.id.goto_fill_logistics, "field 'goto_fill_logistics' and method 'onViewClicked'");
    abhsrefunddetailsactivity.goto_fill_logistics = Utils.castView(view, R.id.goto_fill_logistics, "field 'goto_fill_logistics'", TextView.class);
    fillLogisticsView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a fast double tap does not open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        abhsrefunddetailsactivity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_look_refund_progess, "field 'goto_look_refund_progess' and method 'onViewClicked'");
    abhsrefunddetailsactivity.goto_look_refund_progess = Utils.castView(view, R.id.goto_look_refund_progess, "field 'goto_look_refund_progess'", TextView.class);
    lookRefundProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        abhsrefunddetailsactivity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_cancel_refund, "field 'goto_cancel_refund' and method 'onViewClicked'");
    abhsrefunddetailsactivity.goto_cancel_refund = Utils.castView(view, R.id.goto_cancel_refund, "field 'goto_cancel_refund'", TextView.class);
    cancelRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        abhsrefunddetailsactivity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_submit_apply_again, "field 'goto_submit_apply_again' and method 'onViewClicked'");
    abhsrefunddetailsactivity.goto_submit_apply_again = Utils.castView(view, R.id.goto_submit_apply_again, "field 'goto_submit_apply_again'", TextView.class);
    submitApplyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        abhsrefunddetailsactivity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_request_service, "field 'goto_request_service' and method 'onViewClicked'");
    abhsrefunddetailsactivity.goto_request_service = Utils.castView(view, R.id.goto_request_service, "field 'goto_request_service'", TextView.class);
    requestServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        abhsrefunddetailsactivity.onViewClicked(p0);
      }
    });
    abhsrefunddetailsactivity.layout_bottom_bt = Utils.findRequiredView(source, R.id.layout_bottom_bt, "field 'layout_bottom_bt'");
    // Bound for its click only, since the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.goto_kefu_service, "method 'onViewClicked'");
    kefuServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        abhsrefunddetailsactivity.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target before anything else, so a second call hits the null check and throws instead of
   * touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    abhsRefundDetailsActivity abhsrefunddetailsactivity = this.target;
    if (abhsrefunddetailsactivity == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding; code that reads
    // them afterwards sees null.
    abhsrefunddetailsactivity.titleBar = null;
    abhsrefunddetailsactivity.order_refund_state = null;
    abhsrefunddetailsactivity.order_state_tip = null;
    abhsrefunddetailsactivity.layout_seller_address = null;
    abhsrefunddetailsactivity.address_name = null;
    abhsrefunddetailsactivity.address_phone = null;
    abhsrefunddetailsactivity.address_info = null;
    abhsrefunddetailsactivity.order_refund_agreement = null;
    abhsrefunddetailsactivity.order_goods_pic = null;
    abhsrefunddetailsactivity.order_goods_title = null;
    abhsrefunddetailsactivity.order_goods_model = null;
    abhsrefunddetailsactivity.order_goods_price = null;
    abhsrefunddetailsactivity.order_goods_num = null;
    abhsrefunddetailsactivity.order_refund_reason = null;
    abhsrefunddetailsactivity.order_refund_apply_time = null;
    abhsrefunddetailsactivity.order_refund_money = null;
    abhsrefunddetailsactivity.order_refund_No = null;
    abhsrefunddetailsactivity.order_refund_goods_num = null;
    abhsrefunddetailsactivity.goto_fill_logistics = null;
    abhsrefunddetailsactivity.goto_look_refund_progess = null;
    abhsrefunddetailsactivity.goto_cancel_refund = null;
    abhsrefunddetailsactivity.goto_submit_apply_again = null;
    abhsrefunddetailsactivity.goto_request_service = null;
    abhsrefunddetailsactivity.layout_bottom_bt = null;

    // Removing the listeners drops the views' references to the activity, which each anonymous
    // listener captured.
    fillLogisticsView.setOnClickListener(null);
    fillLogisticsView = null;
    lookRefundProgressView.setOnClickListener(null);
    lookRefundProgressView = null;
    cancelRefundView.setOnClickListener(null);
    cancelRefundView = null;
    submitApplyAgainView.setOnClickListener(null);
    submitApplyAgainView = null;
    requestServiceView.setOnClickListener(null);
    requestServiceView = null;
    kefuServiceView.setOnClickListener(null);
    kefuServiceView = null;
  }
}
