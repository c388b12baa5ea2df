/*
 * Connects the fans-list screen's views to fields on abhsNewFansListActivity. The constructor
 * finds each required view by resource id inside a source view, casts it to the field's type and
 * stores it on the target. Five clickable views get debounced click listeners that all forward to
 * the target's onViewClicked with the clicked view, so the activity tells them apart by id. Those
 * five views are also kept in this object's own fields so unbind can later remove their listeners.
 * unbind clears the target's view fields and the listeners, and a second call throws.
 */
package com.drasavio.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.flyco.tablayout.SlidingTabLayout;

public class abhsNewFansListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how unbind detects that bindings
   * were already cleared.
   */
  public abhsNewFansListActivity target;

  /**
   * Held here as well as in target.ivBack because unbind nulls the target's fields first and still
   * needs this reference to detach the listener.
   */
  public View viewBack;

  public View viewFilter;

  public View viewSearch;

  public View viewBack2;

  public View viewCancel;

  @UiThread
  public abhsNewFansListActivity_ViewBinding(abhsNewFansListActivity target) {
    // An activity's decor view is the root of its window, so every id lookup searches the whole
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public abhsNewFansListActivity_ViewBinding(final abhsNewFansListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found. The description string only names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onViewClicked'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTop1 = Utils.findRequiredViewAsType(source, R.id.ll_top1, "field 'llTop1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back2, "field 'ivBack2' and method 'onViewClicked'");
    target.ivBack2 = Utils.castView(view, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    viewBack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTop2 = Utils.findRequiredViewAsType(source, R.id.ll_top2, "field 'llTop2'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ShipViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsNewFansListActivity target = this.target;
    // Reading the field into a local and nulling it before clearing makes unbind run at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.barTitle = null;
    target.ivFilter = null;
    target.ivSearch = null;
    target.llTop1 = null;
    target.ivBack2 = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.llTop2 = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are removed through this object's saved references, not the target's fields, which
    // are already null at this point.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack2.setOnClickListener(null);
    viewBack2 = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
