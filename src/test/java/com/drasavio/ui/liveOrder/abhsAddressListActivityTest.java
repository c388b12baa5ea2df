/*
 * Exercises the address pages through their own taps against the test server. The list shows the
 * default address first and shows its empty view once every address is deleted. The editor
 * validates each field in a fixed order before saving, and its region comes back from the
 * four-level picker as an activity result. Editing and setting a default reorder the list without
 * changing how many addresses the server holds. The picker's tabs lead back to an earlier level.
 */
package com.drasavio.ui.liveOrder;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.customShop.activity.ShopPages;


import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsAddressListActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    /**
     * Assigned in setUp and read by addresses() to look into the server's stored addresses.
     */
    private AppServer server;

    @Before
    public void setUp() {
        server = ShopPages.reset();
        server.order.reset();
        // Cleared so that getTextOfLatestToast can only return a toast raised by this test.
        ShadowToast.reset();
    }

    private static abhsAddressListActivity openList() throws Exception {
        abhsAddressListActivity page = ShopPages.open(ctx -> abhsPageManager.openAddressListPage(ctx, false));
        // Rows arrive only after the list request is answered, so the page is returned only once
        // at least one row is attached.
        TestServer.await(() -> page.recycler_view.getChildCount() > 0);
        return page;
    }

    private static String row(abhsAddressListActivity page, int index, int id) {
        // getChildAt counts attached child views, not adapter positions; the two agree here only
        // because every row fits on screen.
        return ((TextView) page.recycler_view.getChildAt(index).findViewById(id)).getText().toString();
    }

    private List<Map<String, Object>> addresses() {
        // Stored addresses are keyed by user id, and the demo user is the one the pages act for.
        return server.web.addresses.get(server.demoUser().get("user_id").getAsString());
    }

    @Test
    public void theListShowsTheDefaultFirstAndTheEmptyViewOnceAllAreDeleted() throws Exception {
        abhsAddressListActivity page = openList();
        assertEquals(2, page.recycler_view.getChildCount());
        // The default address is listed first, labelled "默认地址".
        assertEquals("默认地址", row(page, 0, R.id.address_is_default));
        assertEquals("上海市上海市浦东新区张江镇科苑路88号", row(page, 0, R.id.address_info));
        click(page.recycler_view.getChildAt(0).findViewById(R.id.address_delete));
        TestServer.await(() -> page.recycler_view.getChildCount() == 1);
        // The first delete's request is settled before the second tap, so the two deletes cannot
        // overlap.
        TestServer.settle();
        click(page.recycler_view.getChildAt(0).findViewById(R.id.address_delete));
        // Once the last address is gone, pageLoading becomes visible as the empty view, and both
        // the adapter and the server store are empty.
        TestServer.await(() -> page.pageLoading.getVisibility() == View.VISIBLE);
        assertEquals(0, page.adapter.getItemCount());
        assertTrue(addresses().isEmpty());
    }

    @Test
    public void aNewAddressIsCheckedInOrderThenSavedAndListed() throws Exception {
        abhsAddressListActivity list = openList();
        click(list.findViewById(R.id.goto_new_address));
        // The editor is built from the intent the "new address" tap started, so it opens in new
        // mode with the "新建收货地址" title.
        abhsEditAddressActivity edit = Robolectric.buildActivity(abhsEditAddressActivity.class, ShopPages.nextStarted()).setup().get();
        assertEquals("新建收货地址", edit.titleBar.getTitleView().getText().toString());
        // Each save attempt reports only the first missing field: name, then phone, then region,
        // then the detailed address.
        click(edit.findViewById(R.id.save_address));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        edit.et_address_name.setContentText("赵六");
        click(edit.findViewById(R.id.save_address));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        edit.et_address_phone.setContentText("13800000009");
        click(edit.findViewById(R.id.save_address));
        assertEquals("地区不能为空", ShadowToast.getTextOfLatestToast());

        // The region picker, for the editor's result, down its four levels.
        click(edit.et_address_area);
        // The request intent is kept so the picker's result can later be delivered back to the
        // editor against it.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        abhsSelectAddressActivity picker = Robolectric.buildActivity(abhsSelectAddressActivity.class, pick).setup().get();
        for (String name : new String[]{"浙江省", "杭州市", "西湖区", "西溪街道"}) {
            // Every level loads over the network, so each step waits for loading to end and for
            // that level's two entries; the first entry is the one tapped.
            TestServer.await(() -> !picker.loading && picker.recyclerView.getChildCount() == 2);
            TextView first = (TextView) picker.recyclerView.getChildAt(0);
            assertEquals(name, first.getText().toString());
            click(first);
        }
        // The fourth tap ends the picker with RESULT_OK. Its result intent is then delivered to
        // the editor by hand, since no real activity stack does so here.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("浙江省杭州市西湖区西溪街道", edit.et_address_area.getContentStr());

        click(edit.findViewById(R.id.save_address));
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        edit.et_address_info.setText("文一路1号");
        // The third tag in the flow layout is chosen, which the list later shows as "学校".
        click(edit.flowLayout.getChildAt(2));
        click(edit.findViewById(R.id.save_address));
        TestServer.await(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // When the editor finishes the list reloads, and the new address is appended as the third
        // row.
        TestServer.await(() -> list.recycler_view.getChildCount() == 3);
        assertEquals("赵六", row(list, 2, R.id.address_name));
        assertEquals("学校", row(list, 2, R.id.address_tag));
        assertEquals("13800000009", addresses().get(2).get("mobile"));
        // The server record stores the phone number as typed, plus town_id 1111 from the region
        // picked at the fourth level.
        assertEquals(1111, addresses().get(2).get("town_id"));
    }

    @Test
    public void anAddressIsEditedAndSetAsDefault() throws Exception {
        abhsAddressListActivity list = openList();
        // The second row's edit button opens the editor in edit mode, with the "编辑收货地址" title and
        // the stored region already filled in.
        click(list.recycler_view.getChildAt(1).findViewById(R.id.address_edit));
        abhsEditAddressActivity edit = Robolectric.buildActivity(abhsEditAddressActivity.class, ShopPages.nextStarted()).setup().get();
        assertEquals("编辑收货地址", edit.titleBar.getTitleView().getText().toString());
        assertEquals("浙江省杭州市西湖区西溪街道", edit.et_address_area.getContentStr());
        edit.et_address_name.setContentText("王小五");
        click(edit.findViewById(R.id.save_address));
        // Both conditions are awaited because the list refreshes only after the save answer has
        // come back and the editor has finished.
        TestServer.await(() -> edit.isFinishing() && "王小五".equals(row(list, 1, R.id.address_name)));
        TestServer.settle();

        // Tapping the second row's default label moves that address to the top and swaps the two
        // labels; the server still holds exactly two addresses.
        click(list.recycler_view.getChildAt(1).findViewById(R.id.address_is_default));
        TestServer.await(() -> "王小五".equals(row(list, 0, R.id.address_name)));
        assertEquals("默认地址", row(list, 0, R.id.address_is_default));
        assertEquals("设为默认", row(list, 1, R.id.address_is_default));
        assertEquals(2, addresses().size());
    }

    @Test
    public void theRegionPickerGoesBackThroughItsTabs() throws Exception {
        // The editor is opened with no intent extras, only to reach the picker.
        abhsEditAddressActivity edit = Robolectric.buildActivity(abhsEditAddressActivity.class).setup().get();
        click(edit.et_address_area);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        abhsSelectAddressActivity picker = Robolectric.buildActivity(abhsSelectAddressActivity.class, pick).setup().get();
        TestServer.await(() -> !picker.loading && picker.recyclerView.getChildCount() == 2);
        // The second province is picked; the first city of its level, "中心市", shows once that level
        // has loaded.
        click(picker.recyclerView.getChildAt(1));
        TestServer.await(() -> !picker.loading && "中心市".equals(((TextView) picker.recyclerView.getChildAt(0)).getText().toString()));
        TestServer.settle();
        // The tabs: 江苏省 and 请选择; back to the provinces by the first.
        assertEquals(2, picker.tabAdapter.getItemCount());
        assertEquals("江苏省", picker.tabAdapter.getItem(0).getName());
        click(picker.tabList.getChildAt(0));
        TestServer.await(() -> !picker.loading && "浙江省".equals(((TextView) picker.recyclerView.getChildAt(0)).getText().toString()));
        assertEquals(0, picker.tabAdapter.selectedPosition);
    }
}
