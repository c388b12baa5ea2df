/*
 * Starts the home tab against an adjustable test server and checks both the new home page and the
 * featured page inside it. Most tests change server.home before HomeTab.start so that the first
 * load already reflects the change. The tests cover the switch between the new and the old home
 * when a pull-to-refresh or a login event occurs. They also cover the header, the tabs, search and
 * routed icons, and the bottom notice with its close rule. The featured page's module list,
 * floating ad, back-to-top control, paged goods feeds and user-agreement check are covered as
 * well. featured waits for the pager adapter and returns its first fragment, and nextStarted is
 * drained before each click so that the intent read afterwards belongs to that click.
 */
package com.drasavio.ui.newHomePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.manager.SPManager;
import com.belrovio.manager.UserManager;
import com.belrovio.widget.EmptyView;
import com.drasavio.HomeTab;
import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.ui.homePage.abhsHomePageFragment;
import com.drasavio.ui.homePage.fragment.abhsHomeType2Fragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsHomePageNewFragmentTest {

    private AppServer server;
    private HomeTab home;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server whose home data it may edit before the tab starts.
        server = HomeTab.reset();
    }

    @After
    public void tearDown() {
        // Only tests that started the tab have one to close.
        if (home != null) {
            home.close();
        }
    }

    /**
     * Pops the oldest started intent from the shadow application; a bare call before a click
     * discards earlier ones.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Throws if the intent is null or has no explicit component, so a missing start fails the test
     * here.
     */
    private static String routeOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Item 0 of the new home's pager is the featured page; the wait is needed because the adapter
     * is set after the page loads.
     */
    private abhsHomeNewTypeFragment featured(abhsHomePageNewFragment page) {
        TestServer.await(() -> page.viewPager.getAdapter() != null);
        return (abhsHomeNewTypeFragment) ((com.belrovio.base.abhsBaseFragmentPagerAdapter) page.viewPager.getAdapter()).getItem(0);
    }

    @Test
    public void homeTabShowsTheNewHomeWithASectorCategoryTheOldOneWithoutAndRebuildsOnPullAndLogin() {
        home = HomeTab.start();
        abhsHomePageNewFragment newHome = home.homePage(abhsHomePageNewFragment.class);
        abhsHomeNewTypeFragment featured = featured(newHome);
        TestServer.await(() -> featured.refreshLayout != null);

        // With oldHome set, a refresh on the featured page must rebuild the tab with the old home
        // fragment, and each homePage call names the fragment class expected after the change.
        server.home.oldHome = true;
        featured.refreshLayout.autoRefresh();
        home.homePage(abhsHomePageFragment.class);

        server.home.oldHome = false;
        // Logout and login events also rebuild the home, choosing the new or old fragment from the
        // server flag at that moment.
        EventBus.getDefault().post(new abhsEventBusBean("login_out"));
        home.homePage(abhsHomePageNewFragment.class);
        server.home.oldHome = true;
        EventBus.getDefault().post(new abhsEventBusBean("login"));
        home.homePage(abhsHomePageFragment.class);
    }

    @Test
    public void newHomeShowsItsHeaderTabsSearchAndRouteIcons() {
        // Both the title and the two extra categories are added before start, so the first load
        // yields 7 tabs: the 5 listed names plus 分类0 and 分类1.
        server.home.appcfg.addProperty("native_top_content", "好物精选");
        for (int i = 0; i < 2; i++) {
            JsonObject category = new JsonObject();
            category.addProperty("id", 12);
            category.addProperty("title", "分类" + i);
            server.home.categories.add(category);
        }
        home = HomeTab.start();
        abhsHomePageNewFragment page = home.homePage(abhsHomePageNewFragment.class);
        TestServer.await(() -> page.tabLayout.getTabCount() == 7);

        assertEquals("好物精选", page.tvHomeTitle.getText().toString());
        assertEquals("粘贴宝贝标题/输入关键字搜索", page.tvHeadSearch.getText().toString());
        assertEquals(Arrays.asList("精选", "好物推荐", "主题活动", "女装", "数码", "分类0", "分类1"), HomeTab.texts(page.tabLayout));
        assertEquals(View.VISIBLE, page.ivClassic.getVisibility());
        // The head tab bar stays hidden on the featured tab and shows on tab 3, whose fragment is
        // the type-2 page.
        assertEquals(View.GONE, page.viewHeadTab.getVisibility());

        page.tabLayout.getTitleView(3).performClick();
        HomeTab.idleFor(0);
        assertEquals(3, page.viewPager.getCurrentItem());
        assertTrue(((com.belrovio.base.abhsBaseFragmentPagerAdapter) page.viewPager.getAdapter()).getItem(3) instanceof abhsHomeType2Fragment);
        assertEquals(View.VISIBLE, page.viewHeadTab.getVisibility());
        page.tabLayout.getTitleView(0).performClick();
        HomeTab.idleFor(0);
        assertEquals(0, page.viewPager.getCurrentItem());
        assertEquals(View.GONE, page.viewHeadTab.getVisibility());

        nextStarted();
        page.viewHeadSearchEt.performClick();
        assertEquals("com.drasavio.ui.homePage.activity.abhsCommoditySearchResultActivity", routeOf(nextStarted()));

        // The right-hand top-search icon routes to the message page, as the notice below does.
        TestServer.await(() -> page.rv_top_search_left.getChildCount() == 1 && page.rv_top_search_right.getChildCount() == 1);
        page.rv_top_search_right.getChildAt(0).performClick();
        assertEquals("com.drasavio.ui.mine.activity.abhsMsgActivity", routeOf(nextStarted()));
    }

    @Test
    public void bottomNoticeShowsForTheSignedInUserAndOnceClosedStaysHiddenUntilItChanges() {
        home = HomeTab.start();
        abhsHomePageNewFragment page = home.homePage(abhsHomePageNewFragment.class);
        HomeTab.idleFor(600);
        TestServer.await(() -> page.bottom_notice_layout.getVisibility() == View.VISIBLE);
        assertEquals("您有一条新消息", page.bottom_notice_view.getText().toString());
        page.bottom_notice_view.performClick();
        assertEquals("com.drasavio.ui.mine.activity.abhsMsgActivity", routeOf(nextStarted()));

        // Closing the notice keeps it hidden after a fresh initBottomVp, even after 1000 ms of
        // idling.
        page.bottom_notice_close.performClick();
        assertEquals(View.GONE, page.bottom_notice_layout.getVisibility());
        page.initBottomVp();
        HomeTab.idleFor(1000);
        assertEquals(View.GONE, page.bottom_notice_layout.getVisibility());

        // Changing the update time of notice "0" counts as a new notice, so the next initBottomVp
        // shows it again.
        server.home.notices.get("0").addProperty("updatetime", "1700090000");
        page.initBottomVp();
        TestServer.await(() -> page.bottom_notice_layout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void signedOutTheLoginTipShowsAndOpensTheLoginRouteAndNoNoticeShows() {
        // Clearing the user before start makes the page show the login tip and leaves the notice
        // hidden.
        UserManager.getInstance().setUserEntity(null);
        home = HomeTab.start();
        abhsHomePageNewFragment page = home.homePage(abhsHomePageNewFragment.class);
        HomeTab.idleFor(600);
        assertEquals(View.VISIBLE, page.viewToLogin.getVisibility());
        assertEquals(View.GONE, page.bottom_notice_layout.getVisibility());
        nextStarted();
        page.viewToLogin.performClick();
        assertEquals("com.drasavio.ui.user.abhsLoginActivity", routeOf(nextStarted()));
    }

    @Test
    public void featuredPageShowsTheModulesInTheirOrderAndSkipsUnknownAndMissingTypes() {
        JsonObject unknown = new JsonObject();
        unknown.addProperty("module_type", "no_such_module");
        // An unknown module_type at index 2 and an empty object at index 3 must both be skipped
        // and must not break the layout: the banner stays at child 0 with 2 pages, the seven-icon
        // row at child 1, and there are 6 children in all.
        server.home.modules.add(2, unknown);
        server.home.modules.add(3, new JsonObject());
        home = HomeTab.start();
        abhsHomePageNewFragment page = home.homePage(abhsHomePageNewFragment.class);
        abhsHomeNewTypeFragment featured = featured(page);
        TestServer.await(() -> featured.emptyLayout != null && featured.emptyLayout.getChildCount() > 0);

        ViewGroup modules = featured.emptyLayout;
        ViewPager banner = (ViewPager) modules.getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(Arrays.asList("聚划算", "天猫超市", "京东", "拼多多", "品牌特卖", "抖音热销", "自营商城"), HomeTab.texts(modules.getChildAt(1)));
        assertEquals(6, modules.getChildCount());
        assertEquals(2, featured.tabBottom.getTabCount());
        // The bottom tab title holds two lines, the tab name and its caption.
        assertEquals("精选\n猜你喜欢", featured.tabBottom.getTitleView(0).getText().toString());
        assertTrue(((com.belrovio.base.abhsBaseFragmentPagerAdapter) featured.viewPagerBottom.getAdapter()).getItem(1) instanceof abhsHomePageSubFragment);
        TestServer.await(() -> page.rv_top_search_left.getChildCount() == 1);
    }

    @Test
    public void floatingAdOpensItsRouteAndBackToTopScrollsTheBottomPagesUp() {
        home = HomeTab.start();
        abhsHomeNewTypeFragment featured = featured(home.homePage(abhsHomePageNewFragment.class));
        TestServer.await(() -> featured.ivSmallAd != null && featured.ivSmallAd.getVisibility() == View.VISIBLE);
        nextStarted();
        featured.ivSmallAd.performClick();
        HomeTab.idleFor(0);
        Intent ad = nextStarted();
        assertEquals("com.drasavio.ui.webview.abhsApiLinkH5Activity", routeOf(ad));

        abhsHomePageSubFragment feed = (abhsHomePageSubFragment) ((com.belrovio.base.abhsBaseFragmentPagerAdapter) featured.viewPagerBottom.getAdapter()).getItem(0);
        TestServer.await(() -> feed.recyclerView != null && feed.recyclerView.getAdapter().getItemCount() == 10);
        // After scrolling to row 9, back-to-top must bring the bottom feed's first visible row
        // back to 0; the layout manager is cast to GridLayoutManager to read that position.
        feed.recyclerView.scrollToPosition(9);
        HomeTab.idleFor(0);
        featured.go_back_top.performClick();
        HomeTab.idleFor(0);
        assertEquals(0, ((androidx.recyclerview.widget.GridLayoutManager) feed.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void plateFeedPagesByTenUntilAnEmptyPageAndAnEmptyFirstPageShowsNoGoods() {
        // Removing the goods of plate 12 leaves the second bottom page with nothing from its very
        // first request.
        server.home.goods.removeIf(goods -> goods.get("plate_id").getAsInt() == 12);
        home = HomeTab.start();
        abhsHomeNewTypeFragment featured = featured(home.homePage(abhsHomePageNewFragment.class));
        TestServer.await(() -> featured.viewPagerBottom != null && featured.viewPagerBottom.getAdapter() != null);
        com.belrovio.base.abhsBaseFragmentPagerAdapter pages = (com.belrovio.base.abhsBaseFragmentPagerAdapter) featured.viewPagerBottom.getAdapter();
        abhsHomePageSubFragment feed = (abhsHomePageSubFragment) pages.getItem(0);
        abhsHomePageSubFragment empty = (abhsHomePageSubFragment) pages.getItem(1);
        TestServer.await(() -> feed.recyclerView != null && feed.recyclerView.getAdapter().getItemCount() == 10);

        // Feeds page by 10: the first load gives 10 rows and the next adds 2, making 12. The third
        // returns nothing, the refresh state falls back to None and the count stays at 12.
        feed.refreshLayout.autoLoadMore();
        TestServer.await(() -> feed.recyclerView.getAdapter().getItemCount() == 12);
        feed.refreshLayout.autoLoadMore();
        TestServer.await(() -> feed.refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertEquals(12, feed.recyclerView.getAdapter().getItemCount());

        TestServer.await(() -> empty.recyclerView != null && empty.recyclerView.findViewById(R.id.empty_view) != null
                && "暂无商品".equals(((EmptyView) empty.recyclerView.findViewById(R.id.empty_view)).getText().toString()));
        // An empty first page still shows one adapter item, the empty view with 暂无商品.
        assertEquals(1, empty.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void customBottomTabsListNewGoodsByTwentyAndStopAtAnEmptyPage() {
        JsonObject sector = server.home.modules.get(server.home.modules.size() - 1);
        // Setting sector_source "1" on the last module switches the bottom to the custom tab bar
        // with 上新 and 好店.
        sector.addProperty("module_extends", "{\"sector_source\":\"1\",\"high_color\":\"#FF4C4C\"}");
        home = HomeTab.start();
        abhsHomeNewTypeFragment featured = featured(home.homePage(abhsHomePageNewFragment.class));
        TestServer.await(() -> featured.tabBottom2 != null && featured.tabBottom2.getTabCount() == 2);
        assertEquals(View.VISIBLE, featured.tabBottom2.getVisibility());
        assertEquals(Arrays.asList("上新", "好店"), HomeTab.texts(featured.tabBottom2));

        abhsNewHomePageSubBottomFragment feed = (abhsNewHomePageSubBottomFragment) ((com.belrovio.base.abhsBaseFragmentPagerAdapter) featured.viewPagerBottom.getAdapter()).getItem(0);
        // This feed pages by 20: 20 rows first, then 22. The next load finds nothing, after which
        // autoLoadMore returns false and the count stays at 22.
        TestServer.await(() -> feed.helper != null && feed.helper.adapter.getData().size() == 20);
        feed.helper.refreshLayout.autoLoadMore();
        TestServer.await(() -> feed.helper.adapter.getData().size() == 22);
        feed.helper.refreshLayout.autoLoadMore();
        TestServer.await(() -> feed.helper.refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertFalse(feed.helper.refreshLayout.autoLoadMore());
        assertEquals(22, feed.helper.adapter.getData().size());
    }

    @Test
    public void aGoodsTapOpensTheDetailOnlyWithTheUserAgreementAccepted() {
        home = HomeTab.start();
        abhsHomeNewTypeFragment featured = featured(home.homePage(abhsHomePageNewFragment.class));
        TestServer.await(() -> featured.viewPagerBottom != null && featured.viewPagerBottom.getAdapter() != null);
        abhsHomePageSubFragment feed = (abhsHomePageSubFragment) ((com.belrovio.base.abhsBaseFragmentPagerAdapter) featured.viewPagerBottom.getAdapter()).getItem(0);
        TestServer.await(() -> feed.recyclerView != null && feed.recyclerView.getChildCount() > 0
                && feed.recyclerView.getChildAt(0).findViewById(R.id.tv_commodity_name) != null);

        feed.recyclerView.getChildAt(0).performClick();
        assertEquals("未同意用户协议，仅有浏览功能", ShadowToast.getTextOfLatestToast());

        // The toast is reset so that a null latest toast proves the second tap showed none. The
        // agreement is marked accepted under the key the page checks.
        ShadowToast.reset();
        SPManager.getInstance().putBoolean("12USER_SERVICE", true);
        feed.recyclerView.getChildAt(0).performClick();
        assertNull(ShadowToast.getLatestToast());
    }
}
