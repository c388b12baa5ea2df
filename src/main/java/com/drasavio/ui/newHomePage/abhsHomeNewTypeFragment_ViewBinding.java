/*
 * Butter Knife binder for abhsHomeNewTypeFragment. The constructor looks up each required view in
 * source by id, assigns it to the matching field of target, and wires go_back_top clicks to
 * target.onViewClicked through a debounced listener. unbind nulls those fields and removes the
 * click listener. It can succeed only once; a second call throws.
 */
package com.drasavio.ui.newHomePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.ShipRefreshLayout;
import com.belrovio.widget.ShipViewPager;
import com.belrovio.widget.SlidingTabLayout3;
import com.drasavio.R;
import com.flyco.tablayout.IconSlidingTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class abhsHomeNewTypeFragment_ViewBinding implements Unbinder {
    public abhsHomeNewTypeFragment target;

    /**
     * Held here as well as in target.go_back_top, because unbind nulls the target field before it
     * removes the listener.
     */
    public View goBackTopView;

    @UiThread
    public abhsHomeNewTypeFragment_ViewBinding(final abhsHomeNewTypeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the quoted field, when the id is missing from source or the
        // view has another type. Binding fails as a whole rather than leaving null fields.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ShipViewPager.class);
        target.ivClassic = Utils.findRequiredViewAsType(source, R.id.iv_classic, "field 'ivClassic'", ImageView.class);
        target.viewHeadTab = Utils.findRequiredViewAsType(source, R.id.view_head_tab, "field 'viewHeadTab'", LinearLayout.class);
        // Bound as a plain View, so no type check is made for viewHeadTop.
        target.viewHeadTop = Utils.findRequiredView(source, R.id.view_head_top, "field 'viewHeadTop'");
        target.viewPagerBottom = Utils.findRequiredViewAsType(source, R.id.view_pager_bottom, "field 'viewPagerBottom'", ViewPager.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.view_empty_head, "field 'emptyLayout'", LinearLayout.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.tabBottom = Utils.findRequiredViewAsType(source, R.id.tab_bottom, "field 'tabBottom'", SlidingTabLayout3.class);
        target.tabBottom2 = Utils.findRequiredViewAsType(source, R.id.tab_bottom2, "field 'tabBottom2'", IconSlidingTabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
        // The description names both the field and the method, so an error for a missing view
        // points at both.
        view = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top' and method 'onViewClicked'");
        target.go_back_top = view;
        goBackTopView = view;
        // The debouncing listener drops rapid repeated clicks, so onViewClicked is not run twice
        // for one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSmallAd = Utils.findRequiredViewAsType(source, R.id.iv_small_ad, "field 'ivSmallAd'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        abhsHomeNewTypeFragment target = this.target;
        // A null target means unbind already ran, and a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind sees the bindings as already gone.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.ivClassic = null;
        target.viewHeadTab = null;
        target.viewHeadTop = null;
        target.viewPagerBottom = null;
        target.emptyLayout = null;
        target.collapsingToolbarLayout = null;
        target.tabBottom = null;
        target.tabBottom2 = null;
        target.appBarLayout = null;
        target.refreshLayout = null;
        target.go_back_top = null;
        target.ivSmallAd = null;

        // Uses the kept reference because target.go_back_top was set to null above.
        goBackTopView.setOnClickListener(null);
        goBackTopView = null;
    }
}
