/*
 * Checks that the hot-recommend detail adapter inflates a different layout for text, image and
 * video entries, and that the count string passed to the adapter appears shortened on the video
 * row.
 */
package com.drasavio.ui.homePage.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.entity.abhsHotRecommendDetailEntity;
import com.drasavio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class abhsHotRecommendDetailListAdapterTest {

    @Test
    public void textImageAndVideoRowsShowTheirOwnLayouts() {
        // Entries of type 1, 2 and 3 give a text, an image and a video row; "12345" is the count
        // shown on the video row.
        RecyclerView list = AdapterRows.show(new abhsHotRecommendDetailListAdapter(Arrays.asList(
                new abhsHotRecommendDetailEntity(1, "今日好物推荐"),
                new abhsHotRecommendDetailEntity(2, ""),
                new abhsHotRecommendDetailEntity(3, "")), "12345"));

        View text = AdapterRows.row(list, 0);
        assertEquals(View.VISIBLE, text.findViewById(R.id.tv_item_chat_content).getVisibility());
        assertEquals("今日好物推荐", ((TextView) text.findViewById(R.id.tv_item_chat_content)).getText().toString());
        assertEquals(View.GONE, text.findViewById(R.id.iv_item_img).getVisibility());
        // The text row is long-clickable, so its text can be acted on by a long press.
        assertEquals(true, text.findViewById(R.id.tv_item_chat_content).isLongClickable());

        View image = AdapterRows.row(list, 1);
        assertEquals(View.VISIBLE, image.findViewById(R.id.iv_item_img).getVisibility());
        // The image row's layout has no text view at all, so the lookup returns null instead of a
        // hidden view.
        assertEquals(null, image.findViewById(R.id.tv_item_chat_content));

        View video = AdapterRows.row(list, 2);
        // The adapter's "12345" becomes "1.2万人观看".
        assertEquals("1.2万人观看", ((TextView) video.findViewById(R.id.tv_hot_see_num)).getText().toString());
    }
}
