/*
 * Opens the team page through its router path and checks its fan counts, chart, uplink names and
 * WeChat-id prompt. It then follows the today-count tile into the fans list and checks that list's
 * filter, search and tab switching. Set-up turns on the fill-WeChat prompt through both the mine
 * page config and a shared constant before the page starts. The server object is kept so the saved
 * id can be read back from it. Each step waits on a count or a text and then settles, so the next
 * reload is not mixed with earlier requests.
 */
package com.drasavio.ui.mine;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static com.drasavio.ui.mine.MinePages.adapter;
import static com.drasavio.ui.mine.MinePages.list;
import static com.drasavio.ui.mine.MinePages.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belrovio.config.abhsCommonConstants;
import com.belrovio.entity.abhsMinePageConfigEntityNew;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.UserManager;
import com.didi.drouter.api.DRouter;
import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.ui.customShop.activity.ShopPages;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsNewsFansActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    private AppServer server;

    @Before
    public void setUp() {
        // Kept so the test can read the saved WeChat id back from the server's demo user.
        server = ShopPages.reset();
        server.fans.reset();
        // The mine page has kept its config: the team page asks for the WeChat id.
        AppConfigManager.getInstance().setMinePageConfig(new Gson().fromJson("{\"cfg\":{\"fans_fillwechat_switch\":1}}", abhsMinePageConfigEntityNew.class));
        // The prompt is enabled both in the stored config and in this static flag; the test sets
        // both so the prompt appears on first load.
        abhsCommonConstants.fillWechatDialogEnabled = true;
    }

    /**
     * Depth-first search that returns the first EditText under the view, or null if there is none.
     * The prompt's input field has no field reference, so it is found through the dialog's decor
     * view.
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

    /**
     * Casts the activity's fragment at that index; index 1 is the 今日 tab that the today tile
     * selects.
     */
    private static abhsNewsFansListFragment tab(abhsNewFansListActivity page, int index) {
        return (abhsNewsFansListFragment) page.fragments.get(index);
    }

    @Test
    public void theTeamPageShowsItsCountsSavesTheWechatIdAndOpensTheFansList() throws Exception {
        abhsNewsFansActivity team = ShopPages.open(context -> DRouter.build("/android/NewFansPage").start(context));
        // The wait covers every part filled from the responses, including the three chart bars,
        // the guide block and the loaded levels, so the assertions that follow read final values.
        TestServer.await(() -> "6".equals(team.tvTotalNum.getText().toString()) && "3".equals(team.tvNum.getText().toString())
                && team.barChart.getEntries().size() == 3 && team.viewGuideTop.getVisibility() == View.VISIBLE && team.teamLevels != null);
        assertEquals("2", team.tvTodayNum.getText().toString());
        assertEquals("1", team.tvFansYestoday.getText().toString());
        assertEquals("4", team.tvFansWeek.getText().toString());
        assertEquals("5", team.tvFansMonth.getText().toString());
        assertEquals("李团长", team.tvUpName.getText().toString());
        assertEquals("王老师", team.tvGuideName.getText().toString());
        // The first bar of the default chart range is 2; after the range switch below it becomes
        // 4.
        assertEquals(2f, team.barChart.getEntries().get(0).getY(), 0);

        // The fill-WeChat prompt saves the id.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        editText(prompt.getWindow().getDecorView()).setText("wx_demo_2026");
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        // The save has finished only when the success toast appears. After that, both the server
        // copy and the local user info must hold the new id.
        TestServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wx_demo_2026", server.demoUser().get("wechat_id").getAsString());
        assertEquals("wx_demo_2026", UserManager.getInstance().getUserInfo().getWechat_id());
        TestServer.settle();

        // The second tier, and the chart of the last 7 days.
        click(team.tvFans2);
        assertEquals("2", team.tvNum.getText().toString());
        // Tab child 2 selects the 7-day range, and the chart reloads so that its first bar reads
        // 4.
        click(team.tabLayout.getChildAt(2));
        TestServer.await(() -> team.barChart.getEntries().get(0).getY() == 4f);
        TestServer.settle();

        // 今日新增 opens the fans list on 今日; its filter and search reload it.
        click(team.viewTodayNum);
        Intent intent = ShopPages.nextStarted();
        abhsNewFansListActivity fans = Robolectric.buildActivity(abhsNewFansListActivity.class, intent).setup().get();
        // The today tile opens the fans list at page 1 rather than at the first tab.
        assertEquals(1, fans.viewPager.getCurrentItem());
        TestServer.await(() -> tab(fans, 1).getView() != null && adapter(tab(fans, 1)).getData().size() == 2);
        TestServer.settle();
        click(fans.ivFilter);
        // Filter item 2 narrows today's 2 fans down to 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        TestServer.await(() -> adapter(tab(fans, 1)).getData().size() == 1);
        TestServer.settle();
        click(fans.ivSearch);
        fans.etSearch.setText("小张");
        // With text in the box, the cancel button runs the search; a name that is not among
        // today's fans leaves the list empty and showing its empty message.
        click(fans.tvCancel);
        TestServer.await(() -> shows(list(tab(fans, 1)), "没有粉丝"));
        assertTrue(adapter(tab(fans, 1)).getData().isEmpty());
        TestServer.settle();
        // The tab switch loads all 6 fans on page 0; the filter applied next acts on that tab
        // only, cutting it to 1.
        click(fans.tabLayout.getTitleView(0));
        TestServer.await(() -> adapter(tab(fans, 0)).getData().size() == 6);
        TestServer.settle();
        click(fans.ivFilter);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TestServer.await(() -> adapter(tab(fans, 0)).getData().size() == 1);
        TestServer.settle();
    }
}
