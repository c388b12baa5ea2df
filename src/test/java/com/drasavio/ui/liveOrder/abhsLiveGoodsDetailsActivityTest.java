/*
 * Drives the live goods detail page through its own taps: the spec panel and its stock check,
 * adding to the cart, copying the title, picking an address in choose mode, opening the order
 * list, and buying now into the confirm order page. Tags in a spec row act as a single choice, so
 * the spec that is bought matches the one shown.
 */
package com.drasavio.ui.liveOrder;

import static com.drasavio.ui.customShop.activity.ShopPages.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drasavio.TestServer;
import com.drasavio.entity.liveOrder.abhsCommGoodsInfoBean;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.customShop.activity.ShopPages;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;


import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class abhsLiveGoodsDetailsActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    /**
     * Assigned in setUp and used to read the demo user's cart.
     */
    private AppServer server;

    @Before
    public void setUp() {
        server = ShopPages.reset();
        server.order.reset();
        ShadowToast.reset();
    }

    /** Taps the tag of the spec row. */
    private static void tag(abhsLiveGoodsDetailsActivity page, int row, int tag) {
        // Row is the spec dimension and tag is the option inside it: row 0 holds colour (tag 0 白色,
        // tag 1 黑色) and row 1 holds size (tag 0 L, tag 1 M).
        click(((TagFlowLayout) page.specFlowLayouts.get(row)).getChildAt(tag));
    }

    @Test
    public void theGoodsItsSpecsCartBuyAddressCopyAndOrders() throws Exception {
        abhsLiveGoodsDetailsActivity page = ShopPages.open(ctx -> abhsPageManager.openLiveGoodsDetail(ctx, "a1", "301", 2, 1, null));
        // The spec rows are built only after the goods data arrives, so the list stays null until
        // then.
        TestServer.await(() -> page.specFlowLayouts != null);
        TestServer.settle();
        assertEquals("纯棉T恤 男女同款", page.commodityDetailsName.getText().toString());
        assertEquals("已售320件", page.commodityDetailsSellNum.getText().toString());
        assertEquals("请选择：颜色尺码", page.goods_select_spec.getText().toString());
        assertEquals(View.VISIBLE, page.bt_goto_buy.getVisibility());

        // 加入购物车: the specs must be chosen; 白色 L has no stock; 黑色 M goes to the cart.
        click(page.findViewById(com.drasavio.R.id.goto_goods_add_to_cart));
        assertEquals(View.VISIBLE, page.layout_goods_model_part.getVisibility());
        click(page.bt_goods_model_sure);
        // Confirming with no spec chosen only shows a toast and leaves the panel open.
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        tag(page, 0, 0);
        tag(page, 1, 0);
        // 白色 with L has no stock: a toast appears and the stock reads zero.
        assertEquals("这个规格没有库存哦", ShadowToast.getTextOfLatestToast());
        assertEquals("库存0件", page.goods_stock.getText().toString());
        // Tapping the same two tags again clears them, so the next choice starts from nothing
        // selected.
        tag(page, 0, 0);
        tag(page, 1, 0);
        tag(page, 0, 1);
        tag(page, 1, 1);
        assertEquals("已选择：黑色M", page.goods_select_spec.getText().toString());
        String userId = server.demoUser().get("user_id").getAsString();
        // The cart may already hold items after reset, so the new item is expected at index
        // before, not at zero.
        int before = server.shop.carts.get(userId).size();
        click(page.bt_goods_model_sure);
        TestServer.settle();
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> cart = server.shop.carts.get(userId);
        assertEquals(before + 1, cart.size());
        // Spec 301-3 is the 黑色 M combination; the item is stored with type 1.
        assertEquals("301-3", cart.get(before).get("spec_id").getAsString());
        assertEquals(1, cart.get(before).get("type").getAsInt());
        assertEquals(View.GONE, page.layout_goods_model_part.getVisibility());

        // Copy the title.
        page.commodityDetailsName.performLongClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("纯棉T恤 男女同款", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The address line picks from the address list in choose mode.
        click(page.goods_select_address);
        Intent list = ShopPages.nextStarted();
        assertTrue(list.getBooleanExtra(abhsAddressListActivity.EXTRA_IS_CHOOSE_ADDRESS, false));
        abhsAddressListActivity addresses = Robolectric.buildActivity(abhsAddressListActivity.class, list).setup().get();
        TestServer.await(() -> addresses.recycler_view.getChildCount() == 2);
        click(addresses.recycler_view.getChildAt(1));
        // Tapping the second listed address sets the page's address line to that address's region
        // text.
        assertEquals("浙江省杭州市", page.goods_select_address.getText().toString());

        // 我的订单.
        click(page.findViewById(com.drasavio.R.id.iv_mine_buy));
        assertEquals(abhsLiveOrderListActivity.class.getName(), ShopPages.nextStarted().getComponent().getClassName());

        // 立即购买 with the chosen spec and two of it opens the confirm order.
        click(page.bt_goto_buy);
        // The spec panel keeps the earlier 黑色 M choice, and one tap on add raises the quantity to
        // 2.
        click(page.num_add_view.addView);
        click(page.bt_goods_model_sure);
        Intent confirm = ShopPages.nextStarted();
        assertEquals(abhsSureOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The confirm page gets the goods as a serializable extra; the anchor "a1" and from_type 2
        // carry over from how the detail page was opened.
        abhsCommGoodsInfoBean goods = (abhsCommGoodsInfoBean) confirm.getSerializableExtra("order_goods_info");
        assertEquals("301-3", goods.getSpecId());
        assertEquals(2, goods.getQuantity());
        assertEquals("a1", goods.getAnchor_id());
        assertEquals(2, confirm.getIntExtra("from_type", 0));
        // Buy-now finishes the detail page once the confirm page is started.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aSpecRowKeepsOneTagAndTheSpecBoughtIsTheOneShown() throws Exception {
        abhsLiveGoodsDetailsActivity page = ShopPages.open(ctx -> abhsPageManager.openLiveGoodsDetail(ctx, "a1", "301", 2, 1, null));
        TestServer.await(() -> page.specFlowLayouts != null);
        TestServer.settle();
        click(page.bt_goto_buy);
        // 白色, then L (no stock), then M in the same row: M alone stays selected.
        tag(page, 0, 0);
        tag(page, 1, 0);
        tag(page, 1, 1);
        // Picking M after L in the same row deselects L, leaving one selected tag.
        assertEquals(1, ((TagFlowLayout) page.specFlowLayouts.get(1)).getSelectedList().size());
        assertEquals("已选择：白色M", page.goods_select_spec.getText().toString());
        click(page.bt_goods_model_sure);
        abhsCommGoodsInfoBean goods = (abhsCommGoodsInfoBean) ShopPages.nextStarted().getSerializableExtra("order_goods_info");
        // The spec sent is 301-1, the 白色 M combination now shown, not the L that was tapped before
        // it.
        assertEquals("301-1", goods.getSpecId());
    }
}
