package com.drasavio.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.belrovio.entity.abhsCommodityInfoBean;
import com.belrovio.entity.abhsCommodityShareEntity;
import com.belrovio.entity.abhsMyShopItemEntity;
import com.belrovio.entity.common.abhsRouteInfoBean;
import com.belrovio.entity.live.LiveGoodsTypeListEntity;
import com.belrovio.manager.UserManager;
import com.belrovio.util.BaseWebUrlHostUtils;
import com.belrovio.util.LogUtils;
import com.drasavio.entity.abhsNewFansAllLevelEntity;
import com.drasavio.entity.mine.fans.abhsFansItem;
import com.drasavio.ui.mine.abhsNewFansListActivity;
import java.util.ArrayList;
import com.belrovio.util.ToastUtils;
import com.drasavio.entity.liveOrder.abhsCommGoodsInfoBean;
import com.didi.drouter.api.DRouter;
import com.didi.drouter.api.Extend;
import com.drasavio.entity.NewGoodsListEntity;
import com.drasavio.ui.abhsBindWXTipActivity;
import com.drasavio.ui.abhsLocationActivity;
import com.drasavio.ui.abhsMapNavigationActivity;
import com.drasavio.ui.customPage.abhsCustomPageActivity;
import com.drasavio.ui.newHomePage.abhsNewGoodsDetailActivity;
import com.drasavio.entity.liveOrder.abhsAddressListEntity;
import com.drasavio.ui.liveOrder.abhsAddressListActivity;
import com.drasavio.ui.liveOrder.abhsEditAddressActivity;
import com.drasavio.ui.liveOrder.abhsSelectAddressActivity;
import com.drasavio.ui.liveOrder.abhsSureOrderActivity;
import com.drasavio.ui.wake.abhsWakeMemberActivity;
import com.drasavio.entity.customShop.abhsOrderGoodsInfoEntity;
import com.drasavio.entity.customShop.abhsOrderInfoBean;
import com.drasavio.entity.liveOrder.abhsAliOrderInfoEntity;
import com.drasavio.ui.liveOrder.abhsApplyRefundActivity;
import com.drasavio.ui.liveOrder.abhsApplyRefundCustomActivity;
import com.drasavio.ui.liveOrder.abhsFillRefundLogisticsInfoActivity;
import com.drasavio.ui.liveOrder.abhsFillRefundLogisticsInfoCustomActivity;
import com.drasavio.ui.liveOrder.abhsOrderChooseServiceActivity;
import com.drasavio.ui.liveOrder.abhsOrderChooseServiceCustomActivity;
import com.drasavio.ui.liveOrder.abhsRefundDetailsActivity;
import com.drasavio.ui.liveOrder.abhsRefundDetailsCustomActivity;
import com.drasavio.ui.liveOrder.abhsRefundProgessActivity;
import com.drasavio.ui.liveOrder.abhsRefundProgessCustomActivity;
import com.drasavio.ui.liveOrder.abhsLogisticsInfoActivity;
import com.drasavio.ui.liveOrder.abhsLogisticsInfoCustomActivity;
import com.drasavio.ui.liveOrder.abhsOrderDetailsActivity;
import com.drasavio.ui.liveOrder.abhsOrderDetailsCustomActivity;
import com.drasavio.ui.liveOrder.newRefund.abhsNewCustomShopOrderDetailActivity;
import com.drasavio.entity.customShop.abhsNewRefundOrderEntity;
import com.drasavio.ui.liveOrder.abhsOrderConstant;
import com.drasavio.ui.liveOrder.newRefund.abhsNewApplyPlatformActivity;
import com.drasavio.ui.liveOrder.newRefund.abhsNewApplyRefundActivity;
import com.drasavio.ui.liveOrder.newRefund.abhsNewOrderChooseServiceActivity;
import com.drasavio.ui.liveOrder.newRefund.abhsNewBaseRefundDetailActivity;
import com.drasavio.ui.liveOrder.newRefund.abhsNewRefundDetailActivity;

/**
 * Opens the app's pages, by their routes /android/{page}.
 */
public class abhsPageManager {

    /**
     * Each route is this prefix plus the page name. For example "HomePage" becomes
     * "/android/HomePage". The page name is never checked against a list of known routes.
     */
    public static final String ROUTE_PREFIX = "/android/";

