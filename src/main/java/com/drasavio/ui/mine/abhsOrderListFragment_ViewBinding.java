/*
 * Binds abhsOrderListFragment's annotated fields to views found in the given root view, and sends
 * taps on the money switch to onViewClicked through a debouncing listener. unbind clears those
 * fields and the listener, and it can succeed only once.
 */
package com.drasavio.ui.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavio.R;
import com.flyco.tablayout.SlidingTabLayout;

public class abhsOrderListFragment_ViewBinding implements Unbinder {
  public abhsOrderListFragment target;

  public View viewIvMoneySwitch;

  @UiThread
  public abhsOrderListFragment_ViewBinding(final abhsOrderListFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_money_switch, "field 'ivMoneySwitch' and method 'onViewClicked'");
    target.ivMoneySwitch = Utils.castView(view, R.id.iv_money_switch, "field 'ivMoneySwitch'", ImageView.class);
    viewIvMoneySwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fl_tip = Utils.findRequiredView(source, R.id.fl_tip, "field 'fl_tip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsOrderListFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivMoneySwitch = null;
    target.fl_tip = null;

    // Keeping this view reference lets the click listener be removed after the target's own field
    // has been cleared.
    viewIvMoneySwitch.setOnClickListener(null);
    viewIvMoneySwitch = null;
  }
}
