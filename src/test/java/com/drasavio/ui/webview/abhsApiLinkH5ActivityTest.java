/*
 * Opens the H5 link page in the ways the app does: through the page manager, a route bean, a
 * direct web call and the router with the goods-detail flag. Each test turns the next started
 * intent into a live activity with Robolectric. The SDK WebView's inner android.webkit.WebView is
 * inspected through its Robolectric shadow, which records loads, reloads and history. setUp starts
 * the server and signs in before every test.
 */
package com.drasavio.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.belrovio.entity.common.abhsRouteInfoBean;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.SPManager;
import com.didi.drouter.api.DRouter;
import com.drasavio.TestServer;
import com.drasavio.abhsHomeActivity;
import com.drasavio.manager.abhsPageManager;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsApiLinkH5ActivityTest {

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

    /**
     * Pops the next intent started from the application; each call consumes one, and null means
     * none is queued.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static abhsApiLinkH5Activity open(Intent intent) {
        // Checking the target first makes a wrong route fail here rather than build another page.
        assertEquals(abhsApiLinkH5Activity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(abhsApiLinkH5Activity.class, intent).setup().get();
    }

    static ShadowWebView web(com.tencent.smtt.sdk.WebView webView) {
        // getView() gives the system WebView that ShadowWebView can record.
        return shadowOf((WebView) webView.getView());
    }

    @Test
    public void aWebPageLoadsWithItsTitleRefreshesAndGoesBackUntilItsStartUrl() {
        String url = server.url() + "h5/links.html";
        abhsPageManager.openWebPage(app, url, "外链");
        abhsApiLinkH5Activity page = open(next());
        ShadowWebView web = web(page.webView);
        assertEquals(url, web.getLastLoadedUrl());
        assertEquals("外链", page.titleBar.titleView.getText().toString());

        page.titleBar.refreshBt.performClick();
        // The refresh button reloads the current page once rather than loading a new URL.
        assertEquals(1, web.getReloadInvocations());

        // History becomes links → shop → pddbt, with pddbt current. The first back moves to shop
        // and keeps the page open; the second reaches the start URL, so the page finishes instead
        // of going back further.
        web.pushEntryToHistory(url);
        web.pushEntryToHistory(server.url() + "h5/shop.html");
        web.pushEntryToHistory(server.url() + "h5/pddbt.html");
        page.titleBar.backBt.performClick();
        assertEquals(false, page.isFinishing());
        assertEquals(server.url() + "h5/shop.html", page.webView.copyBackForwardList().getCurrentItem().getUrl());
        page.titleBar.backBt.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theTitleBarFollowsTheExtDataAndTheBottomBarOpensItsLink() {
        String rules = server.url() + "h5/shop.html";
        // native_headershow "0" in the route's header JSON hides the title bar, and the ext JSON
        // supplies the bottom bar's title and link.
        abhsPageManager.openRoute(app, new abhsRouteInfoBean("h5", server.url() + "h5/links.html",
                "{\"native_headershow\":\"0\"}", "外链", "{\"cps_link_title\":\"返利说明\",\"cps_link_jump_url\":\"" + rules + "\"}"));
        abhsApiLinkH5Activity page = open(next());
        assertEquals(View.GONE, page.ll_webview_title_bar.getVisibility());
        assertEquals(View.VISIBLE, page.des_layout.getVisibility());
        assertEquals("返利说明", page.des_title.getText().toString());

        page.des_layout.performClick();
        assertEquals(rules, next().getStringExtra("h5_url"));

        // With native_headershow "1" the title bar shows, and titleName overrides the passed title
        // "规则".
        abhsPageManager.openH5ExtPage(app, rules, "规则", "{\"native_headershow\":\"1\",\"titleName\":\"返利规则\"}");
        page = open(next());
        assertEquals(View.VISIBLE, page.ll_webview_title_bar.getVisibility());
        assertEquals("返利规则", page.titleBar.titleView.getText().toString());
    }

    @Test
    public void goodsDetailModeShowsTheMoreMenuAndTheBarrage() {
        // Written before the page opens, so the page sees the barrage turned on when it reads the
        // config.
        SPManager.getInstance().putString(AppConfigManager.KEY_GOODS_INFO_CONFIG, "{\"detail_barrage\":1}");
        String url = server.url() + "h5/shop.html";
        DRouter.build("/android/H5Page").putExtra("h5_url", url)
                .putExtra(abhsApiLinkH5Activity.IS_GOODS_DETAILS_H5_EXTRA, true).start(app);
        abhsApiLinkH5Activity page = open(next());
        assertEquals(View.GONE, page.ll_webview_title_bar.getVisibility());

        ShadowWebView web = web(page.webView);
        // Robolectric's WebView loads nothing, so the page-finished callback is invoked by hand to
        // set up the goods-detail controls.
        web.getWebViewClient().onPageFinished((WebView) page.webView.getView(), url);
        assertEquals(View.VISIBLE, page.titleBar.moreBt.getVisibility());
        // The barrage items arrive from the server asynchronously.
        TestServer.await(() -> page.barrageView != null && !page.barrageView.dataList.isEmpty());
        assertTrue(page.barrageView.msgView.getText().toString().contains("购买了"));

        page.titleBar.moreBt.performClick();
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("首页", menu.getItems()[0].toString());
        // Item 0, 首页, opens the home activity.
        menu.clickOnItem(0);
        assertEquals(abhsHomeActivity.class.getName(), next().getComponent().getClassName());
    }
}
