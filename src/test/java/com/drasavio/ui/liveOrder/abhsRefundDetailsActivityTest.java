/*
 * Exercises the after-sale pages of shop and live orders under Robolectric. Each test creates a
 * paid order, files a refund through the app's own API with call(api()...), and may set the
 * seller's answer on the server; only then does it open a refund page to check what it shows. The
 * forms are driven as a user would, and their results are read both from the screen and from the
 * server's order object through RefundPages.order. Each stage ends with TestServer.settle so no
 * request runs on into the next click or test.
 */
package com.drasavio.ui.liveOrder;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static com.drasavio.ui.liveOrder.RefundPages.api;
import static com.drasavio.ui.liveOrder.RefundPages.call;
import static com.drasavio.ui.liveOrder.RefundPages.pick;
import static com.drasavio.ui.liveOrder.RefundPages.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.customShop.activity.ShopPages;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsRefundDetailsActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    /**
     * Replaced in each set-up with the one RefundPages.reset returns.
     */
    private AppServer server;

    @Before
    public void setUp() {
        server = RefundPages.reset();
        ShadowToast.reset();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Reads refund_status from the server's order object at the time of the call, so it sees
     * changes the pages' requests made.
     */
    private int refundStatus(String orderId) {
        return RefundPages.order(server, orderId).get("refund_status").getAsInt();
    }

    @Test
    public void aShopRefundCountsDownThenTakesTheReturnLogisticsAndShowsItsSteps() throws Exception {
        // The number given to paidOrder is the one later passed when opening the page: 3 for the
        // shop pages here and 1 for the live pages below.
        String orderId = RefundPages.paidOrder(server, 3);
        // The seller's window is cut to two seconds so that it runs out within the test.
        server.refund.agreeSeconds = 2;
        // The refund is filed before the page opens, so the page only loads and shows it.
        call(api().customOrderApplyRefund(orderId, 2, "3", "33", "30", "", "不想要了", ""));
        abhsRefundDetailsCustomActivity page = ShopPages.open(ctx -> abhsPageManager.startAfterSaleProgress(ctx, orderId, 3));
        TestServer.await(() -> "退款中，等待卖家同意".equals(page.order_refund_state.getText().toString()));
        assertTrue(page.order_state_tip.getText().toString().startsWith("剩余"));
        assertEquals("不想要了", page.order_refund_reason.getText().toString());
        assertEquals(View.GONE, page.layout_seller_address.getVisibility());

        // The seller lets its time run out: the countdown's end reloads the agreed refund.
        Thread.sleep(2100);
        // 2100 ms of real time passes the two-second window. Three more seconds of main-looper
        // time then let the countdown finish and run its reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestServer.await(() -> "退款中，等待买家退货".equals(page.order_refund_state.getText().toString()));
        // Once the seller agrees, the return address is shown.
        assertEquals(View.VISIBLE, page.layout_seller_address.getVisibility());
        assertEquals("售后部", page.address_name.getText().toString());
        TestServer.settle();

        click(page.goto_fill_logistics);
        abhsFillRefundLogisticsInfoCustomActivity fill = started(abhsFillRefundLogisticsInfoCustomActivity.class);
        // Submit checks the fields in order: the tracking number first, then the company.
        click(fill.findViewById(R.id.goto_submit));
        assertEquals("请填写物流单号", toast());
        fill.refund_logistics_Mo.setContentText("SF1234567");
        click(fill.findViewById(R.id.goto_submit));
        assertEquals("请选择物流公司", toast());
        click(fill.refund_logistics_company);
        // Picks the first company from the picker dialog.
        pick(0);
        fill.refund_logistics_sender_phone.setContentText("13900000000");
        TestServer.settle();
        click(fill.findViewById(R.id.goto_submit));
        // The form closes itself on success; the server then records status 4 and the phone under
        // refund.return_logistics.
        TestServer.await(fill::isFinishing);
        assertEquals("物流信息已提交", toast());
        assertEquals(4, refundStatus(orderId));
        assertEquals("13900000000", RefundPages.order(server, orderId).getAsJsonObject("refund")
                .getAsJsonObject("return_logistics").get("mobile").getAsString());
        // The detail page behind the form shows the new state without the test reloading it.
        TestServer.await(() -> "退款中，等待卖家确认收货".equals(page.order_refund_state.getText().toString()));
        TestServer.settle();

        click(page.goto_look_refund_progess);
        abhsRefundProgessCustomActivity progress = started(abhsRefundProgessCustomActivity.class);
        // The progress page's list reaches three steps.
        TestServer.await(() -> progress.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("退款中，等待卖家确认收货", progress.order_refund_state.getText().toString());
    }

    @Test
    public void aShopRefundIsCancelledOrRefusedThenThePlatformStepsIn() throws Exception {
        String orderId = RefundPages.paidOrder(server, 3);
        // After this filing the detail page shows a cancel button.
        call(api().customOrderApplyRefund(orderId, 1, "1", "11", "30", "", "不想要了", ""));
        abhsRefundDetailsCustomActivity page = ShopPages.open(ctx -> abhsPageManager.startAfterSaleProgress(ctx, orderId, 3));
        TestServer.await(() -> page.goto_cancel_refund.getVisibility() == View.VISIBLE);
        TestServer.settle();
        click(page.goto_cancel_refund);
        // Cancelling closes the page and puts refund_status back to 0, and the same order is filed
        // again below.
        TestServer.await(page::isFinishing);
        assertEquals("申请已取消", toast());
        assertEquals(0, refundStatus(orderId));

        call(api().customOrderApplyRefund(orderId, 1, "1", "11", "30", "", "不想要了", ""));
        // The seller refuses with a reason (status -1), which the progress page shows beside the
        // intervention and reapply buttons.
        server.refund.seller(orderId, -1, "商品已发出");
        abhsRefundProgessCustomActivity progress = ShopPages.open(ctx -> abhsPageManager.startRefundProgress(ctx, orderId));
        TestServer.await(() -> progress.layout_button_root.getVisibility() == View.VISIBLE);
        assertEquals("商品已发出", progress.order_reject_reason.getText().toString());
        assertEquals("平台介入", progress.order_third_in.getText().toString());
        TestServer.settle();
        // As on the order detail, the platform steps in once: the first click sets third_in on the
        // server, and a second click only toasts.
        click(progress.order_third_in);
        TestServer.await(() -> "平台已介入".equals(progress.order_third_in.getText().toString()));
        assertEquals("平台已介入", toast());
        assertEquals(1, RefundPages.order(server, orderId).get("third_in").getAsInt());
        TestServer.settle();
        click(progress.order_third_in);
        assertEquals("平台已介入，请耐心等待~", toast());

        // Applying again opens the apply form already showing the refusal reason.
        click(progress.order_again_refund);
        abhsApplyRefundCustomActivity again = started(abhsApplyRefundCustomActivity.class);
        TestServer.await(() -> "商品已发出".equals(again.order_reject_reason.getText().toString()));
    }

    @Test
    public void aLiveRefundShowsItsStateAndTakesTheReturnLogistics() throws Exception {
        String orderId = RefundPages.paidOrder(server, 1);
        // The live API names the refund kind and state with strings, where the shop API takes
        // numbers.
        call(api().applyRefund(orderId, "returnRefund", "22", "不想要了", "", "refundWaitBuyerReceive"));
        // The seller's answer 3, with no reason, puts the refund at waiting for the buyer's
        // return.
        server.refund.seller(orderId, 3, null);
        abhsRefundDetailsActivity page = ShopPages.open(ctx -> abhsPageManager.openRefundDetail(ctx, orderId, 1));
        // The wait also needs orderInfo loaded before the fill button is used.
        TestServer.await(() -> "退款中，等待买家退货".equals(page.order_refund_state.getText().toString()) && page.orderInfo != null);
        assertEquals("售后部", page.address_name.getText().toString());
        assertEquals(View.VISIBLE, page.goto_fill_logistics.getVisibility());
        TestServer.settle();

        click(page.goto_fill_logistics);
        abhsFillRefundLogisticsInfoActivity fill = started(abhsFillRefundLogisticsInfoActivity.class);
        // The live form is submitted with a tracking number and a company only, no phone.
        fill.refund_logistics_Mo.setContentText("YT7654321");
        click(fill.refund_logistics_company);
        pick(2);
        TestServer.settle();
        click(fill.findViewById(R.id.goto_submit));
        TestServer.await(fill::isFinishing);
        assertEquals("物流信息已提交", toast());
        assertEquals(4, refundStatus(orderId));

        // Opened again after the submit, the progress page shows the order number and three steps.
        abhsRefundProgessActivity progress = ShopPages.open(ctx -> abhsPageManager.openRefundProgress(ctx, orderId, 1));
        TestServer.await(() -> progress.adapter.getItemCount() == 3);
        assertEquals(orderId, progress.order_No.getText().toString());
        assertEquals("退款中，等待卖家确认收货", progress.order_refund_state.getText().toString());
    }
}
