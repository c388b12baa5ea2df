/*
 * Tests the old home layout through HomeTab with oldHome switched on. It checks the tabs built
 * from the server's categories, with the selected title scaled to 1.2, the fragment class behind
 * each tab, the search entry and the route icon. When the config gives a title, it checks the
 * title, the page's own search box words and the module names in the empty layout. Config
 * properties are set before HomeTab.start, and tearDown closes whatever the test started.
 */
package com.drasavio.ui.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.belrovio.base.abhsBaseFragmentPagerAdapter;
import com.drasavio.HomeTab;
import com.drasavio.TestServer;
import com.drasavio.ui.homePage.fragment.abhsHomeType2Fragment;
import com.drasavio.ui.homePage.fragment.abhsHomeTypeFragment;
import com.drasavio.ui.webview.abhsApiLinkH5Frgment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsHomePageFragmentTest {

    private AppServer server;
    private HomeTab home;

    @Before
    public void setUp() throws Exception {
        // Switched on before any start so every test gets the old layout.
        server = HomeTab.reset();
        server.home.oldHome = true;
    }

    @After
    public void tearDown() {
        // Null when a test fails before it starts the tab.
        if (home != null) {
            home.close();
        }
    }

    private static String nextStarted() {
        // Read right after each click so the class name belongs to that click.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void oldHomeWithoutATitleShowsItsScalingTabsSearchAndRouteIcons() {
        // With this switch on, the search entry checked below opens the shop search page.
        server.home.commonCfg.addProperty("index_shop_search_switch", "1");
        home = HomeTab.start();
        abhsHomePageFragment page = home.homePage(abhsHomePageFragment.class);
        TestServer.await(() -> page.bbsHomeTabType.getTabCount() == 5);

        assertEquals("粘贴宝贝标题/输入关键字搜索", page.tv_search_view.getText().toString());
        assertEquals(Arrays.asList("精选", "好物推荐", "主题活动", "女装", "数码"), HomeTab.texts(page.bbsHomeTabType));
        abhsBaseFragmentPagerAdapter pages = (abhsBaseFragmentPagerAdapter) page.bbsHomeViewPager.getAdapter();
        // Tabs 0 and 4 get two different native fragment classes, and tab 1 gets a web page
        // fragment.
        assertTrue(pages.getItem(0) instanceof abhsHomeTypeFragment);
        assertTrue(pages.getItem(1) instanceof abhsApiLinkH5Frgment);
        assertTrue(pages.getItem(4) instanceof abhsHomeType2Fragment);
        // The selected title is scaled to 1.2. After tab 3 is tapped and 300 ms pass for the page
        // change, tab 3 takes the scale and tab 0 drops back to 1.
        assertEquals(1.2f, page.bbsHomeTabType.getTitleView(0).getScaleX(), 0.001f);

        page.bbsHomeTabType.getTitleView(3).performClick();
        HomeTab.idleFor(300);
        assertEquals(3, page.bbsHomeViewPager.getCurrentItem());
        assertEquals(1.2f, page.bbsHomeTabType.getTitleView(3).getScaleX(), 0.001f);
        assertEquals(1f, page.bbsHomeTabType.getTitleView(0).getScaleX(), 0.001f);

        // Cleared so nextStarted returns the activity the search entry opens, not one started
        // earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        page.ll_goto_search.performClick();
        assertEquals("com.drasavio.ui.customShop.activity.abhsCustomShopSearchActivity", nextStarted());
        // The top-left route list is filled from the server, and its one icon opens the footprint
        // page.
        TestServer.await(() -> page.rv_top_search_left.getChildCount() == 1);
        page.rv_top_search_left.getChildAt(0).performClick();
        assertEquals("com.drasavio.ui.mine.activity.abhsMyFootprintActivity", nextStarted());
    }

    @Test
    public void oldHomeWithATitleShowsItAboveItsOwnSearchBoxAndTheModules() {
        // Both are set before start: the title shows above the page, and the box words replace the
        // default hint.
        server.home.appcfg.addProperty("native_top_content", "好物精选");
        server.home.appcfg.addProperty("search_box_words", "搜索领券");
        home = HomeTab.start();
        abhsHomePageFragment page = home.homePage(abhsHomePageFragment.class);
        assertEquals("好物精选", page.home_home_page_tittle.getText().toString());
        assertEquals("搜索领券", page.tv_search_view.getText().toString());
        assertEquals(View.VISIBLE, page.home_classfly_empty_layout.getVisibility());

        // Waits first for the pager, then for the featured fragment's empty layout to hold more
        // than one child. Child 1 carries the seven module names.
        TestServer.await(() -> page.bbsHomeViewPager.getAdapter() != null);
        abhsHomeTypeFragment featured = (abhsHomeTypeFragment) ((abhsBaseFragmentPagerAdapter) page.bbsHomeViewPager.getAdapter()).getItem(0);
        TestServer.await(() -> featured.emptyLayout != null && featured.emptyLayout.getChildCount() > 1);
        assertEquals(Arrays.asList("聚划算", "天猫超市", "京东", "拼多多", "品牌特卖", "抖音热销", "自营商城"), HomeTab.texts(featured.emptyLayout.getChildAt(1)));
    }
}
