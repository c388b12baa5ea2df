/*
 * Looks up the order confirmation screen's views by id under one root view and stores them in the
 * activity's fields. It attaches one shared debounced listener to the four address and submit
 * views, each of which forwards to the activity's onViewClicked(View). unbind nulls the stored
 * fields and may be called only once.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavio.R;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belrovio.widget.TitleBar;
import com.drasavio.widget.abhsNumAddViw;

/**
 * Binds the views of abhsSureOrderActivity by their ids.
 */
public class abhsSureOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses a null here to reject a second call.
   */
  public abhsSureOrderActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this runs.
   */
  @UiThread
  public abhsSureOrderActivity_ViewBinding(abhsSureOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException with its description when the id is missing,
   * so the layout must contain every id listed here.
   */
  @UiThread
  public abhsSureOrderActivity_ViewBinding(abhsSureOrderActivity target, View source) {
    this.target = target;

    // A single listener instance serves all four views. onViewClicked receives the tapped view and
    // must branch on its id, while the debounce drops a second tap that comes before the main
    // thread re-enables clicks.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // The listeners are set before any field is assigned, so a missing id among these four fails
    // before the fields are touched.
    for (int id : new int[]{R.id.bt_goto_change_address, R.id.layout_default_address, R.id.layout_none_address, R.id.bt_submit_order}) {
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(click);
    }

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    // Typed as View.class, so any view class is accepted under these ids.
    target.layout_none_address = Utils.findRequiredViewAsType(source, R.id.layout_none_address, "field 'layout_none_address'", View.class);
    target.layout_default_address = Utils.findRequiredViewAsType(source, R.id.layout_default_address, "field 'layout_default_address'", View.class);
    target.address_is_default = Utils.findRequiredViewAsType(source, R.id.address_is_default, "field 'address_is_default'", TextView.class);
    target.address_tag = Utils.findRequiredViewAsType(source, R.id.address_tag, "field 'address_tag'", TextView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
    target.address_area = Utils.findRequiredViewAsType(source, R.id.address_area, "field 'address_area'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
    target.layout_buy_goods_num = Utils.findRequiredViewAsType(source, R.id.layout_buy_goods_num, "field 'layout_buy_goods_num'", View.class);
    // The quantity stepper must be an instance of the project's own abhsNumAddViw class or the
    // cast check throws.
    target.num_add_view = Utils.findRequiredViewAsType(source, R.id.num_add_view, "field 'num_add_view'", abhsNumAddViw.class);
    target.order_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recyclerView, "field 'order_goods_recyclerView'", RecyclerView.class);
    target.order_goods_quantity = Utils.findRequiredViewAsType(source, R.id.order_goods_quantity, "field 'order_goods_quantity'", TextView.class);
    target.order_goods_total_money = Utils.findRequiredViewAsType(source, R.id.order_goods_total_money, "field 'order_goods_total_money'", TextView.class);
    // The remark is an EditText here, so it holds the user's input rather than showing text.
    target.order_remark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'order_remark'", EditText.class);
    target.oder_express_des = Utils.findRequiredViewAsType(source, R.id.oder_express_des, "field 'oder_express_des'", TextView.class);
    // The field name differs from the id: radioGroup is bound from R.id.radioGroup_payType.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup_payType, "field 'radioGroup'", RadioGroup.class);
    target.order_pay_total_money = Utils.findRequiredViewAsType(source, R.id.order_pay_total_money, "field 'order_pay_total_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsSureOrderActivity target = this.target;
    // A second call throws here because the constructor's value was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.layout_none_address = null;
    target.layout_default_address = null;
    target.address_is_default = null;
    target.address_tag = null;
    target.address_name = null;
    target.address_phone = null;
    target.address_area = null;
    target.address_info = null;
    target.layout_buy_goods_num = null;
    target.num_add_view = null;
    target.order_goods_recyclerView = null;
    target.order_goods_quantity = null;
    target.order_goods_total_money = null;
    target.order_remark = null;
    target.oder_express_des = null;
    target.radioGroup = null;
    target.order_pay_total_money = null;
  }
}
