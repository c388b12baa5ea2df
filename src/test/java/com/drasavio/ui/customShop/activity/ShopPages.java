package com.drasavio.ui.customShop.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drasavio.TestServer;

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

    public static AppServer reset() {
        AppServer server = TestServer.start();
        server.shop.reset();
        server.home.reset();
        TestServer.signIn();
        return server;
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the opener with the application and starts the page it asked for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Consumer<android.content.Context> opener) throws Exception {
        opener.accept(RuntimeEnvironment.getApplication());
        Intent intent = nextStarted();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
