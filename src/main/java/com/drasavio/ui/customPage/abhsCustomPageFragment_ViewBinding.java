/*
 * Looks up each view that abhsCustomPageFragment uses by its id inside the given root view and
 * stores it in the fragment's own fields, then sets those fields back to null on unbind. The
 * constructor must run after the fragment's layout has been inflated. Every lookup is required, so
 * a missing id, or a view of a different class, fails at once instead of later at use. unbind may
 * run only once; a second call throws.
 */
package com.drasavio.ui.customPage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavio.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.belrovio.widget.RoundGradientView;
import com.belrovio.widget.ShipRefreshLayout;
import com.belrovio.widget.TitleBar;

/**
 * Binds the views of abhsCustomPageFragment by their ids.
 */
public class abhsCustomPageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Being null afterwards is how a repeated unbind is detected.
   */
  public abhsCustomPageFragment target;

  @UiThread
  public abhsCustomPageFragment_ViewBinding(abhsCustomPageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
    target.headerChangeBgView = Utils.findRequiredViewAsType(source, R.id.headerChangeBgView, "field 'headerChangeBgView'", RoundGradientView.class);
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    target.ivHeadChangeBg = Utils.findRequiredViewAsType(source, R.id.iv_head_change_bg, "field 'ivHeadChangeBg'", ImageView.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", View.class);
    target.go_back_top = Utils.findRequiredViewAsType(source, R.id.go_back_top, "field 'go_back_top'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsCustomPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer keeps the fragment reachable, and so a
    // later unbind hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.headerChangeBgView = null;
    target.mytitlebar = null;
    target.ivHeadChangeBg = null;
    target.llTitleBar = null;
    target.viewTop = null;
    target.go_back_top = null;
  }
}
