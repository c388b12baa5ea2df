/*
 * Binds the order list activity's title bar, segmented tab layout and view pager by id, with no
 * click handlers; unbind clears those three fields and may run only once.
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

public class abhsCustomOrderListActivity_ViewBinding implements Unbinder {

	public abhsCustomOrderListActivity target;

	@UiThread
	public abhsCustomOrderListActivity_ViewBinding(abhsCustomOrderListActivity target) {
		// Searches from the window's decor view, so the layout must already be set on the
		// activity.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public abhsCustomOrderListActivity_ViewBinding(abhsCustomOrderListActivity target, View source) {
		this.target = target;

		target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		abhsCustomOrderListActivity target = this.target;
		// A second unbind call throws here because the target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBar = null;
		target.tabLayout = null;
		target.viewPager = null;


	}
}
