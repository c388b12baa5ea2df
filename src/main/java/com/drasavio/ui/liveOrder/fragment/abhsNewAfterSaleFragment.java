/*
 * Shows the after-sale list in pages of 10 from getNewAfterSaleList, using the same pageNum cursor
 * as the order list: refresh and reload reset it to 1, and each non-empty page appends and moves
 * it forward. It takes no filter arguments. It subscribes to the event bus between initView and
 * onDestroy, and reloads from page 1 when an order-payment or order-change event arrives. An empty
 * page is reported through error with code 0, which shows the no-data view on page 1 or ends
 * load-more as failed.
 */
package com.drasavio.ui.liveOrder.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.BaseEmptyView;
import com.belrovio.widget.EmptyView;
import com.belrovio.widget.ShipRefreshLayout;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.abhsNewAfterSaleEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.ui.liveOrder.newRefund.abhsNewAfterSaleListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 售后列表
 */
public class abhsNewAfterSaleFragment extends abhsBasePageFragment {
    @BindView(R.id.pageLoading)
    public EmptyView pageLoading;
    @BindView(R.id.go_back_top)
    public View go_back_top;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public ShipRefreshLayout refreshLayout;
    private abhsNewAfterSaleListAdapter myAdapter;
    /**
     * The next page load-more will request; a failed request leaves it on the page that failed.
     */
    private int pageNum = 1;
    /**
     * Only the adapter's starting list; later pages go through setDataList and addDataList.
     */
    private List<abhsNewAfterSaleEntity.ListBean> dataList = new ArrayList<>();
    public int WQPluginUtilMethod= 288;

    @Override
    public int getLayoutRes() {
        return R.layout.abhsfragment_new_after_sale;
    }

    @Override
    public void initView(View view) {
        // The registration lasts until onDestroy, so events from other screens can reload this
        // list while it exists, even when its tab is not shown.
        abhsEventBusManager.getInstance().register(this);
        refreshLayout.setEnableLoadMore(true);//开启加载功能
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After page 1 returns data, pageNum is 2, so reaching the end of the list
                // requests page 2.
                initDataList(pageNum);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initDataList(1);
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置RecyclerView 布局方式为竖直布局

        myAdapter = new abhsNewAfterSaleListAdapter(mContext, dataList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position is 0-based and -1 when empty, so the back-to-top view shows only from
                // the third row.
                if (layoutManager.findFirstVisibleItemPosition() > 1) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }
            }
        });
        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void reload() {
                // Retrying from the error or no-data view always restarts from page 1.
                initDataList(1);
            }
        });


        // The loading state stays until the first response arrives, either hidden in success or
        // replaced by setErrorCode in error.
        showLoadingPage();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        initDataList(1);
        WQPluginUtil.invoke();
    }


    @Override
    public void lazyInitData() {

    }

    @Override
    public void initData() {

        WQPluginUtil.invoke();}

    @Override
    public void onDestroy() {
        super.onDestroy();
        abhsEventBusManager.getInstance().unregister(this);
    }

    private void hideLoadingPage() {
        pageLoading.setVisibility(View.GONE);
    }


    /**
     * 加载指定页的售后列表
     */
    private void initDataList(int page) {
        // Set before the request, because success and error read pageNum to choose between replace
        // and append.
        this.pageNum = page;
        // Only the page number and a fixed page size of 10 are sent.
        NetManager.getInstance().createService(abhsNetApi.class).getNewAfterSaleList(pageNum, 10)
                .enqueue(new NewSimpleHttpCallback<abhsNewAfterSaleEntity>(mContext) {
            @Override
            public void success(abhsNewAfterSaleEntity goodsListBean) {
                super.success(goodsListBean);
                // These views are nulled on unbind, so a response after the view is gone skips the
                // UI calls.
                if (refreshLayout != null && pageLoading != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    hideLoadingPage();
                }
                List<abhsNewAfterSaleEntity.ListBean> list = goodsListBean.getList();
                // A null list is handled as empty and goes through the code-0 path.
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (list.size() > 0) {
                    if (pageNum == 1) {
                        myAdapter.setDataList(list);
                    } else {
                        myAdapter.addDataList(list);
                    }
                    pageNum += 1;
                } else {
                    // An empty page is reported as code 0 with the server's message instead of
                    // being treated as a normal success.
                    error(0, goodsListBean.getRsp_msg());
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (refreshLayout != null && pageLoading != null) {
                    // Code 0 comes from an empty page. Refresh was already finished in success, so
                    // only load-more is ended, as failed.
                    if (code == 0) {
                        if (pageNum == 1) {
                            pageLoading.setErrorCode(EmptyView.CODE_NO_DATA, msg);
                        }
                        refreshLayout.finishLoadMore(false);
                    } else {
                        // For other codes, the error view appears only for page 1. This branch
                        // finishes the refresh but does not end a load-more.
                        if (pageNum == 1) {
                            pageLoading.setErrorCode(code, msg);
                        }
                        refreshLayout.finishRefresh();
                    }
                }
            }
        });
        WQPluginUtil.invoke();}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object object) {
        // Delivered on the main thread. Any object that is not an abhsEventBusBean is ignored.
        if (object instanceof abhsEventBusBean) {
            abhsEventBusBean eventBusBean = (abhsEventBusBean) object;
            String type = eventBusBean.getType();
            switch (type) {
                // Both event types reload from page 1 and replace the list. Any other type leaves
                // the list unchanged.
                case "order_has_pay_result":
                case "order_has_change":
                    initDataList(1);
                    break;
            }
        }
    }

    private void showLoadingPage() {
        pageLoading.onLoading();
    }
}
