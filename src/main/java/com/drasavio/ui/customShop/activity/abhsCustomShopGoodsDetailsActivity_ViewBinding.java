/*
 * Wires the goods detail screen in two steps. First the constructor finds 85 views by id and
 * writes each into a field of abhsCustomShopGoodsDetailsActivity. Then it attaches a debouncing
 * click listener to each of 20 views, and every listener hands the tapped view to the activity's
 * single onViewClicked method. unbind undoes both steps: it nulls every field and then detaches
 * every listener. The binding must be created after the activity's content is set, because every
 * lookup is required and throws if an id is absent or a view has another class. unbind may be
 * called only once. The click ids and the field lookups overlap in part, so one view can be both a
 * field and a click target.
 */
package com.drasavio.ui.customShop.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrovio.widget.RoundGradientLinearLayout2;
import com.belrovio.widget.ShipVideoImageViewPager;
import com.drasavio.R;
import com.drasavio.ui.webview.widget.abhsCommWebView;
import com.drasavio.widget.abhsNumAddViw;
import com.drasavio.widget.abhsShopScoreTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the views of abhsCustomShopGoodsDetailsActivity by their ids; its clicks go to onViewClicked.
 */
public class abhsCustomShopGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null here is what makes a second unbind throw.
   */
  public abhsCustomShopGoodsDetailsActivity target;

  /**
   * Holds the views that received a listener, in the same order as clickIds, so that unbind can
   * detach every one of them. It is null after unbind.
   */
  public View[] clickViews;

  /**
   * Uses the window's decor view as the root, so a bound id may sit anywhere in the window, not
   * only inside the content layout.
   */
  @UiThread
  public abhsCustomShopGoodsDetailsActivity_ViewBinding(abhsCustomShopGoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it. They keep calling the
   * activity even after unbind nulls this.target, until their listeners are removed at the end of
   * unbind.
   */
  @UiThread
  public abhsCustomShopGoodsDetailsActivity_ViewBinding(final abhsCustomShopGoodsDetailsActivity target, View source) {
    this.target = target;

    // Each lookup casts to the class given as the last argument, and the quoted text names the
    // field in the error. If the layout changes a view's type, bind time throws rather than a
    // later use.
    target.flTopPic = Utils.findRequiredViewAsType(source, R.id.fl_top_pic, "field 'flTopPic'", FrameLayout.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
    // toolbar_close and toolbar_open are plain fields. Their back buttons, toolbar_close_back and
    // toolbar_open_back, are bound only as click targets below.
    target.toolbar_close = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'toolbar_close'", View.class);
    target.toolbar_open = Utils.findRequiredViewAsType(source, R.id.toolbar_open, "field 'toolbar_open'", View.class);
    // go_back_top is also in clickIds, so the same view is looked up a second time there and gets
    // a listener.
    target.go_back_top = Utils.findRequiredViewAsType(source, R.id.go_back_top, "field 'go_back_top'", View.class);
    target.flowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowLayout1, "field 'flowLayout1'", TagFlowLayout.class);
    target.ic_goods_upgrade_flag = Utils.findRequiredViewAsType(source, R.id.ic_goods_upgrade_flag, "field 'ic_goods_upgrade_flag'", View.class);
    // The field name need not match the id: the view with id commodity_details_ads fills myAdsVp.
    // Renaming either the field or the id means editing this line.
    target.myAdsVp = Utils.findRequiredViewAsType(source, R.id.commodity_details_ads, "field 'myAdsVp'", ShipVideoImageViewPager.class);
    target.llController = Utils.findRequiredViewAsType(source, R.id.ll_controller, "field 'llController'", LinearLayout.class);
    target.tvControllerPic = Utils.findRequiredViewAsType(source, R.id.tv_controller_pic, "field 'tvControllerPic'", TextView.class);
    target.tvControllerVideo = Utils.findRequiredViewAsType(source, R.id.tv_controller_video, "field 'tvControllerVideo'", TextView.class);
    target.commodityDetailsName = Utils.findRequiredViewAsType(source, R.id.commodity_details_name, "field 'commodityDetailsName'", TextView.class);
    target.commodityDetailsQuanhouPrice = Utils.findRequiredViewAsType(source, R.id.commodity_details_quanhou_price, "field 'commodityDetailsQuanhouPrice'", TextView.class);
    target.commodityDetailsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.commodity_details_original_price, "field 'commodityDetailsOriginalPrice'", TextView.class);
    target.commodityDetailsSellNum = Utils.findRequiredViewAsType(source, R.id.commodity_details_sell_num, "field 'commodityDetailsSellNum'", TextView.class);
    target.commodity_details_price_des = Utils.findRequiredViewAsType(source, R.id.commodity_details_price_des, "field 'commodity_details_price_des'", TextView.class);
    target.commodity_details_price_des2 = Utils.findRequiredViewAsType(source, R.id.commodity_details_price_des_2, "field 'commodity_details_price_des2'", TextView.class);
    // layout_goods_get_coupon is stored here and is also a click target, so a tap on it reaches
    // onViewClicked.
    target.layout_goods_get_coupon = Utils.findRequiredViewAsType(source, R.id.layout_goods_get_coupon, "field 'layout_goods_get_coupon'", View.class);
    target.layout_goods_coupon_1 = Utils.findRequiredViewAsType(source, R.id.layout_goods_coupon_1, "field 'layout_goods_coupon_1'", View.class);
    target.goods_coupon_1 = Utils.findRequiredViewAsType(source, R.id.goods_coupon_1, "field 'goods_coupon_1'", TextView.class);
    target.layout_goods_coupon_2 = Utils.findRequiredViewAsType(source, R.id.layout_goods_coupon_2, "field 'layout_goods_coupon_2'", View.class);
    target.goods_coupon_2 = Utils.findRequiredViewAsType(source, R.id.goods_coupon_2, "field 'goods_coupon_2'", TextView.class);
    target.layout_goods_coupon_3 = Utils.findRequiredViewAsType(source, R.id.layout_goods_coupon_3, "field 'layout_goods_coupon_3'", View.class);
    target.goods_coupon_3 = Utils.findRequiredViewAsType(source, R.id.goods_coupon_3, "field 'goods_coupon_3'", TextView.class);
    target.tv_coupon_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", abhsCommWebView.class);
    target.commodity_grade_discounts = Utils.findRequiredViewAsType(source, R.id.commodity_grade_discounts, "field 'commodity_grade_discounts'", TextView.class);
    target.ll_commodity_details_pics_view = Utils.findRequiredViewAsType(source, R.id.ll_commodity_details_pics_view, "field 'll_commodity_details_pics_view'", LinearLayout.class);
    target.pics_recyclerView = Utils.findRequiredViewAsType(source, R.id.commodity_details_pics_recyclerView, "field 'pics_recyclerView'", RecyclerView.class);
    target.ll_introduce_layout = Utils.findRequiredViewAsType(source, R.id.ll_commodity_details_introduce_layout, "field 'll_introduce_layout'", LinearLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.commodity_details_introduce, "field 'tvIntroduce'", TextView.class);
    target.layout_store_view = Utils.findRequiredViewAsType(source, R.id.ll_layout_store_view, "field 'layout_store_view'", LinearLayout.class);
    target.store_photo = Utils.findRequiredViewAsType(source, R.id.commodity_details_store_photo, "field 'store_photo'", ImageView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.commodity_details_store_name, "field 'store_name'", TextView.class);
    target.tv_share_des = Utils.findRequiredViewAsType(source, R.id.tv_share_des, "field 'tv_share_des'", TextView.class);
    target.tv_share_des2 = Utils.findRequiredViewAsType(source, R.id.tv_share_des2, "field 'tv_share_des2'", TextView.class);
    target.tv_share_brokerage = Utils.findRequiredViewAsType(source, R.id.tv_share_brokerage, "field 'tv_share_brokerage'", TextView.class);
    target.tv_buy_des = Utils.findRequiredViewAsType(source, R.id.tv_buy_des, "field 'tv_buy_des'", TextView.class);
    target.tv_buy_des2 = Utils.findRequiredViewAsType(source, R.id.tv_buy_des2, "field 'tv_buy_des2'", TextView.class);
    target.tv_buy_brokerage = Utils.findRequiredViewAsType(source, R.id.tv_buy_brokerage, "field 'tv_buy_brokerage'", TextView.class);
    target.store_type = Utils.findRequiredViewAsType(source, R.id.commodity_details_store_type, "field 'store_type'", TextView.class);
    target.commodity_details_goto_store = Utils.findRequiredViewAsType(source, R.id.commodity_details_goto_store, "field 'commodity_details_goto_store'", TextView.class);
    target.ll_shop_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_shop_evaluate, "field 'll_shop_evaluate'", LinearLayout.class);
    target.shop_evaluate_des1 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_des1, "field 'shop_evaluate_des1'", TextView.class);
    target.shop_evaluate_1 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_1, "field 'shop_evaluate_1'", abhsShopScoreTextView.class);
    target.shop_evaluate_des2 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_des2, "field 'shop_evaluate_des2'", TextView.class);
    target.shop_evaluate_2 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_2, "field 'shop_evaluate_2'", abhsShopScoreTextView.class);
    target.shop_evaluate_des3 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_des3, "field 'shop_evaluate_des3'", TextView.class);
    target.shop_evaluate_3 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_3, "field 'shop_evaluate_3'", abhsShopScoreTextView.class);
    // The tv_shop_evaluate_1 to _3 views and the shop_evaluate_1 to _3 views are separate
    // abhsShopScoreTextView instances with similar ids. Match them by id, not by name, when
    // changing either group.
    target.tv_shop_evaluate_1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_evaluate_1, "field 'tv_shop_evaluate_1'", abhsShopScoreTextView.class);
    target.tv_shop_evaluate_2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_evaluate_2, "field 'tv_shop_evaluate_2'", abhsShopScoreTextView.class);
    target.tv_shop_evaluate_3 = Utils.findRequiredViewAsType(source, R.id.tv_shop_evaluate_3, "field 'tv_shop_evaluate_3'", abhsShopScoreTextView.class);
    target.custom_store_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.custom_store_goods_recyclerView, "field 'custom_store_goods_recyclerView'", RecyclerView.class);
    target.iv_mine_buy = Utils.findRequiredViewAsType(source, R.id.iv_mine_buy, "field 'iv_mine_buy'", View.class);
    target.iv_mine_shop = Utils.findRequiredViewAsType(source, R.id.iv_mine_shop, "field 'iv_mine_shop'", View.class);
    target.gotoKefuService = Utils.findRequiredViewAsType(source, R.id.goto_kefu_service, "field 'gotoKefuService'", TextView.class);
    target.gotoKefuService2 = Utils.findRequiredViewAsType(source, R.id.goto_kefu_service2, "field 'gotoKefuService2'", TextView.class);
    target.layout_goods_details_bottom = Utils.findRequiredViewAsType(source, R.id.layout_goods_details_bottom, "field 'layout_goods_details_bottom'", View.class);
    target.layout_goods_details_bottom_sold_out = Utils.findRequiredViewAsType(source, R.id.layout_goods_details_bottom_sold_out, "field 'layout_goods_details_bottom_sold_out'", View.class);
    // goto_goods_putaway and goto_goods_soldOut are both fields and click targets.
    target.goto_goods_putaway = Utils.findRequiredViewAsType(source, R.id.goto_goods_putaway, "field 'goto_goods_putaway'", View.class);
    target.goto_goods_soldOut = Utils.findRequiredViewAsType(source, R.id.goto_goods_soldOut, "field 'goto_goods_soldOut'", View.class);
    target.layout_share_brokerage = Utils.findRequiredViewAsType(source, R.id.layout_share_brokerage, "field 'layout_share_brokerage'", View.class);
    // layout_buy_brokerage must be a RoundGradientLinearLayout2 in the layout, or this cast fails.
    // It is also clickable.
    target.layout_buy_brokerage = Utils.findRequiredViewAsType(source, R.id.layout_buy_brokerage, "field 'layout_buy_brokerage'", RoundGradientLinearLayout2.class);
    target.goto_goods_add_to_cart = Utils.findRequiredViewAsType(source, R.id.goto_goods_add_to_cart, "field 'goto_goods_add_to_cart'", View.class);
    target.goods_select_spec = Utils.findRequiredViewAsType(source, R.id.goods_select_spec, "field 'goods_select_spec'", TextView.class);
    target.layout_goods_details_bottom_upgrade = Utils.findRequiredViewAsType(source, R.id.layout_goods_details_bottom_upgrade, "field 'layout_goods_details_bottom_upgrade'", View.class);
    target.upgrade_tv_buy = Utils.findRequiredViewAsType(source, R.id.upgrade_tv_buy, "field 'upgrade_tv_buy'", View.class);
    target.upgrade_tv_buy_sold_out = Utils.findRequiredViewAsType(source, R.id.upgrade_tv_buy_sold_out, "field 'upgrade_tv_buy_sold_out'", View.class);
    // layout_goods_model_part is clickable as a whole as well as stored here.
    target.layout_goods_model_part = Utils.findRequiredViewAsType(source, R.id.layout_goods_model_part, "field 'layout_goods_model_part'", View.class);
    target.spec_title1 = Utils.findRequiredViewAsType(source, R.id.spec_title1, "field 'spec_title1'", TextView.class);
    target.spec_title2 = Utils.findRequiredViewAsType(source, R.id.spec_title2, "field 'spec_title2'", TextView.class);
    target.flowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowLayout2, "field 'flowLayout2'", TagFlowLayout.class);
    target.goods_pic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goods_pic'", ImageView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.live_goods_has_out = Utils.findRequiredViewAsType(source, R.id.live_goods_has_out, "field 'live_goods_has_out'", View.class);
    target.goods_stock = Utils.findRequiredViewAsType(source, R.id.goods_stock, "field 'goods_stock'", TextView.class);
    target.goods_model_has_choose_des = Utils.findRequiredViewAsType(source, R.id.goods_model_has_choose_des, "field 'goods_model_has_choose_des'", TextView.class);
    target.num_add_view = Utils.findRequiredViewAsType(source, R.id.num_add_view, "field 'num_add_view'", abhsNumAddViw.class);
    target.bt_goods_model_sure = Utils.findRequiredViewAsType(source, R.id.bt_goods_model_sure, "field 'bt_goods_model_sure'", View.class);
    target.layout_goods_select_spec = Utils.findRequiredViewAsType(source, R.id.layout_goods_select_spec, "field 'layout_goods_select_spec'", View.class);
    target.layout_empty_spec = Utils.findRequiredViewAsType(source, R.id.layout_empty_spec, "field 'layout_empty_spec'", LinearLayout.class);
    target.goods_select_address = Utils.findRequiredViewAsType(source, R.id.goods_select_address, "field 'goods_select_address'", TextView.class);
    target.commodity_details_score = Utils.findRequiredViewAsType(source, R.id.commodity_details_score, "field 'commodity_details_score'", TextView.class);
    // goto_goods_add_to_cart2 is only a field. Unlike goto_goods_add_to_cart, it gets no listener
    // in this binding.
    target.goto_goods_add_to_cart2 = Utils.findRequiredViewAsType(source, R.id.goto_goods_add_to_cart2, "field 'goto_goods_add_to_cart2'", View.class);

    // These are the ids whose taps go to onViewClicked. Most of them, such as go_back_top and
    // goods_select_spec, are also bound to fields above. bt_model_part_close, toolbar_open_back
    // and toolbar_close_back have no field and are reached only through onViewClicked. Any id
    // added here must exist in the layout, because the lookup below is required, and onViewClicked
    // has to recognise it by its id.
    int[] clickIds = {R.id.go_back_top, R.id.bt_model_part_close, R.id.commodity_details_goto_store, R.id.iv_mine_buy, R.id.iv_mine_shop, R.id.goto_kefu_service, R.id.goto_kefu_service2, R.id.layout_share_brokerage, R.id.upgrade_tv_buy, R.id.layout_buy_brokerage, R.id.goto_goods_putaway, R.id.goto_goods_soldOut, R.id.goto_goods_add_to_cart, R.id.toolbar_open_back, R.id.toolbar_close_back, R.id.layout_goods_model_part, R.id.layout_goods_get_coupon, R.id.bt_goods_model_sure, R.id.goods_select_spec, R.id.goods_select_address};
    // Sized from clickIds, so index i of clickViews always holds the view found for clickIds[i].
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      // Throws if the id is missing from the layout. The message text names onViewClicked as the
      // method that needed the view.
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onViewClicked'");
      // A new listener is created for each view, and all of them call the same method. The
      // debouncing base class drops a tap that arrives before clicks have been re-enabled after
      // the previous one, so a quick double tap is handled once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passes the tapped view itself, so onViewClicked tells the cases apart by the id of p0.
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsCustomShopGoodsDetailsActivity target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first means only the first call can pass the check above.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity stops holding its views
    // after unbind. A field added to the constructor needs a matching line in this list.
    target.flTopPic = null;
    target.app_bar_layout = null;
    target.nested_scroll_view = null;
    target.toolbar_close = null;
    target.toolbar_open = null;
    target.go_back_top = null;
    target.flowLayout1 = null;
    target.ic_goods_upgrade_flag = null;
    target.myAdsVp = null;
    target.llController = null;
    target.tvControllerPic = null;
    target.tvControllerVideo = null;
    target.commodityDetailsName = null;
    target.commodityDetailsQuanhouPrice = null;
    target.commodityDetailsOriginalPrice = null;
    target.commodityDetailsSellNum = null;
    target.commodity_details_price_des = null;
    target.commodity_details_price_des2 = null;
    target.layout_goods_get_coupon = null;
    target.layout_goods_coupon_1 = null;
    target.goods_coupon_1 = null;
    target.layout_goods_coupon_2 = null;
    target.goods_coupon_2 = null;
    target.layout_goods_coupon_3 = null;
    target.goods_coupon_3 = null;
    target.tv_coupon_num = null;
    target.webView = null;
    target.commodity_grade_discounts = null;
    target.ll_commodity_details_pics_view = null;
    target.pics_recyclerView = null;
    target.ll_introduce_layout = null;
    target.tvIntroduce = null;
    target.layout_store_view = null;
    target.store_photo = null;
    target.store_name = null;
    target.tv_share_des = null;
    target.tv_share_des2 = null;
    target.tv_share_brokerage = null;
    target.tv_buy_des = null;
    target.tv_buy_des2 = null;
    target.tv_buy_brokerage = null;
    target.store_type = null;
    target.commodity_details_goto_store = null;
    target.ll_shop_evaluate = null;
    target.shop_evaluate_des1 = null;
    target.shop_evaluate_1 = null;
    target.shop_evaluate_des2 = null;
    target.shop_evaluate_2 = null;
    target.shop_evaluate_des3 = null;
    target.shop_evaluate_3 = null;
    target.tv_shop_evaluate_1 = null;
    target.tv_shop_evaluate_2 = null;
    target.tv_shop_evaluate_3 = null;
    target.custom_store_goods_recyclerView = null;
    target.iv_mine_buy = null;
    target.iv_mine_shop = null;
    target.gotoKefuService = null;
    target.gotoKefuService2 = null;
    target.layout_goods_details_bottom = null;
    target.layout_goods_details_bottom_sold_out = null;
    target.goto_goods_putaway = null;
    target.goto_goods_soldOut = null;
    target.layout_share_brokerage = null;
    target.layout_buy_brokerage = null;
    target.goto_goods_add_to_cart = null;
    target.goods_select_spec = null;
    target.layout_goods_details_bottom_upgrade = null;
    target.upgrade_tv_buy = null;
    target.upgrade_tv_buy_sold_out = null;
    target.layout_goods_model_part = null;
    target.spec_title1 = null;
    target.spec_title2 = null;
    target.flowLayout2 = null;
    target.goods_pic = null;
    target.goods_price = null;
    target.live_goods_has_out = null;
    target.goods_stock = null;
    target.goods_model_has_choose_des = null;
    target.num_add_view = null;
    target.bt_goods_model_sure = null;
    target.layout_goods_select_spec = null;
    target.layout_empty_spec = null;
    target.goods_select_address = null;
    target.commodity_details_score = null;
    target.goto_goods_add_to_cart2 = null;

    // Detaches each listener so the views no longer reference this binding or, through the
    // captured target, the activity. It runs after the fields are nulled, but it uses clickViews,
    // which that clearing leaves untouched.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Dropped last. A second unbind never gets this far because of the check at the top.
    clickViews = null;
  }
}
