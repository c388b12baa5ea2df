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
        server = HomeTab.reset();
    }

    @After
    public void tearDown() {
        if (home != null) {
            home.close();
        }
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String routeOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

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

        server.home.oldHome = true;
        featured.refreshLayout.autoRefresh();
        home.homePage(abhsHomePageFragment.class);

        server.home.oldHome = false;
        EventBus.getDefault().post(new abhsEventBusBean("login_out"));
        home.homePage(abhsHomePageNewFragment.class);
        server.home.oldHome = true;
        EventBus.getDefault().post(new abhsEventBusBean("login"));
        home.homePage(abhsHomePageFragment.class);
    }

    @Test
    public void newHomeShowsItsHeaderTabsSearchAndRouteIcons() {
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
        assertEquals("com.drasavio.ui.homePage.activity.abhsCommoditySearchActivity", routeOf(nextStarted()));

        TestServer.await(() -> page.rv_top_search_left.getChildCount() == 1 && page.rv_top_search_right.getChildCount() == 1);
        page.rv_top_search_right.getChildAt(0).performClick();
        assertEquals("com.drasavio.ui.mine.activity.abhsMsgActivity", routeOf(nextStarted()));
    }
}
