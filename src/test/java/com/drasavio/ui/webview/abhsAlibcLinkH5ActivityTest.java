/*
 * Tests the shopping-link web page opened through its DRouter route. Recognised goods links,
 * whether given at open or met while the web view navigates, start a goods detail page; plain
 * pages load, other schemes are stopped, and in activities mode the page fetches an activity link
 * from the server and loads it or shows why it cannot. Each test starts the test server and signs
 * in, and requests are settled after each test.
 */
package com.drasavio.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.didi.drouter.api.DRouter;
import com.drasavio.TestServer;
import com.drasavio.entity.NewGoodsListEntity;
import com.drasavio.ui.newHomePage.abhsNewGoodsDetailActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.Map;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsAlibcLinkH5ActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
    }

    /** Opens the shopping-link page by its route, as openPage "AlibcH5Page" does, with extras. */
    private abhsAlibcLinkH5Activity open(String url, boolean activities, String activitiesId, String type) {
        // The extras carry the link, the activities flag, the activity id and the extra type the
        // page reads.
        DRouter.build("/android/AlibcH5Page").putExtra("h5_url", url).putExtra("is_activities", activities)
                .putExtra("activities_id", activitiesId).putExtra("h5_ext_data", type).start(app);
        // Robolectric records started activities without launching them, so the routed intent is
        // taken and the activity is built from it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(abhsAlibcLinkH5Activity.class, intent).setup().get();
    }

    @Test
    public void aGoodsLinkOpensThatGoodsDetailAndClosesThePage() {
        abhsAlibcLinkH5Activity page = open("https://item.taobao.com/item.htm?id=612345678901", false, null, null);
        // A goods link given at open starts the detail page straight away with the item id and
        // goods type 1, and the link page finishes.
        Intent detail = shadowOf(app).getNextStartedActivity();
        NewGoodsListEntity.ListBean goods = detail.getParcelableExtra(abhsNewGoodsDetailActivity.INTENT_ENTITY);
        assertEquals("612345678901", goods.getId());
        assertEquals(1, goods.getType());
        assertTrue(page.isFinishing());
    }

    @Test
    public void shopGoodsLinksWithoutAQueryOpenTheirGoodsDetail() {
        abhsAlibcLinkH5Activity page = open(server.url() + "h5/shop.html", false, null, null);
        WebView view = (WebView) page.webView.getView();
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Returning true means the page handled the link itself and the web view does not load it.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://goods.kaola.com/product/5001.html"));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("5001", detail.getStringExtra("commodity_id"));
        assertEquals(11, detail.getIntExtra("commodity_type", 0));
        // For this link the first path number goes out as shop_id and the second as commodity_id.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://m.suning.com/product/0070067633/10606649859.html"));
        detail = shadowOf(app).getNextStartedActivity();
        assertEquals("10606649859", detail.getStringExtra("commodity_id"));
        assertEquals("0070067633", detail.getStringExtra("shop_id"));
        // This link's detail is passed as a parcelable entity with goods type 3 instead of string
        // extras.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://item.m.jd.com/html5/100012043978.html"));
        NewGoodsListEntity.ListBean goods = shadowOf(app).getNextStartedActivity().getParcelableExtra(abhsNewGoodsDetailActivity.INTENT_ENTITY);
        assertEquals("100012043978", goods.getId());
        assertEquals(3, goods.getType());
    }

    @Test
    public void aPlainPageLoadsAndOtherSchemesAreNotLoaded() {
        String url = server.url() + "h5/shop.html";
        abhsAlibcLinkH5Activity page = open(url, false, null, null);
        ShadowWebView web = shadowOf((WebView) page.webView.getView());
        assertEquals(url, web.getLastLoadedUrl());
        assertFalse(page.isFinishing());
        // A non-http scheme is consumed and never loaded, while another page on the server returns
        // false and loads in the web view.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading((WebView) page.webView.getView(), "taobao://item.taobao.com/item.htm"));
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading((WebView) page.webView.getView(), server.url() + "h5/links.html"));
    }

    @Test
    public void activitiesModeOpensTheActivityLinkOrSaysWhyNot() {
        // With an empty link and activities mode on, the page asks the server for activity 1002
        // and loads its page.
        abhsAlibcLinkH5Activity page = open("", true, "1002", "4");
        ShadowWebView web = shadowOf((WebView) page.webView.getView());
        TestServer.await(() -> web.getLastLoadedUrl() != null);
        assertTrue(web.getLastLoadedUrl().startsWith(server.url() + "h5/activity.html?id=1002"));

        page = open("", true, "1003", "3");
        // Activity 1003 with type 3 yields no usable link, so the page toasts and finishes.
        TestServer.await(() -> "链接不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());

        // Activity 1005 is a copy of 1002 with an empty deeplink, tried with a package of that
        // name installed in the shadow package manager.
        Map<String, Object> noDeeplink = new HashMap<>(server.web.activities.get("1002"));
        noDeeplink.put("deeplink", "");
        server.web.activities.put("1005", noDeeplink);
        PackageInfo pdd = new PackageInfo();
        pdd.packageName = "com.xunmeng.pinduoduo";
        shadowOf(app.getPackageManager()).installPackage(pdd);
        ShadowWebView installedWeb = shadowOf((WebView) open("", true, "1005", "4").webView.getView());
        TestServer.await(() -> installedWeb.getLastLoadedUrl() != null);
        // Even then the page loads the activity's web page.
        assertTrue(installedWeb.getLastLoadedUrl().startsWith(server.url() + "h5/activity.html?id=1005"));

        page = open("", true, "9999", "9");
        // An unknown activity id makes the request fail, which is toasted before the page
        // finishes.
        TestServer.await(() -> "链接获取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());
    }
}