    /**
     * Opens the home page as the only page of a new task.
     */
    public static void openHomePage(Context context) {
        // NEW_TASK together with CLEAR_TASK removes every page already in the task before the home
        // page starts, so Back from home leaves the app instead of returning to earlier pages.
        DRouter.build(ROUTE_PREFIX + "HomePage")
                .putExtra(Extend.START_ACTIVITY_FLAGS, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start(context);
    }

    public static void startLoginPage(Context context) {
        DRouter.build(ROUTE_PREFIX + "LoginPage").start(context);
    }

    /**
     * Type "native" opens the route's page, "native_center" the same once signed in, "h5" the
     * web page at page (its title bar's state ext_data, its bottom bar's ext_array), "shop_goods"
     * the shop's goods whose id is page, "custom_page" the custom page whose id is page; other
     * types open nothing.
     */
    public static void openRoute(Context context, abhsRouteInfoBean routeInfo) {
        String page = routeInfo.getPage();
        // An empty or null page stops every type here, including "h5", where page is the url. The
        // login check for "native_center" also comes after this point, so an empty page never
        // shows the login page.
        if (TextUtils.isEmpty(page)) {
            return;
        }
        // The type is turned into a String before the switch, because a switch on a null String
        // throws a NullPointerException. A null type becomes "null", which matches no case, so
        // nothing opens, the same as any other unknown type.
        switch (String.valueOf(routeInfo.getType())) {
            case "native_center":
                // The user is checked only at tap time. After signing in, the original route is
                // not retried.
                if (!UserManager.getInstance().isLogin()) {
                    startLoginPage(context);
                    return;
                }
            // There is deliberately no break above this case. A signed-in user falls through from
            // "native_center" into "native" and opens the same route. A signed-out user is sent to
            // the login page, and the requested page is not opened afterwards.
            case "native":
                DRouter.build(ROUTE_PREFIX + page).start(context);
                break;
            case "h5":
                // For "h5" the page field is the url itself. ext_data and ext_array are passed on
                // without any check and may be null.
                DRouter.build(ROUTE_PREFIX + "H5Page")
                        .putExtra("h5_url", page)
                        .putExtra("h5_tittle", routeInfo.getTitle())
                        .putExtra("h5_ext_data", routeInfo.getExt_data())
                        .putExtra("h5_ext_data_array", routeInfo.getExt_array())
                        .start(context);
                break;
            case "shop_goods":
                // A shop goods route carries only the goods id. The anchor is passed as "" and the
                // source type as 0.
                openCustomShopGoodsDetailsPage(context, page, "", 0);
                break;
            case "custom_page":
                // The title comes from the route info and may be null.
                openCustomPage(context, page, routeInfo.getTitle());
                break;
        }
    }

    /**
     * Opens the custom page pageId (abhsCustomPageActivity, which has no route) with the title.
     */
    public static void openCustomPage(Context context, String pageId, String title) {
        // This page has no route, so it is started by class. startPage adds NEW_TASK when the
        // context is not an Activity.
        Intent intent = new Intent(context, abhsCustomPageActivity.class)
                .putExtra("INTENT_ID", pageId)
                .putExtra("INTENT_TITLE", title);
        startPage(context, intent);
    }

    /**
     * A choiceness row's tap: the choiceness page is not in the app, so nothing opens.
     */
    public static void startChoicenessPage(Context context, String title) {
        // This only writes the title to the log. No page starts.
        LogUtils.d("choiceness page asked: " + title);
    }

    /**
     * A hot-sell row's tap: the hot-sell page is not in the app, so nothing opens.
     */
    public static void openHotSellPage(Context context, String title) {
        // This only writes the title to the log. No page starts.
        LogUtils.d("hot-sell page asked: " + title);
    }

    /**
     * Opens the web page at url with the title.
     */
    public static void openWebPage(Context context, String url, String title) {
        // Passing a null extData means the page gets no title bar state.
        openH5ExtPage(context, url, title, null);
    }

    /**
     * Opens the web page at url; in step mode the url loads as it is, without a local copy.
     */
    public static void openWebPage(Context context, String url, String title, boolean stepMode) {
        // This overload sets no "h5_ext_data" extra, unlike openH5ExtPage.
        DRouter.build(ROUTE_PREFIX + "H5Page")
                .putExtra("h5_url", url)
                .putExtra("h5_tittle", title)
                .putExtra("STEP", stepMode)
                .start(context);
    }

    /**
     * Opens the web page at url with the title and the title bar's state (JSON) extData.
     */
    public static void openH5ExtPage(Context context, String url, String title, String extData) {
        DRouter.build(ROUTE_PREFIX + "H5Page")
                .putExtra("h5_url", url)
                .putExtra("h5_tittle", title)
                .putExtra("h5_ext_data", extData)
                .start(context);
    }

    public static void openAddressListPage(Context context, boolean isChooseAddress) {
        DRouter.build(ROUTE_PREFIX + "AddressListPage")
                .putExtra(abhsAddressListActivity.EXTRA_IS_CHOOSE_ADDRESS, isChooseAddress)
                .start(context);
    }

    /**
     * Opens the address editor: a new address for null, else the address to edit.
     */
    public static void openEditAddressPage(Context context, abhsAddressListEntity.AddressInfoBean addressInfo) {
        // This calls startActivity directly instead of startPage, so no NEW_TASK flag is added.
        // The context therefore has to be an Activity.
        context.startActivity(new Intent(context, abhsEditAddressActivity.class)
                .putExtra(abhsEditAddressActivity.EXTRA_ADDRESS_INFO, addressInfo));
    }

    /**
     * Opens the region picker for the editor's result (request 100).
     */
    public static void openSelectAreaPage(Context context, abhsAddressListEntity.AddressInfoBean addressInfo) {
        ((Activity) context).startActivityForResult(new Intent(context, abhsSelectAddressActivity.class)
                .putExtra(abhsSelectAddressActivity.ADDRESS_INFO_KEY, addressInfo), 100);
    }

    /**
     * Opens the phone page to bind a phone number.
     */
    public static void openBindPhonePage(Context context, int fromType) {
        // is_edit_phone false selects binding a number. from_type tells the page which screen
        // asked for the binding.
        DRouter.build(ROUTE_PREFIX + "BindPhonePage")
                .putExtra("from_type", fromType)
                .putExtra("is_edit_phone", false)
                .start(context);
    }

    /**
     * Opens the phone page to change the bound phone number.
     */
    public static void openEditPhonePage(Context context) {
        // is_edit_phone true selects changing the bound number. No from_type is put here.
        DRouter.build(ROUTE_PREFIX + "BindPhonePage")
                .putExtra("is_edit_phone", true)
                .start(context);
    }

    /**
     * Opens the goods detail (abhsNewGoodsDetailActivity) of one platform's goods; type is the platform (1 TB, 2 TM, 3 JD, 4 PDD, ...).
     */
    public static void openGoodsDetail(Context context, String goodsId, int type) {
        // The goods is wrapped in a list entry built from only its id and platform type, so the
        // page starts with that much and loads the rest itself.
        Intent intent = new Intent(context, abhsNewGoodsDetailActivity.class)
                .putExtra(abhsNewGoodsDetailActivity.INTENT_ENTITY, new NewGoodsListEntity.ListBean(goodsId, type));
        startPage(context, intent);
    }

    /**
     * Opens the goods detail page of goods that belong to a shop (Suning, Kaola).
     */
    public static void openGoodsDetailWithShop(Context context, String goodsId, String shopId, int type) {
        DRouter.build(ROUTE_PREFIX + "CommodityDetailsPage")
                .putExtra("commodity_id", goodsId)
                .putExtra("shop_id", shopId)
                .putExtra("commodity_type", type)
                .start(context);
    }

    /**
     * Opens the goods detail page with all that an H5 page hands over; a type that is no number counts as 0.
     */
    public static void openCommodityDetailsPage(Context context, String originId, String type, String from,
                                                String welfareId, String intro, String shopId, String searchId, String quanId) {
        int commodityType = 0;
        try {
            // Integer.parseInt throws NumberFormatException for null, "", non-digits, surrounding
            // spaces and values beyond int range, and each of these leaves the type at 0. For
            // example "3" gives 3, but " 3" and "99999999999" both give 0.
            commodityType = Integer.parseInt(type);
        } catch (NumberFormatException ignored) {
        }
        DRouter.build(ROUTE_PREFIX + "CommodityDetailsPage")
                .putExtra("commodity_id", originId)
                .putExtra("commodity_type", commodityType)
                .putExtra("from", from)
                .putExtra("welfare_id", welfareId)
                .putExtra("intro", intro)
                .putExtra("shop_id", shopId)
                .putExtra("search_id", searchId)
                .putExtra("quan_id", quanId)
                .start(context);
    }

    public static void openCommodityPlatePage(Context context, String plateTitle, String plateId) {
        DRouter.build(ROUTE_PREFIX + "CommodityPlatePage")
                .putExtra("plate_title", plateTitle)
                .putExtra("plate_id", plateId)
                .start(context);
    }

    public static void openFeaturePage(Context context, String plateId, String plateTitle) {
        DRouter.build(ROUTE_PREFIX + "FeaturePage")
                .putExtra("plate_id", plateId)
                .putExtra("plate_title", plateTitle)
                .start(context);
    }

    /**
     * Opens the goods search (the results' host) with an empty search box, all platforms.
     */
    public static void openSearchPage(Context context) {
        // An empty keyword, type -1 and onlyOneType false open the results host with an empty box
        // and no platform filter.
        openCommoditySearchResultPage(context, "", -1, false);
    }

    /**
     * Opens the app's own shop's search.
     */
    public static void openShopSearchPage(Context context) {
        DRouter.build(ROUTE_PREFIX + "CustomShopSearchPage").start(context);
    }

    /**
     * Opens the image search (a photo of the goods).
     */
    public static void startTbSearchPage(Context context) {
        DRouter.build(ROUTE_PREFIX + "TBSearchImgPage").start(context);
    }

    /**
     * Opens the page of all goods categories.
     */
    public static void openAllClassifyPage(Context context) {
        DRouter.build(ROUTE_PREFIX + "ClassifyPage").start(context);
    }

    /**
     * A goods tap in a goods list: opens the goods' detail with its id and type.
     */
    public static void H0(Context context, String commodityId, abhsCommodityInfoBean commodity) {
        // Only getWebType is read from commodity, so commodity must not be null. The id comes from
        // its own argument, not from the bean.
        openGoodsDetail(context, commodityId, commodity.getWebType());
    }

    /**
     * Opens the goods share page with what to share.
     */
    public static void openSharePage(Context context, abhsCommodityShareEntity shareEntity) {
        DRouter.build(ROUTE_PREFIX + "CommoditySharePage")
                .putExtra("commodity_share_entity", shareEntity)
                .start(context);
    }

    public static void openSearchPage(Context context, String searchType) {
        DRouter.build(ROUTE_PREFIX + "SearchPage")
                .putExtra("search_type", searchType)
                .start(context);
    }

    /**
     * Opens the search results of one platform for a keyword.
     */
    public static void openCommoditySearchResultPage(Context context, String keyword, int type, boolean onlyOneType) {
        DRouter.build(ROUTE_PREFIX + "CommoditySearchResultPage")
                .putExtra("search_key", keyword)
                .putExtra("search_type", type)
                .putExtra("only_one_type", onlyOneType)
                .start(context);
    }

    /**
     * Opens the goods list of one custom-shop goods type, or the custom-shop search results when isGoodsSearch.
     */
    public static void openCustomShopGoodsTypePage(Context context, String typeName, String typeId,
                                                   boolean isGoodsSearch, String searchKey) {
        DRouter.build(ROUTE_PREFIX + "CustomShopGoodsTypePage")
                .putExtra("commodity_type_name", typeName)
                .putExtra("commodity_type_id", typeId)
                .putExtra("is_goods_search", isGoodsSearch)
                .putExtra("goods_search_key", searchKey)
                .start(context);
    }

    public static void openCustomShopGoodsDetailsPage(Context context, String goodsId, String anchorId, int fromType) {
        DRouter.build(ROUTE_PREFIX + "CustomShopGoodsDetailsPage")
                .putExtra("goods_id", goodsId)
                .putExtra("anchor_id", anchorId)
                .putExtra("from_type", fromType)
                .start(context);
    }

    /**
     * Opens the custom-shop goods detail page in upgrade mode (upgradeGoods 1).
     */
    public static void openUpgradeGoodsDetailsPage(Context context, String goodsId, int upgradeGoods,
                                                   int promotionType, int promotionLevel, int upgradeGoodsType) {
        DRouter.build(ROUTE_PREFIX + "CustomShopGoodsDetailsPage")
                .putExtra("goods_id", goodsId)
                .putExtra("upgrade_goods", upgradeGoods)
                .putExtra("promotion_type", promotionType)
                .putExtra("promotion_level", promotionLevel)
                .putExtra("upgrade_goods_type", upgradeGoodsType)
                .start(context);
    }

    /**
     * Opens the goods detail of a goods tapped in a list, which fills the page until the detail
     * arrives.
     */
    public static void openCustomShopGoodsDetailsPage(Context context, abhsMyShopItemEntity goods) {
        DRouter.build(ROUTE_PREFIX + "CustomShopGoodsDetailsPage")
                .putExtra("goods_id", goods.getId())
                .putExtra("goods_info", goods)
                .start(context);
    }

    /** Opens the shop's order list ("mine buy"): the orders of shop goods (type 3). */
    public static void openMineBuyPage(Context context) {
        // The route is the shared order list, and goods_type picks which orders it shows.
        DRouter.build(ROUTE_PREFIX + "CustomShopOrderListPage").putExtra("goods_type", 3).start(context);
    }

    /** Opens the live goods' order list (我的订单/推广订单). */
    public static void startLiveOrderList(Context context) {
        DRouter.build(ROUTE_PREFIX + "LiveOrderListPage").start(context);
    }

    /**
     * Opens the live goods detail (route LiveGoodsDetailsPage) of the goods, from the anchor's room
     * (fromType: where it was opened); goodsInfo, when given, shows at once. The order detail's
     * 再次购买 passes openType 1, which the page does not read.
     */
    public static void openLiveGoodsDetail(Context context, String anchorId, String goodsId, int fromType, int openType,
                                           LiveGoodsTypeListEntity.GoodsInfoBean goodsInfo) {
        DRouter.build(ROUTE_PREFIX + "LiveGoodsDetailsPage")
                .putExtra("anchor_id", anchorId)
                .putExtra("goods_id", goodsId)
                .putExtra("from_type", fromType)
                .putExtra("goods_info", goodsInfo)
                .start(context);
    }

    /**
     * Opens the wake page (abhsWakeMemberActivity, which has no route) for the count members the
     * filter (key, value) matches.
     */
    public static void openWakeMembers(Context context, int count, String filterKey, String filterValue) {
        startPage(context, new Intent(context, abhsWakeMemberActivity.class)
                .putExtra(abhsWakeMemberActivity.EXTRA_COUNT, count)
                .putExtra(abhsWakeMemberActivity.EXTRA_FILTER_KEY, filterKey)
                .putExtra(abhsWakeMemberActivity.EXTRA_FILTER_VALUE, filterValue));
    }

    /** Opens the page that sets the pay password (route EditPayPwdPage). */
    public static void openSetPayPassword(Context context) {
        DRouter.build(ROUTE_PREFIX + "EditPayPwdPage").start(context);
    }

    /** Opens the shop's "mine" page. */
    public static void openMineShopPage(Context context) {
        DRouter.build(ROUTE_PREFIX + "CustomShopMinePage").start(context);
    }

    public static void openCustomShopCartPage(Context context) {
        DRouter.build(ROUTE_PREFIX + "CustomShopCart").start(context);
    }

    /** Opens the shop's customer service (kefuId): the chat stand-in. */
    public static void openCustomerService(Context context, String kefuId) {
        abhsMeiqiaManager.getInstance(context).openChat();
    }

    /** Opens the shop's chat, a web page. */
    public static void openShopChat(Context context, String chatUrl) {
        // The chat url opens with an empty title and no title bar state.
        openWebPage(context, chatUrl, "");
    }

    /**
     * Opens the confirm order (abhsSureOrderActivity, which has no route) for the goods, with the
     * upgrade fields.
     */
    public static void startGoodsOrder(Context context, abhsCommGoodsInfoBean goodsInfo, int fromType, int upgradeGoods,
                                       int promotionType, int promotionLevel, int upgradeGoodsType) {
        // The base intent carries the goods and from_type. The upgrade fields are added on top of
        // it under the same names the goods detail page uses.
        Intent intent = sureOrderIntent(context, goodsInfo, fromType)
                .putExtra("upgrade_goods", upgradeGoods)
                .putExtra("promotion_type", promotionType)
                .putExtra("promotion_level", promotionLevel)
                .putExtra("upgrade_goods_type", upgradeGoodsType);
        startPage(context, intent);
    }

    /** Opens the confirm order for the live goods. */
    public static void startLiveOrderConfirm(Context context, abhsCommGoodsInfoBean goodsInfo, int fromType) {
        startPage(context, sureOrderIntent(context, goodsInfo, fromType));
    }

    /** Opens the confirm order for the goods of a sale activity. */
    public static void startActivityGoodsOrder(Context context, abhsCommGoodsInfoBean goodsInfo, int fromType,
                                               String activityGoodsId, String activityName) {
        // The activity fields sit next to the base extras, so the confirm page gets both the goods
        // and the activity.
        startPage(context, sureOrderIntent(context, goodsInfo, fromType)
                .putExtra("activity_goods_id", activityGoodsId)
                .putExtra("activity_name", activityName));
    }

    /** Opens the confirm order for the cart goods cart_ids, of the goods type (from_type). */
    public static void startCartSettlement(Context context, String cartIds, int goodsType) {
        // Cart settlement sends cart ids in place of one goods' info. goodsType travels under
        // "from_type".
        startPage(context, new Intent(context, abhsSureOrderActivity.class)
                .putExtra("cart_ids", cartIds)
                .putExtra("from_type", goodsType));
    }

    /** Opens the new order detail (abhsNewCustomShopOrderDetailActivity) of the order just paid. */
    public static void openOrderDetail(Context context, String orderId) {
        startPage(context, new Intent(context, abhsNewCustomShopOrderDetailActivity.class)
                .putExtra("order_id", orderId));
    }

    /** Opens the detail of a live order (goods type 1), abhsOrderDetailsActivity. */
    public static void openLiveOrderDetail(Context context, String orderId) {
        startPage(context, new Intent(context, abhsOrderDetailsActivity.class)
                .putExtra("order_id", orderId));
    }

    /** Opens the detail of a shop order, abhsOrderDetailsCustomActivity. */
    public static void openCustomOrderDetail(Context context, String orderId) {
        startPage(context, new Intent(context, abhsOrderDetailsCustomActivity.class)
                .putExtra("order_id", orderId));
    }

    /** Opens a live order's shipment (abhsLogisticsInfoActivity); it reads the order alone. */
    public static void openLogistics(Context context, String orderId, String deliveryId, int orderType) {
        startPage(context, new Intent(context, abhsLogisticsInfoActivity.class)
                .putExtra("order_id", orderId));
    }

    /**
     * Opens a shop order's shipment (abhsLogisticsInfoCustomActivity): order type 0 by the parcel
     * (deliveryId), other types by the order.
     */
    public static void startLogisticsDetails(Context context, String orderId, String deliveryId, int orderType) {
        // The order type decides how the page looks up the shipment. deliveryId is needed only for
        // order type 0.
        startPage(context, new Intent(context, abhsLogisticsInfoCustomActivity.class)
                .putExtra(abhsLogisticsInfoCustomActivity.ORDER_TYPE_KEY, orderType)
                .putExtra("order_id", orderId)
                .putExtra("order_delivery_id", deliveryId));
    }

    /** Buys a shop order's goods again: opens the goods' detail of the source (fromType). */
    public static void openCustomShopBuyAgain(Context context, String goodsId, String orderId, int goodsType, int fromType, String anchorId) {
        // A null or empty goods id returns quietly. Of the other arguments, only anchorId and
        // fromType reach the detail page.
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }
        openCustomShopGoodsDetailsPage(context, goodsId, anchorId, fromType);
    }

