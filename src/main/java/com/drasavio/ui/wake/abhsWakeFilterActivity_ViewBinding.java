/*
 * Connects the activity's annotated view fields and its click handler to the inflated layout. The
 * constructor finds each id in the source view, assigns the matching fields, and gives every
 * clickable view a debouncing listener that forwards to onViewClicked. It keeps a reference to
 * each clickable view so that unbind can detach the listeners. unbind clears the fields and the
 * listeners and works once; a second call throws.
 */
package com.drasavio.ui.wake;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.RoundGradientLinearLayout2;
import com.contrarywind.view.WheelView;
import com.drasavio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class abhsWakeFilterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public abhsWakeFilterActivity target;

    /**
     * Kept only so unbind can remove the listeners; four of these views have no field in the
     * activity.
     */
    public View viewLlBtn;
    public View viewLlFilterDialog;
    public View viewBarBack;
    public View viewLlCancel;
    public View viewLlFilter;
    public View viewLlConfirm;

    @UiThread
    public abhsWakeFilterActivity_ViewBinding(abhsWakeFilterActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public abhsWakeFilterActivity_ViewBinding(final abhsWakeFilterActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.tvTitleFilter = Utils.findRequiredViewAsType(source, R.id.tv_title_filter, "field 'tvTitleFilter'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        // ll_btn both fills a field and takes a click, so it is found once and then cast;
        // ll_filter_dialog at 334 follows the same steps.
        view = Utils.findRequiredView(source, R.id.ll_btn, "field 'llBtn' and method 'onViewClicked'");
        target.llBtn = Utils.castView(view, R.id.ll_btn, "field 'llBtn'", RoundGradientLinearLayout2.class);
        viewLlBtn = view;
        // The debouncing listener drops a click that arrives before its posted reset, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_filter_dialog, "field 'llFilterDialog' and method 'onViewClicked'");
        target.llFilterDialog = Utils.castView(view, R.id.ll_filter_dialog, "field 'llFilterDialog'", LinearLayout.class);
        viewLlFilterDialog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.wheelViewDay = Utils.findRequiredViewAsType(source, R.id.wheel_view_day, "field 'wheelViewDay'", WheelView.class);
        target.wheelViewStatus = Utils.findRequiredViewAsType(source, R.id.wheel_view_status, "field 'wheelViewStatus'", WheelView.class);
        // bar_back, ll_filter, ll_cancel and ll_confirm are bound only to the handler, so each is
        // kept just for unbind.
        view = Utils.findRequiredView(source, R.id.bar_back, "method 'onViewClicked'");
        viewBarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onViewClicked'");
        viewLlFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'onViewClicked'");
        viewLlCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_confirm, "method 'onViewClicked'");
        viewLlConfirm = view;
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
        abhsWakeFilterActivity target = this.target;
        // Fails fast on a second unbind instead of dereferencing the cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbind.
        target.tvTitleFilter = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvDes = null;
        target.llBtn = null;
        target.llFilterDialog = null;
        target.wheelViewDay = null;
        target.wheelViewStatus = null;

        // Each listener is detached before its reference is dropped, so none still points at the
        // activity.
        viewLlBtn.setOnClickListener(null);
        viewLlBtn = null;
        viewLlFilterDialog.setOnClickListener(null);
        viewLlFilterDialog = null;
        viewBarBack.setOnClickListener(null);
        viewBarBack = null;
        viewLlFilter.setOnClickListener(null);
        viewLlFilter = null;
        viewLlCancel.setOnClickListener(null);
        viewLlCancel = null;
        viewLlConfirm.setOnClickListener(null);
        viewLlConfirm = null;
    }
}
