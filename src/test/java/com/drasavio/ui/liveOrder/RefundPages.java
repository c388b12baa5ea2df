package com.drasavio.ui.liveOrder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.belrovio.manager.abhsPayManager;
import com.belrovio.util.net.NetManager;
import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.ui.customShop.activity.ShopPages;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import retrofit2.Call;
import server.AppServer;

/**
 * The refund pages for tests: orders made through the app's own calls, the page an opener or a
 * tap started, the reason dialogs.
 */
public class RefundPages {

    public static AppServer reset() {
        // Shop data first, then the order and refund stores, so every test starts from the same
        // orders.
        AppServer server = ShopPages.reset();
        server.order.reset();
        server.refund.reset();
        return server;
    }

    /** The data of the server's answer to the call; fails on an error answer. */
    public static JsonObject call(Call<String> call) throws Exception {
        JsonObject answer = JsonParser.parseString(call.execute().body()).getAsJsonObject();
        // Fails unless the code is 1, with the whole answer as the message.
        assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        // Data that is JSON null or not an object gives an empty object; an answer without data
        // throws.
        return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
    }

    public static abhsNetApi api() {
        return NetManager.getInstance().createService(abhsNetApi.class);
    }

    /** A new order of one goods (goods type 1 live, 3 shop), paid as the pay SDK's answer would make it. */
    public static String paidOrder(AppServer server, int goodsType) throws Exception {
        JsonObject preview = call(api().previewOrder("", "301", "301-1", goodsType, 1, "", ""));
        // The order is created from the preview's id, so the preview must succeed first.
        String orderId = call(api().createOrder(preview.get("previewOrderId").getAsString(), "")).get("order_id").getAsString();
        // Marks the server's stored order paid, status 1, directly; no pay call is made.
        order(server, orderId).addProperty("status", 1);
        return orderId;
    }

    /** An order submitted on the confirm order page the opener starts, left unpaid by the pay stand-in. */
    public static void unpaidOrder(Consumer<Context> opener) throws Exception {
        abhsSureOrderActivity confirm = ShopPages.open(opener);
        // Submitting needs the preview's id, so this waits for it to arrive.
        TestServer.await(() -> confirm.previewOrderId != null);
        ShopPages.click(confirm.findViewById(R.id.bt_submit_order));
        // The unpaid toast ends the pay flow; until it shows, the order may not be submitted yet.
        TestServer.await(() -> abhsPayManager.MSG_UNPAID.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static JsonObject order(AppServer server, String orderId) {
        for (JsonObject order : server.order.orders) {
            if (order.get("order_id").getAsString().equals(orderId)) {
                return order;
            }
        }
        // An unknown id fails the test.
        throw new AssertionError("no order " + orderId);
    }

    /** The page the last tap or opener started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T started(Class<T> type) {
        Intent intent = ShopPages.nextStarted();
        // Fails, naming the expected class, when the last start was some other page.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the started intent itself, so the page gets its extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks the item of the reason dialog that shows. */
    public static void pick(int index) {
        // The progress dialog of a request on its way is an AlertDialog too, without a list.
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(index);
        // Runs the main looper so the item's handler has acted before this returns.
        ShadowLooper.idleMainLooper();
    }
}