    /** Opens the live refund's detail (abhsRefundDetailsActivity). */
    public static void openRefundDetail(Context context, String orderId, int orderType) {
        startPage(context, new Intent(context, abhsRefundDetailsActivity.class)
                .putExtra("order_id", orderId));
    }

    /** Opens the live refund's progress (abhsRefundProgessActivity). */
    public static void openRefundProgress(Context context, String orderId, int orderType) {
        startPage(context, new Intent(context, abhsRefundProgessActivity.class)
                .putExtra("order_id", orderId));
    }

    /** Opens the live order's refund form (abhsApplyRefundActivity). */
    public static void openApplyRefund(Context context, abhsAliOrderInfoEntity orderInfo, boolean onlyRefund) {
        startPage(context, new Intent(context, abhsApplyRefundActivity.class)
                .putExtra("order_only_refund", onlyRefund)
                .putExtra("order_info", orderInfo));
    }

    /** Opens the live order's choice of after-sale service (abhsOrderChooseServiceActivity). */
    public static void openApplyAfterSale(Context context, abhsAliOrderInfoEntity orderInfo) {
        startPage(context, new Intent(context, abhsOrderChooseServiceActivity.class)
                .putExtra("order_info", orderInfo));
    }

    /** Opens the shop order's refund form (abhsApplyRefundCustomActivity). */
    public static void startCustomApplyRefund(Context context, abhsOrderInfoBean orderInfo, boolean onlyRefund) {
        startPage(context, new Intent(context, abhsApplyRefundCustomActivity.class)
                .putExtra("order_only_refund", onlyRefund)
                .putExtra("order_info", orderInfo));
    }

