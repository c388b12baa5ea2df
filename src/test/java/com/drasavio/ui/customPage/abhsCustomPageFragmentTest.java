/*
 * Tests the custom page, a fragment inside its host activity that builds its rows from a page
 * config served by the test server. setUp resets the home and custom-page server state. Each test
 * opens the page either through the home's route icon or straight from an intent, and tearDown
 * destroys the host and closes the home when they were opened. The tests cover the row layout and
 * a row's route, and when a refetched config replaces the rows. They also cover goods paging, the
 * back-to-top button, the shops module and back.
 */
package com.drasavio.ui.customPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.drasavio.HomeTab;
import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.ui.newHomePage.abhsHomeNewTypeFragment;
import com.drasavio.ui.newHomePage.abhsHomePageNewFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.AppServer;
import server.CustomPageApi;

@RunWith(RobolectricTestRunner.class)
public class abhsCustomPageFragmentTest {

    private AppServer server;
    private HomeTab home;
    /**
     * Set by open, so tearDown can pause, stop and destroy the last host started.
     */
    private ActivityController<abhsCustomPageActivity> host;

    @Before
    public void setUp() throws Exception {
        server = HomeTab.reset();
        server.customPage.reset();
    }

    @After
    public void tearDown() {
        if (host != null) {
            host.pause().stop().destroy();
        }
        if (home != null) {
            home.close();
        }
    }

