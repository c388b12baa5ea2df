/*
 * Shows one store's header and a two-column grid of its goods, loaded page by page through
 * getCustomShopStoreInfo with the store id from the launching intent. initView connects
 * pull-to-refresh and load-more to loadStoreData, and both listeners share the page counter with
 * the request callback: refresh resets it to 1, and each successful non-empty response advances
 * it. Only a first-page response fills the header through applyShop and replaces the grid, while
 * later pages are appended. An app bar offset listener switches between the expanded and collapsed
 * toolbars, and onViewClicked handles back, navigation and back-to-top taps.
 */
package com.drasavio.ui.customShop.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.entity.abhsMyShopItemEntity;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.StringUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.EmptyView;
import com.belrovio.widget.ShipRefreshLayout;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.customShop.abhsCustomShopStoreInfoEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.customShop.adapter.abhsCustomShopTypeGoodsAdapter;
import com.didi.drouter.annotation.Router;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义商城店铺页面
 */
@Router(path = "/android/CustomShopStorePage")
public class abhsCustomShopStoreActivity extends BaseActivity {
    /**
     * Intent extra key; initView reads its value once as the store id sent with every store
     * request.
     */
    public static final String STORE_ID_KEY = "store_id";
    @BindView(R.id.refresh_layout)
    public ShipRefreshLayout refreshLayout;
    @BindView(R.id.pageLoading)
    public EmptyView pageLoading;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout app_bar_layout;
    @BindView(R.id.toolbar_open)
    public View toolbar_open;
    @BindView(R.id.toolbar_close)
    public View toolbar_close;
    @BindView(R.id.go_back_top)
    public View go_back_top;

    @BindView(R.id.store_bg)
    public ImageView store_bg;
    @BindView(R.id.store_name)
    public TextView store_name;
    @BindView(R.id.store_photo)
    public ImageView store_photo;
    @BindView(R.id.store_des)
    public TextView store_des;
    @BindView(R.id.tv_online_service)
    public View tv_online_service;
    @BindView(R.id.goods_recyclerView)
    public RecyclerView goods_recyclerView;

    /**
     * Created in initView over goodsList. A successful first page replaces its data, later pages
     * append to it, and a first page that fails with a non-zero code clears it.
     */
    public abhsCustomShopTypeGoodsAdapter goodsAdapter;
    public List<abhsMyShopItemEntity> goodsList = new ArrayList<>();

    public String storeId;
    /**
     * Number of the next page to request, starting at 1. onRefresh resets it to 1, and a
     * successful response with at least one item increments it, so after pages 1 and 2 have loaded
     * it holds 3. Empty or failed responses leave it unchanged, so the next load-more asks for the
     * same page again.
     */
    public int page = 1;
    public int scrollDistance = 288;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_custom_shop_store;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setStatusBarMode(3);

        storeId = StringUtils.safeString(getIntent().getStringExtra(STORE_ID_KEY));

