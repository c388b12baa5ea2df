package com.drasavio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrovio.base.abhsBaseFragmentPagerAdapter;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.drasavio.HomeTab;
import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.ui.newHomePage.abhsHomeNewTypeFragment;
import com.drasavio.ui.newHomePage.abhsHomePageNewFragment;
import com.flyco.tablayout.SlidingTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class abhsDyHotSaleFragmentTest {

    private HomeTab home;
    /**
     * Null until the ranking screen is built; tear-down skips it then.
     */
    private ActivityController<DYHotSaleActivity> host;

    @Before
    public void setUp() throws Exception {
        // HomeTab.reset() also signs in as the demo user, which the ranking lists are loaded for.
        HomeTab.reset().customPage.reset();
    }

    @After
    public void tearDown() {
        if (host != null) {
            host.pause().stop().destroy();
        }
        home.close();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given one, in child order;
     * null when none matches. Unlike HomeTab.texts it also matches hidden views.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void routeIconOpensTheRankingWithItsFourTabsEachItsListRebuiltOnSignInAndBackCloses() {
        home = HomeTab.start();
        abhsHomePageNewFragment page = home.homePage(abhsHomePageNewFragment.class);
        TestServer.await(() -> page.viewPager.getAdapter() != null);
        // The featured tab is the pager's first page; the second child of its empty layout holds
        // the icons once they have loaded.
        abhsHomeNewTypeFragment featured = (abhsHomeNewTypeFragment) ((abhsBaseFragmentPagerAdapter) page.viewPager.getAdapter()).getItem(0);
        TestServer.await(() -> featured.emptyLayout != null && featured.emptyLayout.getChildCount() > 1);
        // Discards any start made while the home screen loaded, so the next intent read is the
        // icon's.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ((View) findText(featured.emptyLayout.getChildAt(1), "抖音热销").getParent()).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DYHotSaleActivity.class.getName(), intent.getComponent().getClassName());

        host = Robolectric.buildActivity(DYHotSaleActivity.class, intent).setup();
        DYHotSaleActivity activity = host.get();
        SlidingTabLayout tabs = activity.findViewById(R.id.slide_tab_layout);
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.view_pager);
        // HomeTab.texts gives only the visible TextViews, in order, so this also checks the tab
        // order.
        assertEquals(Arrays.asList("实时榜", "全天榜", "7日榜", "30日榜"), HomeTab.texts(tabs));

        abhsBaseFragmentPagerAdapter pages = (abhsBaseFragmentPagerAdapter) pager.getAdapter();
        abhsDyHotSaleSubFragment realTime = (abhsDyHotSaleSubFragment) pages.getItem(0);
        // The real-time list has 22 entries on the server: the first load brings 20, and loading
        // more adds the last 2.
        TestServer.await(() -> realTime.helper != null && realTime.helper.adapter.getData().size() == 20);
        assertEquals("实时热销1", realTime.helper.adapter.getData().get(0).getTitle());
        realTime.helper.refreshLayout.autoLoadMore();
        TestServer.await(() -> realTime.helper.adapter.getData().size() == 22);

        // Taps the fourth title; idleFor(0) runs the work the switch posted without moving the
        // clock.
        tabs.getTitleView(3).performClick();
        HomeTab.idleFor(0);
        abhsDyHotSaleSubFragment thirtyDays = (abhsDyHotSaleSubFragment) pages.getItem(3);
        TestServer.await(() -> thirtyDays.helper != null && thirtyDays.helper.adapter.getData().size() == 2);
        assertEquals("30日热销1", thirtyDays.helper.adapter.getData().get(0).getTitle());

        // A login event replaces the pager's adapter with a new one that still has four tabs.
        EventBus.getDefault().post(new abhsEventBusBean("login"));
        HomeTab.idleFor(0);
        assertNotSame(pages, pager.getAdapter());
        assertEquals(4, tabs.getTabCount());

        View back = activity.findViewById(R.id.bar_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
