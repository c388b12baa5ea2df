/*
 * Fills the tabLayout and viewPager fields of abhsLiveOrderSaleFragment from its inflated view,
 * and clears them again in unbind. Utils.findRequiredViewAsType throws if an id is absent or the
 * view has the wrong type, so a layout mismatch fails at bind time rather than later.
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

public class abhsLiveOrderSaleFragment_ViewBinding implements Unbinder {
    public abhsLiveOrderSaleFragment target;

    @UiThread
    public abhsLiveOrderSaleFragment_ViewBinding(abhsLiveOrderSaleFragment target, View view) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        abhsLiveOrderSaleFragment target = this.target;
        // unbind may run only once per binding; a second call finds target already null and
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