    /** Opens the shop order's refund form to edit its refused refund (abhsApplyRefundCustomActivity). */
    public static void startEditRefund(Context context, String orderId, boolean isEdit) {
        startPage(context, new Intent(context, abhsApplyRefundCustomActivity.class)
                .putExtra("is_edit_apply", isEdit)
                .putExtra("order_id", orderId));
    }

    /** Opens the shop order's choice of after-sale service (abhsOrderChooseServiceCustomActivity). */
    public static void startApplyAfterSale(Context context, abhsOrderInfoBean orderInfo) {
        startPage(context, new Intent(context, abhsOrderChooseServiceCustomActivity.class)
                .putExtra("order_info", orderInfo));
    }

    /** Opens the shop refund's return logistics form (abhsFillRefundLogisticsInfoCustomActivity). */
    public static void startFillRefundLogistics(Context context, String orderId, abhsOrderInfoBean orderInfo) {
        startPage(context, new Intent(context, abhsFillRefundLogisticsInfoCustomActivity.class)
                .putExtra("order_id", orderId)
                .putExtra("order_info", orderInfo));
    }

    /** Opens the return logistics form of a live order's refund (abhsFillRefundLogisticsInfoActivity). */
    public static void goFillLogistics(Context context, String orderId, abhsAliOrderInfoEntity orderInfo) {
        startPage(context, new Intent(context, abhsFillRefundLogisticsInfoActivity.class)
                .putExtra("order_id", orderId)
                .putExtra("order_info", orderInfo));
    }

