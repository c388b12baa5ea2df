/*
 * Wires abhsLiveGoodsDetailsActivity's view fields to views found by id, and routes clicks on
 * eleven views to the activity's single onViewClicked handler. The constructor looks up each
 * required view under a root view and assigns it to the activity's field. For each clickable view
 * it also keeps a reference in one of its own ...View fields, so that unbind can detach the
 * listener later. Binding must happen after the layout is inflated, because every lookup is
 * required. unbind may run only once; it clears every activity field it set and removes every
 * listener.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.RoundGradientTextView2;
import com.belrovio.widget.ShipVideoImageViewPager;
import com.drasavio.R;
import com.drasavio.widget.abhsNumAddViw;
import com.google.android.material.appbar.AppBarLayout;

public class abhsLiveGoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this to null first, and its check then refuses a second
     * call.
     */
    public abhsLiveGoodsDetailsActivity target;
    /**
     * Clickable views are kept here as well as on the activity, because several of them
     * (btModelPartCloseView onward) have no activity field, and unbind still needs them to remove
     * their listeners.
     */
    public View layoutGoodsModelPartView;
    public View btGoodsModelSureView;
    public View btGotoBuyView;
    public View goodsSelectSpecView;
    public View goodsSelectAddressView;
    public View btModelPartCloseView;
    public View toolbarOpenBackView;
    public View toolbarCloseBackView;
    public View gotoKefuServiceView;
    public View gotoGoodsAddToCartView;
    public View ivMineBuyView;

    /**
     * Binds against the window's decor view, so the activity must already have set its content
     * view, or the required lookups below throw.
     */
    @UiThread
    public abhsLiveGoodsDetailsActivity_ViewBinding(abhsLiveGoodsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up views under the given root. Each findRequired call throws an IllegalStateException
     * that names the quoted field or method if the id is absent. The AsType variants also fail
     * when the view is not of the given class. So a layout change that drops or retypes one of
     * these ids breaks binding at once, not at a later click.
     */
    @UiThread
    public abhsLiveGoodsDetailsActivity_ViewBinding(final abhsLiveGoodsDetailsActivity target, View view) {
        // Stored before any lookup, so the listeners below and unbind reach the same activity.
        this.target = target;
        target.app_bar_layout = Utils.findRequiredViewAsType(view, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
        target.toolbar_open = Utils.findRequiredView(view, R.id.toolbar_open, "field 'toolbar_open'");
        target.toolbar_close = Utils.findRequiredView(view, R.id.toolbar_close, "field 'toolbar_close'");
        target.flTopPic = Utils.findRequiredViewAsType(view, R.id.fl_top_pic, "field 'flTopPic'", FrameLayout.class);
        // This view is both assigned to an activity field and given a listener, which is why its
        // description names a field and a method.
        View layoutGoodsModelPart = Utils.findRequiredView(view, R.id.layout_goods_model_part, "field 'layout_goods_model_part' and method 'onViewClicked'");
        target.layout_goods_model_part = layoutGoodsModelPart;
        this.layoutGoodsModelPartView = layoutGoodsModelPart;
        // DebouncingOnClickListener drops rapid repeat clicks. Each listener passes the clicked
        // view on, so onViewClicked can tell the eleven sources apart by their ids.
        layoutGoodsModelPart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View btGoodsModelSure = Utils.findRequiredView(view, R.id.bt_goods_model_sure, "field 'bt_goods_model_sure' and method 'onViewClicked'");
        target.bt_goods_model_sure = btGoodsModelSure;
        this.btGoodsModelSureView = btGoodsModelSure;
        btGoodsModelSure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layout_empty_spec = Utils.findRequiredViewAsType(view, R.id.layout_empty_spec, "field 'layout_empty_spec'", LinearLayout.class);
        target.goods_pic = Utils.findRequiredViewAsType(view, R.id.goods_pic, "field 'goods_pic'", ImageView.class);
        target.goods_price = Utils.findRequiredViewAsType(view, R.id.goods_price, "field 'goods_price'", TextView.class);
        target.goods_stock = Utils.findRequiredViewAsType(view, R.id.goods_stock, "field 'goods_stock'", TextView.class);
        target.num_add_view = Utils.findRequiredViewAsType(view, R.id.num_add_view, "field 'num_add_view'", abhsNumAddViw.class);
        target.goods_model_has_choose_des = Utils.findRequiredViewAsType(view, R.id.goods_model_has_choose_des, "field 'goods_model_has_choose_des'", TextView.class);
        // The field name here differs from the layout id (commodity_details_ads), so renaming
        // either one means updating this lookup too.
        target.myAdsVp = Utils.findRequiredViewAsType(view, R.id.commodity_details_ads, "field 'myAdsVp'", ShipVideoImageViewPager.class);
        target.tvControllerVideo = Utils.findRequiredViewAsType(view, R.id.tv_controller_video, "field 'tvControllerVideo'", TextView.class);
        target.tvControllerPic = Utils.findRequiredViewAsType(view, R.id.tv_controller_pic, "field 'tvControllerPic'", TextView.class);
        target.llController = Utils.findRequiredViewAsType(view, R.id.ll_controller, "field 'llController'", LinearLayout.class);
        target.commodityDetailsQuanhouPrice = Utils.findRequiredViewAsType(view, R.id.commodity_details_quanhou_price, "field 'commodityDetailsQuanhouPrice'", TextView.class);
        target.commodity_details_price_des = Utils.findRequiredViewAsType(view, R.id.commodity_details_price_des, "field 'commodity_details_price_des'", TextView.class);
        target.commodityDetailsSellNum = Utils.findRequiredViewAsType(view, R.id.commodity_details_sell_num, "field 'commodityDetailsSellNum'", TextView.class);
        target.commodityDetailsOriginalPrice = Utils.findRequiredViewAsType(view, R.id.commodity_details_original_price, "field 'commodityDetailsOriginalPrice'", TextView.class);
        target.commodityDetailsName = Utils.findRequiredViewAsType(view, R.id.commodity_details_name, "field 'commodityDetailsName'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(view, R.id.commodity_details_introduce, "field 'tvIntroduce'", TextView.class);
        target.ll_introduce_layout = Utils.findRequiredViewAsType(view, R.id.ll_commodity_details_introduce_layout, "field 'll_introduce_layout'", LinearLayout.class);
        target.layout_goods_select_spec = Utils.findRequiredView(view, R.id.layout_goods_select_spec, "field 'layout_goods_select_spec'");
        target.live_goods_has_out = Utils.findRequiredView(view, R.id.live_goods_has_out, "field 'live_goods_has_out'");
        View btGotoBuy = Utils.findRequiredView(view, R.id.bt_goto_buy, "field 'bt_goto_buy' and method 'onViewClicked'");
        // Found as a plain View for the listener, then cast separately to RoundGradientTextView2
        // for the activity field; castView fails if the layout holds another type under this id.
        target.bt_goto_buy = Utils.castView(btGotoBuy, R.id.bt_goto_buy, "field 'bt_goto_buy'", RoundGradientTextView2.class);
        this.btGotoBuyView = btGotoBuy;
        btGotoBuy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as an untyped View alongside bt_goto_buy, so the activity can switch between the
        // two buttons without knowing the sold-out view's class.
        target.bt_goto_buy_sold_out = Utils.findRequiredView(view, R.id.bt_goto_buy_sold_out, "field 'bt_goto_buy_sold_out'");
        target.ll_commodity_details_pics_view = Utils.findRequiredViewAsType(view, R.id.ll_commodity_details_pics_view, "field 'll_commodity_details_pics_view'", LinearLayout.class);
        target.pics_recyclerView = Utils.findRequiredViewAsType(view, R.id.commodity_details_pics_recyclerView, "field 'pics_recyclerView'", RecyclerView.class);
        View goodsSelectSpec = Utils.findRequiredView(view, R.id.goods_select_spec, "field 'goods_select_spec' and method 'onViewClicked'");
        // Same pattern as bt_goto_buy: the raw view keeps the listener, and the cast TextView goes
        // to the activity.
        target.goods_select_spec = Utils.castView(goodsSelectSpec, R.id.goods_select_spec, "field 'goods_select_spec'", TextView.class);
        this.goodsSelectSpecView = goodsSelectSpec;
        goodsSelectSpec.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View goodsSelectAddress = Utils.findRequiredView(view, R.id.goods_select_address, "field 'goods_select_address' and method 'onViewClicked'");
        target.goods_select_address = Utils.castView(goodsSelectAddress, R.id.goods_select_address, "field 'goods_select_address'", TextView.class);
        this.goodsSelectAddressView = goodsSelectAddress;
        goodsSelectAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, views are bound only for clicks. The activity gets no field for them, so
        // the reference held by this binding is the only one unbind can use to detach the
        // listener.
        View btModelPartClose = Utils.findRequiredView(view, R.id.bt_model_part_close, "method 'onViewClicked'");
        this.btModelPartCloseView = btModelPartClose;
        btModelPartClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View toolbarOpenBack = Utils.findRequiredView(view, R.id.toolbar_open_back, "method 'onViewClicked'");
        this.toolbarOpenBackView = toolbarOpenBack;
        toolbarOpenBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View toolbarCloseBack = Utils.findRequiredView(view, R.id.toolbar_close_back, "method 'onViewClicked'");
        this.toolbarCloseBackView = toolbarCloseBack;
        toolbarCloseBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View gotoKefuService = Utils.findRequiredView(view, R.id.goto_kefu_service, "method 'onViewClicked'");
        this.gotoKefuServiceView = gotoKefuService;
        gotoKefuService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View gotoGoodsAddToCart = Utils.findRequiredView(view, R.id.goto_goods_add_to_cart, "method 'onViewClicked'");
        this.gotoGoodsAddToCartView = gotoGoodsAddToCart;
        gotoGoodsAddToCart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivMineBuy = Utils.findRequiredView(view, R.id.iv_mine_buy, "method 'onViewClicked'");
        this.ivMineBuyView = ivMineBuy;
        ivMineBuy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears state in a fixed order. The target is nulled first, so a repeat call fails the check
     * below. Then every activity field set in the constructor is cleared, and then each click
     * listener is removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        abhsLiveGoodsDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each of the activity's bound fields is null after this, so activity code that runs later
        // must not assume they are set.
        target.app_bar_layout = null;
        target.toolbar_open = null;
        target.toolbar_close = null;
        target.flTopPic = null;
        target.layout_goods_model_part = null;
        target.bt_goods_model_sure = null;
        target.layout_empty_spec = null;
        target.goods_pic = null;
        target.goods_price = null;
        target.goods_stock = null;
        target.num_add_view = null;
        target.goods_model_has_choose_des = null;
        target.myAdsVp = null;
        target.tvControllerVideo = null;
        target.tvControllerPic = null;
        target.llController = null;
        target.commodityDetailsQuanhouPrice = null;
        target.commodity_details_price_des = null;
        target.commodityDetailsSellNum = null;
        target.commodityDetailsOriginalPrice = null;
        target.commodityDetailsName = null;
        target.tvIntroduce = null;
        target.ll_introduce_layout = null;
        target.layout_goods_select_spec = null;
        target.live_goods_has_out = null;
        target.bt_goto_buy = null;
        target.bt_goto_buy_sold_out = null;
        target.ll_commodity_details_pics_view = null;
        target.pics_recyclerView = null;
        target.goods_select_spec = null;
        target.goods_select_address = null;
        // Listeners are removed because each anonymous listener holds the activity. Nulling only
        // the fields would leave the views still referencing it.
        this.layoutGoodsModelPartView.setOnClickListener(null);
        this.layoutGoodsModelPartView = null;
        this.btGoodsModelSureView.setOnClickListener(null);
        this.btGoodsModelSureView = null;
        this.btGotoBuyView.setOnClickListener(null);
        this.btGotoBuyView = null;
        this.goodsSelectSpecView.setOnClickListener(null);
        this.goodsSelectSpecView = null;
        this.goodsSelectAddressView.setOnClickListener(null);
        this.goodsSelectAddressView = null;
        this.btModelPartCloseView.setOnClickListener(null);
        this.btModelPartCloseView = null;
        this.toolbarOpenBackView.setOnClickListener(null);
        this.toolbarOpenBackView = null;
        this.toolbarCloseBackView.setOnClickListener(null);
        this.toolbarCloseBackView = null;
        this.gotoKefuServiceView.setOnClickListener(null);
        this.gotoKefuServiceView = null;
        this.gotoGoodsAddToCartView.setOnClickListener(null);
        this.gotoGoodsAddToCartView = null;
        this.ivMineBuyView.setOnClickListener(null);
        this.ivMineBuyView = null;
    }
}
