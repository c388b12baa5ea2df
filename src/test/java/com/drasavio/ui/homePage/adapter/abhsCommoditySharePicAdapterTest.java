/*
 * Checks the share-picture adapter's selection: one of three pictures starts checked, only that
 * first row shows the QR label, each checkbox tap changes the selected count and the ordered list
 * of selected URLs, and each tap calls the listener once.
 */
package com.drasavio.ui.homePage.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavio.R;
import com.drasavio.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class abhsCommoditySharePicAdapterTest {

    @Test
    public void tappingACheckToggleCountsTheSelectionAndTellsTheListener() {
        // The three URLs differ only in their file name, so each row's URL can be told apart in
        // getSelectedPics.
        String url0 = TestServer.start().url() + "files/home_0.png", url1 = url0.replace("home_0", "home_1"), url2 = url0.replace("home_0", "home_2");
        List<abhsCommoditySharePicAdapter.SharePicInfo> pics = new ArrayList<>(Arrays.asList(
                new abhsCommoditySharePicAdapter.SharePicInfo(url0, true),
                new abhsCommoditySharePicAdapter.SharePicInfo(url1, false),
                new abhsCommoditySharePicAdapter.SharePicInfo(url2, false)));
        abhsCommoditySharePicAdapter adapter = new abhsCommoditySharePicAdapter(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get(),
                pics, new ArrayList<>(Arrays.asList(url0, url1, url2)));
        int[] told = new int[1];
        // A one-element array lets the lambda count calls, because a captured local must be
        // effectively final.
        adapter.setPicClickListener(() -> told[0]++);
        // The adapter's own context is reused as the host, so the rows inflate on the activity the
        // adapter was built with.
        RecyclerView list = AdapterRows.show((android.app.Activity) adapter.mContext, adapter);
        assertEquals(1, adapter.countSelected());
        assertEquals(View.VISIBLE, AdapterRows.row(list, 0).findViewById(R.id.tv_qr).getVisibility());
        assertEquals(View.GONE, AdapterRows.row(list, 1).findViewById(R.id.tv_qr).getVisibility());

        AdapterRows.row(list, 2).findViewById(R.id.fl_checkbox_share_pic).performClick();
        assertEquals(2, adapter.countSelected());
        // Selected URLs come back in list order, url0 before url2, not in the order they were
        // tapped.
        assertEquals(Arrays.asList(url0, url2), adapter.getSelectedPics());
        // The tap changes adapter state, so the list is laid out again before row 0's holder is
        // looked up a second time.
        AdapterRows.layout(list);
        AdapterRows.row(list, 0).findViewById(R.id.fl_checkbox_share_pic).performClick();
        assertEquals(1, adapter.countSelected());
        // Two taps, two listener calls: selecting row 2 and clearing row 0 each notify it.
        assertEquals(2, told[0]);
    }
}
