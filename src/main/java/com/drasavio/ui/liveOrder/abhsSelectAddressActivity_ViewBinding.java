/*
 * Finds the title bar and the tab and option RecyclerViews of the address picker by id under a
 * source view, by default the decor view, and stores them in the activity's fields. A missing id
 * or wrong view class throws an exception that names the field. unbind nulls those fields and its
 * own target reference, so calling it a second time throws IllegalStateException.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.widget.TitleBar;
import com.drasavio.R;

public class abhsSelectAddressActivity_ViewBinding implements Unbinder {

    public abhsSelectAddressActivity target;

    @UiThread
    public abhsSelectAddressActivity_ViewBinding(abhsSelectAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public abhsSelectAddressActivity_ViewBinding(abhsSelectAddressActivity target, View source) {
        this.target = target;

        target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        abhsSelectAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call fails at the guard above instead of
        // running again.
        this.target = null;

        target.mytitlebar = null;
        target.tabList = null;
        target.recyclerView = null;
    }
}
