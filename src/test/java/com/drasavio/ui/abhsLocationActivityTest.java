/*
 * Drives the location picker against the test server with a fixed device location set on the
 * location manager. One test follows the full path: an H5 page calls the bridge's checkLocation
 * and the picker opens. The first fix is looked up for an address, a map tap moves the single
 * marker and refreshes the address, and confirming sends the pick back through the named
 * JavaScript callback. The others cover a place the lookup cannot name and a search whose chosen
 * result lands in the app-wide user location.
 */
package com.drasavio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.belrovio.manager.abhsLocationManager;
import com.didi.drouter.api.DRouter;
import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.abhsAppConstants;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.webview.abhsApiLinkH5Activity;
import com.drasavio.ui.webview.widget.abhsCommWebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.AppServer;
import wendu.dsbridge.JsBridge;

/**
 * The location pick, opened by the page bridge's checkLocation, the device at the place a test
 * gives.
 */
@RunWith(RobolectricTestRunner.class)
public class abhsLocationActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        // Clears the fixed location so a later test does not inherit it.
        abhsLocationManager.getInstance().deviceLocation = null;
    }

    private static void tap(abhsLocationActivity page, float x, float y) {
        // Sends a down and an up at one point 50 ms apart, then idles the main looper so the map's
        // click handling and anything it posted have run before the caller looks.
        long now = SystemClock.uptimeMillis();
        page.mapview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.mapview.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Marker onlyMarker(abhsLocationActivity page) {
        // Fails unless the map holds exactly one marker; a tap must move the marker rather than
        // add another.
        assertEquals(1, page.baiduMap.getMarkers().size());
        return page.baiduMap.getMarkers().get(0);
    }

    @Test
    public void thePickedPlaceIsToldToThePageThatAsked() throws JSONException {
        // DeviceLocation takes longitude first (120.130) and latitude second (30.259), while
        // LatLng below takes latitude first; the last argument is the code the page gets back.
        abhsLocationManager.getInstance().deviceLocation =
                new abhsLocationManager.DeviceLocation(120.130, 30.259, "西湖区", "杭州市", "浙江省杭州市西湖区", "179");
        DRouter.build("/android/H5Page").putExtra("h5_url", server.url() + "h5/links.html").start(app);
        abhsApiLinkH5Activity h5 = Robolectric.buildActivity(abhsApiLinkH5Activity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowWebView web = shadowOf((WebView) ((abhsCommWebView) h5.findViewById(R.id.webview2)).getView());
        // Calls the bridge as page script would; _dscbstub names the callback, cbLocation, into
        // which the picker's result is later evaluated.
        String result = ((JsBridge) web.getJavascriptInterface(JsBridge.NAME)).call("checkLocation", "{\"data\":null,\"_dscbstub\":\"cbLocation\"}");
        assertTrue(result, result.contains("\"code\":0"));

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(abhsLocationActivity.class.getName(), intent.getComponent().getClassName());
        abhsLocationActivity page = Robolectric.buildActivity(abhsLocationActivity.class, intent).setup().get();
        // The first fix centres the map on the device with a marker, and its address is looked up.
        TestServer.await(() -> page.editText.getText().toString().startsWith("浙江省杭州市中心西南"));
        LatLng device = new LatLng(30.259, 120.130);
        assertEquals(device.latitude, page.baiduMap.getMapStatus().target.latitude, 1e-9);
        assertEquals(device.longitude, onlyMarker(page).getPosition().longitude, 1e-9);

        // A tap right of the centre moves the marker there and fills its address.
        String first = page.editText.getText().toString();
        assertTrue(page.mapview.getWidth() > 0 && page.mapview.getHeight() > 0);
        // A tap 100 px right of the centre keeps the latitude and raises the longitude, as east
        // lies to the right on the map.
        tap(page, page.mapview.getWidth() / 2f + 100, page.mapview.getHeight() / 2f);
        LatLng tapped = onlyMarker(page).getPosition();
        assertEquals(device.latitude, tapped.latitude, 1e-9);
        assertTrue(tapped.longitude > device.longitude);
        String address = page.editText.getText().toString();
        assertTrue(address, address.startsWith("浙江省杭州市中心西南"));
        assertNotEquals(first, address);

        page.findViewById(R.id.location_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        String js = web.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("window.cbLocation("));
        // The evaluated script is window.cbLocation(...); dropping that prefix and the closing
        // bracket leaves a JSON object whose data field is itself JSON text, so it is parsed
        // twice.
        JSONObject answer = new JSONObject(new JSONObject(js.substring("window.cbLocation(".length(), js.length() - 1)).get("data").toString());
        assertEquals(tapped.longitude, answer.getDouble("lon"), 1e-9);
        assertEquals(tapped.latitude, answer.getDouble("lat"), 1e-9);
        assertEquals(address, answer.getString("address"));
        // The code matches the one given with the device location.
        assertEquals("179", answer.getString("code"));
    }

    @Test
    public void aPlaceNoCityReachesHasNoResult() {
        // At this place the server's lookup has no result: a toast says so and the field keeps the
        // device address.
        abhsLocationManager.getInstance().deviceLocation =
                new abhsLocationManager.DeviceLocation(100.0, 36.0, "", "", "青海湖畔", "");
        abhsLocationActivity page = Robolectric.buildActivity(abhsLocationActivity.class, openedPage()).setup().get();
        TestServer.await(() -> "没有结果".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("青海湖畔", page.editText.getText().toString());

        ShadowToast.reset();
        // A tap 100 px below the centre lowers the latitude, as screen y grows downwards; the
        // lookup still finds nothing, so the text stays.
        tap(page, page.mapview.getWidth() / 2f, page.mapview.getHeight() / 2f + 100);
        assertTrue(onlyMarker(page).getPosition().latitude < 36.0);
        TestServer.await(() -> "没有结果".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("青海湖畔", page.editText.getText().toString());
    }

    @Test
    public void aSearchedPlaceIsAnswered() {
        abhsLocationManager.getInstance().deviceLocation =
                new abhsLocationManager.DeviceLocation(120.130, 30.259, "西湖区", "杭州市", "浙江省杭州市西湖区", "179");
        abhsLocationActivity page = Robolectric.buildActivity(abhsLocationActivity.class, openedPage()).setup().get();
        TestServer.await(() -> page.editText.getText().toString().startsWith("浙江省杭州市中心西南"));
        assertEquals("搜索", page.titleBar.getActionText().getText().toString());
        // The title bar's action opens the search. Typing a place lists the server's matches, and
        // tapping the single one stores its address and latitude in the user location and closes
        // the picker.
        page.titleBar.getActionText().performClick();
        page.location_et_search.setText("上海");
        TestServer.await(() -> page.location_search_list.getChildCount() == 1);
        page.location_search_list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals("上海市中心", abhsAppConstants.UserLocation.address);
        assertEquals(31.230, abhsAppConstants.UserLocation.latitude, 1e-9);
    }

    private Intent openedPage() {
        // Opens the picker the way the page manager does and returns the intent it started.
        abhsPageManager.openCheckLocationPage(app);
        return shadowOf(app).getNextStartedActivity();
    }
}
