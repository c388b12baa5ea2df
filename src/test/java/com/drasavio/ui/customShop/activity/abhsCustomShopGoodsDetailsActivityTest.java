/*
 * Tests the shop goods detail page against the test server's shop data, with the demo state and a
 * signed-in user set before each test. Each test opens the page through the page manager and waits
 * until its title and sku map are loaded. It then drives the spec panel, cart, order, coupons,
 * address choice, shelving, video saving, or the signed-out and off-shelf cases. The checks cover
 * both the page and the server's recorded state.
 */
package com.drasavio.ui.customShop.activity;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.belrovio.manager.FilePathManager;
import com.belrovio.manager.UserManager;
import com.belrovio.util.MD5Utils;
import com.drasavio.TestServer;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.util.abhsShareVideoUtils;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsCustomShopGoodsDetailsActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    private AppServer server;

    @Before
    public void setUp() {
        server = ShopPages.reset();
    }

    private static abhsCustomShopGoodsDetailsActivity open(String goodsId) throws Exception {
        abhsCustomShopGoodsDetailsActivity page = ShopPages.open(ctx -> abhsPageManager.openCustomShopGoodsDetailsPage(ctx, goodsId, "", 0));
        // Waits for goodsTitle and skuMap, which the tests need before reading the detail fields
        // or using the spec panel.
        TestServer.await(() -> page.goodsTitle != null && page.skuMap != null);
        return page;
    }

    private static void awaitToast(String text) {
        TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static AlertDialog awaitDialog() {
        // Waits until an alert dialog exists and is showing, then returns it; callers reset
        // ShadowAlertDialog between dialogs so an earlier one is not taken.
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aGoodsShowsItsDetailAndItsSpecPanelPicksASkuForTheCartAndTheOrder() throws Exception {
        abhsCustomShopGoodsDetailsActivity page = open("301");
        assertEquals("纯棉T恤 男女同款", page.commodityDetailsName.getText().toString());
        assertEquals("¥59", page.commodityDetailsQuanhouPrice.getText().toString());
        assertEquals("包邮", page.commodity_details_price_des.getText().toString());
        assertEquals("已售320件", page.commodityDetailsSellNum.getText().toString());
        assertEquals("优选好物店", page.store_name.getText().toString());
        // The coupon count and the store goods list are awaited on top of the detail, as open does
        // not wait for them.
        TestServer.await(() -> "共3张".contentEquals(page.tv_coupon_num.getText())
                && page.custom_store_goods_recyclerView.getAdapter() != null);
        assertEquals(3, page.custom_store_goods_recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.layout_goods_details_bottom.getVisibility());
        assertEquals("请选择：颜色尺码", page.goods_select_spec.getText().toString());

        click(page.goods_select_spec);
        assertEquals(View.VISIBLE, page.layout_goods_model_part.getVisibility());
        // Confirming before a spec is picked only shows a toast asking for one.
        click(page.bt_goods_model_sure);
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        // Picking the first value of the first spec row fills the second row with two options; the
        // second option has no stock and is refused, the first has 10.
        click(page.flowLayout1.getChildAt(0));
        assertEquals(2, page.flowLayout2.getChildCount());
        click(page.flowLayout2.getChildAt(1));
        assertEquals("这个规格没有库存哦", ShadowToast.getTextOfLatestToast());
        click(page.flowLayout2.getChildAt(0));
        assertEquals("库存10件", page.goods_stock.getText().toString());
        assertEquals("已选择：白色M", page.goods_select_spec.getText().toString());
        // With a sku chosen, confirming from the panel starts the order page and hides the panel.
        click(page.bt_goods_model_sure);
        Intent order = ShopPages.nextStarted();
        assertEquals("com.drasavio.ui.liveOrder.abhsSureOrderActivity", order.getComponent().getClassName());
        assertEquals(View.GONE, page.layout_goods_model_part.getVisibility());

        // Add to cart reopens the panel with the chosen sku kept, so a confirm adds spec 301-1 to
        // the cart the server keeps under user 10001.
        click(page.goto_goods_add_to_cart);
        click(page.bt_goods_model_sure);
        awaitToast("加入购物车成功");
        assertEquals("301-1", server.shop.carts.get("10001").get(0).get("spec_id").getAsString());
    }

    @Test
    public void couponsAreTakenOnceRefusedWhenGoneAndTheChosenAddressShows() throws Exception {
        abhsCustomShopGoodsDetailsActivity page = open("302");
        TestServer.await(() -> page.layout_goods_get_coupon.getVisibility() == View.VISIBLE);
        click(page.layout_goods_get_coupon);
        // The first coupon in the list is taken; after the dialog is reset, the third one is
        // refused because none are left.
        shadowOf(awaitDialog()).clickOnItem(0);
        awaitToast("已领取");
        ShadowAlertDialog.reset();
        click(page.layout_goods_get_coupon);
        shadowOf(awaitDialog()).clickOnItem(2);
        awaitToast("优惠券已领完");

        click(page.goods_select_address);
        Intent list = ShopPages.nextStarted();
        assertEquals("com.drasavio.ui.liveOrder.abhsAddressListActivity", list.getComponent().getClassName());
        assertTrue(list.getBooleanExtra("is_choose_address", false));
        // The list in choose mode: a tap on the default address (上海) hands it back and closes the list.
        com.drasavio.ui.liveOrder.abhsAddressListActivity chooser = org.robolectric.Robolectric.buildActivity(
                com.drasavio.ui.liveOrder.abhsAddressListActivity.class, list).setup().get();
        // Waits for the two addresses; tapping the first returns it to the detail page, which
        // shows it and records its id 2.
        TestServer.await(() -> chooser.recycler_view.getChildCount() == 2);
        click(chooser.recycler_view.getChildAt(0));
        assertTrue(chooser.isFinishing());
        assertEquals("上海市上海市", page.goods_select_address.getText().toString());
        assertEquals("2", page.addressId);
    }

    @Test
    public void anAgentShelvesAndUnshelvesAfterConfirming() throws Exception {
        abhsCustomShopGoodsDetailsActivity page = open("302");
        TestServer.await(() -> page.goto_goods_putaway.getVisibility() == View.VISIBLE);
        // Shelving asks for confirmation first. On the positive answer the server records key
        // 10001:302 with value 39, and the button switches to unshelve.
        click(page.goto_goods_putaway);
        awaitDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitToast("上架成功");
        TestServer.await(() -> page.goto_goods_soldOut.getVisibility() == View.VISIBLE);
        assertEquals("39", server.shop.shelves.get("10001:302"));

        // Resets the dialog shadow so awaitDialog waits for the unshelve confirmation, not the
        // earlier one.
        ShadowAlertDialog.reset();
        click(page.goto_goods_soldOut);
        awaitDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitToast("下架成功");
        TestServer.await(() -> page.goto_goods_putaway.getVisibility() == View.VISIBLE);
        // Unshelving removes the only record, leaving the server's shelves empty.
        assertTrue(server.shop.shelves.isEmpty());
    }

    @Test
    public void theBannerSavesAGoodsVideoFetchedFromTheServer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        abhsCustomShopGoodsDetailsActivity page = open("301");
        String url = server.url() + "files/shop_video_301.mp4";
        page.myAdsVp.listener.onSaveVideo(url);
        // The saved file is named waquaner plus the MD5 of the URL plus .mp4, inside the manager's
        // save directory, so the test can find it.
        File saved = new File(FilePathManager.getInstance().getSaveDirPath(), "waquaner" + MD5Utils.md5(url) + ".mp4");
        // The download runs in the background, so the test waits for a non-empty file and a
        // cleared downloading flag before comparing bytes with the server's file.
        TestServer.await(() -> saved.length() > 0 && !abhsShareVideoUtils.getInstance().isDownloading);
        assertTrue(Arrays.equals(server.common.files.get("shop_video_301.mp4"), Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void offShelfGoodsShowTheSoldOutBarAndSignedOutButtonsOpenTheLogin() throws Exception {
        abhsCustomShopGoodsDetailsActivity soldOut = open("306");
        // Goods 306 is off the shelf: the sold-out bar replaces the normal bottom bar.
        assertEquals(View.VISIBLE, soldOut.layout_goods_details_bottom_sold_out.getVisibility());
        assertEquals(View.GONE, soldOut.layout_goods_details_bottom.getVisibility());

        // Clearing the user entity signs out, so a buy tap opens the login page instead of the
        // spec panel.
        UserManager.getInstance().setUserEntity(null);
        abhsCustomShopGoodsDetailsActivity page = open("302");
        click(page.layout_buy_brokerage);
        assertEquals("com.drasavio.ui.user.abhsLoginActivity", ShopPages.nextStarted().getComponent().getClassName());
        assertEquals(View.GONE, page.layout_goods_model_part.getVisibility());
    }
}
