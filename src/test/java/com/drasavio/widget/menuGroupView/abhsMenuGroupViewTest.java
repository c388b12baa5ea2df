/*
 * Builds the menu grid in code on a plain activity and checks how a tapped item is handled. setUp
 * gives it five beans, each pointing to the native HomePage route, then drains any started intents
 * so nextStarted shows only what a tap opens. With a listener set, a tap reports its position and
 * bean and opens nothing; with a null listener, a tap opens the bean's route.
 */
package com.drasavio.widget.menuGroupView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.abhsHomeActivity;
import com.drasavio.ui.customShop.activity.ShopPages;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu grid, created in code as a layout would create it, on a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class abhsMenuGroupViewTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    private abhsMenuGroupView grid;
    /**
     * The same list is passed to both setMenuDatas calls, so beans.get(3) can be checked by
     * identity.
     */
    private final List<abhsMenuGroupBean> beans = new ArrayList<>();

    @Before
    public void setUp() {
        ShopPages.reset();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        grid = new abhsMenuGroupView(screen);
        screen.setContentView(grid);
        for (String name : new String[]{"首页", "收藏", "订单", "钱包", "客服"}) {
            abhsMenuGroupBean bean = new abhsMenuGroupBean(name, "");
            bean.iconRes = R.drawable.abhsicon_location;
            bean.type = "native";
            bean.page = "HomePage";
            beans.add(bean);
        }
        // Drains intents queued by the reset or the activity setup.
        while (ShopPages.nextStarted() != null) {
        }
    }

    private TextView name(int position) {
        // Reads the child at that position; this matches the item only because all 5 items are
        // laid out as children, as the test checks.
        return grid.adapter_layout_rv.getChildAt(position).findViewById(R.id.i_menu_name);
    }

    private void tap(int position) {
        ShopPages.click(grid.adapter_layout_rv.getChildAt(position).findViewById(R.id.menu_layout));
    }

    @Test
    public void aTapCallsTheListenerOrWithoutOneOpensTheItemsRoute() {
        final int[] tapped = {-1};
        final abhsMenuGroupBean[] tappedBean = {null};
        grid.setMenuDatas(beans, (position, bean) -> {
            tapped[0] = position;
            tappedBean[0] = bean;
        });
        // Lets the RecyclerView lay out its children before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals(4, ((GridLayoutManager) grid.adapter_layout_rv.getLayoutManager()).getSpanCount());
        // 4 columns with 5 items gives two rows, all of them laid out as children.
        assertEquals(5, grid.adapter_layout_rv.getChildCount());
        assertEquals("钱包", name(3).getText().toString());
        tap(3);
        assertEquals(3, tapped[0]);
        assertSame(beans.get(3), tappedBean[0]);
        // A listener replaces the route: the tap reached it and nothing was started.
        assertNull(ShopPages.nextStarted());

        grid.setMenuDatas(beans, null);
        ShadowLooper.idleMainLooper();
        tap(1);
        Intent opened = ShopPages.nextStarted();
        // Without a listener, the native HomePage route opens the home activity.
        assertEquals(abhsHomeActivity.class.getName(), opened.getComponent().getClassName());
    }
}
