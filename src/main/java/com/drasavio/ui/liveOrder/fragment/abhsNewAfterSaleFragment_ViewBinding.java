/*
 * Fills the four view fields of abhsNewAfterSaleFragment from its inflated view, and sets them
 * back to null in unbind. Each required lookup throws when its id is missing, and the typed
 * lookups also throw when the view class does not match.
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

public class abhsNewAfterSaleFragment_ViewBinding implements Unbinder {
    public abhsNewAfterSaleFragment target;

    @UiThread
    public abhsNewAfterSaleFragment_ViewBinding(abhsNewAfterSaleFragment target, View view) {
        this.target = target;

        target.pageLoading = Utils.findRequiredViewAsType(view, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
        // go_back_top is fetched as a plain View with no cast check, since only its visibility is
        // changed.
        target.go_back_top = Utils.findRequiredView(view, R.id.go_back_top, "field 'go_back_top'");
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        abhsNewAfterSaleFragment target = this.target;
        // Each binding unbinds once; calling unbind again throws, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once these fields are null, the fragment's success and error callbacks skip their view
        // updates instead of touching views that are gone.
        target.pageLoading = null;
        target.go_back_top = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
