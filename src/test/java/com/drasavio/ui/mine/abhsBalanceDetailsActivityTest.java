/*
 * Tests the balance-detail page and the withdraw-record page in Robolectric on a 360 by 2000 dp
 * screen, against the mine data of the AppServer that HomeTab.reset returns. Each test opens a
 * page through the page manager, a DRouter route or a direct intent, and builds the started intent
 * with start. It then waits for adapter counts or visible text, and clearing the user's lists in
 * the server brings up the empty views. tearDown settles pending work before resetting the mine
 * data that tests cleared.
 */
package com.drasavio.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavio.HomeTab;
import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.manager.abhsPageManager;
import com.didi.drouter.api.DRouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.AppServer;

/**
 * The balance's changes (余额明细, abhsPageManager.openBalanceDetail) and the withdrawals
 * (提现记录, route /android/WithdrawRecordPage), paged, with their empty views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class abhsBalanceDetailsActivityTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeTab.reset();
    }

    @After
    public void tearDown() {
        TestServer.settle();
        server.mine.reset();
    }

    /**
     * asSubclass checks that the class named by the intent's component is an Activity before
     * Robolectric builds and sets it up.
     */
    private static Activity start(Intent intent) throws Exception {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Takes the next started intent off the application's shadow, so each call returns a different
     * one, or null when none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The demo user's id is the key for the server's balance and withdrawal lists.
     */
    private String demoUser() {
        return server.demoUser().get("user_id").getAsString();
    }

    @Test
    public void theBalanceShowsTheUsersAmountAndItsChangesPageByPage() throws Exception {
        abhsPageManager.openBalanceDetail(RuntimeEnvironment.getApplication());
        Activity page = start(nextStarted());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The header and the first page of ten.
        TestServer.await(() -> list.getAdapter().getItemCount() == 11);
        TestServer.await(() -> "128.50".equals(((TextView) page.findViewById(R.id.tv_balance_money)).getText().toString()));
        assertEquals("可用余额 (元)", ((TextView) page.findViewById(R.id.tv_balance_des)).getText().toString());
        TestServer.settle();
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        // 13 items are the header plus 12 changes, so loading more brings the two changes after
        // the first page of ten.
        TestServer.await(() -> list.getAdapter().getItemCount() == 13);
    }

    @Test
    public void theBalanceShowsTheAmountGivenAndWithNoChangesItsEmptyView() throws Exception {
        server.mine.balances.get(demoUser()).clear();
        // The amount passed in the extra is shown at once and is checked without waiting.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), abhsBalanceDetailsActivity.class).putExtra("balance", "66.60");
        Activity page = start(intent);
        assertEquals("66.60", ((TextView) page.findViewById(R.id.tv_balance_money)).getText().toString());
        TestServer.await(() -> shown(page.findViewById(R.id.recyclerView), "没有收益"));
    }

    @Test
    public void theWithdrawRecordRouteListsTheWithdrawalsOrItsEmptyView() throws Exception {
        DRouter.build("/android/WithdrawRecordPage").start(RuntimeEnvironment.getApplication());
        Activity page = start(nextStarted());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        TestServer.settle();
        assertEquals("提现到支付宝 审核中", ((TextView) list.getChildAt(0).findViewById(R.id.tv_record_title)).getText().toString());

        // With the user's withdrawals cleared, a refresh gets an empty list and the page shows its
        // empty view.
        server.mine.withdrawals.get(demoUser()).clear();
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        TestServer.await(() -> shown(list, "没有提现记录"));
    }

    /** @return whether a view under root shows the text */
    private static boolean shown(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (shown(((android.view.ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
