/*
 * Butter Knife binding for the single fan-order list fragment. It assigns the placeholder, the
 * back-to-top view, the recycler view and the refresh layout from the inflated view, and unbind
 * clears all four. Once cleared, those fields are null, which is why the fragment's network
 * callbacks check them first.
 */
package com.drasavio.ui.liveOrder.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.widget.EmptyView;
import com.belrovio.widget.ShipRefreshLayout;
import com.drasavio.R;

public class abhsCustomOrderFansTypeFragment_ViewBinding implements Unbinder {
  public abhsCustomOrderFansTypeFragment target;

  @UiThread
  public abhsCustomOrderFansTypeFragment_ViewBinding(abhsCustomOrderFansTypeFragment target,
      View source) {
    this.target = target;

    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
    // Looked up as a plain View, without a type check, since the fragment only toggles its
    // visibility.
    target.go_back_top = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsCustomOrderFansTypeFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageLoading = null;
    target.go_back_top = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