    /** Opens the page as the app does: the home's route icon 品牌特卖 (type custom_page). */
    private abhsCustomPageFragment openFromHome() {
        // Walks the app's own path: starts the home and waits for the featured tab to fill its
        // layout. It then finds the view whose text is the route icon's label and clicks that
        // view's parent.
        home = HomeTab.start();
        abhsHomePageNewFragment page = home.homePage(abhsHomePageNewFragment.class);
        TestServer.await(() -> page.viewPager.getAdapter() != null);
        abhsHomeNewTypeFragment featured = (abhsHomeNewTypeFragment) ((com.belrovio.base.abhsBaseFragmentPagerAdapter) page.viewPager.getAdapter()).getItem(0);
        TestServer.await(() -> featured.emptyLayout != null && featured.emptyLayout.getChildCount() > 1);
        // Discards any intent the home started while loading, so the next read is the one the icon
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        View entry = findText(featured.emptyLayout.getChildAt(1), "品牌特卖");
        ((View) entry.getParent()).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(abhsCustomPageActivity.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    private abhsCustomPageFragment open(Intent intent) {
        host = Robolectric.buildActivity(abhsCustomPageActivity.class, intent).setup();
        // The fragment sits in the host's fl_content container.
        return (abhsCustomPageFragment) host.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given text, or null
     * when none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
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

    /**
     * Collects the adapter's view types for the first count positions.
     */
    private static List<Integer> types(RecyclerView list, int count) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        return types;
    }

    @Test
    public void routeIconOpensTheCustomPageWithItsHeaderAndModuleRowsAndARowOpensItsRoute() {
        abhsCustomPageFragment page = openFromHome();
        RecyclerView list = page.recyclerView;
        // 36 items are the 16 module and margin rows listed below plus 20 goods. Position 9 is
        // also awaited as type 6, the filled form noted below.
        TestServer.await(() -> list.getAdapter().getItemCount() == 36 && list.getAdapter().getItemViewType(9) == 6);

        assertEquals("品牌特卖", page.mytitlebar.getTitleView().getText().toString());
        assertEquals(0xFFFFFFFF, page.mytitlebar.getTitleView().getCurrentTextColor());
        assertEquals(View.VISIBLE, page.mytitlebar.getBackView().getVisibility());
        // focus; margin, eye; eye_slide; margin, free_focus; margin, pic; margin, dou_quan (filled);
        // margin, custom_link; margin, html; margin, goods top picture, then 20 goods
        assertEquals(Arrays.asList(1, 7, 5, 4, 7, 2, 7, 3, 7, 6, 7, 8, 7, 9, 7, 13, 100), types(list, 17));

        // Laying the list out 20000 px tall binds the rows down to position 11, so their view
        // holders exist; findViewHolderForAdapterPosition returns null for rows not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        assertEquals(Arrays.asList("抖券好物1\n券后￥50", "抖券好物2\n券后￥51", "抖券好物3\n券后￥52"),
                HomeTab.texts(list.findViewHolderForAdapterPosition(9).itemView));
        // Position 11 is the custom_link row; its click starts the route it holds.
        list.findViewHolderForAdapterPosition(11).itemView.performClick();
        assertEquals("com.drasavio.ui.DYHotSaleActivity", shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());

        // A page without colours: a white header and a grey title.
        Intent plain = new Intent(RuntimeEnvironment.getApplication(), abhsCustomPageActivity.class).putExtra("INTENT_ID", "2002");
        // A second open replaces host, so tearDown only destroys this later one.
        abhsCustomPageFragment shops = open(plain);
        TestServer.await(() -> shops.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("我的店铺", shops.mytitlebar.getTitleView().getText().toString());
        assertEquals(0xFF444444, shops.mytitlebar.getTitleView().getCurrentTextColor());
    }

    @Test
    public void configIsAppliedOnlyWithHasdataOneAndPullOrSignInFetchesItAgain() {
        // The blank title extra leaves the title to the config's name, as the later change to
        // appcfg name shows.
        abhsCustomPageFragment page = open(new Intent(RuntimeEnvironment.getApplication(), abhsCustomPageActivity.class)
                .putExtra("INTENT_ID", CustomPageApi.DEMO_PAGE).putExtra("INTENT_TITLE", ""));
        RecyclerView list = page.recyclerView;
        TestServer.await(() -> list.getAdapter().getItemCount() == 36);
        assertEquals("品牌特卖", page.mytitlebar.getTitleView().getText().toString());
        // Keeps the first row object so that identity tells whether the rows were rebuilt.
        Object firstRow = ((abhsCustomModuleListAdapter) list.getAdapter()).dataList.get(0);

        // Unchanged: hasdata 0, the rows stay as they are.
        page.refreshLayout.autoRefresh();
        // Waits for the pull to finish, since the item count alone would not change.
        TestServer.await(() -> page.refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertSame(firstRow, ((abhsCustomModuleListAdapter) list.getAdapter()).dataList.get(0));

        // Edits the server's stored config in place, giving a new name and only the first module,
        // so once applied the list has one row.
        JsonObject changed = server.customPage.pages.get(CustomPageApi.DEMO_PAGE);
        changed.getAsJsonObject("appcfg").addProperty("name", "大牌日");
        JsonArray index = new JsonArray();
        index.add(changed.getAsJsonArray("index").get(0));
        changed.add("index", index);
        page.refreshLayout.autoRefresh();
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("大牌日", page.mytitlebar.getTitleView().getText().toString());
        assertNotSame(firstRow, ((abhsCustomModuleListAdapter) list.getAdapter()).dataList.get(0));

        server.customPage.reset();
        // A login event makes the fragment fetch the reset config again.
        EventBus.getDefault().post(new abhsEventBusBean("login"));
        TestServer.await(() -> list.getAdapter().getItemCount() == 36);
    }

    @Test
    public void goodsPageByTwentyUntilAnEmptyPageShopsListAndBackToTopAndBackWork() {
        abhsCustomPageFragment page = open(new Intent(RuntimeEnvironment.getApplication(), abhsCustomPageActivity.class)
                .putExtra("INTENT_ID", CustomPageApi.DEMO_PAGE).putExtra("INTENT_TITLE", "品牌特卖"));
        RecyclerView list = page.recyclerView;
        TestServer.await(() -> list.getAdapter().getItemCount() == 36);
        // Each load-more asks for the next goods page: 36 grows to 41 with 5 more goods, and the
        // following load ends with the count unchanged.
        page.refreshLayout.autoLoadMore();
        TestServer.await(() -> list.getAdapter().getItemCount() == 41);
        page.refreshLayout.autoLoadMore();
        TestServer.await(() -> page.refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        TestServer.await(() -> list.getAdapter().getItemCount() == 41);

        // Measures the whole window at 1080 by 1920 so the list has a height to scroll in.
        host.get().findViewById(R.id.fl_content).getRootView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.scrollBy(0, 5000);
        assertEquals(View.VISIBLE, page.go_back_top.getVisibility());
        page.go_back_top.performClick();
        HomeTab.idleFor(0);
        assertEquals(View.GONE, page.go_back_top.getVisibility());
        assertEquals(0, ((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // The shops module with extend_type 2 lists the user's own shops, other types the featured ones.
        JsonObject shops = server.customPage.pages.get("2002");
        // Serves the shops config under the demo id, so a refetch of the open page gets it; the
        // login_out and login events each trigger that refetch.
        server.customPage.pages.put(CustomPageApi.DEMO_PAGE, shops);
        EventBus.getDefault().post(new abhsEventBusBean("login_out"));
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(HomeTab.texts(list).contains("我的小店"));
        // extend_type is changed on the same object the server now serves, so the next fetch shows
        // the featured shops.
        shops.getAsJsonArray("index").get(0).getAsJsonObject().addProperty("extend_type", "1");
        EventBus.getDefault().post(new abhsEventBusBean("login"));
        TestServer.await(() -> HomeTab.texts(list).contains("优选好物店"));

        page.mytitlebar.getBackView().performClick();
        HomeTab.idleFor(0);
        assertTrue(host.get().isFinishing());
    }
}
