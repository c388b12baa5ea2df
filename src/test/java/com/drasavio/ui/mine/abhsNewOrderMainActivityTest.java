/*
 * Drives the order menu page through its router path and follows one platform into the order
 * detail list. It checks that the platform row passes its type as JSON, and that the personal and
 * team order fragments each hold per-status pages with the expected counts. It then checks that
 * the date filter, the search bar, copying an order number and tapping a row behave as expected.
 * The status helper reaches through a fragment's pager adapter to a status page. Each step waits
 * on a list size and then settles requests, so the next action starts with nothing pending.
 */
package com.drasavio.ui.mine;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static com.drasavio.ui.mine.MinePages.adapter;
import static com.drasavio.ui.mine.MinePages.list;
import static com.drasavio.ui.mine.MinePages.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belrovio.base.abhsBaseFragmentPagerAdapter;
import com.didi.drouter.api.DRouter;
import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.ui.customShop.activity.ShopPages;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class abhsNewOrderMainActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    @Before
    public void setUp() {
        // Resets the shop pages and then the fans data of the object that reset returns, so every
        // count below starts from the same state.
        ShopPages.reset().fans.reset();
    }

    /**
     * Casts the pager's adapter to the base adapter and takes the status page at that index, where
     * 0 is the first status tab. Callers first wait for getAdapter() to be non-null, because
     * reading fragments from a null adapter would throw.
     */
    private static abhsOrderFragment status(abhsOrderListFragment orders, int tab) {
        return (abhsOrderFragment) ((abhsBaseFragmentPagerAdapter) orders.viewPager.getAdapter()).fragments.get(tab);
    }

    @Test
    public void theOrderMenuOpensAPlatformsOrdersWhichFilterAndOpenTheirGoods() throws Exception {
        // Robolectric records started activities but does not launch them, so ShopPages.open
        // receives the start call and returns the page it produced.
        abhsNewOrderMainActivity menu = ShopPages.open(context -> DRouter.build("/android/OrderMenuPage").start(context));
        TestServer.await(() -> menu.customView.getChildCount() == 3);
        assertEquals(View.VISIBLE, menu.flBottom.getVisibility());
        assertTrue(shows(menu.customView, "淘宝订单"));

        // The first platform row must put {"type":1} into PLATFORM_TYPE, which is the form the
        // detail list reads back from the intent.
        click(menu.customView.getChildAt(0));
        Intent intent = ShopPages.nextStarted();
        assertEquals("{\"type\":1}", intent.getStringExtra("PLATFORM_TYPE"));
        // The captured intent is replayed by hand so that the list page gets exactly the extras
        // the menu sent.
        abhsNewOrderDetailListActivity page = Robolectric.buildActivity(abhsNewOrderDetailListActivity.class, intent).setup().get();
        // Fragment 0 is the user's own orders and fragment 1 is the team's; each has its own pager
        // of status pages.
        abhsOrderListFragment mine = (abhsOrderListFragment) page.fragments.get(0);
        TestServer.await(() -> mine.viewPager.getAdapter() != null && adapter(status(mine, 0)).getData().size() == 4);
        // 已付款 and the team's orders; the team's 已结算 has none and says so.
        TestServer.await(() -> adapter(status(mine, 1)).getData().size() == 1);
        abhsOrderListFragment team = (abhsOrderListFragment) page.fragments.get(1);
        // The team's first status shows 3 orders, and status 3 must show the empty message as well
        // as an empty adapter.
        TestServer.await(() -> team.viewPager.getAdapter() != null && adapter(status(team, 0)).getData().size() == 3
                && shows(list(status(team, 3)), "没有订单"));
        assertTrue(adapter(status(team, 3)).getData().isEmpty());
        TestServer.settle();

        // The date filter: the last 7 days.
        click(page.findViewById(R.id.iv_date));
        // Item 3 of the date dialog narrows the first status page from 4 orders to 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        TestServer.await(() -> adapter(status(mine, 0)).getData().size() == 3);
        TestServer.settle();

        // The search bar: 取消 on an empty box closes it; a word searches.
        click(page.findViewById(R.id.iv_search));
        assertEquals(View.VISIBLE, page.flTop2.getVisibility());
        click(page.tvCancel);
        assertEquals(View.GONE, page.flTop2.getVisibility());
        assertEquals(View.VISIBLE, page.flTop1.getVisibility());
        click(page.findViewById(R.id.iv_search));
        page.etSearch.setText("蓝牙");
        // Once the box has text, the cancel button reads 搜索, and the same tap now runs the search
        // instead of closing the bar.
        assertEquals("搜索", page.tvCancel.getText().toString());
        click(page.tvCancel);
        TestServer.await(() -> adapter(status(mine, 0)).getData().size() == 1);
        TestServer.settle();

        // Row position 1 is taken after the one-result search, so it relies on the list having
        // laid out its first rows.
        View row = list(status(mine, 0)).findViewHolderForAdapterPosition(1).itemView;
        click(row.findViewById(R.id.ll_order_sn));
        assertEquals("订单号复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy must put the bare order number on the clipboard, not the label text around it.
        assertEquals("TB20261201003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(row);
        Intent detail = ShopPages.nextStarted();
        assertEquals("com.drasavio.ui.homePage.activity.abhsCommodityDetailsActivity", detail.getComponent().getClassName());
        // Tapping the row opens the commodity detail with the goods id, which differs from the
        // order number copied above.
        assertEquals("620261201003", detail.getStringExtra("commodity_id"));
    }
}
