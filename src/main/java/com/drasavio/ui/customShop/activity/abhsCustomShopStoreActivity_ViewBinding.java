/*
 * Binds the store activity's views by id from a source view into its public fields. It also
 * attaches debounced click listeners that route the two back buttons, both navigation icons and
 * back-to-top to onViewClicked. References to those five clickable views are kept so that unbind
 * can detach their listeners. unbind also nulls every bound field on the activity, and the
 * activity's request callbacks check those fields before touching any view.
 */
package com.drasavio.ui.customShop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.EmptyView;
import com.belrovio.widget.ShipRefreshLayout;
import com.drasavio.R;
import com.google.android.material.appbar.AppBarLayout;

public class abhsCustomShopStoreActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  public abhsCustomShopStoreActivity target;

  public View goBackTopView;

  public View mineBuyView;

  public View mineShopView;

  public View toolbarOpenBackView;

  public View toolbarCloseBackView;

  @UiThread
  public abhsCustomShopStoreActivity_ViewBinding(abhsCustomShopStoreActivity target) {
    // Looks up views in the activity's whole window, so the content view must already be set,
    // since every id below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public abhsCustomShopStoreActivity_ViewBinding(final abhsCustomShopStoreActivity target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.toolbar_open = Utils.findRequiredView(source, R.id.toolbar_open, "field 'toolbar_open'");
    target.toolbar_close = Utils.findRequiredView(source, R.id.toolbar_close, "field 'toolbar_close'");
    // go_back_top is both a bound field and a click target, so the same view is also stored in
    // goBackTopView for unbind.
    view = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top' and method 'onViewClicked'");
    target.go_back_top = view;
    goBackTopView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.store_bg = Utils.findRequiredViewAsType(source, R.id.store_bg, "field 'store_bg'", ImageView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.store_photo = Utils.findRequiredViewAsType(source, R.id.store_photo, "field 'store_photo'", ImageView.class);
    target.store_des = Utils.findRequiredViewAsType(source, R.id.store_des, "field 'store_des'", TextView.class);
    target.tv_online_service = Utils.findRequiredView(source, R.id.tv_online_service, "field 'tv_online_service'");
    target.goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recyclerView, "field 'goods_recyclerView'", RecyclerView.class);
    // This view and the three after it are click targets only, with no matching activity field, so
    // the references kept here are the only way to reach them.
    view = Utils.findRequiredView(source, R.id.iv_mine_buy, "method 'onViewClicked'");
    mineBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_shop, "method 'onViewClicked'");
    mineShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_open_back, "method 'onViewClicked'");
    toolbarOpenBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_close_back, "method 'onViewClicked'");
    toolbarCloseBackView = view;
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
    abhsCustomShopStoreActivity target = this.target;
    // A second unbind fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets a response that arrives later detect the teardown and
    // skip its view updates.
    target.refreshLayout = null;
    target.pageLoading = null;
    target.toolbar_title = null;
    target.app_bar_layout = null;
    target.toolbar_open = null;
    target.toolbar_close = null;
    target.go_back_top = null;
    target.store_bg = null;
    target.store_name = null;
    target.store_photo = null;
    target.store_des = null;
    target.tv_online_service = null;
    target.goods_recyclerView = null;

    // Each listener is detached before its reference is dropped, so these views no longer call
    // back into the activity.
    goBackTopView.setOnClickListener(null);
    goBackTopView = null;
    mineBuyView.setOnClickListener(null);
    mineBuyView = null;
    mineShopView.setOnClickListener(null);
    mineShopView = null;
    toolbarOpenBackView.setOnClickListener(null);
    toolbarOpenBackView = null;
    toolbarCloseBackView.setOnClickListener(null);
    toolbarCloseBackView = null;
  }
}
