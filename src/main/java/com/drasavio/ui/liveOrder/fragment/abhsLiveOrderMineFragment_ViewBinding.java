/*
 * Butter Knife binding for the live-order pager fragment. The constructor writes the tab layout
 * and the pager from the inflated view into the fragment's fields, and unbind sets them back to
 * null. A second unbind throws IllegalStateException because target is already cleared.
 */
package com.drasavio.ui.liveOrder.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavio.R;
import com.flyco.tablayout.SlidingTabLayout;

public class abhsLiveOrderMineFragment_ViewBinding implements Unbinder {
  public abhsLiveOrderMineFragment target;

  @UiThread
  public abhsLiveOrderMineFragment_ViewBinding(abhsLiveOrderMineFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks these ids or if the views are of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsLiveOrderMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
