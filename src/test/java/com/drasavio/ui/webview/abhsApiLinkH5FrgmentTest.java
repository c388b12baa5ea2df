/*
 * Starts the home screen, switches its home page to the second tab and checks that this tab is an
 * H5 fragment that loads the server's shop page. It then checks that the title bar's back button
 * goes back within the fragment's WebView history. The tab titles come from the server, so the
 * test waits for them before clicking. tearDown closes the home screen only if it was started.
 */
package com.drasavio.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.belrovio.base.abhsBaseFragmentPagerAdapter;
import com.drasavio.HomeTab;
import com.drasavio.TestServer;
import com.drasavio.ui.newHomePage.abhsHomePageNewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsApiLinkH5FrgmentTest {

    private HomeTab home;

    @After
    public void tearDown() {
        if (home != null) {
            home.close();
        }
    }

    @Test
    public void aThemeTabOfTheHomeLoadsItsPageAndBackGoesBackInThePage() throws Exception {
        AppServer server = HomeTab.reset();
        home = HomeTab.start();
        abhsHomePageNewFragment page = home.homePage(abhsHomePageNewFragment.class);
        // Tabs come from the server; more than one must exist before tab 1 can be clicked.
        TestServer.await(() -> page.tabLayout.getTabCount() > 1);
        page.tabLayout.getTitleView(1).performClick();
        HomeTab.idleFor(0);
        // The pager adapter's item at position 1 is the fragment behind the clicked tab.
        abhsApiLinkH5Frgment tab = (abhsApiLinkH5Frgment) ((abhsBaseFragmentPagerAdapter) page.viewPager.getAdapter()).getItem(1);
        // The WebView is created with the fragment's view, after the tab is shown.
        TestServer.await(() -> tab.webView != null);
        ShadowWebView web = shadowOf((WebView) tab.webView.getView());
        assertEquals(server.url() + "h5/shop.html", web.getLastLoadedUrl());

        // Two history entries with the activity page current; back moves to index 0, the shop
        // page, rather than leaving it.
        web.pushEntryToHistory(server.url() + "h5/shop.html");
        web.pushEntryToHistory(server.url() + "h5/activity.html?id=1001");
        tab.titleBar.backBt.performClick();
        assertEquals(0, tab.webView.copyBackForwardList().getCurrentIndex());
    }
}
