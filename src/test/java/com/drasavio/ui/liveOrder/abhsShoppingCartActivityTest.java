/*
 * Tests the shopping cart page under Robolectric against the demo user's cart on the shared
 * AppServer. Checking goods changes the count and total, a mix of live and shop goods opens a
 * chooser of two orders, management mode deletes the checked goods, and the invalid group's button
 * clears the rest. Rows are found by flat position after forcing a layout, and the server's cart
 * list is read to prove deletions reached it. The second test checks that settling with nothing
 * checked sends no request.
 */
package com.drasavio.ui.liveOrder;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belrovio.util.net.NetManager;
import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.customShop.activity.ShopPages;

import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsShoppingCartActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    private AppServer server;

    @Before
    public void setUp() {
        server = ShopPages.reset();
        server.order.reset();
        ShadowToast.reset();
    }

    /**
     * Waits until the adapter has groups and the list has laid out rows.
     */
    private static abhsShoppingCartActivity openCart() throws Exception {
        abhsShoppingCartActivity page = ShopPages.open(abhsPageManager::openCustomShopCartPage);
        TestServer.await(() -> page.cartAdapter.getGroupCount() > 0 && page.recycler_commodity.getChildCount() > 0);
        return page;
    }

    /** The view of the row at the flat position (groups and their goods, in order). */
    private static View row(abhsShoppingCartActivity page, int flat, int id) {
        // Forces an exact 480 by 2000 pixel layout so the rows exist as children without
        // scrolling, and getChildAt then equals the flat position. For example: 店铺1's header at 0,
        // 301 at 1, 302 at 2, the second shop's header at 3, 304 at 4, 305 at 5, and the invalid
        // group's header at 6.
        page.recycler_commodity.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        page.recycler_commodity.layout(0, 0, 480, 2000);
        return page.recycler_commodity.getChildAt(flat).findViewById(id);
    }

    private static String text(abhsShoppingCartActivity page, int flat, int id) {
        return ((TextView) row(page, flat, id)).getText().toString();
    }

    /**
     * Counts the demo user's cart entries held by the server.
     */
    private int cartSize() {
        return server.shop.carts.get(server.demoUser().get("user_id").getAsString()).size();
    }

    @Test
    public void theCartSumsCheckedGoodsManagesDeletesAndSettles() throws Exception {
        abhsShoppingCartActivity page = openCart();
        // 店铺1: 301, 302; 店铺2: 304, 305 (live goods); 失效商品1件: 306.
        assertEquals(3, page.cartAdapter.getGroupCount());
        assertEquals("自营店铺1", text(page, 0, R.id.tv_shop_name));
        assertEquals("失效商品1件", text(page, 6, R.id.tv_shop_name));
        // 301's spec by its values; 302 has none.
        assertEquals("白色 M", text(page, 1, R.id.tv_goods_spec));
        assertEquals("", text(page, 2, R.id.tv_goods_spec));

        click(row(page, 1, R.id.iv_goods_check));
        click(row(page, 2, R.id.iv_goods_check));
        // With two goods checked, the button counts them and the total shows their sum.
        assertEquals("结算(2)", page.shopping_cart_sure_pay.getText().toString());
        assertEquals("¥137", page.tv_total_price.getText().toString());
        // Check-all flips the label to 全不选 and checks the four valid goods, leaving out the
        // invalid 306.
        click(page.shopping_cart_all_check);
        assertEquals("全不选", page.shopping_cart_all_check_tv.getText().toString());
        assertEquals("结算(4)", page.shopping_cart_sure_pay.getText().toString());

        // Live and shop goods together: the chooser of the two orders.
        click(page.shopping_cart_sure_pay);
        // With both live and shop goods checked, the page shows the settlement chooser instead of
        // starting an order.
        TestServer.await(() -> page.layout_settlement.getVisibility() == View.VISIBLE);
        assertEquals("直播商品", page.tv_settlement_title_0.getText().toString());
        assertEquals("共4件，合计：", page.tv_settlement_num_1.getText().toString());
        click(page.goto_settlement_1);
        Intent order = ShopPages.nextStarted();
        assertEquals("com.drasavio.ui.liveOrder.abhsSureOrderActivity", order.getComponent().getClassName());
        // The test expects the shop order page with from_type 3 and three comma-separated cart
        // ids.
        assertEquals(3, order.getIntExtra("from_type", 0));
        assertEquals(3, order.getStringExtra("cart_ids").split(",").length);
        TestServer.settle();

        // 管理: delete the checked, then 完成.
        click(page.mytitlebar.getActionText());
        // The title bar's action now reads 完成 and the delete button shows.
        assertEquals("完成", page.mytitlebar.getActionText().getText().toString());
        assertEquals(View.VISIBLE, page.shopping_cart_del.getVisibility());
        click(page.shopping_cart_del);
        // Deleting the four checked goods leaves one group on the page and one entry, 306, in the
        // server's cart.
        TestServer.await(() -> page.cartAdapter.getGroupCount() == 1);
        TestServer.settle();
        assertEquals(1, cartSize());
        // Pressing 完成 leaves management mode and brings back the settle button.
        click(page.mytitlebar.getActionText());
        assertEquals(View.VISIBLE, page.shopping_cart_sure_pay.getVisibility());

        // Row 0 is now the invalid group's header; its clear button empties the cart and the page
        // shows its empty state.
        click(row(page, 0, R.id.tv_clear_invalid));
        TestServer.await(() -> page.pageLoading.getVisibility() == View.VISIBLE);
        assertEquals(0, cartSize());
        assertEquals("暂无商品", page.pageLoading.getText().toString());
    }

    @Test
    public void nothingCheckedToastsAndSendsNothingAndOneShopSettlesAtOnce() throws Exception {
        abhsShoppingCartActivity page = openCart();
        // Settled first so the dispatcher check below counts only what this click sends.
        TestServer.settle();
        click(page.shopping_cart_sure_pay);
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        // No running or queued OkHttp call and no started page show the empty settle stopped at
        // the toast.
        Dispatcher dispatcher = NetManager.getInstance().getClient().dispatcher();
        assertEquals(0, dispatcher.runningCallsCount() + dispatcher.queuedCallsCount());
        assertNull(ShopPages.nextStarted());

        // Checking shop 1's header checks its two goods, and with one shop the order page starts
        // at once.
        click(row(page, 0, R.id.iv_shop_check));
        click(page.shopping_cart_sure_pay);
        // A one-element array lets the lambda store the intent it polls for.
        Intent[] started = new Intent[1];
        TestServer.await(() -> (started[0] = ShopPages.nextStarted()) != null);
        assertEquals(3, started[0].getIntExtra("from_type", 0));
        assertEquals(2, started[0].getStringExtra("cart_ids").split(",").length);
    }
}
