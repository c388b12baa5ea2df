/*
 * Binds the fragment's four @BindView fields by view id from the inflated layout. Utils reports
 * the field name when a view is missing or has the wrong type. unbind clears those fields, and
 * calling it a second time throws.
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

public class abhsLiveOrderMineTypeFragment_ViewBinding implements Unbinder {
    public abhsLiveOrderMineTypeFragment target;

    @UiThread
    public abhsLiveOrderMineTypeFragment_ViewBinding(abhsLiveOrderMineTypeFragment target, View source) {
        this.target = target;

        target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
        target.go_back_top = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        abhsLiveOrderMineTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a later unbind reaches the exception above. The nulled
        // fields are why the fragment's network callbacks check for null views.
        this.target = null;

        target.pageLoading = null;
        target.go_back_top = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
