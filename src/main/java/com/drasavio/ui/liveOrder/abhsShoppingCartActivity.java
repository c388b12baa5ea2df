/*
 * Shows the shopping cart as grouped goods, lets the user check goods to buy or delete, and sends
 * checked goods to settlement. loadCart fetches the cart and appends invalid goods as a final
 * extra group. The adapter reports each check change back, and the activity stores the groups in
 * checkedShopList and redraws the total, the count and the select-all state. getCheckedGoodsIds
 * reads checkedShopList for the delete and submit calls. The cart reloads on pull-to-refresh, on
 * retry, on a cart-change bus event, after a delete and on return from settlement.
 */
package com.drasavio.ui.liveOrder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.BaseEmptyView;
import com.belrovio.widget.EmptyView;
import com.belrovio.widget.ShipRefreshLayout;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.customShop.abhsCartSubmitEntity;
import com.drasavio.entity.customShop.abhsOrderGoodsInfoEntity;
import com.drasavio.entity.customShop.abhsShoppingCartEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.liveOrder.adapter.abhsShoppingCartAdapter;
import com.didi.drouter.annotation.Router;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
@Router(path = "/android/CustomShopCart")
public class abhsShoppingCartActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    public TitleBar mytitlebar;
    @BindView(R.id.recycler_commodity)
    public ExpandableListView recycler_commodity;
    public abhsShoppingCartAdapter cartAdapter;
    @BindView(R.id.refresh_layout)
    public ShipRefreshLayout refreshLayout;
    @BindView(R.id.pageLoading)
    public EmptyView pageLoading;
    public List<abhsShoppingCartEntity.ShopInfoBean> shopList = new ArrayList<>();
    public boolean allChecked = false;//全选状态
    @BindView(R.id.shopping_cart_all_check)
    public ImageView shopping_cart_all_check;
    @BindView(R.id.shopping_cart_all_check_tv)
    public TextView shopping_cart_all_check_tv;
    @BindView(R.id.shopping_cart_sure_pay)
    public TextView shopping_cart_sure_pay;
    @BindView(R.id.shopping_cart_del)
    public View shopping_cart_del;
    @BindView(R.id.layout_total_money_view)
    public View layout_total_money_view;
    @BindView(R.id.tv_total_price)
    public TextView tv_total_price;
    /**
     * Group list last passed to the adapter's check callback; getCheckedGoodsIds reads the checked
     * goods from it, and it stays null until the first check change.
     */
    public List<abhsShoppingCartEntity.ShopInfoBean> checkedShopList;
    /**
     * Set by goToSettlement so the cart reloads once when the activity resumes after settlement,
     * then cleared in onResume.
     */
    public boolean needReloadOnResume = false;//是否需要加载购物车的标识

    @BindView(R.id.close_settlement_layout)
    public View close_settlement_layout;
    //清算第一项
    @BindView(R.id.tv_settlement_title_0)
    public TextView tv_settlement_title_0;
    @BindView(R.id.tv_settlement_num_0)
    public TextView tv_settlement_num_0;
    @BindView(R.id.tv_settlement_total_price_0)
    public TextView tv_settlement_total_price_0;
    @BindView(R.id.goto_settlement_0)
    public TextView goto_settlement_0;

    //清算第二项
    @BindView(R.id.tv_settlement_title_1)
    public TextView tv_settlement_title_1;
    @BindView(R.id.tv_settlement_num_1)
    public TextView tv_settlement_num_1;
    @BindView(R.id.tv_settlement_total_price_1)
    public TextView tv_settlement_total_price_1;
    @BindView(R.id.goto_settlement_1)
    public TextView goto_settlement_1;
    //清算的布局
    @BindView(R.id.layout_settlement)
    public View layout_settlement;
    //清算的布局
    @BindView(R.id.settlement_layout_0)
    public View settlement_layout_0;
    //清算的布局
    @BindView(R.id.settlement_layout_1)
    public View settlement_layout_1;

    public int defaultHeightDp = 288;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_shopping_cart;
    }

    @Override
    public void initView() {
        abhsEventBusManager.getInstance().register(this);
        mytitlebar.setTitle("购物车");
        mytitlebar.setFinishActivity(this);
        // The action text doubles as the mode flag: "管理" means normal mode, so a tap switches to
        // edit mode and the text to "完成", and a second tap switches back.
        mytitlebar.setAction("管理", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(mytitlebar.getActionText().getText().toString(), "管理")) {
                    mytitlebar.setActionText("完成");
                    setEditMode(true);
                } else {
                    mytitlebar.setActionText("管理");
                    setEditMode(false);
                }
            }
        });
        // Load-more is off because the cart arrives as one list; only pull-to-refresh reloads it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCart();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cartAdapter = new abhsShoppingCartAdapter(mContext);
        recycler_commodity.setAdapter(cartAdapter);

        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void reload() {
                loadCart();
            }
        });
        // Starts with select-all off, which also sets the total to ￥0 and the checkout count to 0
        // before any data arrives.
        setAllChecked(false);
        // The adapter passes a comma-joined id string for the invalid group, which goes through
        // the same delete-then-reload path as the delete button.
        cartAdapter.setClearInvalidGoodsListener(new abhsShoppingCartAdapter.OnClearInvalidGoodsListener() {
            @Override
            public void onClearInvalidGoods(String goodsIds) {
                deleteCartGoods(goodsIds);
            }
        });
        cartAdapter.setCheckedListener(new abhsShoppingCartAdapter.OnCheckedListener() {
            @Override
            public void onCheckedChanged(List<abhsShoppingCartEntity.ShopInfoBean> shopInfoList) {
                // Recomputes totals from the whole group list on every change, not from a delta,
                // so the labels always match the adapter's current check flags.
                checkedShopList = shopInfoList;
                int shopNums = 0;
                int nums = 0;
                BigDecimal total = new BigDecimal(0);
                for (int i = 0; i < shopInfoList.size(); i++) {
                    // An invalid group counts as one satisfied shop and stops the scan. loadCart
                    // appends it last, so with two checked shops plus the invalid group shopNums
                    // is 3 of 3 and select-all turns on.
                    if (shopInfoList.get(i).isInvalid()) {
                        shopNums++;
                        break;
                    }
                    if (shopInfoList.get(i).isShopChecked()) {
                        shopNums++;
                    }
                    List<abhsOrderGoodsInfoEntity> goodsInfoBeans = shopInfoList.get(i).getGoods_list();
                    for (int j = 0; j < goodsInfoBeans.size(); j++) {
                        abhsOrderGoodsInfoEntity goodsInfoBean = goodsInfoBeans.get(j);
                        if (goodsInfoBean.isChecked()) {
                            nums++;
                            String price = goodsInfoBean.getUnit_price();
                            int buyNum = goodsInfoBean.getBuy_num();
                            // Prices arrive as strings and use BigDecimal so sums don't pick up
                            // binary rounding. For example "12.50" times 3 adds 37.50 to the
                            // total.
                            BigDecimal priceBd = new BigDecimal(price);
                            BigDecimal buyNumBd = new BigDecimal(buyNum);
                            BigDecimal pri = buyNumBd.multiply(priceBd);
                            total = total.add(pri);

                        }
                    }
                }
                // Select-all needs at least one group, so an empty list never shows as all
                // checked.
                if (shopNums >= shopInfoList.size() && shopNums > 0) {
                    setAllChecked(true);
                } else {
                    setAllChecked(false);
                }
                // Rounds half-up to cents, then drops trailing zeros, so 37.50 shows as "37.5".
                String itemTotalPrice = total.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
                if (itemTotalPrice.equals("0.00")) {
                    itemTotalPrice = "0";
                }
                // Written after setAllChecked, because setAllChecked(false) resets the total and
                // count labels and would otherwise erase these values.
                tv_total_price.setText(String2SpannableStringUtil.formatPrice(itemTotalPrice));
                shopping_cart_sure_pay.setText(String.format("结算(%s)", nums));
            }
        });
        showLoading();
        loadCart();
        WQPluginUtil.invoke();
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    //加载购物车数据
    public final void loadCart() {
        // The cart list is fetched with an empty string argument. Results come back in the
        // callbacks, which update the views.
        NetManager.getInstance().createService(abhsNetApi.class).getCartList("").enqueue(new NewSimpleHttpCallback<abhsShoppingCartEntity>(mContext) {
            @Override
            public void success(abhsShoppingCartEntity shoppingCartEntity) {
                super.success(shoppingCartEntity);
                // Views are touched only while both bound views exist, so a reply that arrives
                // after the screen is gone doesn't reach them.
                if (refreshLayout != null && pageLoading != null) {
                    refreshLayout.finishRefresh();
                    hideLoading();
                }
                List<abhsShoppingCartEntity.ShopInfoBean> validShopList = shoppingCartEntity.getShopList();
                if (validShopList == null) {
                    validShopList = new ArrayList<>();
                }
                // Invalid goods are wrapped in a synthetic group named with their count, for
                // example "失效商品2件". Each item is also flagged invalid so the adapter and
                // onCheckedChanged can tell them apart.
                abhsShoppingCartEntity.ShopInfoBean invalidShopInfoBean = new abhsShoppingCartEntity.ShopInfoBean();
                List<abhsOrderGoodsInfoEntity> invalidList = shoppingCartEntity.getInvalid_list();
                if (invalidList != null && invalidList.size() > 0) {
                    invalidShopInfoBean.setGroup_name("失效商品" + invalidList.size() + "件");
                    invalidShopInfoBean.setInvalid(true);
                    for (int i = 0; i < invalidList.size(); i++) {
                        invalidList.get(i).setInvalid(true);
                    }
                    invalidShopInfoBean.setGoods_list(invalidList);
                    // The invalid group goes at the end, which onCheckedChanged relies on when it
                    // stops its scan at the first invalid group.
                    validShopList.add(invalidShopInfoBean);
                }
                if (validShopList.size() > 0) {
                    cartAdapter.setDataList(validShopList);
                    for (int i = 0; i < validShopList.size(); i++) {
                        // Every group is expanded, and the group click listener returns true to
                        // consume clicks, so groups can't be collapsed.
                        recycler_commodity.expandGroup(i);
                    }
                    recycler_commodity.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return true;
                        }
                    });
                } else {
                    // With no valid or invalid goods, the empty view shows its no-goods state
                    // instead of a list.
                    pageLoading.setErrorCode(EmptyView.CODE_NO_GOODS,"");
                }
                // A fresh list starts with select-all off and the total and count labels reset.
                setAllChecked(false);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (refreshLayout != null && pageLoading != null) {
                    refreshLayout.finishRefresh();
                    // On failure the empty view shows the server's code and message. Its reload
                    // listener calls loadCart again.
                    pageLoading.setErrorCode(code, msg);
                }
            }
        });
        WQPluginUtil.invoke();
    }

    public final void showLoading() {
        pageLoading.onLoading();
    }

    public final void hideLoading() {
        // The view is hidden outright. showLoading's onLoading call is expected to make it visible
        // again.
        pageLoading.setVisibility(View.GONE);
    }

    @OnClick({R.id.shopping_cart_sure_pay, R.id.shopping_cart_del, R.id.shopping_cart_all_check_tv, R.id.shopping_cart_all_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopping_cart_all_check:
            case R.id.shopping_cart_all_check_tv:
                //全选或者全不选
                cartAdapter.checkAll(!allChecked);
                break;
            case R.id.shopping_cart_del:
                //删除选中的商品
                deleteCartGoods(getCheckedGoodsIds());

                break;
            case R.id.shopping_cart_sure_pay:
                //去结算
                submitOrder();
                break;
        }
    }

    //设置是否全选
    public final void setAllChecked(boolean isALlChecked) {
        // Only the unchecked branch resets the total and checkout count. The checked branch leaves
        // them for onCheckedChanged to fill in.
        if (isALlChecked) {
            shopping_cart_all_check.setImageResource(R.drawable.abhsicon_radio_selected);
            shopping_cart_all_check_tv.setText("全不选");
        } else {
            shopping_cart_all_check.setImageResource(R.drawable.abhsicon_radio_unselected);
            shopping_cart_all_check_tv.setText("全选");
            tv_total_price.setText("￥0");
            shopping_cart_sure_pay.setText(String.format("结算(%s)", 0));
        }
        allChecked = isALlChecked;
        WQPluginUtil.invoke();
    }

    //设置编辑模式
    public final void setEditMode(boolean isEdit) {
        // Edit mode swaps the checkout button and total for the delete button. Leaving edit mode
        // resets the total and count labels without changing any check flags.
        if (isEdit) {
            shopping_cart_sure_pay.setVisibility(View.GONE);
            layout_total_money_view.setVisibility(View.GONE);
            shopping_cart_del.setVisibility(View.VISIBLE);
        } else {
            //取消编辑状态
            shopping_cart_sure_pay.setVisibility(View.VISIBLE);
            layout_total_money_view.setVisibility(View.VISIBLE);
            shopping_cart_del.setVisibility(View.GONE);
            tv_total_price.setText("￥0");
            shopping_cart_sure_pay.setText(String.format("结算(%s)", 0));
        }
        WQPluginUtil.invoke();
    }

    /**
     * 获取从购物车选中的商品ID
     */
    public final String getCheckedGoodsIds() {
        // A null list is treated as empty, so nothing checked gives "" and callers show the
        // "请先选择商品" toast.
        if (checkedShopList == null) {
            checkedShopList = new ArrayList<>();
        }
        String cartIds = "";
        for (int i = 0; i < checkedShopList.size(); i++) {
            List<abhsOrderGoodsInfoEntity> goodsInfoBeans = checkedShopList.get(i).getGoods_list();
            // Groups with a null goods list are skipped as empty, and null goods entries are
            // ignored by the check below.
            if (goodsInfoBeans == null) {
                goodsInfoBeans = new ArrayList<>();
            }
            for (int j = 0; j < goodsInfoBeans.size(); j++) {
                abhsOrderGoodsInfoEntity goodsInfoBean = goodsInfoBeans.get(j);
                if (goodsInfoBean != null && goodsInfoBean.isChecked()) {
                    if (j == goodsInfoBeans.size()) {
                        cartIds = cartIds + goodsInfoBean.getId();
                    } else {
                        // Ids are joined with commas in group order, then item order, across all
                        // groups including the invalid one.
                        cartIds = cartIds + goodsInfoBean.getId() + ",";
                    }
                }
            }

        }
        return cartIds;
    }

    //返回跳转的清算页面
    public final void goToSettlement(String cartIds,int goods_type) {
        // Hides the two-choice panel before leaving, so it is closed when the user comes back.
        layout_settlement.setVisibility(View.GONE);
        //去结算成功后，更新购物车列表
        needReloadOnResume = true;
        // Opens settlement with the server-chosen cart ids and goods type, not the locally checked
        // ids.
        abhsPageManager.startCartSettlement(mContext, cartIds,goods_type);
        WQPluginUtil.invoke();
    }

    //删除选中的商品
    public final void deleteCartGoods(String selectedIds) {
        // An empty id string means nothing is selected. The user gets a toast and no request is
        // sent.
        if (!TextUtils.isEmpty(selectedIds)) {
            showProgressDialog();
            NetManager.getInstance().createService(abhsNetApi.class).deleteCart(selectedIds).enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {
                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    dismissProgressDialog();
                }

                @Override
                public void success(BaseEntity orderCreateBean) {
                    super.success(orderCreateBean);
                    dismissProgressDialog();
                    // A successful delete reloads the whole cart instead of editing the list in
                    // place.
                    loadCart();
                }
            });
        } else {
            ToastUtils.show(mContext, "请先选择商品");
            return;
        }
        WQPluginUtil.invoke();
    }

    public final void submitOrder() {
        //获取选中的商品
        String cartIds = getCheckedGoodsIds();
        // Same empty check as delete, so a submit with nothing checked never reaches the server.
        if (TextUtils.isEmpty(cartIds)) {
            ToastUtils.show(mContext, "请先选择商品");
            return;
        }
        showProgressDialog();
        //请求提交订单接口
        NetManager.getInstance().createService(abhsNetApi.class).submitCart(cartIds).enqueue(new NewSimpleHttpCallback<abhsCartSubmitEntity>(mContext) {
            @Override
            public void success(abhsCartSubmitEntity data) {
                super.success(data);
                dismissProgressDialog();
                // Status 1 means one settlement group, so the app navigates straight away. Any
                // other status opens the panel so the user picks a group.
                if (data.getSubmit_status() == 1) {
                    //直接跳转到清算页面
                    goToSettlement(data.getCart_ids(),data.getGoods_type());
                } else {
                    List<abhsCartSubmitEntity.singleSubmitInfo> list = data.getList();
                    //显示商品分类内容供用户选择
                    showSettlement(list);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });
        WQPluginUtil.invoke();
    }

    //显示清算的部分界面
    public final void showSettlement(List<abhsCartSubmitEntity.singleSubmitInfo> list) {
        // The panel has exactly two fixed rows, filled from the first two list entries.
        abhsCartSubmitEntity.singleSubmitInfo singleSubmitInfo_0 = list.get(0);
        abhsCartSubmitEntity.singleSubmitInfo singleSubmitInfo_1 = list.get(1);
        layout_settlement.setVisibility(View.VISIBLE);
        close_settlement_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_settlement.setVisibility(View.GONE);
            }
        });
        // An empty click listener makes the panel's backdrop take taps, so they don't reach the
        // cart list behind it.
        layout_settlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tv_settlement_title_0.setText(StringUtils.safeString(singleSubmitInfo_0.getGroup_name()));
        // Each row shows its goods count and order amount, and its button opens settlement with
        // that row's cart ids and goods type.
        tv_settlement_num_0.setText(String.format("共%s件，合计：", singleSubmitInfo_0.getGoods_count()));
        tv_settlement_total_price_0.setText("￥" + StringUtils.safeString(singleSubmitInfo_0.getOrder_amount()));
        goto_settlement_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSettlement(singleSubmitInfo_0.getCart_ids(),singleSubmitInfo_0.getGoods_type());
            }
        });

        tv_settlement_title_1.setText(StringUtils.safeString(singleSubmitInfo_1.getGroup_name()));
        tv_settlement_num_1.setText(String.format("共%s件，合计：", singleSubmitInfo_1.getGoods_count()));
        tv_settlement_total_price_1.setText("￥" + StringUtils.safeString(singleSubmitInfo_1.getOrder_amount()));
        goto_settlement_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSettlement(singleSubmitInfo_1.getCart_ids(),singleSubmitInfo_1.getGoods_type());
            }
        });
        WQPluginUtil.invoke();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open settlement panel; only a second press finishes the activity.
        if (layout_settlement.getVisibility() == View.VISIBLE) {
            layout_settlement.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the bus subscription made in initView so events stop reaching a destroyed
        // activity.
        abhsEventBusManager.getInstance().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object bean) {
        // Runs on the main thread. Only bus beans of type "event_shopping_cart_change" trigger a
        // reload; other objects and types are ignored.
        if (bean instanceof abhsEventBusBean) {
            abhsEventBusBean eventBean = (abhsEventBusBean) bean;
            switch (eventBean.getType()) {
                case "event_shopping_cart_change":
                    //购物车变化时刷新列表
                    loadCart();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after a trip to settlement. The flag is cleared so later resumes don't
        // refetch.
        if (needReloadOnResume) {
            loadCart();
            needReloadOnResume = false;
        }
    }
}
