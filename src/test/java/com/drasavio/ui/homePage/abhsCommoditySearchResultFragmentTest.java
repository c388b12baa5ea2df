/*
 * Tests the commodity search results fragment, hosted in its activity and backed by the test
 * server's goods data. It covers the home search box, refresh and paging, the sort panel, sales,
 * price and coupon sorts, the Taobao price filter popup, the PDD and JD toggles, the grid switch,
 * and opening a result's detail page. Set-up signs in, resets the goods, sets a preference flag,
 * and stores the app config with a search mode. Each page is started through abhsPageManager and
 * then built from the intent that call queued, so the helpers return the fragment of the page just
 * opened.
 */
package com.drasavio.ui.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belrovio.entity.abhsCommodityInfoBean;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.SPManager;
import com.drasavio.TestServer;
import com.drasavio.entity.NewGoodsListEntity;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.homePage.activity.abhsCommoditySearchResultActivity;
import com.drasavio.ui.newHomePage.abhsNewGoodsDetailActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsCommoditySearchResultFragmentTest {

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
        server.goods.reset();
        TestServer.signIn();
        SPManager.getInstance().putBoolean("12USER_SERVICE", true);
        // Mode 1 holds for every test unless a test sets another mode before it opens a page.
        searchMode(1);
    }

    /** The app config's coupon filter mode, as the start keeps it. */
    private void searchMode(int mode) {
        server.home.appcfg.addProperty("taobao_search_mode", mode);
        // The whole config is stored as one JSON string, so the mode must be set on the server's
        // copy before that copy is serialised.
        SPManager.getInstance().putString(AppConfigManager.KEY_APP_CONFIG, server.home.appcfg.toString());
    }

    private abhsCommoditySearchResultFragment host() {
        // Builds the activity from the intent the last abhsPageManager call started, then takes
        // the fragment the activity holds.
        abhsCommoditySearchResultActivity page = Robolectric.buildActivity(abhsCommoditySearchResultActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        return page.resultFragment;
    }

    /** The home search box: an empty search, then the keyword typed. */
    private abhsCommoditySearchResultFragment typed(String keyword) {
        // Opens the search page with no keyword, then types and submits the way a user would.
        abhsPageManager.openSearchPage(app);
        abhsCommoditySearchResultFragment results = host();
        abhsCommoditySearchResultActivity page = (abhsCommoditySearchResultActivity) results.getActivity();
        page.searchEt.setText(keyword);
        click(page.findViewById(com.drasavio.R.id.tv_search));
        return results;
    }

    private abhsCommoditySearchResultFragment opened(String keyword, int type) {
        abhsPageManager.openCommoditySearchResultPage(app, keyword, type, true);
        return host();
    }

    private static List<abhsCommodityInfoBean> rows(abhsCommoditySearchResultFragment results) {
        // The cast only holds once the results adapter is attached, which is why the await helper
        // checks the adapter type first.
        return ((com.drasavio.ui.homePage.adapter.abhsSearchResultCommodityAdapter) results.myRecyclerView.getAdapter()).getDataList();
    }

    /** Waits for an answer: the skeleton gone and the rows as expected. */
    private static void await(abhsCommoditySearchResultFragment results, int count) {
        TestServer.await(() -> results.myRecyclerView.getAdapter() instanceof com.drasavio.ui.homePage.adapter.abhsSearchResultCommodityAdapter
                && rows(results).size() == count);
    }

    /**
     * Runs the main looper after the click so work it posted finishes before the next assertion.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theHomeSearchBoxSearchesAllPlatformsRefreshesAndLoadsMore() {
        // Cleared so the check that follows sees only requests made by the blank search.
        server.lastHeaders.remove("api/search/all");
        abhsCommoditySearchResultFragment results = typed("  ");
        // A blank keyword shows a toast and sends no all-platform search request to the server.
        assertEquals("搜索内容不能为空哦", ShadowToast.getTextOfLatestToast());
        assertFalse(server.lastHeaders.containsKey("api/search/all"));

        results = typed("T恤");
        // The first page holds 20 rows, and in each row the original price equals coupon plus real
        // price within 0.001.
        await(results, 20);
        for (abhsCommodityInfoBean row : rows(results)) {
            assertEquals(Double.parseDouble(row.getOriginalPrice()), Double.parseDouble(row.getCoupon()) + Double.parseDouble(row.getRealPrice()), 0.001);
        }
        // autoRefresh returns whether a refresh started. Once it settles, the first page has been
        // reloaded with 20 rows again.
        assertTrue(results.refreshLayout.autoRefresh());
        abhsCommoditySearchResultFragment refreshed = results;
        TestServer.await(() -> refreshed.refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertEquals(20, rows(results).size());
        results.refreshLayout.autoLoadMore();
        // Loading more appends a second page: 34 rows means that page brought 14.
        await(results, 34);

        results = typed("没有这种东西");
        abhsCommoditySearchResultFragment empty = results;
        // A keyword with no match shows the empty view and its text.
        TestServer.await(() -> empty.pageLoading.getVisibility() == View.VISIBLE);
        assertEquals("暂无商品", empty.pageLoading.getText().toString());
    }

    @Test
    public void anEmptyPageWithTheCouponFilterOnSearchesAgainWithoutIt() {
        // With mode 0 the first search has the coupon filter on. 纯棉 finds nothing that way, so the
        // page searches again without the filter and ends with one row and the filter unselected.
        searchMode(0);
        abhsCommoditySearchResultFragment results = typed("纯棉");
        await(results, 1);
        assertFalse(results.iv_filter_coupon.isSelected());
    }

    @Test
    public void theSortPanelSalesPriceAndCouponControlsSearchAgain() {
        abhsCommoditySearchResultFragment results = opened("T恤", 1);
        await(results, 20);
        // The combined tab opens the sort panel. Choosing a sort closes the panel after a delay,
        // which the 300 ms of looper time covers, and then searches again.
        click(results.ll_filter_zh);
        assertEquals(View.VISIBLE, results.llAllSort.getVisibility());
        click(results.tvSortCommissionPerHigh);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, results.llAllSort.getVisibility());
        await(results, 20);

        click(results.llFilterItemSales);
        await(results, 20);
        List<abhsCommodityInfoBean> rows = rows(results);
        // The sales sort puts the biggest sellers first, so row 0 sells at least as many as row
        // 19.
        assertTrue(Double.parseDouble(rows.get(0).getSalesNum()) >= Double.parseDouble(rows.get(19).getSalesNum()));

        // Two price taps, settled in between, switch the price sort to its other order. The wait
        // then checks that the first two rows come in rising price.
        click(results.llFilterItemPrice);
        TestServer.settle();
        click(results.llFilterItemPrice);
        TestServer.await(() -> results.myRecyclerView.getAdapter() instanceof com.drasavio.ui.homePage.adapter.abhsSearchResultCommodityAdapter
                && Double.parseDouble(rows(results).get(0).getRealPrice()) <= Double.parseDouble(rows(results).get(1).getRealPrice()));
        // Settling here keeps the price reply from still being pending when the coupon toggle
        // fires.
        TestServer.settle();

        // The coupon toggle selects the filter and searches again, leaving 16 rows, none with a
        // coupon of "0".
        click(results.ll_filter_coupon);
        TestServer.await(() -> results.iv_filter_coupon.isSelected()
                && results.myRecyclerView.getAdapter() instanceof com.drasavio.ui.homePage.adapter.abhsSearchResultCommodityAdapter
                && rows(results).size() == 16);
        for (abhsCommodityInfoBean row : rows(results)) {
            assertFalse("0".equals(row.getCoupon()));
        }
    }

    @Test
    public void theTaobaoFilterSearchesAgainOnlyWhenAValueChanged() {
        abhsCommoditySearchResultFragment results = opened("T恤", 1);
        await(results, 20);
        // In the filter popup, child 0 is the price field and child 4 confirms. Entering 80 leaves
        // only rows costing at least 80, fewer than 20 of them.
        click(results.ll_filter_item_filtrate);
        LinearLayout filter = (LinearLayout) shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) filter.getChildAt(0)).setText("80");
        click(filter.getChildAt(4));
        TestServer.await(() -> results.myRecyclerView.getAdapter() instanceof com.drasavio.ui.homePage.adapter.abhsSearchResultCommodityAdapter
                && !rows(results).isEmpty() && rows(results).size() < 20);
        for (abhsCommodityInfoBean row : rows(results)) {
            assertTrue(Double.parseDouble(row.getRealPrice()) >= 80);
        }

        // Reopening the popup and confirming with unchanged values must not search. After the
        // recorded header is cleared, 300 ms of wall time pass with no Taobao request seen.
        server.lastHeaders.remove("api/search/taobao");
        click(results.ll_filter_item_filtrate);
        click(((LinearLayout) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(4));
        long settled = System.currentTimeMillis() + 300;
        TestServer.await(() -> System.currentTimeMillis() > settled);
        assertFalse(server.lastHeaders.containsKey("api/search/taobao"));
    }

    @Test
    public void thePddAndJdTogglesTheGridSwitchAndATapOnAResult() {
        // Type 4 shows one row, and the subsidy toggle searches again and returns that single
        // named row.
        abhsCommoditySearchResultFragment pdd = opened("T恤", 4);
        await(pdd, 1);
        click(pdd.tvPddBillionSubsidy);
        await(pdd, 1);
        assertEquals("拼多多T恤三件装", rows(pdd).get(0).getName());

        // Type 3 shows two rows, and the self-run toggle narrows them to one.
        abhsCommoditySearchResultFragment jd = opened("T恤", 3);
        await(jd, 2);
        click(jd.ll_filter_jd_owen);
        await(jd, 1);
        assertEquals("京东自营T恤", rows(jd).get(0).getName());

        // The grid switch checks its checkbox, and a fixed layout then gives the recycler view a
        // child to tap.
        click(jd.filterItemChangeViewStyle);
        assertTrue(jd.checkbox_change_viewStyle.isChecked());
        jd.myRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        jd.myRecyclerView.layout(0, 0, 1080, 1920);
        click(jd.myRecyclerView.getChildAt(0));
        // The tapped row opens the detail page with a parcelled entity that carries the row's id,
        // 9004, and type 3, the same type the page was opened with.
        NewGoodsListEntity.ListBean goods = shadowOf(app).getNextStartedActivity().getParcelableExtra(abhsNewGoodsDetailActivity.INTENT_ENTITY);
        assertEquals("9004", goods.getId());
        assertEquals(3, goods.getType());
    }
}
