/*
 * Binds the navigation activity's title bar and map view and routes clicks on the open-map button
 * to onViewClicked. The button is kept only in openMapView, not in an activity field, so unbind
 * detaches its listener from there after clearing the two activity fields.
 */
package com.drasavio.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;

public class abhsMapNavigationActivity_ViewBinding implements Unbinder {
    public abhsMapNavigationActivity target;

    public View openMapView;

    @UiThread
    public abhsMapNavigationActivity_ViewBinding(abhsMapNavigationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public abhsMapNavigationActivity_ViewBinding(final abhsMapNavigationActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.mapview = Utils.findRequiredViewAsType(source, R.id.location_mapview, "field 'mapview'", MapView.class);
        View view;
        // Required even though no field takes it; a missing button fails the binding.
        view = Utils.findRequiredView(source, R.id.map_navigation_openMap, "method 'onViewClicked'");
        openMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        abhsMapNavigationActivity target = this.target;
        // A second unbind fails instead of clearing already-cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.mapview = null;

        openMapView.setOnClickListener(null);
        openMapView = null;
    }
}
