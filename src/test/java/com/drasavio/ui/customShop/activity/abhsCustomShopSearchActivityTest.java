/*
 * Tests the shop search page: hot keys loaded from the server, suggestions while typing, and
 * search history. Also covered is the button whose label and action depend on whether the box
 * holds text. Each search is checked through the intent that opens the goods-type page in search
 * mode. History is re-read by calling onResume by hand.
 */
package com.drasavio.ui.customShop.activity;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static com.drasavio.ui.customShop.activity.ShopPages.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.drasavio.TestServer;
import com.drasavio.manager.abhsPageManager;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class abhsCustomShopSearchActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    @Before
    public void setUp() {
        ShopPages.reset();
    }

    @Test
    public void searchShowsHotKeysSuggestsAndSavesEachKeywordFirstBeforeOpeningGoods() throws Exception {
        abhsCustomShopSearchActivity page = ShopPages.open(abhsPageManager::openShopSearchPage);
        // The three hot keys fill the second flow layout, while the first one, for history, stays
        // hidden as long as there is no history.
        TestServer.await(() -> page.flowLayout2.getChildCount() == 3);
        assertEquals(View.GONE, page.flowLayout1.getVisibility());

        page.search_et.setText("T恤");
        // Any text in the box turns the cancel button into a search button.
        assertEquals("搜索", page.searchBack.getText().toString());
        TestServer.await(() -> page.keywords_recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(2 + 10, page.keywords_recyclerView.getAdapter().getItemCount());

        // Submitting opens the goods-type page with the search flag set and the keyword passed as
        // the search key.
        page.search_et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent goods = nextStarted();
        assertEquals(abhsCustomShopGoodsTypeActivity.class.getName(), goods.getComponent().getClassName());
        assertTrue(goods.getBooleanExtra("is_goods_search", false));
        assertEquals("T恤", goods.getStringExtra("goods_search_key"));

        click(page.flowLayout2.getChildAt(2));
        assertEquals("耳机", nextStarted().getStringExtra("goods_search_key"));
        // History is redrawn only on resume. After two searches it holds two entries with the
        // newer one, 耳机, first.
        page.onResume();
        assertEquals(2, page.flowLayout1.getChildCount());
        assertEquals("耳机", page.historyKeys.get(0));

        // Tapping the older entry at index 1 searches T恤 again. Without another onResume the
        // in-memory list is not reloaded, so 耳机 is still first.
        click(page.flowLayout1.getChildAt(1));
        assertEquals("T恤", nextStarted().getStringExtra("goods_search_key"));
        assertEquals("耳机", page.historyKeys.get(0));

        // After the history is cleared, a resume finds none and hides the history layout.
        click(page.findViewById(com.drasavio.R.id.iv_record_clean));
        page.onResume();
        assertEquals(View.GONE, page.flowLayout1.getVisibility());
    }

    @Test
    public void anEmptyKeywordToastsAndCancelOnAnEmptyBoxClosesThePage() throws Exception {
        abhsCustomShopSearchActivity page = ShopPages.open(abhsPageManager::openShopSearchPage);
        // Spaces alone count as empty: a toast is shown instead of opening a page.
        page.search_et.setText("  ");
        page.search_et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空哦", ShadowToast.getTextOfLatestToast());

        // With the box emptied, the button reads cancel again and tapping it finishes the page.
        page.search_et.setText("");
        assertEquals("取消", page.searchBack.getText().toString());
        click(page.searchBack);
        assertTrue(page.isFinishing());
    }
}
