/*
 * Opens the shop's "mine" page after a shop reset and checks the user name it shows. It then taps
 * the order, cart and address entries one after another, reading the next started intent after
 * each tap to see which page it opened.
 */
package com.drasavio.ui.customShop.activity;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.manager.abhsPageManager;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class abhsCustomShopMineActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    @Before
    public void setUp() {
        // The returned server is not kept because this test only reads the reset data.
        ShopPages.reset();
    }

    @Test
    public void shopMineShowsTheUserAndItsEntriesOpenOrdersCartAndAddresses() throws Exception {
        abhsCustomShopMineActivity page = ShopPages.open(abhsPageManager::openMineShopPage);
        assertEquals("演示用户", ((android.widget.TextView) page.findViewById(R.id.tv_user_name)).getText().toString());

        // Each started intent is read right after its tap, so each assertion matches that tap
        // alone.
        click(page.findViewById(R.id.tv_mine_order));
        assertEquals("com.drasavio.ui.liveOrder.abhsCustomOrderListActivity", ShopPages.nextStarted().getComponent().getClassName());
        click(page.findViewById(R.id.tv_mine_cart));
        assertEquals("com.drasavio.ui.liveOrder.abhsShoppingCartActivity", ShopPages.nextStarted().getComponent().getClassName());
        click(page.findViewById(R.id.tv_mine_address));
        Intent address = ShopPages.nextStarted();
        assertEquals("com.drasavio.ui.liveOrder.abhsAddressListActivity", address.getComponent().getClassName());
    }
}
