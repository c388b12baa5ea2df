/*
 * Drives the live and shop order pages under Robolectric against the in-process AppServer. Each
 * test takes one of the demo user's orders by status, opens the order list or a detail page, and
 * waits with TestServer.await until the page shows the server's data; it then clicks and checks
 * text, visibility, started intents and toasts. The tests hold the very JsonObject kept in
 * server.order.orders, so they edit its fields to put the order in a new state and read them back
 * to see what the page's requests changed. A page only shows such edits after it reloads, through
 * an order_has_change event, a pull refresh or its countdown ending. TestServer.settle follows
 * each stage so no request is still in flight when the next click comes.
 */
package com.drasavio.ui.liveOrder;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.manager.abhsEventBusManager;
import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.entity.customShop.abhsOrderInfoBean;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.customShop.activity.ShopPages;
import com.drasavio.ui.liveOrder.fragment.abhsLiveOrderMineFragment;
import com.drasavio.ui.liveOrder.fragment.abhsLiveOrderMineTypeFragment;
import com.drasavio.ui.liveOrder.newRefund.abhsNewCustomShopOrderDetailActivity;
import com.drasavio.ui.mine.adapter.abhsInnerPagerAdapter;
import com.didi.drouter.api.DRouter;
import com.google.gson.JsonObject;

import java.time.Duration;


