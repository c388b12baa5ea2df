/*
 * Wires the home page fragment's fields to the views in its layout by id, through ButterKnife's
 * Unbinder contract. The constructor looks up every required view once, and unbind releases them
 * all. The binding holds its target fragment until unbind, which may run only once.
 */
package com.drasavio.ui.newHomePage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.widget.RoundGradientLinearLayout2;
import com.belrovio.widget.RoundGradientView;
import com.belrovio.widget.ShipViewPager;
import com.belrovio.widget.marqueeview.MarqueeView;
import com.drasavio.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the views of abhsHomePageNewFragment by their ids.
 */
public class abhsHomePageNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  public abhsHomePageNewFragment target;

  /**
   * Must run on the UI thread with the inflated layout as source. findRequiredViewAsType throws if
   * an id is missing or has the wrong view type, and its message names the field given in the
   * description string.
   */
  @UiThread
  public abhsHomePageNewFragment_ViewBinding(abhsHomePageNewFragment target, View source) {
    this.target = target;

    target.iv_home_bg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'iv_home_bg'", ImageView.class);
    // The left-hand list of icons beside the search box; its right-hand partner is bound as
    // rv_top_search_right.
    target.rv_top_search_left = Utils.findRequiredViewAsType(source, R.id.rv_top_search_left, "field 'rv_top_search_left'", RecyclerView.class);
    target.bottom_notice_view = Utils.findRequiredViewAsType(source, R.id.bottom_notice_view, "field 'bottom_notice_view'", MarqueeView.class);
    target.bottom_notice_close = Utils.findRequiredViewAsType(source, R.id.bottom_notice_close, "field 'bottom_notice_close'", View.class);
    // Bound as the library widget RoundGradientLinearLayout2, so the layout must use that class
    // for this id.
    target.bottom_notice_layout = Utils.findRequiredViewAsType(source, R.id.bottom_notice_layout, "field 'bottom_notice_layout'", RoundGradientLinearLayout2.class);
    target.viewHeadTop = Utils.findRequiredViewAsType(source, R.id.view_head_top, "field 'viewHeadTop'", LinearLayout.class);
    target.headerViewDe = Utils.findRequiredViewAsType(source, R.id.header_view_de, "field 'headerViewDe'", ImageView.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.viewHeadSearch = Utils.findRequiredViewAsType(source, R.id.view_head_search, "field 'viewHeadSearch'", FrameLayout.class);
    target.viewHeadTab = Utils.findRequiredViewAsType(source, R.id.view_head_tab, "field 'viewHeadTab'", View.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    // Typed as ShipViewPager rather than a plain ViewPager, and paired with the SlidingTabLayout
    // bound above.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ShipViewPager.class);
    // A RoundGradientView; the id is matched as written, without the underscores the other ids
    // use.
    target.headerChangeBgView = Utils.findRequiredViewAsType(source, R.id.headerChangeBgView, "field 'headerChangeBgView'", RoundGradientView.class);
    target.rv_top_search_right = Utils.findRequiredViewAsType(source, R.id.rv_top_search_right, "field 'rv_top_search_right'", RecyclerView.class);
    target.viewHeadSearchEt = Utils.findRequiredViewAsType(source, R.id.view_head_search_et, "field 'viewHeadSearchEt'", View.class);
    target.ivClassic = Utils.findRequiredViewAsType(source, R.id.iv_classic, "field 'ivClassic'", ImageView.class);
    target.viewToLogin = Utils.findRequiredViewAsType(source, R.id.view_to_login, "field 'viewToLogin'", View.class);
    target.tvHeadSearch = Utils.findRequiredViewAsType(source, R.id.tv_head_search, "field 'tvHeadSearch'", TextView.class);
    target.iv_tb_search_icon = Utils.findRequiredViewAsType(source, R.id.iv_tb_search_icon, "field 'iv_tb_search_icon'", ImageView.class);
    target.iv_tb_img_search = Utils.findRequiredViewAsType(source, R.id.iv_tb_img_search, "field 'iv_tb_img_search'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local variable so the field can be cleared before the views are
    // released.
    abhsHomePageNewFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first lets the check above catch any later repeat call.
    this.target = null;

    // Nulling each bound field lets the fragment drop its views once they are gone, so it holds no
    // stale references.
    target.iv_home_bg = null;
    target.rv_top_search_left = null;
    target.bottom_notice_view = null;
    target.bottom_notice_close = null;
    target.bottom_notice_layout = null;
    target.viewHeadTop = null;
    target.headerViewDe = null;
    target.tvHomeTitle = null;
    target.viewHeadSearch = null;
    target.viewHeadTab = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.headerChangeBgView = null;
    target.rv_top_search_right = null;
    target.viewHeadSearchEt = null;
    target.ivClassic = null;
    target.viewToLogin = null;
    target.tvHeadSearch = null;
    target.iv_tb_search_icon = null;
    // The last field cleared; every field assigned in the constructor is nulled here.
    target.iv_tb_img_search = null;
  }
}
