/*
 * Opens the PDD activity page from an intent, with or without activity info, and checks what it
 * loads and what its share bar copies. The activity info is a PddBTEntity parsed from a small JSON
 * whose activity_data is the given link. Copying the link calls the server, so the tests wait for
 * the clipboard or for the failure toast. setUp starts the server and signs in.
 */
package com.drasavio.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.drasavio.TestServer;
import com.drasavio.entity.PddBTEntity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsPddBTActivityTest {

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
     * A null activityData leaves out the info extra. Otherwise the link is spliced raw into the
     * JSON, so it must contain no quotes or backslashes.
     */
    private abhsPddBTActivity open(String activityData) {
        Intent intent = new Intent(app, abhsPddBTActivity.class).putExtra("h5_url", server.url() + "h5/pddbt.html");
        if (activityData != null) {
            intent.putExtra(abhsPddBTActivity.ACTIVITY_INFO_KEY, new Gson().fromJson(
                    "{\"activity_info\":{\"activity_data\":\"" + activityData + "\",\"type\":1}}", PddBTEntity.class));
        }
        return Robolectric.buildActivity(abhsPddBTActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text; returns
     * null if none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void copyLinkFromTheShareBar(abhsPddBTActivity page) {
        page.shareLayout.performClick();
        // The share bar shows a dialog whose 复制链接 entry is tapped; a missing entry ends in a
        // NullPointerException here.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接").performClick();
    }

    @Test
    public void thePageLoadsTheActivityAndItsShareBarCopiesTheShortLink() {
        abhsPddBTActivity page = open("https://mobile.yangkeduo.com/duo_bt.html?act_id=bt01");
        assertEquals(server.url() + "h5/pddbt.html", shadowOf((WebView) page.webView.getView()).getLastLoadedUrl());

        copyLinkFromTheShareBar(page);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The short link is fetched asynchronously, so the test waits until the clipboard holds a
        // clip.
        TestServer.await(clipboard::hasPrimaryClip);
        // The copied text is a short link under the server's s/ path.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(server.url() + "s/"));
    }

    @Test
    public void anUnknownActivityCannotBeSharedAndWithoutOneNothingLoads() {
        // act_id=none is not known to the server, so getting the link fails with a toast.
        copyLinkFromTheShareBar(open("https://mobile.yangkeduo.com/duo_bt.html?act_id=none"));
        TestServer.await(() -> "获取链接失败".equals(ShadowToast.getTextOfLatestToast()));

        abhsPddBTActivity page = open(null);
        // Without activity info the page loads no URL, even though h5_url is set.
        assertNull(shadowOf((WebView) page.webView.getView()).getLastLoadedUrl());
    }
}
