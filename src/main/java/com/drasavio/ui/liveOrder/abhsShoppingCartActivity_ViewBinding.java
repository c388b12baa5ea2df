/*
 * Binds an abhsShoppingCartActivity's view fields to views found by id under a root view, and
 * sends clicks on four of them (the all-check icon, its label, the pay button and the delete view)
 * to the activity's onViewClicked. The constructor fills every target field and keeps its own
 * references to the four clickable views. unbind later nulls the same target fields and detaches
 * those four listeners. unbind may run only once per binding: a second call finds target already
 * null and throws.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.EmptyView;
import com.belrovio.widget.ShipRefreshLayout;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;

public class abhsShoppingCartActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity's fields; setting it to null in unbind marks this
     * binding as cleared.
     */
    public abhsShoppingCartActivity target;

    /**
     * The four clickable views are held here as well as in the activity because unbind nulls the
     * activity's fields before it removes the listeners.
     */
    public View allCheckView;
    public View allCheckTextView;
    public View surePayView;
    public View deleteView;

    @UiThread
    public abhsShoppingCartActivity_ViewBinding(abhsShoppingCartActivity target) {
        // Uses the window's decor view as the search root, so the lookups cover the whole window
        // content; the activity's content view must already be set, or the required lookups below
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public abhsShoppingCartActivity_ViewBinding(final abhsShoppingCartActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that exception's message.
        target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
        target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
        target.recycler_commodity = Utils.findRequiredViewAsType(source, R.id.recycler_commodity, "field 'recycler_commodity'", ExpandableListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
        // Lookup and cast are separate steps here because the same view object is also stored in
        // allCheckView and given a click listener.
        view = Utils.findRequiredView(source, R.id.shopping_cart_all_check, "field 'shopping_cart_all_check' and method 'onViewClicked'");
        target.shopping_cart_all_check = Utils.castView(view, R.id.shopping_cart_all_check, "field 'shopping_cart_all_check'", ImageView.class);
        allCheckView = view;
        // The debouncing listener drops a rapid repeat tap, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views share this one handler, and the activity tells them
                // apart by the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopping_cart_all_check_tv, "field 'shopping_cart_all_check_tv' and method 'onViewClicked'");
        target.shopping_cart_all_check_tv = Utils.castView(view, R.id.shopping_cart_all_check_tv, "field 'shopping_cart_all_check_tv'", TextView.class);
        allCheckTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shopping_cart_sure_pay, "field 'shopping_cart_sure_pay' and method 'onViewClicked'");
        target.shopping_cart_sure_pay = Utils.castView(view, R.id.shopping_cart_sure_pay, "field 'shopping_cart_sure_pay'", TextView.class);
        surePayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopping_cart_del, "field 'shopping_cart_del' and method 'onViewClicked'");
        // Stored without a cast, so the view with this id can be of any View type.
        target.shopping_cart_del = view;
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain View lookups with no type check, unlike the typed lookups above.
        target.layout_total_money_view = Utils.findRequiredView(source, R.id.layout_total_money_view, "field 'layout_total_money_view'");
        target.layout_settlement = Utils.findRequiredView(source, R.id.layout_settlement, "field 'layout_settlement'");
        target.close_settlement_layout = Utils.findRequiredView(source, R.id.close_settlement_layout, "field 'close_settlement_layout'");
        // Two settlement slots, _0 and _1, each with its own layout, title, count, total price and
        // go-to-settlement view.
        target.settlement_layout_0 = Utils.findRequiredView(source, R.id.settlement_layout_0, "field 'settlement_layout_0'");
        target.tv_settlement_title_0 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_title_0, "field 'tv_settlement_title_0'", TextView.class);
        target.tv_settlement_num_0 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_num_0, "field 'tv_settlement_num_0'", TextView.class);
        target.tv_settlement_total_price_0 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_total_price_0, "field 'tv_settlement_total_price_0'", TextView.class);
        target.goto_settlement_0 = Utils.findRequiredViewAsType(source, R.id.goto_settlement_0, "field 'goto_settlement_0'", TextView.class);
        target.settlement_layout_1 = Utils.findRequiredView(source, R.id.settlement_layout_1, "field 'settlement_layout_1'");
        target.tv_settlement_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_title_1, "field 'tv_settlement_title_1'", TextView.class);
        target.tv_settlement_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_num_1, "field 'tv_settlement_num_1'", TextView.class);
        target.tv_settlement_total_price_1 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_total_price_1, "field 'tv_settlement_total_price_1'", TextView.class);
        target.goto_settlement_1 = Utils.findRequiredViewAsType(source, R.id.goto_settlement_1, "field 'goto_settlement_1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        abhsShoppingCartActivity target = this.target;
        // Fails with a clear message instead of a NullPointerException when unbind is called a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later unbind call hits the guard above.
        this.target = null;

        target.mytitlebar = null;
        target.pageLoading = null;
        target.recycler_commodity = null;
        target.refreshLayout = null;
        target.shopping_cart_all_check = null;
        target.shopping_cart_all_check_tv = null;
        target.tv_total_price = null;
        target.shopping_cart_sure_pay = null;
        target.shopping_cart_del = null;
        target.layout_total_money_view = null;
        target.layout_settlement = null;
        target.close_settlement_layout = null;
        target.settlement_layout_0 = null;
        target.tv_settlement_title_0 = null;
        target.tv_settlement_num_0 = null;
        target.tv_settlement_total_price_0 = null;
        target.goto_settlement_0 = null;
        target.settlement_layout_1 = null;
        target.tv_settlement_title_1 = null;
        target.tv_settlement_num_1 = null;
        target.tv_settlement_total_price_1 = null;
        target.goto_settlement_1 = null;

        // Listeners are removed through this class's own references, because the activity's
        // matching fields were nulled just above.
        allCheckView.setOnClickListener(null);
        allCheckView = null;
        allCheckTextView.setOnClickListener(null);
        allCheckTextView = null;
        surePayView.setOnClickListener(null);
        surePayView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
