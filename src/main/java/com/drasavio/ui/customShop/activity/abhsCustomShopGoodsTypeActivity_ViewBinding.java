/*
 * Binds the goods-type activity's views by resource id into its fields, and routes clicks on nine
 * views to the activity's single onViewClicked handler, which must tell them apart by the clicked
 * view. The constructor does every lookup and listener setup at once. unbind reverses this: it
 * nulls the activity's view fields and detaches each listener. The binding keeps its own reference
 * to every clickable view, because several of them have no field on the activity and unbind still
 * needs them. Construct it only after the activity's content view is set, and unbind it once.
 */
package com.drasavio.ui.customShop.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.CustomDropDownView;
import com.belrovio.widget.EditTextWithIcon;
import com.belrovio.widget.EmptyView;
import com.belrovio.widget.ShipRefreshLayout;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;

/**
* 自定义商城分类商品列表页
*/

public class abhsCustomShopGoodsTypeActivity_ViewBinding implements Unbinder {

  /**
   * Uses the window's decor view as the lookup root, so each id is searched across the whole
   * activity layout, which must already be inflated.
   */
  @UiThread
  public abhsCustomShopGoodsTypeActivity_ViewBinding(abhsCustomShopGoodsTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public abhsCustomShopGoodsTypeActivity_ViewBinding(final abhsCustomShopGoodsTypeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. After each assignment it is also copied into a binding field
    // so that unbind can later remove that view's listener.
    View view;
    // Each findRequired call throws when the id is missing or the view has another type. The
    // quoted text only names the member in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    target.ll_top = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditTextWithIcon.class);
    target.keywords_recyclerView = Utils.findRequiredViewAsType(source, R.id.keywords_recyclerView, "field 'keywords_recyclerView'", RecyclerView.class);
    // go_back_top is both a field and a click target, so the same view is stored on the activity
    // and in goBackTopView.
    view = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top' and method 'onViewClicked'");
    target.go_back_top = view;
    goBackTopView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'myRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter_item_zonghe, "field 'filter_item_zonghe' and method 'onViewClicked'");
    // castView checks the type of the view already found, which avoids looking up the same id a
    // second time.
    target.filter_item_zonghe = Utils.castView(view, R.id.filter_item_zonghe, "field 'filter_item_zonghe'", TextView.class);
    filterItemZongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sales and price labels are plain fields. Their clicks come from the enclosing
    // ll_filter_item containers bound below.
    target.filter_item_sales = Utils.findRequiredViewAsType(source, R.id.filter_item_sales, "field 'filter_item_sales'", TextView.class);
    target.filter_item_price = Utils.findRequiredViewAsType(source, R.id.filter_item_price, "field 'filter_item_price'", TextView.class);
    target.checkbox_change_viewStyle = Utils.findRequiredViewAsType(source, R.id.checkbox_change_viewStyle, "field 'checkbox_change_viewStyle'", CheckBox.class);
    target.cddvItemSales = Utils.findRequiredViewAsType(source, R.id.cddv_item_sales, "field 'cddvItemSales'", CustomDropDownView.class);
    target.cddvItemPrice = Utils.findRequiredViewAsType(source, R.id.cddv_item_price, "field 'cddvItemPrice'", CustomDropDownView.class);
    // This view is bound only for its click and has no activity field, so the binding field is the
    // only reference unbind has to clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_filter_item_sales, "method 'onViewClicked'");
    llFilterItemSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_item_price, "method 'onViewClicked'");
    llFilterItemPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onViewClicked'");
    tvSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_item_change_viewStyle, "method 'onViewClicked'");
    filterItemChangeViewStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_buy, "method 'onViewClicked'");
    ivMineBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_shop, "method 'onViewClicked'");
    ivMineShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back, "method 'onViewClicked'");
    searchBackView = view;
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
    abhsCustomShopGoodsTypeActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these fields by the activity sees null.
    target.titleBar = null;
    target.ll_top = null;
    target.search_et = null;
    target.keywords_recyclerView = null;
    target.go_back_top = null;
    target.pageLoading = null;
    target.refreshLayout = null;
    target.myRecyclerView = null;
    target.filter_item_zonghe = null;
    target.filter_item_sales = null;
    target.filter_item_price = null;
    target.checkbox_change_viewStyle = null;
    target.cddvItemSales = null;
    target.cddvItemPrice = null;

    // Clearing the listeners drops the anonymous listeners that capture target, so these views
    // stop calling back into the activity.
    goBackTopView.setOnClickListener(null);
    goBackTopView = null;
    filterItemZongheView.setOnClickListener(null);
    filterItemZongheView = null;
    llFilterItemSalesView.setOnClickListener(null);
    llFilterItemSalesView = null;
    llFilterItemPriceView.setOnClickListener(null);
    llFilterItemPriceView = null;
    tvSearchCancelView.setOnClickListener(null);
    tvSearchCancelView = null;
    filterItemChangeViewStyleView.setOnClickListener(null);
    filterItemChangeViewStyleView = null;
    ivMineBuyView.setOnClickListener(null);
    ivMineBuyView = null;
    ivMineShopView.setOnClickListener(null);
    ivMineShopView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
  }

  /**
   * Set in the constructor and cleared in unbind. Null means the binding is already unbound.
   */
  public abhsCustomShopGoodsTypeActivity target;

  public View goBackTopView;

  public View filterItemZongheView;

  public View llFilterItemSalesView;

  public View llFilterItemPriceView;

  public View tvSearchCancelView;

  public View filterItemChangeViewStyleView;

  public View ivMineBuyView;

  public View ivMineShopView;

  public View searchBackView;
}
