/*
 * Exercises the JS bridge as the H5 page would: each test calls a bridge method by name through
 * the object registered on the WebView, then reads the callback script the bridge evaluates in
 * reply. setUp opens links.html through the router and keeps the activity controller, so tests can
 * pause and resume the page. call starts a call and returns its callback name, answer waits for
 * that callback's script and extracts its data, and ask combines the two.
 */
package com.drasavio.ui.webview.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;

import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.manager.UserManager;
import com.didi.drouter.api.DRouter;
import com.drasavio.TestServer;
import com.drasavio.abhsHomeActivity;
import com.drasavio.ui.webview.abhsApiLinkH5Activity;


import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.AppServer;
import wendu.dsbridge.JsBridge;

/**
 * The page's calls into the bridge, through the JS object that abhsCommWebView registers, on the
 * H5 page as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class abhsJsBridgeApiTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServer server;
    /**
     * Kept so tests can pause and resume the page to trigger its lifecycle callbacks.
     */
    private ActivityController<abhsApiLinkH5Activity> controller;
    private abhsApiLinkH5Activity page;
    private ShadowWebView web;
    /**
     * Counts calls so each gets its own callback name (cb1, cb2, …), and answer can wait for its
     * own reply.
     */
    private int calls;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
        DRouter.build("/android/H5Page").putExtra("h5_url", server.url() + "h5/links.html").start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(abhsApiLinkH5Activity.class, intent).setup();
        page = controller.get();
        web = shadowOf((WebView) ((abhsCommWebView) page.findViewById(com.drasavio.R.id.webview2)).getView());
    }

    /** The page's call window._dsbridge.call(method, {data: arg, _dscbstub: cb}). */
    private String call(String method, Object arg) {
        String callback = "cb" + (++calls);
        JSONObject args = new JSONObject();
        try {
            // A null arg is sent as JSONObject.NULL, because org.json's put with a null value
            // would leave out the data key.
            args.put("data", arg == null ? JSONObject.NULL : arg).put("_dscbstub", callback);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        // The bridge's synchronous return must carry code 0, meaning it accepted the method; the
        // whole result is the failure message.
        String result = ((JsBridge) web.getJavascriptInterface(JsBridge.NAME)).call(method, args.toString());
        assertTrue(result, result.contains("\"code\":0"));
        // Runs what the bridge method posted to the main thread, such as toasts and dialogs,
        // before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return callback;
    }

    /** Waits for the bridge's answer to the call and gives its data as text. */
    private String answer(String callback) {
        String prefix = "window." + callback + "(";
        // String.valueOf turns a null result, before any script has run, into "null" so startsWith
        // does not throw.
        TestServer.await(() -> String.valueOf(web.getLastEvaluatedJavascript()).startsWith(prefix));
        String js = web.getLastEvaluatedJavascript();
        try {
            // The script looks like window.cb1({"data":"x"}); the prefix and the final ")" are cut
            // off, leaving {"data":"x"}, which yields x. Object data comes back as JSON text.
            return new JSONObject(js.substring(prefix.length(), js.length() - 1)).get("data").toString();
        } catch (JSONException e) {
            throw new AssertionError(js, e);
        }
    }

    private String ask(String method, Object arg) {
        return answer(call(method, arg));
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void infoCallsAnswerThePage() throws JSONException {
        assertEquals(UserManager.getInstance().getToken(), ask("getToken", null));
        assertEquals(UserManager.getInstance().getUserInfo().getUser_id(), new JSONObject(ask("getUserInfo", null)).getString("user_id"));
        new JSONObject(ask("getAppCfg", null));
        assertEquals("Android", new JSONObject(ask("getClientAppState", null)).getString("AppType"));
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "好物口令"));
        assertEquals("好物口令", ask("getClipDataStr", null));
        assertTrue(new JSONObject(ask("getH5UserInfo", null)).has("wx_bind"));
        assertEquals("家", new JSONObject(ask("getDefaultAddress", null)).getString("tag"));
        // The user is signed in from setUp, so login_status is 1.
        assertEquals(1, new JSONObject(ask("checkAppInfo", null)).getInt("login_status"));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers a package so hasApp finds WeChat and answers "1"; QQ is not installed and
        // answers "0".
        shadowOf(app.getPackageManager()).installPackage(wechat);
        assertEquals("1", ask("hasApp", new JSONObject().put("appName", "微信").put("packageName", "com.tencent.mm")));
        assertEquals("0", ask("hasApp", new JSONObject().put("appName", "QQ").put("packageName", "com.tencent.mobileqq")));
    }

    @Test
    public void actionCallsActInTheApp() {
        call("showToast", "你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        call("copyToClipboard", "复制的文字");
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
        assertEquals("复制的文字", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        call("showLoading", "1");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        call("hideLoading", null);
        // hideLoading dismisses the same dialog that showLoading showed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        call("setHeader", "{\"native_headershow\":\"0\"}");
        assertEquals(View.GONE, page.findViewById(com.drasavio.R.id.ll_webview_title_bar).getVisibility());

        call("logout", null);
        assertFalse(UserManager.getInstance().isLogin());
        // Logging out also pushes a ds_LoginStatus call to the page.
        assertTrue(web.getLastEvaluatedJavascript().contains("\"method\":\"ds_LoginStatus\""));
        // Pages of earlier tests that are still open refresh on "login_out" too; their answers
        // (and the sign-in page a 401 opens) come now, not in the next test.
        TestServer.settle();
        // Drains every queued started intent.
        while (next() != null) {
        }

        call("closePage", null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void openCallsOpenTheirPagesAndALackingPageGoesToItsRoute() {
        call("openNativePage", "{\"type\":\"native\",\"page\":\"HomePage\"}");
        assertEquals(abhsHomeActivity.class.getName(), next().getComponent().getClassName());
        call("openPage", "{\"page\":\"H5Page\",\"params\":{\"newH5Url\":\"" + server.url() + "h5/shop.html\",\"newH5Title\":\"好物\"}}");
        assertEquals(server.url() + "h5/shop.html", next().getStringExtra("h5_url"));
        call("openPage", "{\"page\":\"AddressListPage\"}");
        assertEquals("com.drasavio.ui.liveOrder.abhsAddressListActivity", next().getComponent().getClassName());
        call("openCustomShopGoods", "8");
        assertEquals("8", next().getStringExtra("goods_id"));
        call("openAct", "1001");
        // openAct turns the id into a theme-activity H5 URL.
        assertTrue(next().getStringExtra("h5_url").contains("themeActivity/index.html?xid="));
        call("openBuyLink", "{\"type\":4,\"url\":\"" + server.url() + "h5/pddbt.html\"}");
        Intent buy = next();
        assertEquals(server.url() + "h5/pddbt.html", buy.getStringExtra("h5_url"));
        // A type-4 buy link opens the URL in the H5 page with the STEP extra set.
        assertTrue(buy.getBooleanExtra("STEP", false));
        call("locationNavigation", "{\"lat\":30.27,\"lon\":120.15,\"address\":\"西湖\"}");
        assertEquals(30.27, next().getDoubleExtra("lat", 0), 0);

        call("openLinkByAlias", "newbie_guide");
        // The alias is resolved by the server, so the test waits with peek, which does not consume
        // the intent, then takes it with next.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(server.url() + "h5/links.html", next().getStringExtra("h5_url"));
    }

    @Test
    public void signInEventsAndComingBackAreToldToThePage() {
        EventBus.getDefault().post(new abhsEventBusBean("login"));
        assertTrue(web.getLastEvaluatedJavascript().contains("\"method\":\"ds_LoginStatus\",\"callbackId\":"));
        // Sign-in events reach the page as ds_LoginStatus pushes with data [1] for login and [0]
        // for logout.
        assertTrue(web.getLastEvaluatedJavascript().endsWith("\"data\":[1]})"));
        EventBus.getDefault().post(new abhsEventBusBean("login_out"));
        assertTrue(web.getLastEvaluatedJavascript().endsWith("\"data\":[0]})"));

        String life = call("setPageLifeListener", null);
        call("setClipBoardEnabled", "0");
        // With the clipboard push off, resuming answers the life listener's callback with "1".
        controller.pause().resume();
        assertEquals("1", answer(life));

        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "好物口令"));
        call("setClipBoardEnabled", "1");
        controller.pause().resume();
        // With it on, resuming pushes ds_enterForeground with the clipboard text as its data.
        TestServer.await(() -> web.getLastEvaluatedJavascript().contains("ds_enterForeground"));
        assertTrue(web.getLastEvaluatedJavascript().endsWith("\"data\":[\"好物口令\"]})"));
    }

    @Test
    public void startJSRequestAnswersTheServersReplyOrCodeAndMessage() throws JSONException {
        // params is a JSON string inside the JSON; a successful request answers with the server's
        // reply body.
        String ok = ask("startJSRequest", "{\"type\":\"1\",\"url\":\"" + server.url() + "api/h5/pageInfo\",\"headers\":\"{}\",\"params\":\"{\\\"page\\\":\\\"links\\\"}\"}");
        assertEquals("外链导航", new JSONObject(ok).getJSONObject("data").getString("title"));
        String failed = ask("startJSRequest", "{\"type\":\"1\",\"url\":\"" + server.url() + "api/no/such\",\"headers\":\"{}\",\"params\":\"{}\"}");
        // A failed request answers "-1" joined by ::: to the status code and its message.
        assertTrue(failed, failed.startsWith("-1:::404"));
    }

    @Test
    public void payShareMiniProgramAndRewardAdsAnswerWhatTheStandInsReport() {
        // payType 1 sends the order string; the payment does not complete, so the answer is "0"
        // and a toast is shown.
        assertEquals("0", ask("payInfo", "{\"payType\":1,\"aliOrderStr\":\"order=1\"}"));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());

        String chosen = call("showPayDialog", "");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Picking the second item of the pay dialog answers "2".
        assertEquals("2", answer(chosen));

        String shared = call("shareAction", "{\"scene\":0,\"isShow\":0,\"title\":\"好物\",\"contentUrl\":\"" + server.url() + "h5/shop.html\"}");
        // The share callback is answered only when the page comes back to the foreground.
        controller.pause().resume();
        assertEquals("-10", answer(shared));

        call("openMiniProgram", "{\"miniId\":\"gh_0001\",\"miniPath\":\"pages/index\"}");
        call("openRewardVideoAD", null);
        assertEquals("播放失败,请稍后再试~", ShadowToast.getTextOfLatestToast());
        // No evaluated script reports the reward video as granted.
        assertFalse(web.getLastEvaluatedJavascript().contains("true"));
    }

    @Test
    public void wrongInputsAreToldToTheUser() {
        call("openPage", "{\"page\":\"\"}");
        assertEquals("页面不存在指向", ShadowToast.getTextOfLatestToast());
        call("locationNavigation", "{\"lat\":0,\"lon\":0,\"address\":\"\"}");
        assertEquals("位置信息错误", ShadowToast.getTextOfLatestToast());
        call("downloadApk", "{\"url\":\"" + server.url() + "files/app.zip\",\"packageName\":\"com.example.none\"}");
        assertEquals("下载地址有误", ShadowToast.getTextOfLatestToast());
        call("openGoodsRankList", "");
        assertEquals("subId为空", ShadowToast.getTextOfLatestToast());
        // None of the wrong inputs started a page.
        assertNull(next());
    }
}