    /** Opens the shop refund's progress (abhsRefundProgessCustomActivity). */
    public static void startRefundProgress(Context context, String orderId) {
        startPage(context, new Intent(context, abhsRefundProgessCustomActivity.class)
                .putExtra("order_id", orderId));
    }

    /** Opens the shop after-sale's detail (abhsRefundDetailsCustomActivity). */
    public static void startAfterSaleProgress(Context context, String orderId, int orderType) {
        startPage(context, new Intent(context, abhsRefundDetailsCustomActivity.class)
                .putExtra("order_id", orderId));
    }

    /** Opens the choice of service for a goods of a paid order (abhsNewOrderChooseServiceActivity). */
    public static void openNewOrderChooseService(Context context, abhsOrderGoodsInfoEntity goods, int orderStatus) {
        startPage(context, new Intent(context, abhsNewOrderChooseServiceActivity.class)
                .putExtra("order_info", goods)
                .putExtra("order_status", orderStatus));
    }

    /** Opens the refund detail of an after-sale (its order goods' id). */
    public static void openAfterSaleDetail(Context context, String orderGoodsId) {
        // The extra key comes from the base refund detail class, because the subclass reads it
        // from there.
        startPage(context, new Intent(context, abhsNewRefundDetailActivity.class)
                .putExtra(abhsNewBaseRefundDetailActivity.ORDER_ID_EXTRA, orderGoodsId));
    }

