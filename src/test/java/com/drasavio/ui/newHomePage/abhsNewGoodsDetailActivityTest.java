/*
 * Opens the new goods detail page through the same page-manager call the goods lists use and
 * checks its content, its recommendations, collecting, sharing and buying. The open helper replays
 * the started intent into a built activity and waits for both the detail and its recommendation
 * list. click idles the main looper after each tap so that posted work has run before anything is
 * asserted. For platforms whose purchase ends in a call that only writes a log line, logged
 * searches the captured logs. Set-up starts the server, resets its goods, signs in and stores the
 * app config the page reads.
 */
package com.drasavio.ui.newHomePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belrovio.entity.abhsCommodityShareEntity;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.SPManager;
import com.belrovio.manager.UserManager;
import com.drasavio.TestServer;
import com.drasavio.entity.NewGoodsListEntity;
import com.drasavio.manager.abhsPageManager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsNewGoodsDetailActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServer server;

    @Before
    public void setUp() {
        // The goods are reset so that the extra entry added by the buy test does not carry over
        // into other tests.
        server = TestServer.start();
        server.goods.reset();
        TestServer.signIn();
        // The app config as the start keeps it from the app template.
        SPManager.getInstance().putString(AppConfigManager.KEY_APP_CONFIG, server.home.appcfg.toString());
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the detail the way the goods lists do, through abhsPageManager.openGoodsDetail. */
    private abhsNewGoodsDetailActivity open(String id, int type) {
        // openGoodsDetail only starts an intent; the helper picks it up and builds the activity,
        // and returns once both the detail and some recommendations have loaded.
        abhsPageManager.openGoodsDetail(app, id, type);
        abhsNewGoodsDetailActivity page = Robolectric.buildActivity(abhsNewGoodsDetailActivity.class, next()).setup().get();
        TestServer.await(() -> page.detailEntity != null && page.listHelper.adapter.getData().size() > 0);
        return page;
    }

    /**
     * Idling the main looper lets work posted by the tap run before the caller checks toasts or
     * started intents.
     */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks every message captured so far, so a text logged earlier in the same test also
     * matches.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void theDetailShowsTheGoodsAndItsRecommendationsAndIsCollectedAndShared() {
        abhsNewGoodsDetailActivity page = open("9000", 1);
        assertEquals("纯棉T恤男款", page.titleText.getText().toString());
        assertEquals("50", page.finalPriceText.getText().toString());
        assertEquals("淘宝", page.purchaseChannelText.getText().toString());
        assertEquals(20, page.listHelper.adapter.getData().size());

        // The list has no window, so it is measured and laid out by hand to create its child
        // views. Child 1 maps to recommendation 0, which shows that one view sits ahead of the
        // data rows.
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        page.recyclerView.layout(0, 0, 1080, 20000);
        click(page.recyclerView.getChildAt(1));
        NewGoodsListEntity.ListBean recommended = next().getParcelableExtra(abhsNewGoodsDetailActivity.INTENT_ENTITY);
        assertEquals(page.listHelper.adapter.getData().get(0).getId(), recommended.getId());

        click(page.collectTextView);
        TestServer.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second page for the same goods must read its collected state from the server, and
        // collecting again removes the goods from user 10001's collects.
        abhsNewGoodsDetailActivity again = open("9000", 1);
        TestServer.await(() -> again.collected);
        click(again.collectTextView);
        TestServer.await(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.common.collects.get("10001").stream().noneMatch(goods -> "9000".equals(goods.get("goods_id"))));

        click(page.shareView);
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        abhsCommodityShareEntity share = (abhsCommodityShareEntity) next().getSerializableExtra("commodity_share_entity");
        // The share text is built from the title, the original price and the after-coupon price,
        // and the invite code comes from the signed-in user.
        assertEquals("纯棉T恤男款\n原价：￥50\n券后价：￥50", share.getDes());
        assertEquals("DS10001", share.getInviteCode());

        click(page.homeButton);
        assertEquals("com.drasavio.abhsHomeActivity", next().getComponent().getClassName());
    }

    @Test
    public void buyFetchesThePlatformsLinkOrSaysWhyNot() {
        // Type 1 hands the coupon link to the SDK manager, which is seen only as a log line.
        click(open("9000", 1).buyButton);
        TestServer.await(() -> logged("abhsAlibcManager.openUrl https://uland.taobao.com/coupon/edetail?itemId=9000&pid=10001"));

        // Type 4 opens the converted link in an H5 page through the h5_url extra.
        click(open("9006", 4).buyButton);
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("https://mobile.yangkeduo.com/goods.html?goods_id=9006&pid=10001", next().getStringExtra("h5_url"));

        // Goods 9200 of type 3 fails link conversion and reports 转链失败.
        click(open("9200", 3).buyButton);
        TestServer.await(() -> "转链失败".equals(ShadowToast.getTextOfLatestToast()));

        // Type 11 reports 详情不存在 at once, with no wait, and leaves no loading dialog showing.
        click(open("9010", 11).buyButton);
        assertEquals("详情不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Douyin goods (type 25) open their own detail.
        JsonObject douyin = server.goods.goods.get(0).deepCopy();
        douyin.addProperty("origin_id", "9700");
        douyin.addProperty("type", 25);
        server.goods.goods.add(douyin);
        click(open("9700", 25).buyButton);
        NewGoodsListEntity.ListBean opened = next().getParcelableExtra(abhsNewGoodsDetailActivity.INTENT_ENTITY);
        assertEquals("9700", opened.getId());
    }

    @Test
    public void collectingSignedOutOpensTheLoginRoute() {
        abhsNewGoodsDetailActivity page = open("9000", 1);
        // The user is cleared only after the page has loaded, so the collect tap itself must send
        // the user to the login route.
        UserManager.getInstance().setUserEntity(null);
        click(page.collectTextView);
        assertEquals("com.drasavio.ui.user.abhsLoginActivity", next().getComponent().getClassName());
    }
}
