/*
 * Binds abhsLiveOrderListActivity's title bar, tab bar and pager fields to views found by id, and
 * clears them again in unbind.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.flyco.tablayout.SegmentTabLayout;

public class abhsLiveOrderListActivity_ViewBinding implements Unbinder {
    public abhsLiveOrderListActivity target;

    /**
     * Uses the decor view as root, so the activity's content view must be set before this runs.
     */
    @UiThread
    public abhsLiveOrderListActivity_ViewBinding(abhsLiveOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing or its view has another type, so layout changes show
     * up at bind time.
     */
    @UiThread
    public abhsLiveOrderListActivity_ViewBinding(abhsLiveOrderListActivity target, View view) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(view, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    /**
     * Nulls the target first, so a second call throws, then clears the activity's three fields. No
     * listeners are set by this binding, so there are none to remove.
     */
    @Override
    @CallSuper
    public void unbind() {
        abhsLiveOrderListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleBar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