    /** Opens the refund application for an order goods: refund only, or return and refund. */
    public static void startApplyRefundActivity(Context context, abhsOrderGoodsInfoEntity goods, boolean onlyRefund) {
        // The keys come from abhsOrderConstant, the same ones the refund page reads.
        startPage(context, new Intent(context, abhsNewApplyRefundActivity.class)
                .putExtra(abhsOrderConstant.ORDER_INFO_KEY, goods)
                .putExtra(abhsOrderConstant.ORDER_ONLY_REFUND_KEY, onlyRefund));
    }

    /** Opens the refund of the order goods to change it; a screen that opens it reloads when it is sent. */
    public static void startEditRefundActivity(Context context, String orderGoodsId, boolean isEdit) {
        // This opens for result 200 when the context is an Activity, so an edit that is sent makes
        // the calling screen reload.
        startForRefresh(context, new Intent(context, abhsNewApplyRefundActivity.class)
                .putExtra(abhsNewApplyRefundActivity.IS_EDIT_APPLY_EXTRA, isEdit)
                .putExtra(abhsOrderConstant.ORDER_ID_KEY, orderGoodsId));
    }

    /** Type 0: asks the platform to step in; other types: the buyer's proof. */
    public static void startRefundEvidenceActivity(Context context, String orderGoodsId, int type) {
        // This also goes through startForRefresh, so sending the request or proof reloads the
        // calling screen.
        startForRefresh(context, new Intent(context, abhsNewApplyPlatformActivity.class)
                .putExtra(abhsNewApplyPlatformActivity.EXTRA_TYPE, type)
                .putExtra(abhsNewApplyPlatformActivity.EXTRA_ORDER_ID, orderGoodsId));
    }

