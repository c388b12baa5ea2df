/*
 * Binds abhsHomeMineNewFragment's views from a root view. The constructor looks up each required
 * view, stores it on the fragment's fields, and wires the mine_change_ui click to onViewClicked.
 * unbind nulls those fields and removes the click listener, and can run only once per binding.
 */
package com.drasavio.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.ShipRefreshLayout;
import com.drasavio.R;

public class abhsHomeMineNewFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public abhsHomeMineNewFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  public View view_mine_change_ui_click;

  @UiThread
  public abhsHomeMineNewFragment_ViewBinding(final abhsHomeMineNewFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is absent from source; the quoted string names the
    // field in that error.
    target.recycler_view_icon = Utils.findRequiredViewAsType(source, R.id.recycler_view_icon, "field 'recycler_view_icon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mine_change_ui, "field 'mineChangeUi' and method 'onViewClicked'");
    target.mineChangeUi = Utils.castView(view, R.id.mine_change_ui, "field 'mineChangeUi'", ImageView.class);
    view_mine_change_ui_click = view;
    // The debouncing listener turns rapid repeat taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.view_mine_change_ui = Utils.findRequiredView(source, R.id.view_mine_change_ui, "field 'view_mine_change_ui'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mine_user_name = Utils.findRequiredViewAsType(source, R.id.mine_user_name, "field 'mine_user_name'", TextView.class);
    target.mine_head_photo = Utils.findRequiredViewAsType(source, R.id.mine_head_photo, "field 'mine_head_photo'", ImageView.class);
    target.view_head_bg = Utils.findRequiredViewAsType(source, R.id.view_head_bg, "field 'view_head_bg'", ImageView.class);
    target.toolbar_close_bg = Utils.findRequiredViewAsType(source, R.id.toolbar_close_bg, "field 'toolbar_close_bg'", ImageView.class);
    target.mine_user_name_center = Utils.findRequiredViewAsType(source, R.id.mine_user_name_center, "field 'mine_user_name_center'", TextView.class);
    target.view_tool_bar = Utils.findRequiredView(source, R.id.view_tool_bar, "field 'view_tool_bar'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ShipRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsHomeMineNewFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above fails on any later call.
    this.target = null;

    target.recycler_view_icon = null;
    target.mineChangeUi = null;
    target.view_mine_change_ui = null;
    target.recyclerView = null;
    target.mine_user_name = null;
    target.mine_head_photo = null;
    target.view_head_bg = null;
    target.toolbar_close_bg = null;
    target.mine_user_name_center = null;
    target.view_tool_bar = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    view_mine_change_ui_click.setOnClickListener(null);
    view_mine_change_ui_click = null;
  }
}
