/*
 * Butter Knife binding for the fan-order pager fragment. The constructor looks up the tab layout
 * and the pager in the inflated view and writes them into the fragment's public fields, and unbind
 * sets those fields back to null. Each binding can be unbound once; a second call finds target
 * already null and throws IllegalStateException.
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

public class abhsCustomOrderFansFragment_ViewBinding implements Unbinder {
  public abhsCustomOrderFansFragment target;

  @UiThread
  public abhsCustomOrderFansFragment_ViewBinding(abhsCustomOrderFansFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or if the view is of
    // another type, so a layout change shows up here at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsCustomOrderFansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
