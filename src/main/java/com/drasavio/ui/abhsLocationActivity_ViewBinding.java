/*
 * Binds the location activity's views and its confirm-button click. The constructor looks up each
 * required view in the given root, assigns it to the activity's public fields, and routes clicks
 * on location_sure to onViewClicked. unbind reverses this by clearing those fields and the click
 * listener. After unbind, the activity's null checks on mapview stop further map work.
 */
package com.drasavio.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;

public class abhsLocationActivity_ViewBinding implements Unbinder {
    public abhsLocationActivity target;

    public View sureView;

    @UiThread
    public abhsLocationActivity_ViewBinding(abhsLocationActivity target) {
        // Uses the activity's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public abhsLocationActivity_ViewBinding(final abhsLocationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is absent or
        // has the wrong type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.mapview = Utils.findRequiredViewAsType(source, R.id.location_mapview, "field 'mapview'", MapView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.location_et, "field 'editText'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.location_sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.location_sure, "field 'sure'", TextView.class);
        sureView = view;
        // The debouncing listener drops clicks that follow too closely, so one confirm tap cannot
        // publish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.location_search_layout = Utils.findRequiredViewAsType(source, R.id.location_search_layout, "field 'location_search_layout'", LinearLayout.class);
        target.location_et_search = Utils.findRequiredViewAsType(source, R.id.location_et_search, "field 'location_et_search'", EditText.class);
        target.location_search_list = Utils.findRequiredViewAsType(source, R.id.location_search_list, "field 'location_search_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        abhsLocationActivity target = this.target;
        // A second unbind fails loudly instead of silently clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.mapview = null;
        target.editText = null;
        target.sure = null;
        target.location_search_layout = null;
        target.location_et_search = null;
        target.location_search_list = null;

        // Detaching the listener stops later clicks from calling into an unbound activity.
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
