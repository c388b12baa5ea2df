/*
 * Checks which sales line a hot-sale row shows for each list type, using one row parsed from
 * server JSON, and that a coupon price of "0" hides the coupon view.
 */
package com.drasavio.ui.homePage.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavio.R;
import com.drasavio.entity.home.abhsCrazyBuyEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class abhsCrazyBuyListAdapterTest {

    /**
     * Builds a one-row list for the given list type, checks the fields every type shares, and
     * returns the sales text so each type's wording can be compared.
     */
    private static String saleLine(int listType) {
        List<abhsCrazyBuyEntity.ListBean> rows = new ArrayList<>();
        // The JSON has coupon_price "0" and an empty sub_title. two_hours_sales, daily_sales and
        // hot_push carry different values, so the returned line shows which field the list type
        // chose.
        rows.add(AdapterRows.fromJson("{\"title\":\"标题\",\"sub_title\":\"\",\"coupon_price\":\"0\",\"two_hours_sales\":\"12345\","
                + "\"daily_sales\":\"800\",\"hot_push\":\"96\",\"final_price\":\"9.9\",\"origin_price\":\"19.9\"}", abhsCrazyBuyEntity.ListBean.class));
        RecyclerView list = AdapterRows.show(new abhsCrazyBuyListAdapter(rows, listType));
        View row = AdapterRows.row(list, 0);
        assertEquals("标题", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.ll_commodity_coupon_view).getVisibility());
        return ((TextView) row.findViewById(R.id.tv_sale_num)).getText().toString();
    }

    @Test
    public void listTypeOneShowsTwoHourSalesTwoDailySalesOthersTheHotPushIndex() {
        // Two-hour sales of 12345 are shown shortened as "1.2万"; daily sales of 800 stay
        // unshortened.
        assertEquals("近两小时疯抢1.2万件", saleLine(1));
        assertEquals("全天疯抢800件", saleLine(2));
        assertEquals("热推指数96", saleLine(3));
    }
}