import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsOrderDetailsActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    /**
     * Set afresh before each test; the tests read and change its order and shop data directly.
     */
    private AppServer server;

    @Before
    public void setUp() {
        // Each test edits order objects in place, so the order store is reset as well as the shop
        // data.
        server = ShopPages.reset();
        server.order.reset();
        // Clears the recorded toasts, so the latest-toast checks only see toasts from this test.
        ShadowToast.reset();
    }

    /** The demo user's first order of the status. */
    static JsonObject order(AppServer server, int status) {
        // Orders are matched in list order on user id, integer status and the lack of a refund
        // key, so an order already holding a refund object is passed over. When none matches, the
        // AssertionError fails the test instead of handing back null.
        String user = server.demoUser().get("user_id").getAsString();
        for (JsonObject order : server.order.orders) {
            if (order.get("user_id").getAsString().equals(user) && order.get("status").getAsInt() == status && !order.has("refund")) {
                return order;
            }
        }
        throw new AssertionError("no order of status " + status);
    }

    /**
     * Presses the positive button of the newest dialog, so a confirmation dialog must have just
     * been shown. Idling the main looper then runs the work the click posted before the caller
     * checks the page.
     */
    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** The order list's 全部 tab, opened by the list's route for the goods type, its rows loaded. */
    private static abhsLiveOrderMineTypeFragment allOrders(int goodsType, int rows) throws Exception {
        // Both waits end only when their condition holds: first for the pager's adapter, then for
        // the first tab's adapter to hold exactly rows items. Callers must therefore pass the
        // number of orders the server returns for that goods type.
        abhsCustomOrderListActivity page = ShopPages.open(c -> DRouter.build(abhsPageManager.ROUTE_PREFIX + "CustomShopOrderListPage")
                .putExtra("goods_type", goodsType).start(c));
        // The list page's first fragment is the one holding the status tabs' pager.
        abhsLiveOrderMineFragment mine = (abhsLiveOrderMineFragment) page.fragments.get(0);
        TestServer.await(() -> mine.viewPager != null && mine.viewPager.getAdapter() != null);
        abhsLiveOrderMineTypeFragment all = (abhsLiveOrderMineTypeFragment) ((abhsInnerPagerAdapter) mine.viewPager.getAdapter()).getItem(0);
        TestServer.await(() -> all.myAdapter != null && all.myAdapter.getItemCount() == rows);
        // Lets the list's remaining requests finish before the caller starts clicking rows.
        TestServer.settle();
        return all;
    }

    @Test
    public void aLiveOrderRowOpensItsDetailWhoseButtonsAndRefundStateFollowTheServer() throws Exception {
        // A shipped order (status 2) is moved to goods type 1, so the goods-type-1 list shows it
        // as its only row.
        JsonObject order = order(server, 2);
        order.addProperty("goods_type", 1);
        String sn = order.get("order_id").getAsString();
        abhsLiveOrderMineTypeFragment all = allOrders(1, 1);
        click(all.recyclerView.getChildAt(0));
        // The click only records the started intent; the test builds the detail activity from it
        // itself.
        Intent intent = ShopPages.nextStarted();
        abhsOrderDetailsActivity page = (abhsOrderDetailsActivity) org.robolectric.Robolectric.buildActivity(abhsOrderDetailsActivity.class, intent).setup().get();
        // The wait covers both the state text and the logistics block before any detail is
        // checked.
        TestServer.await(() -> "卖家已发货".equals(text(page.order_state_des)) && page.order_logistics_layout.getVisibility() == View.VISIBLE);
        TestServer.settle();
        // Hours may take any number of digits and minutes and seconds two each, so 剩余 71:59:58
        // 自动确认收货 would match. The tip itself is the failure message.
        assertTrue(text(page.order_state_tip), text(page.order_state_tip).matches("剩余 \\d+:\\d\\d:\\d\\d 自动确认收货"));
        assertEquals(sn, text(page.order_No));
        assertEquals(1, page.order_goods_recyclerView.getAdapter().getItemCount());
        assertEquals("¥199.00", text(page.order_need_pay_money));
        assertTrue(text(page.logistics_node).endsWith("快件正在派送中"));
        // A shipped order offers confirm receipt and hides the pay button.
        assertEquals(View.VISIBLE, page.sure_receiving.getVisibility());
        assertEquals(View.GONE, page.goto_pay.getVisibility());

        // Copying the order number both toasts and puts the number on the clipboard.
        click(page.findViewById(R.id.order_copy_order_number));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(sn, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(page.goto_refund);
        Intent refund = ShopPages.nextStarted();
        assertEquals("com.drasavio.ui.liveOrder.abhsApplyRefundActivity", refund.getComponent().getClassName());
        // From this shipped order the refund button asks for a refund without a return, flagged by
        // order_only_refund.
        assertTrue(refund.getBooleanExtra("order_only_refund", false));

        click(page.sure_receiving);
        // Confirming receipt goes through a dialog; the server then sets the same order object's
        // status from 2 to 3.
        confirm();
        TestServer.await(() -> "已收货".equals(text(page.order_state_des)));
        assertEquals(3, order.get("status").getAsInt());
        TestServer.settle();

        // A refund waiting for the seller hides the buttons and shows its state; its row opens the
        // refund's progress (refund_type 2).
        order.addProperty("refund_status", 1);
        order.addProperty("refund_type", 2);
        // Edits to the order reach the open page only on a reload, which this event sets off.
        abhsEventBusManager.getInstance().post(new abhsEventBusBean("order_has_change"));
        TestServer.await(() -> page.order_refund_state.getVisibility() == View.VISIBLE);
        assertEquals("退款中，等待卖家同意", text(page.order_refund_state));
        // While the refund waits, the whole button row is hidden.
        assertEquals(View.GONE, page.layout_button_root.getVisibility());
        TestServer.settle();
        // The refund state line opens the refund progress page for this order id.
        click(page.order_refund_state);
        Intent progress = ShopPages.nextStarted();
        assertEquals("com.drasavio.ui.liveOrder.abhsRefundProgessActivity", progress.getComponent().getClassName());
        assertEquals(sn, progress.getStringExtra("order_id"));
    }

    @Test
    public void aShopOrderRowOpensItsDetailWhoseRefundButtonAndInterventionFollowTheRefundState() throws Exception {
        // A paid order awaiting shipment (status 1, shown as 待发货) is looked for among the three
        // rows of the goods-type-3 list, since its position is not fixed.
        JsonObject order = order(server, 1);
        String sn = order.get("order_id").getAsString();
        abhsLiveOrderMineTypeFragment all = allOrders(3, 3);
        // Keeps the index of the row whose order_sn matches; it stays -1 if no row matches.
        int row = -1;
        for (int i = 0; i < 3; i++) {
            row = all.myAdapter.getDataList().get(i).order_sn.equals(sn) ? i : row;
        }
        // Scrolling and then idling lays the row out, so its view holder can be found.
        all.recyclerView.scrollToPosition(row);
        ShadowLooper.idleMainLooper();
        click(all.recyclerView.findViewHolderForAdapterPosition(row).itemView);
        // Shop orders open the custom detail activity, built here from the intent the row click
        // started.
        abhsOrderDetailsCustomActivity page = (abhsOrderDetailsCustomActivity) org.robolectric.Robolectric
                .buildActivity(abhsOrderDetailsCustomActivity.class, ShopPages.nextStarted()).setup().get();
        TestServer.await(() -> "待发货".equals(text(page.order_state_des)));
        TestServer.settle();
        // With no refund yet, the refund button reads 申请退款 and the platform intervention button is
        // hidden.
        assertEquals("申请退款", text(page.goto_refund));
        assertEquals(View.VISIBLE, page.goto_kefu_service.getVisibility());
        assertEquals(View.GONE, page.order_third_in.getVisibility());
        assertTrue(text(page.order_store_name).length() > 0);
        click(page.goto_refund);
        Intent apply = ShopPages.nextStarted();
        assertEquals("com.drasavio.ui.liveOrder.abhsApplyRefundCustomActivity", apply.getComponent().getClassName());
        // The apply page gets the order as a serialized abhsOrderInfoBean under order_info, not a
        // bare id.
        assertEquals(sn, ((abhsOrderInfoBean) apply.getSerializableExtra("order_info")).getOrderId());

        // A refused refund: 退款失败, and the platform may step in, once.
        order.addProperty("refund_status", -1);
        // A pull refresh reloads the page here, the other way besides the event.
        page.refreshLayout.autoRefresh();
        TestServer.await(() -> "退款失败".equals(text(page.goto_refund)) && page.order_third_in.getVisibility() == View.VISIBLE);
        TestServer.settle();
        assertEquals("平台介入", text(page.order_third_in));
        click(page.order_third_in);
        // The first click asks the server to step in: the button text changes, the toast shows,
        // and the order's third_in becomes 1.
        TestServer.await(() -> "平台已介入".equals(text(page.order_third_in)));
        assertEquals("平台已介入", ShadowToast.getTextOfLatestToast());
        assertEquals(1, order.get("third_in").getAsInt());
        TestServer.settle();
        // Once third_in is set, a second click gives only the waiting toast.
        click(page.order_third_in);
        assertEquals("平台已介入，请耐心等待~", ShadowToast.getTextOfLatestToast());

        // Waiting for the return: the button opens the return logistics form.
        order.addProperty("refund_status", 3);
        // refund_status 3 shows as 待退货 after the event's reload, and the same button then opens
        // the return logistics form.
        abhsEventBusManager.getInstance().post(new abhsEventBusBean("order_has_change"));
        TestServer.await(() -> "待退货".equals(text(page.goto_refund)));
        TestServer.settle();
        click(page.goto_refund);
        assertEquals("com.drasavio.ui.liveOrder.abhsFillRefundLogisticsInfoCustomActivity", ShopPages.nextStarted().getComponent().getClassName());
        click(page.goto_kefu_service);
        // Only that some page is started is checked, not which one.
        assertTrue(ShopPages.nextStarted() != null);
    }

    @Test
    public void theNewDetailAfterPayingShowsTheUnpaidOrderWhoseCancelReloadsIt() throws Exception {
        // An unpaid order (status 0) opened by id through the page manager lands on the new detail
        // activity.
        JsonObject order = order(server, 0);
        String sn = order.get("order_id").getAsString();
        abhsNewCustomShopOrderDetailActivity page = ShopPages.open(c -> abhsPageManager.openOrderDetail(c, sn));
        TestServer.await(() -> "等待买家付款".equals(text(page.order_state_des)));
        TestServer.settle();
        // The regex takes 29 or 30 minutes so the tip still matches if a second ticks between the
        // load and this check, for example 剩余 00:29:59 自动关闭.
        assertTrue(text(page.order_state_tip), text(page.order_state_tip).matches("剩余 00:(29|30):\\d\\d 自动关闭"));
        assertEquals("保温杯", text(page.order_goods_recyclerView.getChildAt(0).findViewById(R.id.order_goods_title)));
        // Unpaid goods offer no refund button, and the order shows no pay time.
        assertEquals(View.GONE, page.order_goods_recyclerView.getChildAt(0).findViewById(R.id.order_goods_refund).getVisibility());
        assertEquals(View.GONE, page.layout_order_pay_time.getVisibility());

        click(page.goto_pay);
        // 微信支付: the shop pages send pay type 1 for it.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        // The pay request is settled before the wait, and the failed payment leaves the order at
        // status 0.
        TestServer.settle();
        TestServer.await(() -> "支付失败:支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order.get("status").getAsInt());

        // Cancelling needs the dialog's confirmation; the reload then shows the order closed, with
        // delete offered and pay hidden.
        click(page.cancle_order);
        confirm();
        TestServer.await(() -> "订单已关闭".equals(text(page.order_state_des)));
        assertEquals(View.VISIBLE, page.del_order.getVisibility());
        assertEquals(View.GONE, page.goto_pay.getVisibility());
        TestServer.settle();
    }

    @Test
    public void theCountdownToPayEndsInAReloadThatShowsTheOrderClosed() throws Exception {
        JsonObject order = order(server, 0);
        // The deadline is in epoch seconds, five seconds after now, so the countdown runs out
        // during the test.
        long deadline = System.currentTimeMillis() / 1000 + 5;
        order.addProperty("pay_deadline", deadline);
        abhsNewCustomShopOrderDetailActivity page = ShopPages.open(c -> abhsPageManager.openOrderDetail(c, order.get("order_id").getAsString()));
        TestServer.await(() -> "等待买家付款".equals(text(page.order_state_des)));
        TestServer.settle();
        // Sleeps real time until 100 ms past the deadline. For example, deadline 1000 s and now
        // 996200 ms gives 1000000 + 100 − 996200 = 3900 ms. Math.max keeps the value from going
        // negative, which Thread.sleep would reject.
        Thread.sleep(Math.max(0, deadline * 1000 + 100 - System.currentTimeMillis()));
        // Then runs six seconds of the main looper's scheduled work, so the countdown reaches its
        // end and reloads the page.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        TestServer.await(() -> "订单已关闭".equals(text(page.order_state_des)));
        // The server has closed the order, status -1.
        assertEquals(-1, order.get("status").getAsInt());
        TestServer.settle();

        // A paid order's goods offer the after-sale service.
        String paid = order(server, 1).get("order_id").getAsString();
        abhsNewCustomShopOrderDetailActivity detail = ShopPages.open(c -> abhsPageManager.openOrderDetail(c, paid));
        TestServer.await(() -> "待发货".equals(text(detail.order_state_des)));
        TestServer.settle();
        // The first goods row of a paid order shows a 退款 button that opens the after-sale service
        // chooser with the order's status.
        TextView refund = detail.order_goods_recyclerView.getChildAt(0).findViewById(R.id.order_goods_refund);
        assertEquals("退款", text(refund));
        click(refund);
        Intent choose = ShopPages.nextStarted();
        assertEquals("com.drasavio.ui.liveOrder.newRefund.abhsNewOrderChooseServiceActivity", choose.getComponent().getClassName());
        assertEquals(1, choose.getIntExtra("order_status", 0));
    }
}