    /** Opens the return logistics form for the refund's goods. */
    public static void startFillRefundLogisticsActivity(Context context, abhsNewRefundOrderEntity.OrderGoodsBean goods) {
        // The form gets only the goods' id, under ORDER_ID_KEY, and goods must not be null. It
        // opens for result 200 through startForRefresh.
        startForRefresh(context, new Intent(context, abhsFillRefundLogisticsInfoCustomActivity.class)
                .putExtra(abhsOrderConstant.ORDER_ID_KEY, goods.getId()));
    }

    /** Opens the logistics of the refund's returned goods. */
    public static void startRefundLogisticsDetailActivity(Context context, String orderGoodsId, int type) {
        // The type goes in under "KEY_ORDER_TYPE", and the order goods' id goes under
        // ORDER_ID_KEY.
        startPage(context, new Intent(context, abhsLogisticsInfoCustomActivity.class)
                .putExtra("KEY_ORDER_TYPE", type)
                .putExtra(abhsOrderConstant.ORDER_ID_KEY, orderGoodsId));
    }

    /** Starts the page for request 200, whose RESULT_OK makes the refund detail reload. */
    private static void startForRefresh(Context context, Intent intent) {
        // Only an Activity can get a result back. With any other context the page opens with no
        // request code, so the screen that called it is never told to reload.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 200);
        } else {
            startPage(context, intent);
        }
    }

    /**
     * This is the shared base of every confirm-order intent that starts from a single goods.
     */
    private static Intent sureOrderIntent(Context context, abhsCommGoodsInfoBean goodsInfo, int fromType) {
        return new Intent(context, abhsSureOrderActivity.class)
                .putExtra("order_goods_info", goodsInfo)
                .putExtra("from_type", fromType);
    }

    /** Starts the page, in a new task when the context is not a screen. */
    private static void startPage(Context context, Intent intent) {
        // When the context is not an Activity (for example the application context or a service),
        // Android needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws. An Activity context keeps
        // the new page in the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The target is named by class, so the page itself is always found. Only the extras vary
        // from call to call.
        context.startActivity(intent);
    }

    public static void openCustomShopStorePage(Context context, String storeId) {
        DRouter.build(ROUTE_PREFIX + "CustomShopStorePage")
                .putExtra("store_id", storeId)
                .start(context);
    }

    public static void openWithdrawPage(Context context, int withdrawType, String withdrawMoney) {
        DRouter.build(ROUTE_PREFIX + "WithdrawMoneyPage")
                .putExtra("withdraw_type", withdrawType)
                .putExtra("withdraw_money", withdrawMoney)
                .start(context);
    }

    public static void openMaterialPage(Context context, String title, boolean fromRobot) {
        DRouter.build(ROUTE_PREFIX + "MaterialPage")
                .putExtra("title", title)
                .putExtra("from_robot", fromRobot)
                .start(context);
    }

    /**
     * Opens the code scanner; its result comes back as an abhsScanCodeBean event.
     */
    public static void openScanPage(Context context, boolean isPosterScan) {
        DRouter.build(ROUTE_PREFIX + "ScanPoster")
                .putExtra("is_poster_scan", isPosterScan)
                .start(context);
    }

    public static void openAlibcH5Page(Context context, String url, String title) {
        DRouter.build(ROUTE_PREFIX + "AlibcH5Page")
                .putExtra("h5_url", url)
                .putExtra("h5_tittle", title)
                .start(context);
    }

    /**
     * Opens the map page at the place: a marker with the address, and the map apps to navigate.
     */
    public static void openMapNavigation(Context context, double lat, double lon, String address) {
        Intent intent = new Intent(context, abhsMapNavigationActivity.class);
        // Latitude and longitude go in as doubles, with the address as plain text for the marker.
        intent.putExtra(abhsMapNavigationActivity.LATITUDE_EXTRA, lat);
        intent.putExtra(abhsMapNavigationActivity.LONGITUDE_EXTRA, lon);
        intent.putExtra(abhsMapNavigationActivity.ADDRESS_EXTRA, address);
        startPage(context, intent);
    }

    /**
     * Opens a QQ chat with the number in the QQ app.
     */
    public static void openQQChat(Context context, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1"));
        // The flag is set before the start for the same reason as in startPage: a non-Activity
        // context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // startActivity throws ActivityNotFoundException when no installed app handles the scheme.
        // Any other exception it throws is caught here too and shows the same install prompt.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(context, "请先安装QQ");
        }
    }

    /**
     * Opens the WeChat customer-service chat by its link, in WeChat or else the browser.
     */
    public static void openWxServiceChatPage(Context context, String kefuId, String kefuUrl) {
        // A null or empty link shows a toast and opens nothing. That differs from
        // openThirdAppPage, which returns without a message.
        if (TextUtils.isEmpty(kefuUrl)) {
            ToastUtils.show(context, "客服链接为空");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(kefuUrl));
        // For a non-Activity context the new-task flag has to be set before startActivity is
        // called.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If no app can view the link, startActivity throws and the user sees the install prompt
        // in place of a crash.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(context, "请先安装微信");
        }
    }

    /**
     * Opens a link of another app (its scheme or a web url) in the app that handles it.
     */
    public static void openThirdAppPage(Context context, int type, String url) {
        // A null or empty url returns without any message. Type is not read, so the intent is the
        // same for every type.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The new-task flag is added here for the same reason as in startPage.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A url that no installed app handles throws on start. The toast then takes the place of
        // the crash.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(context, "未安装对应应用");
        }
    }

    /**
     * Opens the page where the user confirms a location (abhsLocationActivity, which has no
     * route); it posts abhsCheckedLocation when one is confirmed.
     */
    public static void openCheckLocationPage(Context context) {
        Intent intent = new Intent(context, abhsLocationActivity.class);
        // Started through startPage, so a non-Activity context gets a new task.
        startPage(context, intent);
    }

    /**
     * Opens the tip that asks the signed-in user to bind WeChat (abhsBindWXTipActivity, which has
     * no route).
     */
    public static void openBindWxPage(Context context) {
        Intent intent = new Intent(context, abhsBindWXTipActivity.class);
        // Started through startPage, so a non-Activity context gets a new task.
        startPage(context, intent);
    }

    /**
     * Opens the route of the page that binds an Alipay account.
     */
    public static void openBindZfbPage(Context context, int fromType, String account, int requestCode) {
        DRouter.build(ROUTE_PREFIX + "BindZfbPage")
                .putExtra("from_type", fromType)
                .putExtra("account", account)
                .start(context);
    }

    /**
     * Opens the route of the goods ranking of the sub-category.
     */
    public static void openGoodsRankListPage(Context context, String subId, String subName) {
        DRouter.build(ROUTE_PREFIX + "SingleGoodsRankPage")
                .putExtra("sub_id", subId)
                .putExtra("sub_name", subName)
                .start(context);
    }

    /**
     * Opens the earnings report (route /android/EarningsReportPage).
     */
    public static void openEarningsPage(Context context) {
        DRouter.build(ROUTE_PREFIX + "EarningsReportPage").start(context);
    }

    /**
     * The commission list: the page is not in the app, so nothing opens.
     */
    public static void openCommissionListPage(Context context) {
        // This logs the request only. No page starts.
        LogUtils.d("commission list page asked");
    }

    /**
     * The commission records: the page is not in the app, so nothing opens.
     */
    public static void openCommissionRecordPage(Context context) {
        // This logs the request only. No page starts.
        LogUtils.d("commission records page asked");
    }

    /**
     * The user's own info: the page is not in the app, so nothing opens.
     */
    public static void openUserInfoPage(Context context) {
        // This logs the request only. No page starts.
        LogUtils.d("user's own info page asked");
    }

    /**
     * Opens the upgrade page, a web page at url.
     */
    public static void openUpgradePage(Context context, String url) {
        // The url opens through the plain web page with an empty title.
        openWebPage(context, url, "");
    }

    /**
     * Opens the balance's changes (abhsBalanceDetailsActivity, which has no route).
     */
    public static void openBalanceDetail(Context context) {
        // This page has no route, so it is started by class through startPage.
        startPage(context, new Intent(context, com.drasavio.ui.mine.abhsBalanceDetailsActivity.class));
    }

    public static void openFindOrderPage(Context context) {
        DRouter.build(ROUTE_PREFIX + "FindOrderPage").start(context);
    }

    public static void openInvitePage(Context context) {
        DRouter.build(ROUTE_PREFIX + "InviteSharePage").start(context);
    }

    /**
     * Opens the route page page (ext_data: its extra data, may be empty).
     */
    public static void openPage(Context context, String page, String extData) {
        // A null or empty page opens nothing. Otherwise the page name is used as the route name,
        // and extData is passed as it is, which may be null.
        if (TextUtils.isEmpty(page)) {
            return;
        }
        DRouter.build(ROUTE_PREFIX + page).putExtra("ext_data", extData).start(context);
    }

    /**
     * Opens the web page at path on the H5 host.
     */
    public static void openH5Page(final Context context, String path) {
        // The page opens only from inside the listener, once the H5 host has supplied the full
        // url. If the listener is never called, nothing opens. The context is held until the
        // listener runs.
        BaseWebUrlHostUtils.getH5Url(context, path, new BaseWebUrlHostUtils.GetH5UrlListener() {
            @Override
            public void onGetH5Url(String url) {
                openWebPage(context, url, "");
            }
        });
    }

    /**
     * Opens the list of the fans of uId ("": the user's own), the levels it filters by, on the tab
     * of index (0 all, 1 today, 2 yesterday, 3 the last 7 days, 4 the last 30 days).
     */
    public static void openFansListPage(Context context, String uId, ArrayList<abhsNewFansAllLevelEntity.TeamLevelBean> teamLevels, int index) {
        // The ArrayList goes in through the Serializable overload of putExtra. Every level in it
        // has to be serializable, or the intent cannot be sent.
        Intent intent = new Intent(context, abhsNewFansListActivity.class)
                .putExtra(abhsNewFansListActivity.EXTRA_UID, uId)
                .putExtra(abhsNewFansListActivity.EXTRA_LEVELS, teamLevels)
                .putExtra(abhsNewFansListActivity.EXTRA_INDEX, index);
        startPage(context, intent);
    }

    /**
     * A fan's tap: the fan detail page is not in the app, so nothing opens.
     */
    public static void openFansDetail(Context context, abhsFansItem fansItem) {
        // getId is read for the log line, so a null fansItem throws a NullPointerException here.
        LogUtils.d("fans detail page asked: " + fansItem.getId());
    }
}
