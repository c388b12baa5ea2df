/*
 * Drives the refund pages end to end under Robolectric against an in-process test server. Each
 * test seeds a paid order, goes from a choose-service page to a refund form, triggers the form's
 * checks through toasts, submits, and then reads the stored order back from the server to check
 * refund status, type and fields. Network work is asynchronous, so tests wait with
 * TestServer.await for a condition and call settle before submitting. The shared gallery image
 * list that one test fills is emptied after every test.
 */
package com.drasavio.ui.liveOrder;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static com.drasavio.ui.liveOrder.RefundPages.api;
import static com.drasavio.ui.liveOrder.RefundPages.call;
import static com.drasavio.ui.liveOrder.RefundPages.pick;
import static com.drasavio.ui.liveOrder.RefundPages.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belrovio.util.imgselect.ImageSelectUtils;
import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.entity.customShop.abhsCustomOrderDetailsEntity;
import com.drasavio.entity.customShop.abhsOrderInfoBean;
import com.drasavio.entity.liveOrder.abhsAliOrderInfoEntity;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.customShop.activity.ShopPages;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class abhsApplyRefundActivityTest {

    private AppServer server;

    @Before
    public void setUp() {
        // The server returned here is the one the tests seed and read back after submitting.
        server = RefundPages.reset();
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        // The image picker list belongs to a singleton and outlives the test, so a voucher left in
        // it would be picked up by later tests.
        ImageSelectUtils.getInstance().galleryImages.clear();
    }

    /**
     * Validation messages and success notices show up only as toasts, so the latest toast's text
     * is what the tests compare.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The shop order as its detail page hands it to the refund pages. */
    private static abhsOrderInfoBean shopOrderInfo(String orderId) {
        // Builds a minimal order with an id, a pay amount and one empty goods entry; the goods
        // list is a mutable ArrayList rather than the fixed singleton list.
        abhsOrderInfoBean info = new abhsOrderInfoBean();
        info.setOrderId(orderId);
        info.setPayMoney("69");
        info.setGoodsList(new ArrayList<>(Collections.singletonList(new abhsCustomOrderDetailsEntity.CustomGoodsBean())));
        return info;
    }

    @Test
    public void aLiveOrderAsksReturnAndRefundWithAVoucher() throws Exception {
        String orderId = RefundPages.paidOrder(server, 1);
        // The live order info is fetched through the app's own API and parsed, so the
        // choose-service page gets exactly what the server holds.
        abhsAliOrderInfoEntity info = new Gson().fromJson(call(api().getAliOrderInfo(orderId)), abhsAliOrderInfoEntity.class);
        abhsOrderChooseServiceActivity choose = ShopPages.open(ctx -> abhsPageManager.openApplyAfterSale(ctx, info));
        // The goods title on the choose page shows the order info reached it.
        assertEquals(info.getGoods_list().get(0).getGoods_name(), choose.order_goods_title.getText().toString());
        click(choose.findViewById(R.id.goto_refund_with_goods));
        abhsApplyRefundActivity page = started(abhsApplyRefundActivity.class);
        // Taking the return-with-goods path makes the refund type row visible on the form.
        assertEquals(View.VISIBLE, page.order_refund_type.getVisibility());

        click(page.order_goods_status_select);
        pick(4);
        click(page.order_refund_reason_select);
        pick(0);
        // Reason index 0 in the picker is 商品破损.
        assertEquals("商品破损", page.order_refund_reason_select.getContentStr());
        page.et_refund_remark.setText("包装破了");
        click(page.findViewById(R.id.goto_submit));
        // With status, reason and remark filled, this reason still needs a picture before it
        // submits.
        assertEquals("请上传图片", toast());

        File image = File.createTempFile("voucher", ".png");
        // The temp file starts with the four PNG signature bytes, enough to stand as an image for
        // the upload.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Putting the file in the picker's list makes tapping the cover pick it as the voucher.
        ImageSelectUtils.getInstance().galleryImages.add(image);
        click(page.publish_cover_pic);
        // voucherUrl is set once the upload answers, so waiting on it ensures the submit carries
        // the voucher.
        TestServer.await(() -> page.voucherUrl != null);
        TestServer.settle();
        click(page.findViewById(R.id.goto_submit));
        TestServer.await(page::isFinishing);
        assertEquals("申请退款成功", toast());
        JsonObject order = RefundPages.order(server, orderId);
        assertEquals(1, order.get("refund_status").getAsInt());
        // refund_type 2 corresponds to the return-with-goods choice made on the choose page; the
        // refund-only path in the next test stores 1.
        assertEquals(2, order.get("refund_type").getAsInt());
        assertEquals("aftersaleBuyerReceived", order.getAsJsonObject("refund").get("cargo_status").getAsString());
        assertEquals(page.voucherUrl, order.getAsJsonObject("refund").getAsJsonArray("vouchers").get(0).getAsString());
        // The uploaded file is kept by the server's common store under a name that the returned
        // URL ends with.
        assertTrue(server.common.files.keySet().stream().anyMatch(name -> page.voucherUrl.endsWith(name)));
    }

    @Test
    public void theShopFormChecksItsFieldsInOrderThenSendsTheRefund() throws Exception {
        String orderId = RefundPages.paidOrder(server, 3);
        abhsOrderChooseServiceCustomActivity choose = ShopPages.open(ctx -> abhsPageManager.startApplyAfterSale(ctx, shopOrderInfo(orderId)));
        click(choose.findViewById(R.id.goto_refund));
        abhsApplyRefundCustomActivity page = started(abhsApplyRefundCustomActivity.class);

        // The form checks fields in a fixed order: goods status before a reason can be picked,
        // then reason, amount, a 2 to 150 character remark, and for some reasons a picture.
        click(page.order_refund_reason_select);
        assertEquals("请先选择货物状态", toast());
        click(page.findViewById(R.id.goto_submit));
        assertEquals("请选择货物状态", toast());
        click(page.order_goods_status_select);
        pick(2);
        click(page.findViewById(R.id.goto_submit));
        assertEquals("请选择退款原因", toast());
        click(page.order_refund_reason_select);
        pick(0);
        // Picking a reason fills the amount with the order's order_amount from the server.
        assertEquals(RefundPages.order(server, orderId).get("order_amount").getAsString(), page.order_refund_money.getText().toString());
        page.order_refund_money.setText("");
        click(page.findViewById(R.id.goto_submit));
        assertEquals("请输入退款金额", toast());
        page.order_refund_money.setText("20");
        page.et_refund_remark.setText("坏");
        click(page.findViewById(R.id.goto_submit));
        // A one-character remark is below the two-character minimum.
        assertEquals("请填写退款说明（2-150字）", toast());
        page.et_refund_remark.setText("坏了");
        click(page.findViewById(R.id.goto_submit));
        assertEquals("请上传图片", toast());

        click(page.order_refund_reason_select);
        // Switching to reason index 2 lets the form submit without a picture.
        pick(2);
        // Picking a reason refills the amount, so 20 is entered again before submitting.
        page.order_refund_money.setText("20");
        TestServer.settle();
        click(page.findViewById(R.id.goto_submit));
        TestServer.await(page::isFinishing);
        assertEquals("申请退款成功", toast());
        JsonObject order = RefundPages.order(server, orderId);
        assertEquals(1, order.get("refund_status").getAsInt());
        assertEquals(1, order.get("refund_type").getAsInt());
        assertEquals("20", order.getAsJsonObject("refund").get("refund_money").getAsString());
    }

    @Test
    public void editingARefundTheSellerSentBackFillsTheFormFromTheServer() throws Exception {
        String orderId = RefundPages.paidOrder(server, 3);
        // Files a refund directly through the API so that the seller can send it back before the
        // page is opened.
        call(api().customOrderApplyRefund(orderId, 2, "2", "21", "30", "", "一直没到", ""));
        server.refund.seller(orderId, 2, "请上传物流截图");
        // The edit page loads the existing refund from the server instead of taking it from the
        // intent.
        abhsApplyRefundCustomActivity page = ShopPages.open(ctx -> abhsPageManager.startEditRefund(ctx, orderId, true));
        // The remark is one of the last values filled from the server, so waiting on it means the
        // form is loaded.
        TestServer.await(() -> "一直没到".equals(page.et_refund_remark.getText().toString()));
        // The seller's rejection text and its row only show on a refund that was sent back.
        assertEquals("请上传物流截图", page.order_reject_reason.getText().toString());
        assertEquals(View.VISIBLE, page.layout_reject_reason.getVisibility());
        assertEquals("30", page.order_refund_money.getText().toString());
        assertEquals("快递一直未送达", page.order_refund_reason_select.getContentStr());
        assertEquals("退货退款", page.order_choose_service.getContentStr());

        page.order_refund_money.setText("25");
        TestServer.settle();
        click(page.findViewById(R.id.goto_submit));
        TestServer.await(page::isFinishing);
        JsonObject order = RefundPages.order(server, orderId);
        // Resubmitting the edited refund sets refund_status back to 1 and stores the new amount.
        assertEquals(1, order.get("refund_status").getAsInt());
        assertEquals("25", order.getAsJsonObject("refund").get("refund_money").getAsString());
    }
}
