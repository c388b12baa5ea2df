/*
 * Drives the goods-type page under Robolectric in two modes: a category page opened with a title
 * and a type id, and a search page opened with a keyword. Each test resets the shop data through
 * ShopPages before opening a page. Where a reload must show new goods, the test changes that data
 * first. Tests wait on the adapter's contents rather than assuming replies arrive in order,
 * because several sort or page requests can be in flight at once.
 */
package com.drasavio.ui.customShop.activity;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.drasavio.TestServer;
import com.drasavio.manager.abhsPageManager;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsCustomShopGoodsTypeActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    private AppServer server;

    @Before
    public void setUp() {
        // Kept in a field so a test can add goods to the server's list before it triggers a
        // reload.
        server = ShopPages.reset();
    }

    /** Waits for the answer to the last sort (an earlier one with the same first goods may still be on its way). */
    private static void awaitFirst(abhsCustomShopGoodsTypeActivity page, String goodsId) {
        // Settling first lets every queued reply arrive, so the wait below judges what the latest
        // sort left on screen rather than an earlier reply.
        TestServer.settle();
        // The first id is matched, not just the count, because consecutive sorts can lead with the
        // same goods: the 2d and 3 sorts below both start with 302, and 3d and 0 both start with
        // 301.
        TestServer.await(() -> page.goodsAdapter.getItemCount() > 0 && goodsId.equals(page.goodsAdapter.getDataList().get(0).getId()));
    }

    private JsonObject copy(String id, String newId) {
        // The copy is deep so that renaming its id leaves the original goods in the server list
        // unchanged; get() throws if no goods has the given id.
        JsonObject goods = server.shop.goods.stream().filter(g -> g.get("id").getAsString().equals(id)).findFirst().get().deepCopy();
        goods.addProperty("id", newId);
        return goods;
    }

    @Test
    public void aTypeListsItsGoodsSortsEachWayTogglesTheStyleOpensAGoodsAndReloadsOnLogin() throws Exception {
        // Category mode: the search flag is false and the keyword is empty, so the title bar shows
        // the title and the search header stays hidden.
        abhsCustomShopGoodsTypeActivity page = ShopPages.open(ctx -> abhsPageManager.openCustomShopGoodsTypePage(ctx, "服饰", "1", false, ""));
        assertEquals(View.VISIBLE, page.titleBar.getVisibility());
        assertEquals(View.GONE, page.ll_top.getVisibility());
        assertEquals("服饰", page.titleBar.getTitleView().getText().toString());
        assertNotNull(page.skeletonScreen);
        // Checking the adapter as well as the count makes sure the loaded list is the one attached
        // to the recycler view.
        TestServer.await(() -> page.goodsAdapter.getItemCount() == 3 && page.myRecyclerView.getAdapter() == page.goodsAdapter);

        // Each sort tab toggles: the first tap sets the plain code, the second the "d" code, and
        // each code gives a different first goods from the server.
        click(page.findViewById(com.drasavio.R.id.ll_filter_item_sales));
        assertEquals("2", page.sortType);
        awaitFirst(page, "303");
        click(page.findViewById(com.drasavio.R.id.ll_filter_item_sales));
        assertEquals("2d", page.sortType);
        awaitFirst(page, "302");
        click(page.findViewById(com.drasavio.R.id.ll_filter_item_price));
        assertEquals("3", page.sortType);
        awaitFirst(page, "302");
        click(page.findViewById(com.drasavio.R.id.ll_filter_item_price));
        assertEquals("3d", page.sortType);
        awaitFirst(page, "301");
        // Going back to the combined sort gives code 0 and the same first goods as 3d.
        click(page.filter_item_zonghe);
        assertEquals("0", page.sortType);
        awaitFirst(page, "301");

        // The page starts in grid style, so one tap switches both the adapter and the checkbox to
        // list style.
        click(page.findViewById(com.drasavio.R.id.filter_item_change_viewStyle));
        assertFalse(page.goodsAdapter.gridStyle);
        assertFalse(page.checkbox_change_viewStyle.isChecked());

        // A fixed 1080x1920 measure and layout gives the recycler view real children, so a view
        // holder exists at position 0 to tap.
        page.myRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.myRecyclerView.layout(0, 0, 1080, 1920);
        click(page.myRecyclerView.findViewHolderForAdapterPosition(0).itemView);
        // The detail page receives the tapped goods' id, which is 301 because it is first under
        // the combined sort.
        Intent detail = ShopPages.nextStarted();
        assertEquals(abhsCustomShopGoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("goods_id"));

        // A fourth goods copied from 301 makes the reload after the login event visible as the
        // count going from 3 to 4.
        server.shop.goods.add(copy("301", "309"));
        EventBus.getDefault().post(new abhsEventBusBean("login"));
        TestServer.await(() -> page.goodsAdapter.getItemCount() == 4);
    }

    @Test
    public void aSearchPagesLoadsMoreRefreshesAndShowsTheEmptyViewForNoGoods() throws Exception {
        // Eleven extra goods matching the search, with ids "400" to "4010", so the results fill
        // more than one page.
        for (int i = 0; i < 11; i++) {
            server.shop.goods.add(copy("303", "40" + i));
        }
        // Search mode: the title and type id are empty, the flag is on, and the keyword is
        // prefilled in the box.
        abhsCustomShopGoodsTypeActivity page = ShopPages.open(ctx -> abhsPageManager.openCustomShopGoodsTypePage(ctx, "", "", true, "T恤"));
        assertEquals(View.VISIBLE, page.ll_top.getVisibility());
        assertEquals(View.GONE, page.titleBar.getVisibility());
        assertEquals("T恤", page.search_et.getText().toString());
        // A page holds ten goods, so the first reply shows ten of the matches.
        TestServer.await(() -> page.goodsAdapter.getItemCount() == 10);

        page.refreshLayout.autoLoadMore();
        // The second page brings the last three, and pageIndex moves on to 3, the next page to ask
        // for.
        TestServer.await(() -> page.goodsAdapter.getItemCount() == 13 && page.pageIndex == 3);
        page.refreshLayout.autoLoadMore();
        // A further load finds nothing. Waiting for the layout to go idle, rather than for a
        // count, shows that the list stayed at 13.
        TestServer.await(() -> page.refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertEquals(13, page.goodsAdapter.getItemCount());
        // A refresh reloads only the first page, so the count drops back to ten.
        page.refreshLayout.autoRefresh();
        TestServer.await(() -> page.goodsAdapter.getItemCount() == 10);

        // A keyword that matches nothing, submitted through the keyboard's search action, empties
        // the list and shows the empty-view text.
        page.search_et.setText("没有这种商品");
        page.search_et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> page.pageLoading.getVisibility() == View.VISIBLE);
        assertEquals("暂无商品", page.pageLoading.getText().toString());
        assertEquals(0, page.goodsAdapter.getItemCount());
    }
}
