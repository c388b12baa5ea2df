package com.drasavio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.belrovio.manager.UserManager;
import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.customShop.activity.ShopPages;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.AppServer;

/**
 * The WeChat bind tip, opened by openBindWxPage for a signed-in user whose WeChat is not bound.
 */
@RunWith(RobolectricTestRunner.class)
public class abhsBindWXTipActivityTest {

    /**
     * Token of the second user the refusal test adds; tear-down removes the user by this key.
     */
    private static final String OTHER_TOKEN = "bind-test-other-user";

    private AppServer server;
    /** The demo user, taken before another user joins (demoUser() is the first of the users). */
    private JsonObject demo;

    @Before
    public void setUp() {
        // The tests read the server's changes back from this object, for example wx_unionid after
        // a bind.
        server = TestServer.start();
        demo = server.demoUser();
        // Clears any binding an earlier test left and marks the user unbound before signIn copies
        // it, so the page starts with wx_bind 0.
        unbind(demo);
        demo.addProperty("wx_bind", "0");
        TestServer.signIn();
        // Empties the toast record, so the latest toast is always one from this test.
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        // Cleared so the next test does not bind with this test's profile.
        UMShareAPI.platformInfo = null;
        server.users.remove(OTHER_TOKEN);
        // The demo user outlives the test on the shared server, so its binding is removed again.
        unbind(demo);
    }

    /**
     * Removing all four keys returns the user to never having been bound.
     */
    private static void unbind(JsonObject user) {
        for (String key : new String[]{"wx_unionid", "wx_openid", "wx_nickname", "wx_bind"}) {
            user.remove(key);
        }
    }

    /**
     * A WeChat profile as a map; the openid is derived from the unionid, so union-bind-ok gives
     * o-union-bind-ok.
     */
    private static Map<String, String> weChatUser(String unionid) {
        Map<String, String> data = new HashMap<>();
        data.put("openid", "o-" + unionid);
        data.put("unionid", unionid);
        data.put("name", "小王");
        data.put("gender", "男");
        return data;
    }

    /**
     * Taps the bind row, then waits until the requests it starts, and those their answers start,
     * have been answered.
     */
    private static void bind(abhsBindWXTipActivity page) {
        ShopPages.click(page.findViewById(R.id.ll_bind_wx));
        TestServer.settle();
    }

    @Test
    public void theWeChatUserIsBoundAndThePageClosesWithOk() throws Exception {
        // The precondition set up in setUp: the signed-in user is unbound.
        assertEquals("0", UserManager.getInstance().getUserInfo().getWx_bind());
        abhsBindWXTipActivity page = ShopPages.open(abhsPageManager::openBindWxPage);
        UMShareAPI.platformInfo = weChatUser("union-bind-ok");
        bind(page);
        TestServer.await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("1", UserManager.getInstance().getUserInfo().getWx_bind());
        assertEquals("union-bind-ok", demo.get("wx_unionid").getAsString());
        // The signed-in user keeps the demo user's token after the bind.
        assertEquals(demo.get("token").getAsString(), UserManager.getInstance().getToken());
    }

    @Test
    public void aRefusedBindToastsTheServersMessageAndACancelDoesNothing() throws Exception {
        // Another user already holds union-taken, so binding that profile must be refused.
        JsonObject other = new JsonObject();
        other.addProperty("user_id", "10099");
        other.addProperty("token", OTHER_TOKEN);
        other.addProperty("wx_unionid", "union-taken");
        server.users.put(OTHER_TOKEN, other);
        abhsBindWXTipActivity page = ShopPages.open(abhsPageManager::openBindWxPage);

        UMShareAPI.platformInfo = weChatUser("union-taken");
        bind(page);
        // The server's message comes back as a toast after the request, so the test waits for it.
        TestServer.await(() -> "该微信已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertEquals("0", UserManager.getInstance().getUserInfo().getWx_bind());

        ShadowToast.reset();
        // With no profile the bind acts as a cancel: no toast, no request that binds.
        UMShareAPI.platformInfo = null;
        bind(page);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // Neither attempt left a unionid on the demo user.
        assertFalse(demo.has("wx_unionid"));
    }
}
