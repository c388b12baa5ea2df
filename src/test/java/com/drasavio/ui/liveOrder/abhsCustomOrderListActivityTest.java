/*
 * Checks the shop order list page. Its first tab lists the user's own orders and its second tab
 * lists the fans' orders, each inside an inner pager whose first page shows all orders. An order
 * placed through the confirm page beforehand shows up in the user's own list.
 */
package com.drasavio.ui.liveOrder;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static org.junit.Assert.assertEquals;

import com.drasavio.TestServer;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.customShop.activity.ShopPages;
import com.drasavio.ui.liveOrder.fragment.abhsCustomOrderFansTypeFragment;
import com.drasavio.ui.liveOrder.fragment.abhsLiveOrderMineFragment;
import com.drasavio.ui.liveOrder.fragment.abhsLiveOrderMineTypeFragment;
import com.drasavio.ui.mine.adapter.abhsInnerPagerAdapter;


import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/**
 * Each test begins from reset shop and order data, so the order counts asserted below are fixed.
 */
@RunWith(RobolectricTestRunner.class)
public class abhsCustomOrderListActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    @Before
    public void setUp() {
        AppServer server = ShopPages.reset();
        server.order.reset();
    }

    @Test
    public void theShopOrderListShowsMyOrdersAndTheFansOrders() throws Exception {
        abhsCustomOrderListActivity page = ShopPages.open(abhsPageManager::openMineBuyPage);
        abhsLiveOrderMineFragment mine = (abhsLiveOrderMineFragment) page.fragments.get(0);
        TestServer.await(() -> mine.viewPager != null && mine.viewPager.getAdapter() != null);
        // The inner pager's first page is the "all" list; its adapter exists only after that
        // fragment has loaded.
        abhsLiveOrderMineTypeFragment all = (abhsLiveOrderMineTypeFragment) ((abhsInnerPagerAdapter) mine.viewPager.getAdapter()).getItem(0);
        TestServer.await(() -> all.myAdapter != null && all.myAdapter.getItemCount() == 3);

        // The first tab's requests are settled before switching tabs, so its answers cannot arrive
        // during the second tab's loading.
        TestServer.settle();
        click(page.tabLayout.getChildAt(1));
        assertEquals(1, page.viewPager.getCurrentItem());
        com.drasavio.ui.liveOrder.fragment.abhsCustomOrderFansFragment fans = (com.drasavio.ui.liveOrder.fragment.abhsCustomOrderFansFragment) page.fragments.get(1);
        TestServer.await(() -> fans.viewPager != null && fans.viewPager.getAdapter() != null);
        abhsCustomOrderFansTypeFragment fansAll = (abhsCustomOrderFansTypeFragment) ((abhsInnerPagerAdapter) fans.viewPager.getAdapter()).getItem(0);
        // The fans' "all" list holds two orders in the reset data.
        TestServer.await(() -> fansAll.myAdapter != null && fansAll.myAdapter.getItemCount() == 2);
        TestServer.settle();
    }

    @Test
    public void aGoodsBoughtNowFromTheShopDetailIsListedInMyOrders() throws Exception {
        // Goods "302" is bought now and left unpaid, which adds one order to the server before the
        // list is opened.
        RefundPages.unpaidOrder(ctx -> abhsPageManager.startGoodsOrder(ctx, ShopPages.goods("302", null), 0, 0, 0, 0, 0));

        abhsCustomOrderListActivity page = ShopPages.open(abhsPageManager::openMineBuyPage);
        abhsLiveOrderMineFragment mine = (abhsLiveOrderMineFragment) page.fragments.get(0);
        TestServer.await(() -> mine.viewPager != null && mine.viewPager.getAdapter() != null);
        abhsLiveOrderMineTypeFragment all = (abhsLiveOrderMineTypeFragment) ((abhsInnerPagerAdapter) mine.viewPager.getAdapter()).getItem(0);
        // The three reset orders plus the new one make four; the new one comes last, with
        // order_type 3.
        TestServer.await(() -> all.myAdapter != null && all.myAdapter.getItemCount() == 4);
        assertEquals(3, all.myAdapter.getDataList().get(3).order_type);
    }
}
