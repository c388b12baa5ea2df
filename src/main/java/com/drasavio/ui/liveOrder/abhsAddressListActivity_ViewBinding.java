/*
 * Binds the address list activity's views by id onto its public fields and routes clicks on the
 * new-address button to onViewClicked through a debouncing listener. unbind reverses this: it sets
 * those fields to null and removes the click listener, and calling it a second time throws.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.EmptyView;
import com.belrovio.widget.ShipRefreshLayout;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;

public class abhsAddressListActivity_ViewBinding implements Unbinder {
    public abhsAddressListActivity target;

    public View newAddressView;

    @UiThread
    public abhsAddressListActivity_ViewBinding(abhsAddressListActivity target) {
        // With only the activity given, the window's decor view is the root that every id below is
        // searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public abhsAddressListActivity_ViewBinding(final abhsAddressListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, when the id is missing from the layout or
        // the view has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.goto_new_address, "method 'onViewClicked'");
        // The button is kept so unbind can remove its listener later.
        newAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        abhsAddressListActivity target = this.target;
        // target is cleared on the first unbind, so a null here means the bindings were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's views are null, which is what the null check in its load
        // error callback guards against.
        target.titleBar = null;
        target.pageLoading = null;
        target.recycler_view = null;
        target.refreshLayout = null;

        newAddressView.setOnClickListener(null);
        newAddressView = null;
    }
}
