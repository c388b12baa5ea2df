/*
 * Looks up the home page fragment's views in a source view, stores them in the fragment's fields,
 * and routes taps on the show-all-tabs row to the fragment's onViewClicked. The constructor does
 * every lookup at once, so the source must already hold the fragment's inflated layout. unbind
 * reverses the work: it clears each field the constructor set and detaches the click listener. The
 * binding holds the fragment only between the two calls, and unbind can run just once.
 */
package com.drasavio.ui.homePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.RoundGradientLinearLayout2;
import com.belrovio.widget.RoundGradientView;
import com.belrovio.widget.ShipViewPager;
import com.belrovio.widget.marqueeview.MarqueeView;
import com.drasavio.R;
import com.flyco.tablayout.ScaleSlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binds the views of abhsHomePageFragment by their ids.
 */
public class abhsHomePageFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; it is null afterwards, which is how unbind
   * detects a second call.
   */
  public abhsHomePageFragment target;

  /**
   * The show-all-tabs row goes into no fragment field, so its reference is kept here only so
   * unbind can remove its listener.
   */
  public View showAllTabView;

  @UiThread
  public abhsHomePageFragment_ViewBinding(final abhsHomePageFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id, naming the method in its message, so a wrong
    // layout fails at bind time rather than on the first tap.
    View view = Utils.findRequiredView(source, R.id.bbs_home_show_all_tab_ll, "method 'onViewClicked'");
    showAllTabView = view;
    // The debouncing listener drops a tap made before the previous one has been handled on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup also casts to the given class; a missing id or a view of another type throws
    // here, before the fragment can use the field.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.home_collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.bbsHomeTabType = Utils.findRequiredViewAsType(source, R.id.bbs_home_tab_type, "field 'bbsHomeTabType'", ScaleSlidingTabLayout.class);
    target.bbsHomeViewPager = Utils.findRequiredViewAsType(source, R.id.bbs_home_viewPager, "field 'bbsHomeViewPager'", ShipViewPager.class);
    target.showAllTab = Utils.findRequiredViewAsType(source, R.id.bbs_home_show_all_tab, "field 'showAllTab'", ImageView.class);
    target.viewToLogin = Utils.findRequiredViewAsType(source, R.id.view_to_login, "field 'viewToLogin'", View.class);
    target.statusbarBg = Utils.findRequiredViewAsType(source, R.id.statusbar_bg, "field 'statusbarBg'", View.class);
    target.bottom_notice_view = Utils.findRequiredViewAsType(source, R.id.bottom_notice_view, "field 'bottom_notice_view'", MarqueeView.class);
    target.bottom_notice_layout = Utils.findRequiredViewAsType(source, R.id.bottom_notice_layout, "field 'bottom_notice_layout'", RoundGradientLinearLayout2.class);
    target.bottom_notice_close = Utils.findRequiredViewAsType(source, R.id.bottom_notice_close, "field 'bottom_notice_close'", View.class);
    target.iv_home_bg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'iv_home_bg'", ImageView.class);
    target.iv_tb_search_icon = Utils.findRequiredViewAsType(source, R.id.iv_tb_search_icon, "field 'iv_tb_search_icon'", ImageView.class);
    target.headerChangeBgView = Utils.findRequiredViewAsType(source, R.id.headerChangeBgView, "field 'headerChangeBgView'", RoundGradientView.class);
    target.header_view_de = Utils.findRequiredViewAsType(source, R.id.header_view_de, "field 'header_view_de'", ImageView.class);
    target.home_header_empty_layout = Utils.findRequiredViewAsType(source, R.id.home_header_empty_layout, "field 'home_header_empty_layout'", LinearLayout.class);
    target.home_classfly_empty_layout = Utils.findRequiredViewAsType(source, R.id.home_classfly_empty_layout, "field 'home_classfly_empty_layout'", LinearLayout.class);
    target.viewHeadPlaceholder = Utils.findRequiredViewAsType(source, R.id.view_head_placeholder, "field 'viewHeadPlaceholder'", View.class);
    target.view_tab_layout = Utils.findRequiredViewAsType(source, R.id.view_tab_layout, "field 'view_tab_layout'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local first so the fields can still be cleared after this.target is nulled.
    abhsHomePageFragment target = this.target;
    // A second unbind throws here instead of touching a fragment already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment drop its views when they are destroyed while the fragment
    // object itself lives on.
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.bbsHomeTabType = null;
    target.bbsHomeViewPager = null;
    target.showAllTab = null;
    target.viewToLogin = null;
    target.statusbarBg = null;
    target.bottom_notice_view = null;
    target.bottom_notice_layout = null;
    target.bottom_notice_close = null;
    target.iv_home_bg = null;
    target.iv_tb_search_icon = null;
    target.headerChangeBgView = null;
    target.header_view_de = null;
    target.home_header_empty_layout = null;
    target.home_classfly_empty_layout = null;
    target.viewHeadPlaceholder = null;
    target.view_tab_layout = null;

    // The anonymous listener holds the fragment, so removing it breaks the link from the view back
    // to the fragment.
    showAllTabView.setOnClickListener(null);
    showAllTabView = null;
  }
}
