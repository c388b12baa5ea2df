/*
 * Tests the order confirmation page under Robolectric for orders from the cart and from one goods'
 * spec. The page previews the order from the server, then creates it on submit and hands off to
 * payment. The tests read the preview's totals, change the address or quantity, and check that the
 * server's order list grew by one and what the page did next. The last test shows that stock is
 * checked both at preview and at creation.
 */
package com.drasavio.ui.liveOrder;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belrovio.manager.abhsPayManager;
import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.entity.liveOrder.abhsCommGoodsInfoBean;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.customShop.activity.ShopPages;


import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsSureOrderActivityTest {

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

    @Test
    public void aCartOrderPreviewsChangesItsAddressAndStaysUnpaid() throws Exception {
        String userId = server.demoUser().get("user_id").getAsString();
        // The first two cart entries' ids, joined with commas and ending with one.
        String ids = server.shop.carts.get(userId).get(0).get("id").getAsString() + "," + server.shop.carts.get(userId).get(1).get("id").getAsString() + ",";
        abhsSureOrderActivity page = ShopPages.open(ctx -> abhsPageManager.startCartSettlement(ctx, ids, 3));
        TestServer.await(() -> page.order_goods_recyclerView.getAdapter() != null);
        assertEquals("￥137", page.order_goods_total_money.getText().toString());
        assertEquals("普通快递", page.oder_express_des.getText().toString());
        // Cart orders hide the quantity control.
        assertEquals(View.GONE, page.layout_buy_goods_num.getVisibility());
        assertEquals(2, page.order_goods_recyclerView.getAdapter().getItemCount());
        // The forced layout makes the first goods row exist so its spec values can be read.
        page.order_goods_recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        page.order_goods_recyclerView.layout(0, 0, 480, 2000);
        assertEquals("白色 M", ((TextView) page.order_goods_recyclerView.getChildAt(0).findViewById(R.id.tv_goods_spec)).getText().toString());
        assertEquals("上海市上海市浦东新区张江镇", page.address_area.getText().toString());
        TestServer.settle();

        click(page.findViewById(R.id.bt_goto_change_address));
        // The address list is built from the intent the change button started. Picking its second
        // row updates the area at once, while addressId reaches "1" only after a wait.
        abhsAddressListActivity list = Robolectric.buildActivity(abhsAddressListActivity.class, ShopPages.nextStarted()).setup().get();
        TestServer.await(() -> list.recycler_view.getChildCount() == 2);
        click(list.recycler_view.getChildAt(1));
        assertEquals("浙江省杭州市西湖区西溪街道", page.address_area.getText().toString());
        TestServer.await(() -> "1".equals(page.addressId));
        TestServer.settle();

        // Submitting adds one unpaid order (status 0) at the end of the server's list, shows the
        // unpaid toast and leaves the page open. The cart is then expected to hold three entries.
        int before = server.order.orders.size();
        click(page.findViewById(R.id.bt_submit_order));
        TestServer.await(() -> abhsPayManager.MSG_UNPAID.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, server.order.orders.size());
        assertEquals(0, server.order.orders.get(before).get("status").getAsInt());
        assertEquals(3, server.shop.carts.get(userId).size());
        assertFalse(page.isFinishing());
    }

    @Test
    public void oneGoodsOrderPreviewsAgainOnQuantityAndPaidOpensTheOrderDetail() throws Exception {
        // A single-goods order for goods 301 with spec 301-3.
        abhsCommGoodsInfoBean goods = ShopPages.goods("301", "301-3");
        abhsSureOrderActivity page = ShopPages.open(ctx -> abhsPageManager.startGoodsOrder(ctx, goods, 3, 0, 0, 0, 0));
        TestServer.await(() -> page.order_goods_recyclerView.getAdapter() != null);
        // Single-goods orders show the freight in the express line.
        assertEquals("含运费：8元", page.oder_express_des.getText().toString());
        assertEquals("￥77", page.order_goods_total_money.getText().toString());
        TestServer.settle();
        // The add button raises the quantity, which makes the page preview again and show the new
        // count and total.
        click(page.num_add_view.addView);
        TestServer.await(() -> "共2件商品".equals(page.order_goods_quantity.getText().toString()));
        assertEquals("￥138", page.order_goods_total_money.getText().toString());
        TestServer.settle();

        click(page.findViewById(R.id.radioButton_wx));
        // On this page the radioButton_wx choice sets payType to 5.
        assertEquals(5, page.payType);
        // The next payment is answered as a success, so submit creates the order and closes the
        // page. It then opens the new order detail with the newest order's id.
        abhsPayManager.answerNextPayment(abhsPayManager.PAY_SUCCESS, "");
        click(page.findViewById(R.id.bt_submit_order));
        TestServer.await(page::isFinishing);
        Intent detail = ShopPages.nextStarted();
        assertEquals("com.drasavio.ui.liveOrder.newRefund.abhsNewCustomShopOrderDetailActivity", detail.getComponent().getClassName());
        assertEquals(server.order.orders.get(server.order.orders.size() - 1).get("order_id").getAsString(), detail.getStringExtra("order_id"));
    }

    @Test
    public void aSpecBeyondItsStockIsRefusedByThePreviewAndTheCreate() throws Exception {
        abhsCommGoodsInfoBean goods = ShopPages.goods("301", "301-2");
        // Spec 301-2 is refused by the preview already, with 库存不足.
        ShopPages.open(ctx -> abhsPageManager.startGoodsOrder(ctx, goods, 0, 0, 0, 0, 0));
        TestServer.await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.settle();

        // Previewed in stock, then sold out before 提交订单.
        goods.setSpecId("301-3");
        abhsSureOrderActivity page = ShopPages.open(ctx -> abhsPageManager.startGoodsOrder(ctx, goods, 0, 0, 0, 0, 0));
        // previewOrderId is set once the preview has passed.
        TestServer.await(() -> page.previewOrderId != null);
        // After the preview, the test sets the stock of the first goods' third sku to 0 on the
        // server.
        server.shop.goods.get(0).getAsJsonArray("skuInfos").get(2).getAsJsonObject().addProperty("stock", 0);
        // Clears the earlier 库存不足 toast so the wait below can only match the one from submit.
        ShadowToast.reset();
        int before = server.order.orders.size();
        click(page.findViewById(R.id.bt_submit_order));
        TestServer.await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused create adds no order.
        assertEquals(before, server.order.orders.size());
    }
}
