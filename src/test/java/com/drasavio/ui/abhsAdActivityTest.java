package com.drasavio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.belrovio.util.DataCacheUtils;
import com.drasavio.TestServer;
import com.drasavio.abhsHomeActivity;
import com.drasavio.entity.abhsSplashADEntity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Collections;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsAdActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Serves a 4 by 8 PNG as files/ad.png and caches one ad whose two launch images both point at
     * it, with the given countdown in seconds and a native link to OrderMenuPage.
     */
    private void cacheAd(int interval) {
        AppServer server = TestServer.start();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect.
        Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.common.files.put("ad.png", png.toByteArray());
        String url = server.url() + "files/ad.png";
        abhsSplashADEntity ad = new Gson().fromJson("{\"native_launch1_image\":\"" + url + "\",\"native_launch6_image\":\"" + url
                + "\",\"native_interval\":" + interval + ",\"native_extends\":{\"type\":\"native\",\"page\":\"OrderMenuPage\"}}", abhsSplashADEntity.class);
        DataCacheUtils.saveList(app, Collections.singletonList(ad), "SplashADEntity");
    }

    /**
     * Takes the next recorded start off Robolectric's queue, so each call sees a newer one; null
     * when nothing has started since.
     */
    private Intent nextScreen() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Advances the main looper's clock, running each delayed tick that falls due within it.
     */
    private void idleSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void withNoCachedAdHomeOpensAtOnce() {
        Robolectric.buildActivity(abhsAdActivity.class).setup();
        assertEquals(abhsHomeActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void theAdShowsItsImageAndCountsDownToHome() {
        cacheAd(3);
        abhsAdActivity ad = Robolectric.buildActivity(abhsAdActivity.class).setup().get();
        // The image comes over the network, so wait for the drawable before moving the clock.
        TestServer.await(() -> ad.ivAd.getDrawable() != null);

        // With an interval of 3 the label reads 跳过 3, then 2, then 1 at one-second steps, and home
        // starts only at the third tick, as the null after two seconds checks.
        idleSeconds(1);
        assertEquals("跳过 3", ad.tvCount.getText().toString());
        idleSeconds(1);
        assertEquals("跳过 2", ad.tvCount.getText().toString());
        assertNull(nextScreen());
        idleSeconds(1);
        assertEquals("跳过 1", ad.tvCount.getText().toString());
        Intent home = nextScreen();
        assertEquals(abhsHomeActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TASK is expected on the intent, so going back from home does not return to the ad.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void anIntervalOfOneOpensHomeOnTheFirstTick() {
        cacheAd(1);
        Robolectric.buildActivity(abhsAdActivity.class).setup();
        // The first tick has not run yet, so nothing has started.
        assertNull(nextScreen());
        idleSeconds(1);
        assertEquals(abhsHomeActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void tappingTheCountOpensHomeAtOnce() {
        cacheAd(5);
        abhsAdActivity ad = Robolectric.buildActivity(abhsAdActivity.class).setup().get();
        // Opens home at once; idling past the five-second count then checks that the countdown
        // does not open home a second time.
        ad.tvCount.performClick();
        assertEquals(abhsHomeActivity.class.getName(), nextScreen().getComponent().getClassName());
        idleSeconds(6);
        assertNull(nextScreen());
    }

    @Test
    public void tappingTheImageOpensItsRouteAndHomeFollowsOnReturn() {
        cacheAd(3);
        ActivityController<abhsAdActivity> controller = Robolectric.buildActivity(abhsAdActivity.class).setup();
        controller.get().ivAd.performClick();
        // The native link to OrderMenuPage resolves to the order screen.
        assertEquals("com.drasavio.ui.mine.abhsNewOrderMainActivity", nextScreen().getComponent().getClassName());

        // While the ad screen is stopped, five seconds pass without home starting; home follows
        // only when the screen restarts.
        controller.pause().stop();
        idleSeconds(5);
        assertNull(nextScreen());
        controller.restart().resume();
        assertEquals(abhsHomeActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
