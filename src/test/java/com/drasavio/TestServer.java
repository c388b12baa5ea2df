package com.drasavio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrovio.entity.UserEntity;
import com.belrovio.manager.SPManager;
import com.belrovio.manager.UserManager;
import com.belrovio.manager.abhsHostManager;
import com.belrovio.util.net.NetManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/**
 * The server stand-in for tests: one per test class loader, with the host setting pointed at it.
 */
public class TestServer {

    /**
     * Static, so it is started once and kept for later tests.
     */
    private static AppServer server;
    /** The application of the test that last started the server: a new one is a new test. */
    private static Object application;

    public static AppServer start() {
        if (server == null) {
            server = AppServer.start();
        }
        // Robolectric gives each test a new Application, compared by identity.
        if (RuntimeEnvironment.getApplication() != application) {
            application = RuntimeEnvironment.getApplication();
            // Nothing destroys the pages of the tests before, so they stay subscribed; their
            // reloads on this test's events would answer into it.
            unsubscribeAll();
        }
        SPManager.getInstance().putString(abhsHostManager.KEY_HOST_PREFIX + abhsHostManager.MODULE_COMMON, server.url());
        SPManager.getInstance().putString(abhsHostManager.KEY_HOST_PREFIX + "suggest", server.url());
        // Requests of an earlier test's pages may still be on their way; their answers (a 401
        // signs out and opens the sign-in page) come now, before this test signs in.
        settle();
        // Drains launches recorded so far, so a test's first getNextStartedActivity sees only its
        // own. The empty body is the drain.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return server;
    }

    @SuppressWarnings("unchecked")
    private static void unsubscribeAll() {
        try {
            // EventBus has no call that lists subscribers, so the map is read by reflection, keyed
            // by subscriber.
            java.lang.reflect.Field field = EventBus.class.getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            Map<Object, ?> subscribers = (Map<Object, ?>) field.get(EventBus.getDefault());
            // Copied first because unregister removes entries from the map being walked.
            for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
                EventBus.getDefault().unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test rather than leaving old subscribers in
            // place.
            throw new AssertionError(e);
        }
    }

    /** Signs in as the server's demo user, the way the app keeps a signed-in user. */
    public static void signIn() {
        UserEntity user = new UserEntity();
        // start() makes sure the server exists; its demo user JSON is read as UserInfo.
        user.setUserinfo(new Gson().fromJson(start().demoUser(), UserEntity.UserInfo.class));
        UserManager.getInstance().setUserEntity(user);
    }

    /**
     * Lets the requests sent, and those their answers send, be answered and handled, so that none
     * is answered into the next test's set-up.
     */
    public static void settle() {
        Dispatcher dispatcher = NetManager.getInstance().getClient().dispatcher();
        // Answers handled on the main looper can send further requests, so this repeats until an
        // idle leaves none running or queued.
        do {
            await(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        // Ten seconds of wall time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idle runs the main-looper callbacks; the sleep gives OkHttp's threads time to
            // answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
