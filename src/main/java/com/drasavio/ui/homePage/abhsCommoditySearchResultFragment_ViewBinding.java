/*
 * Connects abhsCommoditySearchResultFragment to its search result layout. The constructor takes
 * the fragment's root view, finds 33 views by id and stores each one in a field of the fragment.
 * It then gives 12 filter and sort controls a debouncing listener each, which forwards the tapped
 * view. unbind runs in the reverse direction: it first detaches those listeners, then nulls every
 * field. unbind can succeed only once.
 */
package com.drasavio.ui.homePage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavio.R;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belrovio.widget.EmptyView;
import com.belrovio.widget.RoundGradientTextView2;
import com.belrovio.widget.ShipRefreshLayout;

/**
 * Binds the views of abhsCommoditySearchResultFragment by their ids; a tap on any of the
 * filter and sort controls goes to target.onViewClicked, which switches on the view's id.
 */
public class abhsCommoditySearchResultFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here is what makes a second unbind throw.
   */
  public abhsCommoditySearchResultFragment target;
  /**
   * Index i holds the view for clickIds[i]. It is kept only so unbind can remove every listener.
   */
  public View[] clickViews;

  /**
   * source must be the inflated root of the fragment's layout. Every lookup below is required, so
   * a missing id, or a view of another class, throws here with the field named in the message.
   */
  @UiThread
  public abhsCommoditySearchResultFragment_ViewBinding(final abhsCommoditySearchResultFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
    // The field name differs from its id, lv_search_result, so renaming either the field or the id
    // means editing this line.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'myRecyclerView'", RecyclerView.class);
    target.llCommodityFilter = Utils.findRequiredViewAsType(source, R.id.ll_commodity_filter, "field 'llCommodityFilter'", LinearLayout.class);
    target.filterItemChangeViewStyle = Utils.findRequiredViewAsType(source, R.id.filter_item_change_viewStyle, "field 'filterItemChangeViewStyle'", LinearLayout.class);
    target.checkbox_change_viewStyle = Utils.findRequiredViewAsType(source, R.id.checkbox_change_viewStyle, "field 'checkbox_change_viewStyle'", CheckBox.class);
    target.filter_item_zonghe = Utils.findRequiredViewAsType(source, R.id.filter_item_zonghe, "field 'filter_item_zonghe'", TextView.class);
    target.ll_filter_zh = Utils.findRequiredViewAsType(source, R.id.ll_filter_zh, "field 'll_filter_zh'", View.class);
    target.iv_sort_zh = Utils.findRequiredViewAsType(source, R.id.iv_sort_zh, "field 'iv_sort_zh'", ImageView.class);
    target.filter_item_sales = Utils.findRequiredViewAsType(source, R.id.filter_item_sales, "field 'filter_item_sales'", TextView.class);
    target.cddvItemSales = Utils.findRequiredViewAsType(source, R.id.cddv_item_sales, "field 'cddvItemSales'", ImageView.class);
    target.llFilterItemSales = Utils.findRequiredViewAsType(source, R.id.ll_filter_item_sales, "field 'llFilterItemSales'", LinearLayout.class);
    target.filter_item_price = Utils.findRequiredViewAsType(source, R.id.filter_item_price, "field 'filter_item_price'", TextView.class);
    target.cddvItemPrice = Utils.findRequiredViewAsType(source, R.id.cddv_item_price, "field 'cddvItemPrice'", ImageView.class);
    target.llFilterItemPrice = Utils.findRequiredViewAsType(source, R.id.ll_filter_item_price, "field 'llFilterItemPrice'", LinearLayout.class);
    target.view_ext = Utils.findRequiredViewAsType(source, R.id.view_ext, "field 'view_ext'", View.class);
    // view_pdd_billion_subsidy is only a field. Taps are bound to tv_pdd_billion_subsidy instead.
    target.view_pdd_billion_subsidy = Utils.findRequiredViewAsType(source, R.id.view_pdd_billion_subsidy, "field 'view_pdd_billion_subsidy'", View.class);
    target.tvPddBillionSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_pdd_billion_subsidy, "field 'tvPddBillionSubsidy'", RoundGradientTextView2.class);
    target.iv_pdd_billion_subsidy_checked = Utils.findRequiredViewAsType(source, R.id.iv_pdd_billion_subsidy_checked, "field 'iv_pdd_billion_subsidy_checked'", ImageView.class);
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
    target.filter_item_filtrate = Utils.findRequiredViewAsType(source, R.id.filter_item_filtrate, "field 'filter_item_filtrate'", TextView.class);
    target.iv_filter_coupon = Utils.findRequiredViewAsType(source, R.id.iv_filter_coupon, "field 'iv_filter_coupon'", ImageView.class);
    target.ll_filter_coupon = Utils.findRequiredViewAsType(source, R.id.ll_filter_coupon, "field 'll_filter_coupon'", LinearLayout.class);
    target.tv_filter_coupon = Utils.findRequiredViewAsType(source, R.id.tv_filter_coupon, "field 'tv_filter_coupon'", TextView.class);
    target.ll_filter_item_filtrate = Utils.findRequiredViewAsType(source, R.id.ll_filter_item_filtrate, "field 'll_filter_item_filtrate'", View.class);
    target.llAllSort = Utils.findRequiredViewAsType(source, R.id.ll_all_sort, "field 'llAllSort'", LinearLayout.class);
    target.tvSortAll = Utils.findRequiredViewAsType(source, R.id.tv_sort_all, "field 'tvSortAll'", TextView.class);
    target.tvSortCommissionPerHigh = Utils.findRequiredViewAsType(source, R.id.tv_sort_commission_per_high, "field 'tvSortCommissionPerHigh'", TextView.class);
    target.tvSortCommissionPerLow = Utils.findRequiredViewAsType(source, R.id.tv_sort_commission_per_low, "field 'tvSortCommissionPerLow'", TextView.class);
    target.ll_filter_jd_owen = Utils.findRequiredViewAsType(source, R.id.ll_filter_jd_owen, "field 'll_filter_jd_owen'", View.class);
    target.iv_filter_jd_owen = Utils.findRequiredViewAsType(source, R.id.iv_filter_jd_owen, "field 'iv_filter_jd_owen'", View.class);
    target.tv_filter_jd_owen = Utils.findRequiredViewAsType(source, R.id.tv_filter_jd_owen, "field 'tv_filter_jd_owen'", TextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.ll_anim_sort = Utils.findRequiredViewAsType(source, R.id.ll_anim_sort, "field 'll_anim_sort'", View.class);
    // Every id here is also bound to a field above, so each view is looked up twice and the fields
    // and click views are the same objects. An id added here must be present in the layout and be
    // recognised by onViewClicked.
    int[] clickIds = {R.id.ll_filter_zh, R.id.ll_filter_item_sales, R.id.ll_filter_item_price, R.id.filter_item_change_viewStyle, R.id.ll_filter_coupon, R.id.ll_filter_item_filtrate, R.id.tv_sort_all, R.id.tv_sort_commission_per_high, R.id.tv_sort_commission_per_low, R.id.ll_all_sort, R.id.tv_pdd_billion_subsidy, R.id.ll_filter_jd_owen};
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      // Throws if the id is absent, naming onViewClicked as the method that required the view.
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onViewClicked'");
      // The debouncing base class drops a tap that comes before clicks are re-enabled after the
      // previous one, so rapid taps on the filter bar are handled once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target is the final constructor parameter, so this still reaches the fragment after
          // unbind, until the listener is removed.
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsCommoditySearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Listeners go first here. Each one captured the fragment, so removing them stops the views
    // from holding it. This relies on clickViews still being set, which the check above
    // guarantees.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    // Every field set in the constructor is nulled here. A field added there needs a matching line
    // in this list.
    target.refreshLayout = null;
    target.myRecyclerView = null;
    target.llCommodityFilter = null;
    target.filterItemChangeViewStyle = null;
    target.checkbox_change_viewStyle = null;
    target.filter_item_zonghe = null;
    target.ll_filter_zh = null;
    target.iv_sort_zh = null;
    target.filter_item_sales = null;
    target.cddvItemSales = null;
    target.llFilterItemSales = null;
    target.filter_item_price = null;
    target.cddvItemPrice = null;
    target.llFilterItemPrice = null;
    target.view_ext = null;
    target.view_pdd_billion_subsidy = null;
    target.tvPddBillionSubsidy = null;
    target.iv_pdd_billion_subsidy_checked = null;
    target.pageLoading = null;
    target.filter_item_filtrate = null;
    target.iv_filter_coupon = null;
    target.ll_filter_coupon = null;
    target.tv_filter_coupon = null;
    target.ll_filter_item_filtrate = null;
    target.llAllSort = null;
    target.tvSortAll = null;
    target.tvSortCommissionPerHigh = null;
    target.tvSortCommissionPerLow = null;
    target.ll_filter_jd_owen = null;
    target.iv_filter_jd_owen = null;
    target.tv_filter_jd_owen = null;
    target.rl_root = null;
    target.ll_anim_sort = null;
  }
}
