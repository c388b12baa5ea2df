/*
 * Exercises the live order list page: its 我的订单 tab with status sub-tabs and its 推广订单 tab, the row
 * buttons, the payment status poll, recreation by the system and an order placed from a live room.
 * Each test starts from a reset server with the demo orders restored, and after each test
 * outstanding requests are settled. Sub-tab fragments are reached through the inner pager adapter,
 * and rows further down are scrolled into view before their buttons are tapped. Server-side
 * effects are checked on the stored order JSON.
 */
package com.drasavio.ui.liveOrder;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.manager.abhsPayManager;
import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.customShop.activity.ShopPages;
import com.drasavio.ui.liveOrder.fragment.abhsLiveOrderMineFragment;
import com.drasavio.ui.liveOrder.fragment.abhsLiveOrderMineTypeFragment;
import com.drasavio.ui.liveOrder.fragment.abhsLiveOrderSaleFragment;
import com.drasavio.ui.liveOrder.fragment.abhsLiveOrderSaleTypeFragment;
import com.drasavio.ui.liveOrder.fragment.abhsNewAfterSaleFragment;
import com.drasavio.ui.mine.adapter.abhsInnerPagerAdapter;
import com.google.gson.JsonObject;


import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsLiveOrderListActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    private AppServer server;

    @Before
    public void setUp() {
        server = ShopPages.reset();
        // Restoring the demo orders keeps cancels, receipts and deletes from one test out of the
        // next.
        server.order.reset();
        ShadowToast.reset();
    }

    private static Object tab(androidx.viewpager.widget.ViewPager pager, int index) {
        // getItem returns the fragment the adapter holds for that tab, which is the one the pager
        // shows.
        return ((abhsInnerPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static String text(RecyclerView list, int row, int id) {
        // getChildAt takes a child index among laid-out rows, not an adapter position, so this
        // only suits rows already on screen; row() scrolls first.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Linear search by order id; null means the order is no longer on the server, which the delete
     * test relies on.
     */
    private JsonObject order(String sn) {
        for (JsonObject order : server.order.orders) {
            if (order.get("order_id").getAsString().equals(sn)) {
                return order;
            }
        }
        return null;
    }

    @Test
    public void theStatusTabsListTheirOrdersAndCancellingAnUnpaidOrderReloadsIt() throws Exception {
        abhsLiveOrderListActivity page = ShopPages.open(abhsPageManager::startLiveOrderList);
        abhsLiveOrderMineFragment mine = (abhsLiveOrderMineFragment) page.fragments.get(0);
        TestServer.await(() -> mine.viewPager != null && mine.viewPager.getAdapter() != null);
        // Sub-tab indices used here: 0 all, 1 unpaid, 3 to receive, 4 after-sale.
        abhsLiveOrderMineTypeFragment all = (abhsLiveOrderMineTypeFragment) tab(mine.viewPager, 0);
        abhsLiveOrderMineTypeFragment unpaid = (abhsLiveOrderMineTypeFragment) tab(mine.viewPager, 1);
        abhsLiveOrderMineTypeFragment toReceive = (abhsLiveOrderMineTypeFragment) tab(mine.viewPager, 3);
        abhsNewAfterSaleFragment afterSale = (abhsNewAfterSaleFragment) tab(mine.viewPager, 4);
        // The all tab lists the three demo orders, unpaid first and to ship second.
        TestServer.await(() -> all.myAdapter != null && all.myAdapter.getItemCount() == 3);
        assertEquals("待付款", text(all.recyclerView, 0, R.id.order_status));
        assertEquals("待发货", text(all.recyclerView, 1, R.id.order_status));
        // Each status tab lists the single demo order in that status.
        TestServer.await(() -> unpaid.recyclerView != null && unpaid.recyclerView.getChildCount() == 1);
        TestServer.await(() -> toReceive.recyclerView != null && toReceive.recyclerView.getChildCount() == 1);
        TestServer.await(() -> afterSale.recyclerView != null && afterSale.recyclerView.getChildCount() == 1);
        assertEquals("运动鞋", text(afterSale.recyclerView, 0, R.id.order_goods_title));
        TestServer.settle();

        String sn = unpaid.myAdapter.getDataList().get(0).order_sn;
        View cancel = unpaid.recyclerView.getChildAt(0).findViewById(R.id.order_bt_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        // Cancel asks for confirmation; only the positive button sends the cancel request.
        click(cancel);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After the cancel the unpaid tab reloads empty, so the loading view becomes visible with
        // the empty-list text.
        TestServer.await(() -> unpaid.pageLoading.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", unpaid.pageLoading.getText().toString());
        // A cancelled order is stored with status -1.
        assertEquals(-1, order(sn).get("status").getAsInt());
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());

        // 推广订单: the orders of the users the demo user promoted goods to.
        click(page.tabLayout.getChildAt(1));
        // Clicking the second tab of the outer tab layout switches the outer pager to page 1.
        assertEquals(1, page.viewPager.getCurrentItem());
        abhsLiveOrderSaleFragment sale = (abhsLiveOrderSaleFragment) page.fragments.get(1);
        TestServer.await(() -> sale.viewPager != null && sale.viewPager.getAdapter() != null);
        abhsLiveOrderSaleTypeFragment fans = (abhsLiveOrderSaleTypeFragment) tab(sale.viewPager, 0);
        TestServer.await(() -> fans.myAdapter != null && fans.myAdapter.getItemCount() == 2);
        // Rows in the promotion orders have their action buttons hidden.
        assertEquals(View.GONE, fans.recyclerView.getChildAt(0).findViewById(R.id.order_buttons).getVisibility());
        TestServer.settle();
    }

    /** The 全部 tab of 我的订单 once it lists count orders (the demo has three: unpaid, to ship, to receive). */
    private static abhsLiveOrderMineTypeFragment allOrders(int count) throws Exception {
        abhsLiveOrderListActivity page = ShopPages.open(abhsPageManager::startLiveOrderList);
        abhsLiveOrderMineFragment mine = (abhsLiveOrderMineFragment) page.fragments.get(0);
        TestServer.await(() -> mine.viewPager != null && mine.viewPager.getAdapter() != null);
        abhsLiveOrderMineTypeFragment all = (abhsLiveOrderMineTypeFragment) tab(mine.viewPager, 0);
        TestServer.await(() -> all.myAdapter != null && all.myAdapter.getItemCount() == count);
        TestServer.settle();
        return all;
    }

    /** The row at the position, scrolled to. */
    private static View row(RecyclerView list, int position) {
        // Off-screen rows have no view holder, so the list is scrolled and the main looper idled
        // before the holder is looked up.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Taps the button, confirms the dialog that follows, then runs queued callbacks and settles
     * the requests the confirmation sends.
     */
    private static void tapAndConfirm(View button) {
        click(button);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TestServer.settle();
    }

    @Test
    public void payingThroughTheStandInLeavesTheOrderUnpaidAndThePollReloadsOnceItIsPaid() throws Exception {
        abhsLiveOrderMineTypeFragment all = allOrders(3);
        String sn = all.myAdapter.getDataList().get(0).order_sn;
        // Dropping the recorded header lets the next wait detect a fresh payStatus request rather
        // than an earlier one.
        server.lastHeaders.remove("api/order/payStatus");
        click(row(all.recyclerView, 0).findViewById(R.id.order_bt_pay));
        // Chooses the first entry in the payment method dialog.
        org.robolectric.Shadows.shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        TestServer.await(() -> server.lastHeaders.containsKey("api/order/payStatus"));
        TestServer.settle();
        assertEquals(abhsPayManager.MSG_UNPAID, ShadowToast.getTextOfLatestToast());
        // The order stays at status 0 after this payment attempt, and the row still reads 待付款.
        assertEquals(0, order(sn).get("status").getAsInt());
        assertEquals("待付款", rowText(all.recyclerView, 0, R.id.order_status));

        // Paid elsewhere: the next poll, 3 s later, finds it paid and reloads the list.
        order(sn).addProperty("status", 1);
        // Advances the main looper's clock by three seconds so the scheduled status poll runs.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        TestServer.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.settle();
        // The poll's success reloads the list, after which the first row shows 待发货.
        TestServer.await(() -> "待发货".equals(rowText(all.recyclerView, 0, R.id.order_status)));
        TestServer.settle();
    }

    @Test
    public void theRowButtonsShowTheCdkApplyThirdInConfirmReceiptAndDelete() throws Exception {
        abhsLiveOrderMineTypeFragment all = allOrders(3);
        // Demo rows: index 1 is the paid order waiting to ship, index 2 the shipped one.
        String paid = all.myAdapter.getDataList().get(1).order_sn;
        String shipped = all.myAdapter.getDataList().get(2).order_sn;

        click(row(all.recyclerView, 1).findViewById(R.id.order_bt_cdk));
        TestServer.settle();
        AlertDialog cdk = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The CDK dialog shows the code the server returns for that order, which is CDK- followed
        // by the order id.
        assertEquals("CDK-" + paid, org.robolectric.Shadows.shadowOf(cdk).getMessage().toString());
        cdk.dismiss();

        click(row(all.recyclerView, 1).findViewById(R.id.order_bt_third_in));
        TestServer.settle();
        assertEquals("平台已介入", ShadowToast.getTextOfLatestToast());
        // Asking the platform to step in marks the order with third_in 1.
        assertEquals(1, order(paid).get("third_in").getAsInt());
        TestServer.settle();

        tapAndConfirm(row(all.recyclerView, 2).findViewById(R.id.order_bt_receive));
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        // Confirming receipt stores status 3 and the row is reloaded as 已完成.
        assertEquals(3, order(shipped).get("status").getAsInt());
        TestServer.await(() -> "已完成".equals(rowText(all.recyclerView, 2, R.id.order_status)));
        TestServer.settle();

        // Once completed, the row offers delete.
        View delete = row(all.recyclerView, 2).findViewById(R.id.order_bt_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        tapAndConfirm(delete);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, order(shipped));
        // Deletion removes the order on the server and the all tab reloads with two rows.
        TestServer.await(() -> all.myAdapter.getItemCount() == 2);
        TestServer.settle();
    }

    @Test
    public void aListTheSystemRecreatesKeepsEachTabsOrders() throws Exception {
        // Starting through the page manager records the intent, which then builds the activity
        // with the same extras.
        abhsPageManager.startLiveOrderList(org.robolectric.RuntimeEnvironment.getApplication());
        org.robolectric.android.controller.ActivityController<abhsLiveOrderListActivity> controller =
                org.robolectric.Robolectric.buildActivity(abhsLiveOrderListActivity.class, ShopPages.nextStarted());
        controller.setup();
        TestServer.settle();
        // Recreated by the system, the pages come back through their no-argument constructors and
        // take their goods type and status from their arguments.
        controller.recreate();
        abhsLiveOrderListActivity page = controller.get();
        // After recreate the fragments are new instances, so they are fetched from the fragment
        // managers rather than from the page's own list.
        abhsLiveOrderMineFragment mine = (abhsLiveOrderMineFragment) page.getSupportFragmentManager().getFragments().get(0);
        // Five child fragments come back, one per status sub-tab.
        TestServer.await(() -> mine.getChildFragmentManager().getFragments().size() == 5);
        abhsLiveOrderMineTypeFragment all = (abhsLiveOrderMineTypeFragment) mine.getChildFragmentManager().getFragments().get(0);
        abhsLiveOrderMineTypeFragment unpaid = (abhsLiveOrderMineTypeFragment) mine.getChildFragmentManager().getFragments().get(1);
        TestServer.await(() -> all.myAdapter != null && all.myAdapter.getItemCount() == 3);
        TestServer.await(() -> unpaid.myAdapter != null && unpaid.myAdapter.getItemCount() == 1);
        abhsLiveOrderSaleFragment sale = (abhsLiveOrderSaleFragment) page.getSupportFragmentManager().getFragments().get(1);
        TestServer.await(() -> !sale.getChildFragmentManager().getFragments().isEmpty());
        abhsLiveOrderSaleTypeFragment fans = (abhsLiveOrderSaleTypeFragment) sale.getChildFragmentManager().getFragments().get(0);
        TestServer.await(() -> fans.myAdapter != null && fans.myAdapter.getItemCount() == 2);
        TestServer.settle();
    }

    @Test
    public void aLiveRoomsOrderIsListedInItsOrdersAndItsRowOpensTheLiveOrderDetail() throws Exception {
        RefundPages.unpaidOrder(ctx -> abhsPageManager.startLiveOrderConfirm(ctx, ShopPages.goods("302", null), 2));
        // The newly placed order is the last one appended to the server's list.
        String sn = server.order.orders.get(server.order.orders.size() - 1).get("order_id").getAsString();

        abhsLiveOrderMineTypeFragment all = allOrders(4);
        // The live-room order appears as the fourth and last row.
        assertEquals(sn, all.myAdapter.getDataList().get(3).order_sn);
        all.recyclerView.scrollToPosition(3);
        ShadowLooper.idleMainLooper();
        click(all.recyclerView.findViewHolderForAdapterPosition(3).itemView);
        // Tapping its row starts the order detail page rather than acting in place.
        assertEquals(abhsOrderDetailsActivity.class.getName(), ShopPages.nextStarted().getComponent().getClassName());
    }
}
