/*
 * Connects the refund form fields of abhsNewApplyRefundActivity to the views in its layout and
 * routes clicks on five of them to the activity's onViewClicked. Each clickable view is found once
 * and stored in its activity field. It is also kept in this object so unbind can detach its
 * listener. unbind nulls every field and removes the five listeners. It may run only once, since
 * it clears target first.
 */
package com.drasavio.ui.liveOrder.newRefund;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.RoundGradientTextView2;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.widget.abhsItemButtonLayout;

public class abhsNewApplyRefundActivity_ViewBinding implements Unbinder {
  public abhsNewApplyRefundActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The other four view fields below do
   * the same for their views.
   */
  public View uploadVoucherPicView;

  public View chooseServiceView;

  public View goodsStatusSelectView;

  public View refundReasonSelectView;

  public View gotoSubmitView;

  @UiThread
  public abhsNewApplyRefundActivity_ViewBinding(abhsNewApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public abhsNewApplyRefundActivity_ViewBinding(final abhsNewApplyRefundActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    View view;
    // The view is fetched untyped first and cast separately, because the same view is both stored
    // in a field and given a click listener. The message names both, so a missing id reports the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.order_upload_voucher_pic, "field 'publish_cover_pic' and method 'onViewClicked'");
    target.publish_cover_pic = Utils.castView(view, R.id.order_upload_voucher_pic, "field 'publish_cover_pic'", ImageView.class);
    uploadVoucherPicView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous
    // debounced click has been handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call the same method, so onViewClicked must tell them apart by
        // the clicked view, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.order_goods_pic = Utils.findRequiredViewAsType(source, R.id.order_goods_pic, "field 'order_goods_pic'", ImageView.class);
    target.order_goods_title = Utils.findRequiredViewAsType(source, R.id.order_goods_title, "field 'order_goods_title'", TextView.class);
    target.order_goods_model = Utils.findRequiredViewAsType(source, R.id.order_goods_model, "field 'order_goods_model'", TextView.class);
    target.order_goods_price = Utils.findRequiredViewAsType(source, R.id.order_goods_price, "field 'order_goods_price'", TextView.class);
    target.order_goods_num = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'order_goods_num'", TextView.class);
    target.order_refund_money = Utils.findRequiredViewAsType(source, R.id.order_refund_money, "field 'order_refund_money'", EditText.class);
    // Bound as a plain View with no type check, so any view type may carry this id.
    target.order_refund_type = Utils.findRequiredView(source, R.id.order_refund_type, "field 'order_refund_type'");
    view = Utils.findRequiredView(source, R.id.order_choose_service, "field 'order_choose_service' and method 'onViewClicked'");
    target.order_choose_service = Utils.castView(view, R.id.order_choose_service, "field 'order_choose_service'", abhsItemButtonLayout.class);
    chooseServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_goods_status_select, "field 'order_goods_status_select' and method 'onViewClicked'");
    target.order_goods_status_select = Utils.castView(view, R.id.order_goods_status_select, "field 'order_goods_status_select'", abhsItemButtonLayout.class);
    goodsStatusSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_refund_reason_select, "field 'order_refund_reason_select' and method 'onViewClicked'");
    target.order_refund_reason_select = Utils.castView(view, R.id.order_refund_reason_select, "field 'order_refund_reason_select'", abhsItemButtonLayout.class);
    refundReasonSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_refund_remark = Utils.findRequiredViewAsType(source, R.id.et_refund_remark, "field 'et_refund_remark'", EditText.class);
    // Like order_refund_type, this is bound without a cast, so only View methods are available on
    // it.
    target.view_freight = Utils.findRequiredView(source, R.id.view_freight, "field 'view_freight'");
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.cb_tv_freight = Utils.findRequiredViewAsType(source, R.id.cb_tv_freight, "field 'cb_tv_freight'", CheckBox.class);
    target.orderRejectReason = Utils.findRequiredViewAsType(source, R.id.order_reject_reason, "field 'orderRejectReason'", TextView.class);
    target.layoutRejectReason = Utils.findRequiredViewAsType(source, R.id.layout_reject_reason, "field 'layoutRejectReason'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goto_submit, "field 'gotoSubmit' and method 'onViewClicked'");
    target.gotoSubmit = Utils.castView(view, R.id.goto_submit, "field 'gotoSubmit'", RoundGradientTextView2.class);
    gotoSubmitView = view;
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
    abhsNewApplyRefundActivity target = this.target;
    // Fails on a second call, since target is set to null just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, including those without listeners, so the
    // activity no longer holds these views after unbind.
    target.titleBar = null;
    target.publish_cover_pic = null;
    target.order_goods_pic = null;
    target.order_goods_title = null;
    target.order_goods_model = null;
    target.order_goods_price = null;
    target.order_goods_num = null;
    target.order_refund_money = null;
    target.order_refund_type = null;
    target.order_choose_service = null;
    target.order_goods_status_select = null;
    target.order_refund_reason_select = null;
    target.et_refund_remark = null;
    target.view_freight = null;
    target.tv_freight = null;
    target.cb_tv_freight = null;
    target.orderRejectReason = null;
    target.layoutRejectReason = null;
    target.gotoSubmit = null;

    // Removing the listeners drops the references they hold to the activity through the captured
    // target, and each stored view is then nulled too.
    uploadVoucherPicView.setOnClickListener(null);
    uploadVoucherPicView = null;
    chooseServiceView.setOnClickListener(null);
    chooseServiceView = null;
    goodsStatusSelectView.setOnClickListener(null);
    goodsStatusSelectView = null;
    refundReasonSelectView.setOnClickListener(null);
    refundReasonSelectView = null;
    gotoSubmitView.setOnClickListener(null);
    gotoSubmitView = null;
  }
}
