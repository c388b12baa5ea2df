package com.drasavio.ui.customShop.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drasavio.TestServer;
import com.drasavio.entity.liveOrder.abhsCommGoodsInfoBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Consumer;

import server.AppServer;

/**
 * The shop's pages for tests: the demo state, signed in, and a page started from the intent its
 * opener sends.
 */
public class ShopPages {

    /**
     * Starts the server, resets the shop and home data and signs in. The server is returned for
     * tests to edit.
     */
    public static AppServer reset() {
        AppServer server = TestServer.start();
        server.shop.reset();
        server.home.reset();
        TestServer.signIn();
        return server;
    }

    /** One of a goods (of its spec; null for none), as a detail's buy hands it to the order page. */
    public static abhsCommGoodsInfoBean goods(String goodsId, String specId) {
        abhsCommGoodsInfoBean goods = new abhsCommGoodsInfoBean();
        goods.setGoods_id(goodsId);
        goods.setSpecId(specId);
        // The quantity is always 1, as a single buy hands it over.
        goods.setQuantity(1);
        return goods;
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the opener with the application and starts the page it asked for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Consumer<android.content.Context> opener) throws Exception {
        // The opener starts its page from the application, so the intent lands on the
        // application's queue.
        opener.accept(RuntimeEnvironment.getApplication());
        Intent intent = nextStarted();
        // The class comes from the intent, so the caller's T must match it or the cast fails at
        // the assignment.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void click(View view) {
        view.performClick();
        // Clicks often post their work, so idling runs it before the test looks at the result.
        ShadowLooper.idleMainLooper();
    }
}
