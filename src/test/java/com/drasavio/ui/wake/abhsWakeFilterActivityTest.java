/*
 * Drives the member-wake flow against the test server: the filter page is opened through the
 * router, its member list is paged and filtered with the wheels, and its button starts the wake
 * page. The wake page is then checked for its SMS balance, for recharging by two pay types and for
 * sending. setUp resets the shop server and its wake state before each test, so counts such as 12
 * members and 5 SMS start fresh. Each test waits with TestServer.await for an asynchronously
 * loaded value, then calls settle so the remaining requests finish before it asserts.
 */
package com.drasavio.ui.wake;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belrovio.manager.abhsPayManager;
import com.contrarywind.view.WheelView;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsWakeFilterActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    /**
     * Holds the server's wake state, which the tests read directly: pending recharges, SMS left,
     * balances and sent messages.
     */
    private AppServer server;
    /**
     * Key into the server's per-user maps, taken from the demo user that ShopPages.reset signs in.
     */
    private String userId;

    @Before
    public void setUp() {
        server = ShopPages.reset();
        // Wake state is reset after the shop reset, so this test sees no recharges or sends from
        // earlier tests.
        server.wake.reset();
        userId = server.demoUser().get("user_id").getAsString();
        // Clears recorded toasts, so getTextOfLatestToast cannot return a toast from an earlier
        // test.
        ShadowToast.reset();
    }

    private static abhsWakeFilterActivity openFilters() throws Exception {
        abhsWakeFilterActivity page = ShopPages.open(ctx -> DRouter.build("/android/WakeMemberPage").start(ctx));
        // 12 is the demo user's full member count; waiting on it makes sure the count request has
        // been answered, and settle then lets the list request finish too.
        TestServer.await(() -> page.memberCount == 12);
        TestServer.settle();
        return page;
    }

    /** Taps the wheel's row that shows the item `steps` below the current one (7 rows shown). */
    private static void turn(WheelView wheel, int steps) {
        // Row 3 of the 7 is the centre, selected row, and the half row aims at the middle of the
        // target row. For steps = 1 on a 700-pixel wheel: (3 + 1 + 0.5) × 700 / 7 = 450.
        float y = (3 + steps + 0.5f) * wheel.getHeight() / 7f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and place make a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        // Runs what the tap posted to the main looper, so the new selection is applied before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search that returns the first EditText found in child order, or null when the
     * tree has none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the recharge, picks the pay type's row and recharges the first package. */
    private static void recharge(abhsWakeMemberActivity wake, int payTypeRow) {
        click(wake.tvRecharge);
        // The click has just shown the recharge dialog, so it is the latest dialog; the cast fails
        // if any other dialog was opened after it.
        abhsSmsRechargeDialog dialog = (abhsSmsRechargeDialog) ShadowDialog.getLatestDialog();
        // Rows are children of llPayTypes in display order; the test uses row 0 for WeChat and row
        // 2 for the balance.
        click(dialog.llPayTypes.getChildAt(payTypeRow));
        click(dialog.findViewById(R.id.tv_recharge_sure));
    }

    @Test
    public void theFiltersListTheirMembersAndTheWakePageRechargesAndSends() throws Exception {
        abhsWakeFilterActivity page = openFilters();
        assertEquals("12位会员，全部会员", page.tvDes.getText().toString());
        // The first page holds 10 of the 12 members; loading more brings the remaining 2.
        assertEquals(10, page.listHelper.adapter.getData().size());
        page.refreshLayout.autoLoadMore();
        TestServer.settle();
        assertEquals(12, page.listHelper.adapter.getData().size());

        // 15天 (the day wheel's default) 未登录: the members not signed in for 15 days.
        click(page.findViewById(R.id.ll_filter));
        assertEquals(View.VISIBLE, page.llFilterDialog.getVisibility());
        // One step down on the status wheel selects 未登录, and the day wheel then appears for that
        // status.
        turn(page.wheelViewStatus, 1);
        assertEquals(View.VISIBLE, page.wheelViewDay.getVisibility());
        click(page.findViewById(R.id.ll_confirm));
        assertEquals("15天-未登录", page.tvTitleFilter.getText().toString());
        TestServer.await(() -> page.memberCount == 8);
        TestServer.settle();
        assertEquals("8位会员，15天未登录", page.tvDes.getText().toString());
        assertEquals(8, page.listHelper.adapter.getData().size());

        click(page.llBtn);
        Intent intent = ShopPages.nextStarted();
        // The filtered count of 8 is handed to the wake page through EXTRA_COUNT.
        assertEquals(8, intent.getIntExtra(abhsWakeMemberActivity.EXTRA_COUNT, 0));
        abhsWakeMemberActivity wake = Robolectric.buildActivity(abhsWakeMemberActivity.class, intent).setup().get();
        // The template and the pay types load separately, so both must be present before the page
        // is checked.
        TestServer.await(() -> wake.selectedTemplate != null && wake.payTypes != null);
        TestServer.settle();
        assertEquals("短信剩余条数：5条", wake.tvSmsCount.getText().toString());
        assertEquals("可发送用户8人", wake.tvDes.getText().toString());
        assertEquals("t2", wake.selectedTemplate.getTpl_id());
        assertEquals(3, wake.listSms.getAdapter().getItemCount());

        // Too few SMS.
        click(wake.llBtn);
        // 5 SMS left is fewer than the 8 members, so sending is refused with this toast.
        assertEquals("短信数量不足，请充值", ShadowToast.getTextOfLatestToast());

        // WeChat goes to the pay stand-in, which leaves it unpaid.
        recharge(wake, 0);
        TestServer.await(() -> ("支付失败:" + abhsPayManager.MSG_UNPAID).equals(ShadowToast.getTextOfLatestToast()));
        TestServer.settle();
        // The unpaid WeChat order is kept as pending, and the SMS count stays at 5.
        assertEquals(1, server.wake.pendingRecharges.size());
        assertEquals(5, (int) server.wake.smsLeft.get(userId));

        // The balance asks the pay password.
        recharge(wake, 2);
        AlertDialog password = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        editText(password.getWindow().getDecorView()).setText("123456");
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The balance payment adds the first package: 5 + 100 = 105 SMS.
        TestServer.await(() -> "短信剩余条数：105条".equals(wake.tvSmsCount.getText().toString()));
        TestServer.settle();
        assertEquals("90.00", server.wake.balances.get(userId).toPlainString());

        click(wake.llBtn);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Sending to 8 members uses one SMS each: 105 − 8 = 97.
        TestServer.await(() -> "短信剩余条数：97条".equals(wake.tvSmsCount.getText().toString()));
        TestServer.settle();
        assertEquals("t2", server.wake.sent.get(0).get("tpl_id").getAsString());

        // 余额明细.
        click(wake.mytitlebar.getActionText());
        assertEquals("com.drasavio.ui.mine.abhsBalanceDetailsActivity", ShopPages.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFilterMatchingNoMemberShowsTheEmptyListAndWakeAsksForMembers() throws Exception {
        abhsWakeFilterActivity page = openFilters();
        click(page.findViewById(R.id.ll_filter));
        turn(page.wheelViewStatus, 2);
        // Status row 2 with day row 2 gives the 60天未下单 filter, which no demo member matches.
        turn(page.wheelViewDay, 2);
        click(page.findViewById(R.id.ll_confirm));
        TestServer.await(() -> page.memberCount == 0 && page.listHelper.adapter.getData().isEmpty());
        TestServer.settle();
        assertEquals("0位会员，60天未下单", page.tvDes.getText().toString());
        assertEquals(View.VISIBLE, page.listHelper.emptyView.getVisibility());

        click(page.llBtn);
        assertEquals("请选择会员", ShadowToast.getTextOfLatestToast());
        // With 0 members the button only toasts, and no page is started.
        assertNull(ShopPages.nextStarted());
    }
}
