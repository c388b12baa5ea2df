/*
 * Looks up the fragment's recycler view and refresh layout in the inflated view, fails if either
 * is missing, and sets both to null again on unbind.
 */
package com.drasavio.ui.newHomePage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.widget.ShipRefreshLayout;
import com.drasavio.R;

public class abhsHomePageSubFragment_ViewBinding implements Unbinder {
  public abhsHomePageSubFragment target;

  @UiThread
  public abhsHomePageSubFragment_ViewBinding(abhsHomePageSubFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ShipRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsHomePageSubFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
