/*
 * Tests the home screen's 我的 tab in Robolectric against the AppServer that HomeTab.reset returns,
 * whose user and mine data tests edit before opening the tab. openMine starts the home activity
 * and switches to the tab, and minePage waits for the page in fl_content to show its config-driven
 * tools and its earnings. Tests then click on text found in the view tree and check the class of
 * each started intent, the toasts, the clipboard, and how many dialogs with a title have been
 * shown. Toasts and dialogs are reset in setUp, so those counts cover only the current test.
 */
package com.drasavio.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.belrovio.manager.UserManager;
import com.drasavio.HomeTab;
import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.abhsHomeActivity;
import com.google.gson.JsonArray;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/**
 * 我的 from the app's start: the home screen's 我的 tab against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class abhsHomeMineControlFragmentTest {

    private AppServer server;
    /**
     * Kept so that tearDown can close the home screen; it stays null in a test that never opens
     * it.
     */
    private HomeTab home;

    @Before
    public void setUp() throws Exception {
        server = HomeTab.reset();
        ShadowToast.reset();
        // getShownDialogs keeps every dialog shown since this reset, so dialogsTitled counts only
        // dialogs of the current test.
        ShadowAlertDialog.reset();
    }

    @After
    public void tearDown() {
        TestServer.settle();
        if (home != null) {
            home.close();
        }
        server.mine.reset();
    }

    /**
     * Idles the main looper after the click so the work the click posted has run before the next
     * check.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the app's home screen and its 我的 tab. */
    private abhsHomeMineControlFragment openMine() {
        home = HomeTab.start();
        click(home.activity.findViewById(R.id.rb_home_mine));
        // The tab's fragment is taken from the activity's pages array at index TAB_MINE.
        abhsHomeMineControlFragment mine = (abhsHomeMineControlFragment) home.activity.pages[abhsHomeActivity.TAB_MINE];
        TestServer.await(() -> mine.isResumed());
        return mine;
    }

    /** @return the mine page once its modules and earnings have arrived */
    private abhsHomeMineNewFragment minePage(abhsHomeMineControlFragment mine) {
        TestServer.await(() -> mine.getChildFragmentManager().findFragmentById(R.id.fl_content) instanceof abhsHomeMineNewFragment);
        abhsHomeMineNewFragment page = (abhsHomeMineNewFragment) mine.getChildFragmentManager().findFragmentById(R.id.fl_content);
        // 收货地址 comes from the page config's tools and 可提现 from the earnings, so both must be shown
        // before the page counts as loaded.
        TestServer.await(() -> withText(page.getView(), "收货地址") != null && withText(page.getView(), "可提现") != null);
        TestServer.settle();
        return page;
    }

    /** @return the shown view under root whose text is the text, or null */
    private static View withText(View root, String text) {
        // Returns the first visible TextView, depth first, whose text equals the given text
        // exactly.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Dismissed dialogs stay in the shown list, so a second showing raises the count to 2 even
     * after the first was closed.
     */
    private static int dialogsTitled(String title) {
        int count = 0;
        for (android.app.Dialog dialog : ShadowAlertDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void signedInTheMinePageShowsTheUserAndItsToolsOpenTheirPages() {
        abhsHomeMineNewFragment page = minePage(openMine());
        View root = page.getView();
        assertEquals("演示用户", page.mine_user_name.getText().toString());
        assertEquals("邀请码：DS10001", text(root, R.id.mine_invitation_code));
        assertEquals("128.50", text(root, R.id.mine_withdraw_balance));
        assertNotNull(withText(root, "今日收益"));
        assertNotNull(withText(root, "累计收益"));

        // Drops an intent already started while the page opened, so the loop below reads only the
        // intents its clicks start.
        nextStarted();
        // Each pair is a tool's label and its activity's class name below com.drasavio.ui.
        String[][] tools = {{"订单", "mine.abhsNewOrderMainActivity"}, {"团队", "mine.abhsNewsFansActivity"},
                {"唤醒会员", "wake.abhsWakeFilterActivity"}, {"收货地址", "liveOrder.abhsAddressListActivity"},
                {"商城订单", "liveOrder.abhsLiveOrderListActivity"}};
        for (String[] tool : tools) {
            // The click listener is on the label's parent, not on the label itself.
            click((View) withText(root, tool[0]).getParent());
            assertEquals("com.drasavio.ui." + tool[1], nextStarted().getComponent().getClassName());
        }
        click((View) withText(root, "提现记录").getParent());
        assertEquals("com.drasavio.ui.zongdai.abhsWithdrawRecordActivity", nextStarted().getComponent().getClassName());
        click((View) withText(root, "可提现").getParent());
        assertEquals("com.drasavio.ui.mine.activity.abhsWithDrawActivity", nextStarted().getComponent().getClassName());

        click(root.findViewById(R.id.mine_goto_upgrade));
        // The upgrade entry has no page behind it, so only a toast appears.
        assertEquals("页面不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInviteCodeIsMaskedByItsEyeAndCopiedAsShown() {
        abhsHomeMineNewFragment page = minePage(openMine());
        View root = page.getView();
        // Once the eye has been clicked the code is masked, and the copy button copies the masked
        // text as shown; clicking the code shows it in full again.
        click(root.findViewById(R.id.iv_eye_hide));
        assertEquals("邀请码：******", text(root, R.id.mine_invitation_code));
        click(root.findViewById(R.id.mine_copy_tv));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("******", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        click(root.findViewById(R.id.mine_invitation_code));
        assertEquals("邀请码：DS10001", text(root, R.id.mine_invitation_code));
    }

    @Test
    public void pullToRefreshReloadsTheUserAndTheConfigOnlyWhenItChanged() {
        abhsHomeMineNewFragment page = minePage(openMine());
        // The cached mine-page config's hash before any refresh; it must stay the same while the
        // server's config is unchanged.
        String hash = com.belrovio.manager.AppConfigManager.getInstance().getMinePageConfig().getHash();
        server.demoUser().addProperty("nickname", "新昵称");
        page.refreshLayout.autoRefresh();
        TestServer.await(() -> "新昵称".equals(UserManager.getInstance().getUserInfo().getNickname()));
        TestServer.settle();
        // The server said unchanged: the cached config is shown, its tools still there.
        assertNotNull(withText(page.getView(), "收货地址"));
        assertEquals(hash, com.belrovio.manager.AppConfigManager.getInstance().getMinePageConfig().getHash());

        // Renaming the first tool of the second index entry changes the config, so the next
        // refresh loads a new one with a different hash.
        JsonArray tools = server.mine.pageConfig.getAsJsonArray("index").get(1).getAsJsonObject().getAsJsonArray("list");
        tools.get(0).getAsJsonObject().addProperty("name", "全部订单");
        page.refreshLayout.autoRefresh();
        TestServer.await(() -> withText(page.getView(), "全部订单") != null);
        assertTrue(!hash.equals(com.belrovio.manager.AppConfigManager.getInstance().getMinePageConfig().getHash()));
    }

    @Test
    public void signedOutTheTabStaysEmpty() {
        UserManager.getInstance().setUserEntity(null);
        abhsHomeMineControlFragment mine = openMine();
        TestServer.settle();
        // Signed out, no page is put into fl_content and the join prompt never appears.
        assertNull(mine.getChildFragmentManager().findFragmentById(R.id.fl_content));
        assertEquals(0, dialogsTitled("加入社群"));
    }

    @Test
    public void theJoinPromptShowsOnceADayOrEveryTimeWhenForcedAndTheActivityItsNumberADay() {
        // The second activity is limited to one showing a day.
        server.mine.activities.get(1).addProperty("active_num", 1);
        abhsHomeMineNewFragment page = minePage(openMine());
        assertEquals(1, dialogsTitled("加入社群"));
        assertEquals(1, dialogsTitled("活动"));
        page.refreshLayout.autoRefresh();
        TestServer.settle();
        // A refresh on the same day does not show the join prompt again.
        assertEquals(1, dialogsTitled("加入社群"));

        // Forced: shown again once the first is closed.
        for (android.app.Dialog dialog : ShadowAlertDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        ShadowLooper.idleMainLooper();
        // corps_remind 1 forces the join prompt on every load.
        server.mine.corpsCfg.addProperty("corps_remind", 1);
        page.refreshLayout.autoRefresh();
        // The prompt comes after the user, the join check and the prompt's config, one by one.
        TestServer.await(() -> dialogsTitled("加入社群") == 2);

        // The home screen opened again the same day: the activity has had its one showing.
        home.close();
        home = null;
        minePage(openMine());
        assertEquals(1, dialogsTitled("活动"));
    }

    @Test
    public void aUserWhoMustBindWechatIsShownTheBindTip() {
        // A user who must bind WeChat but has not bound it; signing in again picks up the changed
        // fields.
        server.demoUser().addProperty("wx_must", "1");
        server.demoUser().addProperty("wx_bind", "0");
        TestServer.signIn();
        minePage(openMine());
        // The main looper is run on for 500 ms before the started intents are read.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent started;
        // Started intents are read one by one until the bind tip turns up or none are left, in
        // which case started is null.
        do {
            started = nextStarted();
        } while (started != null && !started.getComponent().getClassName().equals("com.drasavio.ui.abhsBindWXTipActivity"));
        assertNotNull(started);
    }

    @Test
    public void agentLevel3GetsTheAgentPageWhoseSwitchLeadsToTheNormalPage() {
        // At agent level 3 the tab shows the agent page first instead of the normal page.
        server.demoUser().addProperty("agent_level", 3);
        TestServer.signIn();
        abhsHomeMineControlFragment mine = openMine();
        TestServer.await(() -> mine.getChildFragmentManager().findFragmentById(R.id.fl_content) instanceof com.drasavio.ui.zongdai.abhsGeneralAgentMineFragment);
        TestServer.settle();
        // The switch on the agent page replaces it with the normal page, which minePage then waits
        // for.
        click(mine.getChildFragmentManager().findFragmentById(R.id.fl_content).getView().findViewById(R.id.tv_change_personal));
        minePage(mine);
    }
}
