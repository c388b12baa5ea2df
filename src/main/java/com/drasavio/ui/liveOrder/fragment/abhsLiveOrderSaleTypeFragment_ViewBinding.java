/*
 * Fills the four view fields of abhsLiveOrderSaleTypeFragment from its inflated view, and nulls
 * them in unbind. The null checks on refreshLayout and pageLoading in that fragment's network
 * callbacks depend on this clearing.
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

public class abhsLiveOrderSaleTypeFragment_ViewBinding implements Unbinder {
    public abhsLiveOrderSaleTypeFragment target;

    @UiThread
    public abhsLiveOrderSaleTypeFragment_ViewBinding(abhsLiveOrderSaleTypeFragment target, View view) {
        this.target = target;

        target.pageLoading = Utils.findRequiredViewAsType(view, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
        // findRequiredView returns a plain View, because the fragment uses go_back_top only for
        // visibility changes and needs no type check.
        target.go_back_top = Utils.findRequiredView(view, R.id.go_back_top, "field 'go_back_top'");
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        abhsLiveOrderSaleTypeFragment target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these assignments, late network callbacks in the fragment skip their view updates.
        target.pageLoading = null;
        target.go_back_top = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
