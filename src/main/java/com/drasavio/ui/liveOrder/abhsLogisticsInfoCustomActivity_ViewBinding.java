/*
 * Connects the logistics activity's view fields to the views in its layout and later disconnects
 * them. The one-argument constructor uses the activity's window decor view as the root to search.
 * The two-argument constructor fills each field with a required view of the expected type. unbind
 * nulls those fields so the activity no longer holds its views.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.widget.EmptyView;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;

public class abhsLogisticsInfoCustomActivity_ViewBinding implements Unbinder {
    public abhsLogisticsInfoCustomActivity target;

    @UiThread
    public abhsLogisticsInfoCustomActivity_ViewBinding(abhsLogisticsInfoCustomActivity target) {
        // Searching from the decor view only finds the bound views if the activity's layout is
        // already set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public abhsLogisticsInfoCustomActivity_ViewBinding(abhsLogisticsInfoCustomActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refund_progress_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
        target.goods_pic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goods_pic'", ImageView.class);
        target.logistics_name = Utils.findRequiredViewAsType(source, R.id.logistics_name, "field 'logistics_name'", TextView.class);
        target.logistics_status = Utils.findRequiredViewAsType(source, R.id.logistics_status, "field 'logistics_status'", TextView.class);
        target.logistics_No = Utils.findRequiredViewAsType(source, R.id.logistics_No, "field 'logistics_No'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        abhsLogisticsInfoCustomActivity target = this.target;
        // Clearing target first makes a second unbind call throw here, so the fields are released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.pageLoading = null;
        target.goods_pic = null;
        target.logistics_name = null;
        target.logistics_status = null;
        target.logistics_No = null;
    }
}
