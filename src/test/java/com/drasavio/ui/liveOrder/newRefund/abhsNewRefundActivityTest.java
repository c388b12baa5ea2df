/*
 * Drives the refund screens in Robolectric against the AppServer that ShopPages.reset returns,
 * whose order JSON the tests both seed and read back. Each test first makes a paid order through
 * the app's own API client, then opens a refund screen by an intent, the page manager or a row
 * click. It fills the form through clicks and dialog picks, and checks the latest toast and the
 * refund object the server wrote into that order. Screens a page starts are taken with
 * ShopPages.nextStarted and built with start, and results go back with receiveResult.
 * TestServer.await and settle sit between steps so that loads and requests finish before the next
 * click or assertion.
 */
package com.drasavio.ui.liveOrder.newRefund;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.util.imgselect.ImageSelectUtils;
import com.belrovio.util.net.NetManager;
import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.entity.customShop.abhsOrderGoodsInfoEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.customShop.activity.ShopPages;
import com.drasavio.ui.liveOrder.abhsCustomOrderListActivity;
import com.drasavio.ui.liveOrder.RefundPages;
import com.drasavio.ui.liveOrder.abhsFillRefundLogisticsInfoCustomActivity;
import com.drasavio.ui.liveOrder.abhsLogisticsInfoCustomActivity;
import com.drasavio.ui.liveOrder.fragment.abhsLiveOrderMineFragment;
import com.drasavio.ui.liveOrder.fragment.abhsNewAfterSaleFragment;
import com.drasavio.ui.mine.adapter.abhsInnerPagerAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsNewRefundActivityTest {

    /**
     * Replaced in every setUp; tests also edit its order and newRefund data directly to put a
     * refund into a given state.
     */
    private AppServer server;

    @Before
    public void setUp() {
        // The order part is reset as well, so the orders that orderOf searches start from the
        // reset state in each test.
        server = ShopPages.reset();
        server.order.reset();
    }

    @After
    public void tearDown() {
        // The image selector is reached through getInstance, so a picture added by the voucher
        // test would otherwise still be in the gallery list for later tests.
        ImageSelectUtils.getInstance().galleryImages.clear();
        // Pending work is drained here so it cannot finish against the next test's freshly reset
        // server.
        TestServer.settle();
    }

    /** 仅退款 on a paid order's goods, then a valid refund is sent and the order shows it. */
    @Test
    public void aRefundAppliedFromTheChooseServicePageChangesTheOrder() throws Exception {
        // The returned object is the goods row held inside the server's order, so server writes
        // show up in it, as the refund_status check at the end of this test relies on.
        JsonObject goods = paidOrderGoods();
        // The order_status extra is 1, the same value paidOrderGoods writes as the order's status.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), abhsNewOrderChooseServiceActivity.class)
                .putExtra("order_info", new Gson().fromJson(goods, abhsOrderGoodsInfoEntity.class))
                .putExtra("order_status", 1);
        abhsNewOrderChooseServiceActivity choose = Robolectric.buildActivity(abhsNewOrderChooseServiceActivity.class, intent).setup().get();
        // With this status the choose page hides the refund-with-goods entry, so only the
        // refund-only path is offered.
        assertEquals(View.GONE, choose.gotoRefundWithGoods.getVisibility());
        click(choose.gotoRefund);
        // The choose page finishes itself as it hands over to the apply page.
        assertTrue(choose.isFinishing());
        abhsNewApplyRefundActivity apply = start(ShopPages.nextStarted());
        TestServer.await(() -> "67.00".equals(apply.order_refund_money.getText().toString()));
        // Coming from the choose page the type row stays hidden; opened through
        // startApplyRefundActivity with false, as in the next test, it is visible.
        assertEquals(View.GONE, apply.order_refund_type.getVisibility());

        click(apply.order_goods_status_select);
        pick(0);
        // Settled before the reason click so the chosen goods state is applied when the reasons
        // are requested.
        TestServer.settle();
        click(apply.order_refund_reason_select);
        // The reason list arrives only after the click, so the dialog is picked from only once
        // reasonList is set.
        TestServer.await(() -> apply.reasonList != null);
        pick(1);
        apply.et_refund_remark.setText("拍错了尺码");
        TestServer.settle();
        click(apply.gotoSubmit);
        TestServer.await(apply::isFinishing);
        assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());

        // The refund is read from the server's order, not from the screen, so these checks show
        // what was actually sent.
        JsonObject refund = orderOf(goods).getAsJsonObject("refund");
        assertEquals(1, refund.get("refund_status").getAsInt());
        assertEquals("拍错/多拍", refund.get("reason_desc").getAsString());
        assertEquals("67.00", refund.get("refund_money").getAsString());
        // The goods row's own refund_status changes too, because goods is the same JSON object the
        // server updated.
        assertEquals(1, goods.get("refund_status").getAsInt());
    }

    /** The checks in order, the reason asked before the goods state, and a voucher upload. */
    @Test
    public void theApplicationChecksItsFieldsInOrderAndUploadsAVoucher() throws Exception {
        JsonObject goods = paidOrderGoods();
        // Opened with false, the apply page shows the refund type row, unlike the path through the
        // choose page.
        abhsPageManager.startApplyRefundActivity(RuntimeEnvironment.getApplication(),
                new Gson().fromJson(goods, abhsOrderGoodsInfoEntity.class), false);
        abhsNewApplyRefundActivity apply = start(ShopPages.nextStarted());
        TestServer.await(() -> apply.order_refund_money.length() > 0);
        assertEquals(View.VISIBLE, apply.order_refund_type.getVisibility());

        // Each submitSays call leaves exactly one field missing, so the messages show the order of
        // the checks: goods state, reason, amount, remark, then picture.
        submitSays(apply, "请选择货物状态");
        click(apply.order_refund_reason_select);
        // The reason picker refuses to open until a goods state has been chosen.
        assertEquals("请先选择货物状态", ShadowToast.getTextOfLatestToast());
        click(apply.order_goods_status_select);
        pick(2);
        submitSays(apply, "请选择退款原因");
        TestServer.settle();
        click(apply.order_refund_reason_select);
        TestServer.await(() -> apply.reasonList != null);
        pick(0);
        // The first reason under the third goods state requires a voucher, which is why a picture
        // is demanded further down.
        assertTrue(apply.needVoucher);
        apply.order_refund_money.setText("");
        submitSays(apply, "请输入退款金额");
        apply.order_refund_money.setText("50");
        // A one-character remark is below the 2-character minimum named in the message.
        apply.et_refund_remark.setText("坏");
        submitSays(apply, "请填写退款说明（2-150字）");
        apply.et_refund_remark.setText("衣服开线了");
        submitSays(apply, "请上传图片");

        // The picture is put into the selector's gallery list before the cover click, which takes
        // it from there and uploads it; voucherUrl is set only when the upload has finished.
        ImageSelectUtils.getInstance().galleryImages.add(picture());
        TestServer.settle();
        click(apply.publish_cover_pic);
        TestServer.await(() -> apply.voucherUrl != null && !apply.voucherUrl.isEmpty());
        TestServer.settle();
        click(apply.gotoSubmit);
        TestServer.await(apply::isFinishing);
        assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());
        JsonObject refund = orderOf(goods).getAsJsonObject("refund");
        assertEquals(2, refund.get("refund_type").getAsInt());
        assertEquals("质量问题", refund.get("reason_desc").getAsString());
        assertEquals(apply.voucherUrl, refund.get("vouchers").getAsString());
        // The server keeps uploaded files by name, and voucherUrl ends with that name.
        assertTrue(server.common.files.keySet().stream().anyMatch(name -> apply.voucherUrl.endsWith(name)));
    }

    /** An after-sale row of the order list's 售后 tab opens the refund, which is cancelled. */
    @Test
    public void theAfterSaleRowOpensTheRefundDetailWhereItIsCancelled() throws Exception {
        JsonObject goods = paidOrderGoods();
        // The refund exists on the server before the list opens, so the 售后 tab loads it on its
        // first request.
        applyOnServer(goods);
        abhsCustomOrderListActivity list = ShopPages.open(abhsPageManager::openMineBuyPage);
        abhsLiveOrderMineFragment mine = (abhsLiveOrderMineFragment) list.fragments.get(0);
        TestServer.await(() -> mine.viewPager != null && mine.viewPager.getAdapter() != null);
        // Page 4 of the inner pager is the 售后 tab.
        abhsNewAfterSaleFragment afterSale = (abhsNewAfterSaleFragment) ((abhsInnerPagerAdapter) mine.viewPager.getAdapter()).getItem(4);
        // The adapter must hold two items before position 1 can be bound.
        TestServer.await(() -> afterSale.recyclerView != null && afterSale.recyclerView.getAdapter() != null
                && afterSale.recyclerView.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter adapter = afterSale.recyclerView.getAdapter();
        // A holder of view type 0 is created and bound to position 1 by hand, so its click
        // listener is set without any layout pass.
        RecyclerView.ViewHolder row = adapter.createViewHolder(afterSale.recyclerView, 0);
        adapter.bindViewHolder(row, 1);
        click(row.itemView);
        abhsNewRefundDetailActivity detail = start(ShopPages.nextStarted());
        TestServer.await(() -> "待卖家处理".equals(detail.refundState.getText().toString()));
        assertEquals(View.VISIBLE, detail.countDownButton.getVisibility());
        assertTrue(detail.countDownButton.getText().toString().startsWith("剩余 47:59"));
        assertEquals("退款原因：不想要了", detail.refundReason.getText().toString());
        assertEquals("退款金额：￥59.00", detail.refundMoney.getText().toString());
        assertTrue(detail.refundSteps.getText().toString().contains("买家：发起了仅退款申请"));

        TestServer.settle();
        click(detail.btnCancel);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(detail::isFinishing);
        assertEquals("申请已取消", ShadowToast.getTextOfLatestToast());
        // A cancelled refund is stored with refund_status -1.
        assertEquals(-1, orderOf(goods).getAsJsonObject("refund").get("refund_status").getAsInt());
    }

    /** A refused refund is changed and sent again, then the platform steps in and asks for proof. */
    @Test
    public void aRefusedRefundIsChangedThenThePlatformStepsInAndGetsProof() throws Exception {
        JsonObject goods = paidOrderGoods();
        String id = goods.get("id").getAsString();
        applyOnServer(goods);
        // The refusal is written straight into the server, so the detail page opens in the refused
        // state with this text as the seller's reason.
        server.newRefund.sellerRefuse(id, "商品已发出");
        abhsPageManager.openAfterSaleDetail(RuntimeEnvironment.getApplication(), id);
        abhsNewRefundDetailActivity detail = start(ShopPages.nextStarted());
        TestServer.await(() -> "拒绝/待买家修改".equals(detail.refundState.getText().toString()));
        assertEquals("不想要了", detail.refundDes.getText().toString());

        click(detail.btnEdit);
        // The edit page is started for a result from the detail activity, so its intent is taken
        // from the detail's shadow and not from the application's.
        Intent editIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        abhsNewApplyRefundActivity edit = start(editIntent);
        // The edit form comes prefilled from the earlier application, with the seller's refusal
        // shown above it.
        TestServer.await(() -> "商品已发出".equals(edit.orderRejectReason.getText().toString()));
        assertEquals(View.VISIBLE, edit.layoutRejectReason.getVisibility());
        assertEquals("不想要了", edit.order_refund_reason_select.getContentStr());
        assertEquals("售中等待卖家发货", edit.order_goods_status_select.getContentStr());
        assertEquals("59.00", edit.order_refund_money.getText().toString());
        assertEquals("不想要了", edit.et_refund_remark.getText().toString());
        TestServer.settle();
        click(edit.gotoSubmit);
        TestServer.await(edit::isFinishing);
        assertEquals("修改退款信息成功", ShadowToast.getTextOfLatestToast());
        // Handing RESULT_OK back makes the detail page reload, and the refund shows as waiting for
        // the seller again.
        shadowOf(detail).receiveResult(editIntent, Activity.RESULT_OK, null);
        TestServer.await(() -> "待卖家处理".equals(detail.refundState.getText().toString()));

        server.newRefund.sellerRefuse(id, "不同意");
        // Mode 0 opens the page for asking the platform to step in; mode 1 is used further down
        // for sending proof.
        abhsPageManager.startRefundEvidenceActivity(RuntimeEnvironment.getApplication(), id, 0);
        abhsNewApplyPlatformActivity platform = start(ShopPages.nextStarted());
        click(platform.gotoSubmit);
        // An empty remark fails the 2-to-150-character check before anything is sent.
        assertEquals("请填写说明（2-150字）", ShadowToast.getTextOfLatestToast());
        platform.etPlatformRemark.setText("商品确实未发货");
        TestServer.settle();
        click(platform.gotoSubmit);
        TestServer.await(platform::isFinishing);
        assertEquals("平台已介入", ShadowToast.getTextOfLatestToast());
        // Once the platform has stepped in, refund_status is 5.
        assertEquals(5, orderOf(goods).getAsJsonObject("refund").get("refund_status").getAsInt());

        server.newRefund.sellerRefuse(id, "仍不同意");
        abhsPageManager.startRefundEvidenceActivity(RuntimeEnvironment.getApplication(), id, 0);
        abhsNewApplyPlatformActivity again = start(ShopPages.nextStarted());
        again.etPlatformRemark.setText("再次申请");
        TestServer.settle();
        click(again.gotoSubmit);
        // Asking again after a further refusal only shows a waiting toast, so the test waits for
        // that toast and not for the page to finish.
        TestServer.await(() -> "平台已介入，请耐心等待~".equals(ShadowToast.getTextOfLatestToast()));

        server.newRefund.platformAskProof(id);
        abhsPageManager.startRefundEvidenceActivity(RuntimeEnvironment.getApplication(), id, 1);
        abhsNewApplyPlatformActivity proof = start(ShopPages.nextStarted());
        proof.etPlatformRemark.setText("聊天记录显示未发货");
        TestServer.settle();
        click(proof.gotoSubmit);
        TestServer.await(proof::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Sending proof leaves the status at 5.
        assertEquals(5, orderOf(goods).getAsJsonObject("refund").get("refund_status").getAsInt());
    }

    /**
     * A return the seller let through takes the return logistics from the refund detail,
     * which then shows the new state and the parcel sent back.
     */
    @Test
    public void anAgreedReturnTakesTheReturnLogisticsThenShowsTheParcel() throws Exception {
        JsonObject goods = paidOrderGoods();
        String id = goods.get("id").getAsString();
        // This application uses type 2, where applyOnServer uses 1; with the seller's deadline
        // then set to 0, the detail page offers the return logistics form.
        data(NetManager.getInstance().createService(abhsNetApi.class)
                .applyRefund(id, 2, "3", "34", "59.00", "", 0, "不想要了", "").execute().body());
        // The seller's time runs out: the return is agreed to.
        orderOf(goods).getAsJsonObject("refund").addProperty("deadline", 0);
        abhsPageManager.openAfterSaleDetail(RuntimeEnvironment.getApplication(), id);
        abhsNewRefundDetailActivity detail = start(ShopPages.nextStarted());
        TestServer.await(() -> "填写物流".equals(detail.btnOther.getText().toString()));
        TestServer.settle();
        click(detail.btnOther);
        // The logistics form is started for a result, so its intent comes from the detail's
        // shadow.
        Intent fillIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        abhsFillRefundLogisticsInfoCustomActivity fill = start(fillIntent);
        fill.refund_logistics_Mo.setContentText("SF7654321");
        click(fill.refund_logistics_company);
        // The courier is chosen from a dialog; the first entry is the name the parcel page shows
        // later.
        RefundPages.pick(0);
        fill.refund_logistics_sender_phone.setContentText("13900000000");
        TestServer.settle();
        click(fill.findViewById(R.id.goto_submit));
        TestServer.await(fill::isFinishing);
        assertEquals("物流信息已提交", ShadowToast.getTextOfLatestToast());
        JsonObject refund = orderOf(goods).getAsJsonObject("refund");
        // Sent logistics move the refund to status 4 and store the tracking number under
        // return_logistics.
        assertEquals(4, refund.get("refund_status").getAsInt());
        assertEquals("SF7654321", refund.getAsJsonObject("return_logistics").get("logistics_no").getAsString());

        // The form's own result code is passed back, and the detail page reloads into the 待卖家收货
        // state.
        shadowOf(detail).receiveResult(fillIntent, shadowOf(fill).getResultCode(), null);
        TestServer.await(() -> "待卖家收货".equals(detail.refundState.getText().toString()));
        assertEquals("查看退货物流", detail.btnOther.getText().toString());
        TestServer.settle();
        click(detail.btnOther);
        abhsLogisticsInfoCustomActivity parcel = start(ShopPages.nextStarted());
        TestServer.await(() -> parcel.pageLoading.getVisibility() == View.GONE);
        assertEquals("顺丰速运", parcel.logistics_name.getText().toString());
        assertEquals("SF7654321", parcel.logistics_No.getText().toString());
        // The parcel page lists one tracking entry for this number.
        assertEquals(1, parcel.adapter.getItemCount());
    }

    /** An order of goods 301 made through the server's own calls, paid: its goods row. */
    private JsonObject paidOrderGoods() throws Exception {
        abhsNetApi api = NetManager.getInstance().createService(abhsNetApi.class);
        JsonObject preview = data(api.previewOrder("", "301", "301-1", 3, 1, "", "").execute().body());
        // The order is created from the preview's id, the same two steps the app takes, so the
        // server builds the order and its goods rows itself.
        String orderId = data(api.createOrder(preview.get("previewOrderId").getAsString(), "").execute().body())
                .get("order_id").getAsString();
        // The new order is found in the server's memory by its id and marked paid by editing its
        // status directly.
        for (JsonObject order : server.order.orders) {
            if (order.get("order_id").getAsString().equals(orderId)) {
                // Paid: what the pay service's notice would tell the server.
                order.addProperty("status", 1);
                // The first goods row is returned as the server's own object, not a copy, so later
                // server changes to it are visible to the caller.
                return order.getAsJsonArray("goods_list").get(0).getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    /** A refund of the whole goods (59.00), refund only, not shipped, 不想要了. */
    private void applyOnServer(JsonObject goods) throws Exception {
        data(NetManager.getInstance().createService(abhsNetApi.class)
                .applyRefund(goods.get("id").getAsString(), 1, "1", "11", "59.00", "", 0, "不想要了", "").execute().body());
    }

    /**
     * Gson's JsonArray.contains compares members with equals, so this returns the first order
     * whose goods list holds a row equal to goods.
     */
    private JsonObject orderOf(JsonObject goods) {
        for (JsonObject order : server.order.orders) {
            if (order.getAsJsonArray("goods_list").contains(goods)) {
                return order;
            }
        }
        throw new AssertionError("no order of " + goods);
    }

    /**
     * Every answer is an envelope whose code must be 1; on failure the whole envelope becomes the
     * assertion message. The data object inside is returned.
     */
    private static JsonObject data(String envelope) {
        JsonObject answer = JsonParser.parseString(envelope).getAsJsonObject();
        assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        return answer.getAsJsonObject("data");
    }

    /**
     * The activity class is loaded from the intent's component name, and setup runs it through
     * create, start and resume before it is returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Clicks an item of the newest AlertDialog, then idles the main looper so the work the click
     * posts runs before the next step.
     */
    private static void pick(int item) {
        shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only the latest toast is compared, so each call checks the message that this one click
     * produced.
     */
    private static void submitSays(abhsNewApplyRefundActivity apply, String toast) {
        click(apply.gotoSubmit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * An 8 by 8 PNG written to a temporary file that is deleted when the JVM exits, so the upload
     * gets a readable image.
     */
    private static File picture() throws Exception {
        File file = File.createTempFile("voucher", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