        refreshLayout.setEnableLoadMore(true);
        // Load-more sends the current page unchanged because page already points past the last
        // loaded page. Refresh rewinds to 1 first, so its response goes down the replace path,
        // which also rebuilds the header.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadStoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadStoreData();
            }
        });

        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The expanded toolbar shows while the bar has scrolled by no more than half its
                // range; past that, the collapsed toolbar and the back-to-top button appear. With
                // a total range of 400, an offset of -150 gives abs 150 <= 200 and keeps the
                // expanded toolbar, while -250 switches to the collapsed one.
                if (Math.abs(verticalOffset) <= appBarLayout.getTotalScrollRange() / 2) {
                    toolbar_open.setVisibility(View.VISIBLE);
                    toolbar_close.setVisibility(View.GONE);
                    go_back_top.setVisibility(View.GONE);
                } else {
                    toolbar_open.setVisibility(View.GONE);
                    toolbar_close.setVisibility(View.VISIBLE);
                    go_back_top.setVisibility(View.VISIBLE);
                }
            }
        });

        // Two columns, with the adapter switched to its grid style to match.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        goods_recyclerView.setLayoutManager(manager);
        goodsAdapter = new abhsCustomShopTypeGoodsAdapter(mContext, goodsList);
        goodsAdapter.setGridStyle(true);
        goods_recyclerView.setAdapter(goodsAdapter);


        // The first load runs with page at 1, so its response fills both the header and the grid.
        loadStoreData();

        WQPluginUtil.invoke();
    }


    @OnClick({R.id.toolbar_open_back, R.id.toolbar_close_back, R.id.iv_mine_buy, R.id.iv_mine_shop, R.id.go_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_open_back:
            case R.id.toolbar_close_back:
                finish();
                break;
            case R.id.iv_mine_buy:
                abhsPageManager.openMineBuyPage(mContext);
                break;
            case R.id.iv_mine_shop:
                abhsPageManager.openMineShopPage(mContext);
                break;
            // Expands the app bar, jumps the list to its first item, and hides the button at once
            // instead of waiting for the offset listener to react.
            case R.id.go_back_top:
                app_bar_layout.setExpanded(true);
                goods_recyclerView.scrollToPosition(0);
                go_back_top.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Asks for the page number held in page. When the response arrives, the callback reads page
     * again to choose between replacing and appending, and increments it only after a non-empty
     * result.
     */
    public final void loadStoreData() {
        NetManager.getInstance().createService(abhsNetApi.class)
                .getCustomShopStoreInfo(storeId, "", page)
                .enqueue(new NewSimpleHttpCallback<abhsCustomShopStoreInfoEntity>(mContext) {
                    @Override
                    public void success(abhsCustomShopStoreInfoEntity data) {
                        super.success(data);
                        // The bound views are nulled on unbind, so a response that arrives after
                        // the screen is gone skips the rest of this handler.
                        if (refreshLayout == null || pageLoading == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        pageLoading.setVisibility(View.GONE);
                        List<abhsMyShopItemEntity> list = data.getList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // An empty or missing list is sent to error with code 0. Load-more then
                        // ends as failed, and on the first page the no-goods view is shown.
                        if (list.size() > 0) {
                            if (page == 1) {
                                applyShop(data.getShop());
                                goodsAdapter.setDataList(list);
                            } else {
                                goodsAdapter.addDataList(list);
                            }
                            page++;
                        } else {
                            error(0, data.getRsp_msg());
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        if (refreshLayout != null && pageLoading != null) {
                            if (code == 0) {
                                if (page == 1) {
                                    pageLoading.setErrorCode(EmptyView.CODE_NO_GOODS, msg);
                                }
                                refreshLayout.finishLoadMore(false);
                            } else {
                                if (page == 1) {
                                    goodsAdapter.clearData();
                                    pageLoading.setErrorCode(code, msg);
                                }
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * Fills the header and the online-service entry from the shop part of a first-page response. A
     * null shop is replaced by an empty ShopBean so the getters below can still be called.
     */
    public final void applyShop(abhsCustomShopStoreInfoEntity.ShopBean shop) {
        if (shop == null) {
            shop = new abhsCustomShopStoreInfoEntity.ShopBean();
        }
        String shop_name = StringUtils.safeString(shop.getShop_name());
        toolbar_title.setText(shop_name);
        String kefu_bdsq = shop.getKefu_bdsq();
        // The service entry shows only when kefu_bdsq is non-empty. A value containing "http"
        // opens as a web page, and any other value is passed to openCustomerService.
        if (!TextUtils.isEmpty(kefu_bdsq)) {
            tv_online_service.setVisibility(View.VISIBLE);
            tv_online_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (kefu_bdsq.contains("http")) {
                        abhsPageManager.openWebPage(mContext, kefu_bdsq,"");
                    } else {
                        abhsPageManager.openCustomerService(mContext, kefu_bdsq);
                    }
                }
            });
        } else {
            tv_online_service.setVisibility(View.GONE);
        }
        ImageLoader.loadImageWithDefault(mContext, store_bg, shop.getShop_banner_images(), R.drawable.ic_pic_default);
        ImageLoader.loadImageWithDefault(mContext, store_photo, shop.getShop_logo(), R.drawable.abhsicon_user_photo_default);

        store_des.setText(StringUtils.safeString(shop.getShop_desc()));
        store_name.setText(shop_name);
        WQPluginUtil.invoke();
    }
}
