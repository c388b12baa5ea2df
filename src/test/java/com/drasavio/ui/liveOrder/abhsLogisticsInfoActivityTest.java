/*
 * Checks the logistics pages reached from the live and the custom order detail pages for one
 * order, including the carrier, status and count of tracking entries. It also checks the error
 * text pageLoading shows for an order that has no shipment and for an unknown parcel.
 */
package com.drasavio.ui.liveOrder;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.drasavio.TestServer;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.customShop.activity.ShopPages;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsLogisticsInfoActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    private AppServer server;

    @Before
    public void setUp() {
        // The order data is reset so that the orders picked by index below are the same in every
        // run.
        server = ShopPages.reset();
        server.order.reset();
    }

    @Test
    public void theDetailsLogisticsButtonsShowTheShipmentAndAnUnsentOrderShowsTheError() throws Exception {
        // The same order id opens both the live and the custom detail page, so both logistics
        // pages show one shipment.
        String shipped = abhsOrderDetailsActivityTest.order(server, 2).get("order_id").getAsString();
        abhsOrderDetailsActivity live = ShopPages.open(c -> abhsPageManager.openLiveOrderDetail(c, shipped));
        // look_logistics becomes visible only after the order detail has loaded.
        TestServer.await(() -> live.look_logistics.getVisibility() == View.VISIBLE);
        TestServer.settle();
        click(live.look_logistics);
        // The logistics page is built from the intent the button tap started.
        abhsLogisticsInfoActivity liveLogistics = Robolectric.buildActivity(abhsLogisticsInfoActivity.class, ShopPages.nextStarted()).setup().get();
        TestServer.await(() -> liveLogistics.pageLoading.getVisibility() == View.GONE);
        assertEquals("顺丰速运", liveLogistics.logistics_name.getText().toString());
        assertEquals("运输中", liveLogistics.logistics_status.getText().toString());
        assertTrue(liveLogistics.logistics_No.getText().toString().startsWith("SF"));
        assertEquals(3, liveLogistics.adapter.getItemCount());
        // Live entries expose their text through getRemark, while custom entries below use
        // getContent.
        assertTrue(liveLogistics.adapter.getDataList().get(0).getRemark().endsWith("快件正在派送中"));

        abhsOrderDetailsCustomActivity custom = ShopPages.open(c -> abhsPageManager.openCustomOrderDetail(c, shipped));
        TestServer.await(() -> custom.look_logistics.getVisibility() == View.VISIBLE);
        TestServer.settle();
        click(custom.look_logistics);
        abhsLogisticsInfoCustomActivity customLogistics = Robolectric.buildActivity(abhsLogisticsInfoCustomActivity.class, ShopPages.nextStarted()).setup().get();
        TestServer.await(() -> customLogistics.pageLoading.getVisibility() == View.GONE);
        assertEquals("顺丰速运", customLogistics.logistics_name.getText().toString());
        assertEquals(3, customLogistics.adapter.getItemCount());
        assertTrue(customLogistics.adapter.getDataList().get(2).getContent().endsWith("快件已揽收"));

        String unpaid = abhsOrderDetailsActivityTest.order(server, 0).get("order_id").getAsString();
        // Opened directly for the order at index 0, the page keeps pageLoading visible and shows
        // its error text in place of tracking entries.
        abhsLogisticsInfoActivity none = ShopPages.open(c -> abhsPageManager.openLogistics(c, unpaid, null, 1));
        TestServer.await(() -> "订单暂未发货，暂无物流信息".contentEquals(none.pageLoading.getText()));
        assertEquals(View.VISIBLE, none.pageLoading.getVisibility());
        // A parcel id of "D0" on the shipped order gets the "包裹不存在" message.
        abhsLogisticsInfoCustomActivity noParcel = ShopPages.open(c -> abhsPageManager.startLogisticsDetails(c, shipped, "D0", 0));
        TestServer.await(() -> "包裹不存在".contentEquals(noParcel.pageLoading.getText()));
        // Settled here as well, so the last page's requests cannot leak into the next test.
        TestServer.settle();
    }
}
