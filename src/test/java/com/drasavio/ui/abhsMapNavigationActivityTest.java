/*
 * Opens the map navigation page through the page manager, as the bridge's locationNavigation does.
 * It checks that the marker and the map centre sit at the given place, and that the button behind
 * them offers a chooser of map apps.
 */
package com.drasavio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.baidu.mapapi.map.Marker;
import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.customShop.activity.ShopPages;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The map navigation, opened as the page bridge's locationNavigation opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class abhsMapNavigationActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    @Test
    public void theMarkerIsAtThePlaceAndTheButtonOffersTheMapApps() throws Exception {
        ShopPages.reset();
        // ShopPages.open runs the opener with the application and builds the activity from the
        // intent it started; the arguments are latitude 30.27, longitude 120.15 and a place name.
        abhsMapNavigationActivity page = ShopPages.open(ctx -> abhsPageManager.openMapNavigation(ctx, 30.27, 120.15, "西湖"));
        assertEquals(1, page.baiduMap.getMarkers().size());
        Marker marker = page.baiduMap.getMarkers().get(0);
        assertEquals(30.27, marker.getPosition().latitude, 1e-9);
        assertEquals(120.15, marker.getPosition().longitude, 1e-9);
        assertNotNull(marker.getIcon().getBitmap());
        assertEquals(30.27, page.baiduMap.getMapStatus().target.latitude, 1e-9);

        // click idles the main looper after the click, so the dialog has been shown by the time it
        // is read.
        ShopPages.click(page.findViewById(R.id.map_navigation_openMap));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The chooser lists two map apps. Choosing the second starts a VIEW intent with a baidumap
        // direction URI whose destination is the same latitude and longitude.
        assertEquals(2, dialog.getListView().getCount());
        assertEquals("高德地图", dialog.getListView().getItemAtPosition(0));
        shadowOf(dialog).clickOnItem(1);
        Intent map = ShopPages.nextStarted();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString(), map.getDataString().startsWith("baidumap://map/direction?destination=latlng:30.27,120.15|name:"));
    }
}
