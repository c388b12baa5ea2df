/*
 * Shows one paged list of sales orders, filtered by a status string, an is_refund flag and
 * goodsType, fetched PAGE_SIZE at a time from getAliOrderList. pageNum is the shared cursor:
 * refresh and reload reset it to 1, each non-empty response moves it forward, and load-more
 * requests whatever it holds. Page 1 replaces the adapter's list and later pages append to it. An
 * empty response is routed into error with code 0, which shows the no-data state on page 1 or ends
 * load-more as failed. The pageLoading view covers the list until the first response arrives.
 */
package com.drasavio.ui.liveOrder.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.BaseEmptyView;
import com.belrovio.widget.EmptyView;
import com.belrovio.widget.ShipRefreshLayout;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.liveOrder.abhsAliOrderListEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.ui.liveOrder.adapter.abhsLiveOrderSaleListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单类型
 */
@SuppressLint("ValidFragment")
public class abhsLiveOrderSaleTypeFragment extends abhsBasePageFragment {

    /**
     * Sent as the page size with every request.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.pageLoading)
    public EmptyView pageLoading;
    @BindView(R.id.go_back_top)
    public View go_back_top;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public ShipRefreshLayout refreshLayout;


    public abhsLiveOrderSaleListAdapter myAdapter;

    //订单状态
    public String type;

    //类型
    public int is_refund;
    /**
     * Handed to the adapter as its starting list; later pages reach the adapter through
     * setDataList and addDataList, not through this field.
     */
    public List<abhsAliOrderListEntity.AliOrderInfoBean> dataList = new ArrayList<>();
    /**
     * The page the next load-more asks for; it starts at 1 and advances only after a non-empty
     * response.
     */
    private int pageNum = 1;
    public int WQPluginUtilMethod= 288;
    private int
            goodsType;

    @Override
    public int getLayoutRes() {
        return R.layout.abhsfragment_live_order_type;
    }

    @Override
    public void initView(View view) {

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum was already advanced by the last success, so after page 1 returns data
                // it holds 2, and this call fetches page 2.
                initDataList(pageNum);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging, and its success replaces the list instead of
                // appending to it.
                initDataList(1);
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myAdapter = new abhsLiveOrderSaleListAdapter(mContext, dataList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPosition is 0-based and returns -1 for an empty list, so the
                // button shows only from the third row onward and stays hidden for an empty list.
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
                // Retrying from the error or empty view always starts again from page 1.
                initDataList(1);
            }
        });


        // Puts the loading state over the list before the first request, so hideLoadingPage in
        // success has something to hide.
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

    public abhsLiveOrderSaleTypeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getString gives null for a missing key; the value is forwarded to the request
            // unchanged.
            type = getArguments().getString("type");
            is_refund = getArguments().getInt("is_refund");
            goodsType = getArguments().getInt("goodsType");
        }
    }

    /**
     * Stores the filters in fields and also in the arguments Bundle, so a copy recreated through
     * the empty constructor can get them back in onCreate.
     */
    public abhsLiveOrderSaleTypeFragment(String type, int is_refund, int goodsType) {
        this.type = type;
        this.is_refund = is_refund;
        this.goodsType = goodsType;
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("is_refund", is_refund);
        args.putInt("goodsType", goodsType);
        setArguments(args);
    }


    @Override
    public void initData() {

        WQPluginUtil.invoke();}

    private void hideLoadingPage() {
        pageLoading.setVisibility(View.GONE);
    }


    /**
     * 加载指定页的订单列表
     */
    private void initDataList(int page) {
        // The callbacks read pageNum to decide between replacing and appending, so it is set
        // before the request is sent. If the request fails, pageNum stays on the requested page,
        // so the next load-more retries that same page.
        this.pageNum = page;
        NetManager.getInstance().createService(abhsNetApi.class).getAliOrderList(goodsType, 1, is_refund, type, pageNum, PAGE_SIZE)
                .enqueue(new NewSimpleHttpCallback<abhsAliOrderListEntity>(mContext) {
            @Override
            public void success(abhsAliOrderListEntity orderListBean) {
                super.success(orderListBean);
                // The view fields become null after unbind, so a response that arrives after the
                // view is gone skips these calls.
                if (refreshLayout != null && pageLoading != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    hideLoadingPage();
                }
                List<abhsAliOrderListEntity.AliOrderInfoBean> list = orderListBean.getList();
                // A null list is treated as empty, which sends it down the no-data path below.
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (list.size() > 0) {
                    if (pageNum == 1) {
                        myAdapter.setDataList(list);
                    } else {
                        myAdapter.addDataList(list);
                    }
                    // For example, if page 3 returns 10 orders, pageNum becomes 4 for the next
                    // load-more.
                    pageNum += 1;
                } else {
                    // An empty page is reported as code 0 with the server's message. On page 1
                    // this shows the no-data view; on later pages it only ends load-more.
                    error(0, orderListBean.getRsp_msg());
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (refreshLayout != null && pageLoading != null) {
                    // Code 0 marks no data. Refresh was already finished in success, so only
                    // load-more is ended, as failed.
                    if (code == 0) {
                        if (pageNum == 1) {
                            pageLoading.setErrorCode(EmptyView.CODE_NO_DATA, msg);
                        }
                        refreshLayout.finishLoadMore(false);
                    } else {
                        // For any other code, the error view appears only when the first page
                        // failed, so rows already shown stay visible while a later page fails.
                        if (pageNum == 1) {
                            pageLoading.setErrorCode(code, msg);
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
        WQPluginUtil.invoke();}


    private void showLoadingPage() {
        pageLoading.onLoading();
    }


}
