/*
 * Connects views to abhsNewOrderDetailListActivity. Six view fields are filled from required views
 * found by id. Five views get debounced click listeners that call the activity's onViewClicked
 * with the clicked view. Four of those clickable views (both back icons, the date icon and the
 * search icon) have no field on the activity. They are held only here so unbind can detach their
 * listeners. unbind clears the fields and listeners and throws if called a second time.
 */
package com.drasavio.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.ShipViewPager;
import com.drasavio.R;
import com.flyco.tablayout.SegmentTabLayout;

public class abhsNewOrderDetailListActivity_ViewBinding implements Unbinder {
  public abhsNewOrderDetailListActivity target;

  public View viewCancel;

  public View viewTitleBack;

  public View viewDate;

  public View viewTitleBack2;

  public View viewSearch;

  @UiThread
  public abhsNewOrderDetailListActivity_ViewBinding(abhsNewOrderDetailListActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere on the screen are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public abhsNewOrderDetailListActivity_ViewBinding(final abhsNewOrderDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // tv_cancel is both a field and a click target, so it is found once, cast to TextView for the
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.flTop2 = Utils.findRequiredViewAsType(source, R.id.fl_top2, "field 'flTop2'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ShipViewPager.class);
    target.flTop1 = Utils.findRequiredViewAsType(source, R.id.fl_top1, "field 'flTop1'", RelativeLayout.class);
    // The description names only a method, so this view is stored here and never on the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    // Every listener forwards to the same onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date, "method 'onViewClicked'");
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back2, "method 'onViewClicked'");
    viewTitleBack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsNewOrderDetailListActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.flTop2 = null;
    target.viewPager = null;
    target.flTop1 = null;

    // These five saved references are the only way to remove the listeners, because four of the
    // views are not held by the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewTitleBack2.setOnClickListener(null);
    viewTitleBack2 = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
