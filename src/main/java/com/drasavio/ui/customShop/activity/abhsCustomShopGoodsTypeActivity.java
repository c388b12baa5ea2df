/*
 * Shows a paged, sortable goods list for one shop category, or for a keyword search when the
 * intent flag says so, and reloads it from the server as the user sorts, searches or scrolls. The
 * intent extras read in initView fix the category id and starting keyword, and every fetch goes
 * through loadGoods, which stores the requested page in the shared pageIndex field. The success
 * callback increments that field, so the next load-more asks for the following page. The sort
 * handlers, the search box, keyword taps and the login event all reset to page 1 and set
 * needReload so a skeleton placeholder covers the list until the first page arrives.
 */
package com.drasavio.ui.customShop.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.entity.abhsMyShopItemEntity;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.util.KeyboardUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.CustomDropDownView;
import com.belrovio.widget.EditTextWithIcon;
import com.belrovio.widget.EmptyView;
import com.belrovio.widget.ShipRefreshLayout;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.abhsMyShopEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.customShop.adapter.abhsCustomShopTypeGoodsAdapter;
import com.drasavio.ui.homePage.adapter.abhsKeywordsAdapter;
import com.drasavio.util.abhsSearchKeysUtils;
import com.didi.drouter.annotation.Router;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Router(path = "/android/CustomShopGoodsTypePage")
public class abhsCustomShopGoodsTypeActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    public ShipRefreshLayout refreshLayout;
    @BindView(R.id.lv_search_result)
    public RecyclerView myRecyclerView;
    @BindView(R.id.checkbox_change_viewStyle)
    public CheckBox checkbox_change_viewStyle;
    @BindView(R.id.go_back_top)
    public View go_back_top;
    @BindView(R.id.pageLoading)
    public EmptyView pageLoading;
    @BindView(R.id.search_et)
    public EditTextWithIcon search_et;
    @BindView(R.id.keywords_recyclerView)
    public RecyclerView keywords_recyclerView;
    @BindView(R.id.filter_item_zonghe)
    public TextView filter_item_zonghe;
    @BindView(R.id.filter_item_sales)
    public TextView filter_item_sales;
    @BindView(R.id.cddv_item_sales)
    public CustomDropDownView cddvItemSales;
    @BindView(R.id.filter_item_price)
    public TextView filter_item_price;
    @BindView(R.id.cddv_item_price)
    public CustomDropDownView cddvItemPrice;
    @BindView(R.id.ll_top)
    public View ll_top;

    public abhsCustomShopTypeGoodsAdapter goodsAdapter;
    public String typeName, typeId;
    /**
     * When true, the next page-1 load shows the skeleton again; loadGoods clears it once used, so
     * pull-to-refresh, which leaves it false, reloads without the skeleton.
     */
    public boolean needReload = false;
    public List<abhsMyShopItemEntity> goodsList = new ArrayList<>();
    public static final String KEY_COMMODITY_TYPE_NAME = "commodity_type_name";
    public static final String KEY_COMMODITY_TYPE_ID = "commodity_type_id";
    public static final String KEY_IS_GOODS_SEARCH = "is_goods_search";
    public static final String KEY_GOODS_SEARCH_KEY = "goods_search_key";
    public static final String SORT_DEFAULT = "0";
    public static final String SORT_SALES_ASC = "2";
    public static final String SORT_SALES_DESC = "2d";
    public static final String SORT_PRICE_ASC = "3";
    public static final String SORT_PRICE_DESC = "3d";
    public boolean isGoodsSearch = false;//是否商品搜索页
    /**
     * Starts as the intent keyword and is cleared after the first text change, so the watcher can
     * skip a keyword lookup for text the code itself put in the box.
     */
    public String searchKey = "";
    /**
     * Page to request next: loadGoods sets it to the page asked for, and a non-empty success
     * raises it by one, so after page 1 loads it holds 2 for the next load-more.
     */
    public int pageIndex = 1;
    public static final int PAGE_SIZE = 10;
    /**
     * Sent to the server as the sort parameter; it is only ever assigned one of the SORT_
     * constants above.
     */
    public String sortType = SORT_DEFAULT;
    /**
     * Set by applySortFilter to mirror sortType, with exactly one flag at 1 for a sales or price
     * sort and all four at 0 for the default sort.
     */
    public int salesDescFlag, salesAscFlag, priceDescFlag, priceAscFlag;
    /**
     * Theme colour used to mark the active sort tab, while the inactive tabs get the gray text
     * colour.
     */
    public int highlightColor;

    /**
     * 骨架屏
     */
    public RecyclerViewSkeletonScreen skeletonScreen;
    public int itemSpacingPx = 288;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_custom_shop_goods_type;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The extras go through StringUtils.safeString, so typeName, typeId and searchKey can be
        // used later without a null check.
        typeName = StringUtils.safeString(getIntent().getStringExtra(KEY_COMMODITY_TYPE_NAME));
        typeId = StringUtils.safeString(getIntent().getStringExtra(KEY_COMMODITY_TYPE_ID));
        isGoodsSearch = getIntent().getBooleanExtra(KEY_IS_GOODS_SEARCH, false);
        searchKey = StringUtils.safeString(getIntent().getStringExtra(KEY_GOODS_SEARCH_KEY));
        // Search mode shows the search bar in ll_top and hides the title bar; category mode does
        // the reverse.
        if (isGoodsSearch) {
            ll_top.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.GONE);
        } else {
            ll_top.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
        }
        highlightColor = AppConfigManager.getInstance().getThemeColor();
        filter_item_zonghe.setTextColor(highlightColor);
        titleBar.setFinishActivity(this);
        titleBar.setTitle(typeName);
        titleBar.setActionImgRes(R.mipmap.abhsicon_search);
        titleBar.setOnActionImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                abhsPageManager.openSearchPage(mContext);
            }
        });


        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more passes the stored pageIndex, which the last successful load has
                // already advanced to the next page.
                loadGoods(pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from page 1 but leaves needReload unchanged, so no
                // skeleton is shown for it.
                pageIndex = 1;
                loadGoods(pageIndex);
            }
        });
        /** 切换视图 */
        checkbox_change_viewStyle.setChecked(true);
        // The adapter wraps goodsList, and the checkbox starts checked, which is the state that
        // later means grid layout in toggleViewStyle and showSkeleton.
        goodsAdapter = new abhsCustomShopTypeGoodsAdapter(mContext, goodsList);
        //商品列表
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        myRecyclerView.setLayoutManager(layoutManager);
        // The adapter is given the two-column GridLayoutManager as well, and grid style is
        // switched on to match the checked checkbox.
        goodsAdapter.bindLayoutManager(layoutManager);
        goodsAdapter.setGridStyle(true);
        myRecyclerView.setAdapter(goodsAdapter);

        // 返回第一屏
        myRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                // The back-to-top button appears once the first visible item is the third or
                // later, for example position 2, and hides at positions 0 and 1.
                if (firstPosition > 1) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }
            }
        });

        // The text is set before the watcher is added, so the starting keyword does not trigger a
        // keyword lookup.
        search_et.setText(searchKey);
        search_et.setSelection(searchKey.length());
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lookup runs only when the text differs from searchKey. Because searchKey is
                // cleared below, later edits compare against the empty string, so any non-empty
                // text looks up suggestions.
                if (!s.toString().equals(searchKey)) {
                    abhsSearchKeysUtils.searchKeywords(abhsCustomShopGoodsTypeActivity.this, s.toString(), new abhsSearchKeysUtils.OnResultListener() {
                        @Override
                        public void onSuccess(List<String> keywords) {
                            showKeywords(keywords);
                        }
                    });
                }
                // Clearing it here means only one change can match the stored key; onKeywordClick
                // sets searchKey to the keyword just before setText, so that programmatic change
                // is skipped and then cleared.
                searchKey = "";
            }
        });

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action reloads page 1 with the skeleton. The method returns
                // true for every action, so the editor never falls back to its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    needReload = true;
                    hideSearchInput();
                    loadGoods(1);
                    KeyboardUtils.hideKeyboard(mContext);
                }
                return true;
            }
        });

        // The first load shows the skeleton directly, because needReload is still false here.
        showSkeleton();
        loadGoods(1);
        WQPluginUtil.invoke();
    }

    /**
     * 展示关键词
     */
    public final void showKeywords(List<String> keywords) {
        // Ten empty entries are appended after a non-empty result. Tapping one only hides the list
        // and keyboard, because onKeywordClick skips empty keywords.
        if (keywords.size() > 0) {
            for (int i = 0; i < 10; i++) {
                keywords.add("");
            }
            keywords_recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            keywords_recyclerView.setLayoutManager(layoutManager);
            abhsKeywordsAdapter myAdapter = new abhsKeywordsAdapter(mContext, keywords, new abhsKeywordsAdapter.SearchPopOnclickListener() {
                @Override
                public void onKeywordClick(String keyword) {
                    hideSearchInput();
                    keywords_recyclerView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(keyword)) {
                        // searchKey is set before setText so the text watcher sees equal text and
                        // does not start another suggestion lookup.
                        searchKey = keyword;
                        search_et.setText(keyword);
                        search_et.setSelection(keyword.length());
                        needReload = true;
                        loadGoods(1);
                    }
                    KeyboardUtils.hideKeyboard(mContext);
                }
            });
            keywords_recyclerView.setAdapter(myAdapter);
            WQPluginUtil.invoke();
        } else {
            keywords_recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销事件
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object bean) {
        if (bean instanceof abhsEventBusBean) {
            String type = ((abhsEventBusBean) bean).getType();
            switch (type) {
                // Only the "login" event type is handled; it reloads page 1 without setting
                // needReload, so no skeleton is shown.
                case "login":
                    loadGoods(1);
                    break;
            }
        }
    }

    @OnClick({R.id.search_back, R.id.tv_search_cancel, R.id.filter_item_change_viewStyle, R.id.go_back_top, R.id.ll_filter_item_sales, R.id.ll_filter_item_price, R.id.iv_mine_shop, R.id.iv_mine_buy, R.id.filter_item_zonghe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.filter_item_change_viewStyle:
                toggleViewStyle();
                break;
            case R.id.tv_search_cancel:
                needReload = true;
                hideSearchInput();
                loadGoods(1);
                break;
            case R.id.go_back_top:
                myRecyclerView.scrollToPosition(0);
                go_back_top.setVisibility(View.GONE);
                break;
            case R.id.ll_filter_item_sales:
                // Each tap on sales flips between ascending and descending. From the default "0",
                // the first tap gives "2" (ascending) and the second gives "2d".
                sortType = sortType == SORT_SALES_ASC ? SORT_SALES_DESC : SORT_SALES_ASC;
                applySortFilter();
                filter_item_zonghe.setTextColor(getResources().getColor(R.color.text_gray));
                filter_item_sales.setTextColor(highlightColor);
                filter_item_price.setTextColor(getResources().getColor(R.color.text_gray));
                break;
            case R.id.ll_filter_item_price:
                // Works like the sales toggle: "3" for ascending, then "3d", alternating on each
                // tap, and any earlier sales sort is replaced by the ascending price sort.
                sortType = sortType == SORT_PRICE_ASC ? SORT_PRICE_DESC : SORT_PRICE_ASC;
                applySortFilter();
                filter_item_zonghe.setTextColor(getResources().getColor(R.color.text_gray));
                filter_item_sales.setTextColor(getResources().getColor(R.color.text_gray));
                filter_item_price.setTextColor(highlightColor);
                break;
            case R.id.iv_mine_shop:
                abhsPageManager.openMineShopPage(mContext);
                break;
            case R.id.iv_mine_buy:
                abhsPageManager.openMineBuyPage(mContext);
                break;
            case R.id.filter_item_zonghe:
                // Choosing the combined tab resets the sort to "0", which clears both drop-down
                // arrows in applySortFilter.
                sortType = SORT_DEFAULT;
                applySortFilter();
                filter_item_zonghe.setTextColor(highlightColor);
                filter_item_sales.setTextColor(getResources().getColor(R.color.text_gray));
                filter_item_price.setTextColor(getResources().getColor(R.color.text_gray));
                break;
        }
    }

    /**
     * 切换视图
     */
    public final void toggleViewStyle() {
        // The checkbox state is read before it is flipped, so the adapter gets the new value: a
        // checked box (grid) becomes unchecked and the adapter switches to list style.
        boolean isSelect = checkbox_change_viewStyle.isChecked();
        checkbox_change_viewStyle.setChecked(!isSelect);
        if (goodsAdapter != null) {
            goodsAdapter.setGridStyle(!isSelect);
        }
        WQPluginUtil.invoke();
    }

    /**
     * 隐藏搜索栏
     */
    public final void hideSearchInput() {
        // Focus is moved to ll_top so the search field gives up focus, and any open suggestion
        // list is hidden as well.
        KeyboardUtils.hideSoftInput(search_et);
        search_et.clearFocus();
        ll_top.setFocusable(true);
        ll_top.setFocusableInTouchMode(true);
        keywords_recyclerView.setVisibility(View.GONE);
        WQPluginUtil.invoke();
    }

    public final void hideSkeleton() {
        // Only a page-1 load hides the skeleton, because the skeleton is only shown for first-page
        // loads.
        if (skeletonScreen != null && pageIndex == 1) {
            skeletonScreen.hide();
        }
    }

    /**
     * 显示骨架屏
     */
    public final void showSkeleton() {
        // Each call binds a new skeleton to the list, choosing the grid or list placeholder layout
        // from the current checkbox state, and stores it so hideSkeleton can remove it.
        skeletonScreen = Skeleton.bind(myRecyclerView)
                .adapter(goodsAdapter)
                .color(R.color.skeleton_shimmer_color)
                .load(checkbox_change_viewStyle.isChecked() ? R.layout.abhsskeleton_item_commondity_result_grid : R.layout.abhsskeleton_item_commondity_result)
                .show();
    }


    public final void loadGoods(int pageIndex) {
        // The page is stored in the field first, because the callbacks read this field, not the
        // parameter, to decide between replacing and appending data.
        this.pageIndex = pageIndex;

        // A skeleton appears only for a page-1 request after a sort, search or keyword action; the
        // flag is cleared so later page-1 loads do not repeat it.
        if (pageIndex == 1 && needReload) {
            showSkeleton();
            needReload = false;
        }
        // The query always uses the current search box text trimmed, even in category mode,
        // together with the category id and sortType.
        String key = search_et.getText().toString().trim();

        NetManager.getInstance().createService(abhsNetApi.class)
                .customShopGoodsList(pageIndex, PAGE_SIZE, key, StringUtils.safeString(typeId), sortType)
                .enqueue(new NewSimpleHttpCallback<abhsMyShopEntity>(mContext) {
                    @Override
                    public void success(abhsMyShopEntity data) {
                        super.success(data);
                        hideSkeleton();
                        dismissProgressDialog();
                        // These views are checked before use, and the refresh and load-more
                        // spinners are stopped on every successful response.
                        if (refreshLayout != null && pageLoading != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            pageLoading.setVisibility(View.GONE);
                        }
                        // A null list is treated as empty, so an empty page is routed to error
                        // with code 0 instead of failing here.
                        List<abhsMyShopItemEntity> list = data.getData();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (list.size() > 0) {
                            // Page 1 replaces the adapter's data and later pages append to it; the
                            // page counter only advances when items were returned.
                            if (abhsCustomShopGoodsTypeActivity.this.pageIndex == 1) {
                                goodsAdapter.setDataList(list);
                            } else {
                                goodsAdapter.addDataList(list);
                            }
                            abhsCustomShopGoodsTypeActivity.this.pageIndex++;
                        } else {
                            // An empty page reuses the error path with code 0, which shows the
                            // no-goods view on page 1 or only ends load-more on later pages.
                            error(0, data.getRsp_msg());
                        }
                    }

                    @Override
                    public void error(int errorCode, String msg) {
                        super.error(errorCode, msg);
                        hideSkeleton();
                        dismissProgressDialog();
                        // When either view is missing, nothing else in the callback runs: the list
                        // is not cleared and the spinners are not stopped.
                        if (refreshLayout == null || pageLoading == null) {
                            return;
                        }
                        // Code 0 means an empty result. On page 1 it clears the list and shows the
                        // no-goods state. On later pages the existing items stay, and load-more
                        // finishes unsuccessfully.
                        if (errorCode == 0) {
                            if (abhsCustomShopGoodsTypeActivity.this.pageIndex == 1) {
                                goodsAdapter.clearData();
                                pageLoading.setErrorCode(EmptyView.CODE_NO_GOODS, msg);
                            }
                            refreshLayout.finishLoadMore(false);
                        } else {
                            // Any other code is shown as an error on page 1 with the server
                            // message, and both the refresh and load-more spinners are stopped.
                            if (abhsCustomShopGoodsTypeActivity.this.pageIndex == 1) {
                                goodsAdapter.clearData();
                                pageLoading.setErrorCode(errorCode, msg);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore(false);
                        }

                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * 应用排序筛选
     */
    public final void applySortFilter() {
        // Each case sets the two drop-down indicators and the four flags from sortType. For
        // example, "2" puts sales in the down state and sets only salesAscFlag, while "2d" puts it
        // in the up state and sets only salesDescFlag.
        switch (sortType) {
            case SORT_DEFAULT:
                cddvItemSales.setNormal();
                cddvItemPrice.setNormal();
                salesDescFlag = 0;
                salesAscFlag = 0;
                priceDescFlag = 0;
                priceAscFlag = 0;
                break;
            case SORT_SALES_ASC:
                cddvItemSales.setDown();
                cddvItemPrice.setNormal();
                salesDescFlag = 0;
                salesAscFlag = 1;
                priceDescFlag = 0;
                priceAscFlag = 0;
                break;
            case SORT_SALES_DESC:
                cddvItemSales.setUp();
                cddvItemPrice.setNormal();
                salesDescFlag = 1;
                salesAscFlag = 0;
                priceDescFlag = 0;
                priceAscFlag = 0;
                break;
            case SORT_PRICE_ASC:
                cddvItemSales.setNormal();
                cddvItemPrice.setDown();
                salesDescFlag = 0;
                salesAscFlag = 0;
                priceDescFlag = 0;
                priceAscFlag = 1;
                break;
            case SORT_PRICE_DESC:
                cddvItemSales.setNormal();
                cddvItemPrice.setUp();
                salesDescFlag = 0;
                salesAscFlag = 0;
                priceDescFlag = 1;
                priceAscFlag = 0;
                break;

        }
        // Every sort change reloads from page 1 with the skeleton, so data from the previous sort
        // order is replaced, not appended to.
        needReload = true;
        loadGoods(1);
        WQPluginUtil.invoke();
    }
}
