/*
 * Binds abhsLogisticsInfoActivity's seven view fields to views found by id under a root view, and
 * clears them in unbind; no click listeners are set.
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

public class abhsLogisticsInfoActivity_ViewBinding implements Unbinder {
    public abhsLogisticsInfoActivity target;

    /**
     * Roots the lookups at the decor view, so the activity's content view must already be set.
     */
    @UiThread
    public abhsLogisticsInfoActivity_ViewBinding(abhsLogisticsInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an IllegalStateException naming the field if its id is missing or its
     * view has another type, so a layout change surfaces at bind time.
     */
    @UiThread
    public abhsLogisticsInfoActivity_ViewBinding(abhsLogisticsInfoActivity target, View view) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(view, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.refund_progress_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.pageLoading = Utils.findRequiredViewAsType(view, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
        target.goods_pic = Utils.findRequiredViewAsType(view, R.id.goods_pic, "field 'goods_pic'", ImageView.class);
        target.logistics_name = Utils.findRequiredViewAsType(view, R.id.logistics_name, "field 'logistics_name'", TextView.class);
        target.logistics_status = Utils.findRequiredViewAsType(view, R.id.logistics_status, "field 'logistics_status'", TextView.class);
        target.logistics_No = Utils.findRequiredViewAsType(view, R.id.logistics_No, "field 'logistics_No'", TextView.class);
    }

    /**
     * Nulls the target first, so a second call throws. After this the activity's view fields are
     * all null, so code that runs later, such as the request's error callback, must check them
     * before use.
     */
    @Override
    @CallSuper
    public void unbind() {
        abhsLogisticsInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
