/*
 * Checks the keyword adapter: HTML font markup is stripped for display and for the tap callback,
 * and an empty keyword hides its divider line but still reaches the callback.
 */
package com.drasavio.ui.homePage.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class abhsKeywordsAdapterTest {

    @Test
    public void anEmptyKeywordHidesTheDividerAndATapPassesTheKeywordWithoutMarkup() {
        List<String> tapped = new ArrayList<>();
        // tapped::add records every keyword the adapter passes on, in tap order.
        RecyclerView list = AdapterRows.show(new abhsKeywordsAdapter(Robolectric.buildActivity(android.app.Activity.class).setup().get(),
                Arrays.asList("<font color='red'>连衣裙</font>夏", ""), tapped::add));

        View keyword = AdapterRows.row(list, 0);
        // The font tags are removed and the text around them is kept, giving "连衣裙夏".
        assertEquals("连衣裙夏", ((TextView) keyword.findViewById(R.id.popw_item_key)).getText().toString());
        assertEquals(View.VISIBLE, keyword.findViewById(R.id.popw_item_line).getVisibility());
        assertEquals(View.GONE, AdapterRows.row(list, 1).findViewById(R.id.popw_item_line).getVisibility());

        keyword.performClick();
        AdapterRows.row(list, 1).performClick();
        // The empty keyword still reaches the callback on tap, as an empty string.
        assertEquals(Arrays.asList("连衣裙夏", ""), tapped);
    }
}
