/*
 * Tests the store page: its header name and description, goods loaded in pages, the online-service
 * entry, and the back-to-top and mine-shop buttons. In store 1 the service entry opens a web page.
 * In store 2 it only shows a toast. The second test then blanks store 2's service field and
 * removes its goods in the server data, refreshing after each change to check how the page reacts.
 */
package com.drasavio.ui.customShop.activity;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.manager.abhsPageManager;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsCustomShopStoreActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    private AppServer server;

    @Before
    public void setUp() {
        // Kept so the second test can change store and goods data before it refreshes.
        server = ShopPages.reset();
    }

    @Test
    public void aStoreShowsItsHeaderAndGoodsPagedAndItsOnlineServiceOpensTheWebPage() throws Exception {
        abhsCustomShopStoreActivity page = ShopPages.open(ctx -> abhsPageManager.openCustomShopStorePage(ctx, "1"));
        TestServer.await(() -> page.goodsAdapter.getItemCount() == 3);
        assertEquals("优选好物店", page.store_name.getText().toString());
        assertEquals("精选好物，天天低价", page.store_des.getText().toString());
        assertEquals(View.VISIBLE, page.tv_online_service.getVisibility());
        click(page.tv_online_service);
        // The web page address is built on the test server's base url.
        assertEquals(server.url() + "h5/kefu.html", ShopPages.nextStarted().getStringExtra("h5_url"));

        // The store has only three goods, so loading more adds nothing: the page counter moves to
        // 2 while the count stays at 3.
        page.refreshLayout.autoLoadMore();
        TestServer.await(() -> page.refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertEquals(2, page.page);
        assertEquals(3, page.goodsAdapter.getItemCount());

        // Made visible by hand because no scrolling has happened; tapping it hides it again.
        page.go_back_top.setVisibility(View.VISIBLE);
        click(page.go_back_top);
        assertEquals(View.GONE, page.go_back_top.getVisibility());
        click(page.findViewById(R.id.iv_mine_shop));
        assertEquals(abhsCustomShopMineActivity.class.getName(), ShopPages.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aServiceIdOpensTheChatStandInAndAStoreWithoutServiceOrGoodsShowsNeither() throws Exception {
        abhsCustomShopStoreActivity page = ShopPages.open(ctx -> abhsPageManager.openCustomShopStorePage(ctx, "2"));
        TestServer.await(() -> page.tv_online_service.getVisibility() == View.VISIBLE);
        click(page.tv_online_service);
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());

        // With the service field blanked, the next refresh hides the service entry.
        server.shop.stores.get("2").addProperty("kefu_bdsq", "");
        page.refreshLayout.autoRefresh();
        TestServer.await(() -> page.tv_online_service.getVisibility() == View.GONE);

        // With no goods left for store 2, the refresh shows the empty view and its text.
        server.shop.goods.removeIf(g -> g.get("shop_id").getAsString().equals("2"));
        page.refreshLayout.autoRefresh();
        TestServer.await(() -> page.pageLoading.getVisibility() == View.VISIBLE);
        assertEquals("暂无商品", page.pageLoading.getText().toString());
    }
}
