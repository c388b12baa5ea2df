/*
 * Connects abhsWakeMemberActivity's view fields to views found by id, sends clicks on the recharge
 * text and the send button to onViewClicked, and undoes all of this in unbind. The one-argument
 * constructor searches the activity's decor view, and each lookup throws if its view is missing or
 * has the wrong type. unbind can succeed only once, because a second call finds target already
 * cleared and throws.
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
import com.belrovio.widget.TitleBar;
import com.drasavio.R;

public class abhsWakeMemberActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which also marks this binding as cleared.
     */
    public abhsWakeMemberActivity target;

    /**
     * Kept so unbind can remove the click listeners later.
     */
    public View viewTvRecharge;
    public View viewLlBtn;

    @UiThread
    public abhsWakeMemberActivity_ViewBinding(abhsWakeMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public abhsWakeMemberActivity_ViewBinding(final abhsWakeMemberActivity target, View source) {
        this.target = target;

        View view;
        target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
        target.tvSmsCount = Utils.findRequiredViewAsType(source, R.id.tv_sms_count, "field 'tvSmsCount'", TextView.class);
        // Looked up once as a plain View so the same reference serves the field, the listener and
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
        target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        viewTvRecharge = view;
        // The debouncing listener ignores further clicks until it resets, which limits double taps
        // opening two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.listSms = Utils.findRequiredViewAsType(source, R.id.list_sms, "field 'listSms'", RecyclerView.class);
        target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
        target.tvSmsPrice = Utils.findRequiredViewAsType(source, R.id.tv_sms_price, "field 'tvSmsPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn, "field 'llBtn' and method 'onViewClicked'");
        target.llBtn = Utils.castView(view, R.id.ll_btn, "field 'llBtn'", RoundGradientLinearLayout2.class);
        viewLlBtn = view;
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
        abhsWakeMemberActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated call fails the null check above.
        this.target = null;

        target.mytitlebar = null;
        target.tvSmsCount = null;
        target.tvRecharge = null;
        target.tvDes = null;
        target.listSms = null;
        target.llDot = null;
        target.tvSmsPrice = null;
        target.llBtn = null;

        // Removing the listeners stops the views from keeping a reference to the activity.
        viewTvRecharge.setOnClickListener(null);
        viewTvRecharge = null;
        viewLlBtn.setOnClickListener(null);
        viewLlBtn = null;
    }
}
