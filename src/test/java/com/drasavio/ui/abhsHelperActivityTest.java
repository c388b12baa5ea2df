/*
 * Checks the help page in its two modes. In one, content handed in through the intent is loaded
 * straight into the web view under the given title; in the other, only the remote request extra is
 * set and the content is fetched from the test server.
 */
package com.drasavio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.drasavio.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class abhsHelperActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private static ShadowWebView.LoadDataWithBaseURL loaded(abhsHelperActivity page) {
        // Returns the last loadDataWithBaseURL call recorded by the shadow of the web view wrapped
        // in the page; it is null until something has been loaded.
        return shadowOf((WebView) page.webview.getView()).getLastLoadDataWithBaseURL();
    }

    @Test
    public void theHelpShowsTheContentGivenOrTheServersRulesAndBackCloses() {
        Intent intent = new Intent(app, abhsHelperActivity.class).putExtra(abhsHelperActivity.EXTRA_TITLE, "说明")
                .putExtra(abhsHelperActivity.EXTRA_CONTENT, "<p>规则</p>");
        abhsHelperActivity page = Robolectric.buildActivity(abhsHelperActivity.class, intent).setup().get();
        assertEquals("<p>规则</p>", loaded(page).data);
        assertEquals("说明", page.mytitlebar.getTitleView().getText().toString());
        page.mytitlebar.getBackView().performClick();
        assertTrue(page.isFinishing());

        // The remote mode needs the test server running, since the page asks it for the rules.
        TestServer.start();
        intent = new Intent(app, abhsHelperActivity.class).putExtra(abhsHelperActivity.EXTRA_REQUEST, abhsHelperActivity.REQUEST_REMOTE);
        abhsHelperActivity remote = Robolectric.buildActivity(abhsHelperActivity.class, intent).setup().get();
        // The fetch answers asynchronously, so the test waits for a load before comparing it with
        // the partnerSettleRule held in the server's goods data.
        TestServer.await(() -> loaded(remote) != null);
        assertEquals(TestServer.start().goods.partnerSettleRule, loaded(remote).data);
    }
}
