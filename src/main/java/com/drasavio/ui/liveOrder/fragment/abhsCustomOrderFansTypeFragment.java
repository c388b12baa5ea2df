/*
 * Shows one paged list of fan orders for a single settlement type, loading ten rows per request,
 * with pull-to-refresh and automatic load-more. Three actions request page 1: the first load in
 * initView, a refresh, and a retry from the placeholder. Load-more requests the current pageNum,
 * which the success callback advances after each non-empty page. A page-1 result replaces the
 * adapter's rows and later pages append to them. An empty result is passed to error with code 0,
 * so the "no data" placeholder appears only on page 1. Both callbacks check the bound views for
 * null, because a response can arrive after the views are unbound.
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
import com.drasavio.entity.customShop.abhsCustomFansOrderListEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.ui.liveOrder.adapter.abhsCustomFansOrderListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝订单列表
 */
@SuppressLint("ValidFragment")
public class abhsCustomOrderFansTypeFragment extends abhsBasePageFragment {

    @BindView(R.id.pageLoading)
    public EmptyView pageLoading;
    @BindView(R.id.go_back_top)
    public View go_back_top;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public ShipRefreshLayout refreshLayout;

    /**
     * Sent as the page size with every request. A short page does not stop load-more; only an
     * empty page ends a load as failed.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Passed to the adapter in initView. Later results go through the adapter's setDataList and
     * addDataList rather than through this field.
     */
    public List<abhsCustomFansOrderListEntity.FansOrderInfoBean> dataList = new ArrayList<>();
    public abhsCustomFansOrderListAdapter myAdapter;
    /**
     * Page number of the next request. It starts at 1, initDataList sets it to the page being
     * requested, and only a non-empty success increments it. For example, after pages 1 and 2 load
     * it is 3, so load-more asks for page 3; an empty page leaves it unchanged, and the next
     * load-more asks for that page again.
     */
    private int pageNum = 1;
    public int WQPluginUtilMethod = 288;

    /**
     * 1 已结算
     * 0 未结算
     * -1 已失效
     * 空字符串 全部
     */
    public String type;

    /**
     * The type is kept in the arguments bundle so it survives recreation through the empty
     * constructor.
     */
    public abhsCustomOrderFansTypeFragment(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    public abhsCustomOrderFansTypeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString returns null when the key is missing, and so does type when the
            // fragment was created without one.
            type = getArguments().getString("type");
        }
    }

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
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum already points past the last loaded page, so load-more fetches the next
                // page.
                initDataList(pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the success callback replace the rows instead of
                // appending duplicates.
                initDataList(1);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        myAdapter = new abhsCustomFansOrderListAdapter(mContext, dataList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Shows the back-to-top view once the first visible row is at position 2 or later;
                // at positions 0 and 1 it stays hidden.
                int firstChildPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstChildPosition > 1) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }

            }
        });
        // A retry from the placeholder starts over at page 1, just like a refresh.
        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void reload() {
                initDataList(1);
            }
        });
        // The placeholder shows its loading state until the first successful response hides it.
        showLoadingPage();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        initDataList(1);
        WQPluginUtil.a();
    }

    @Override
    public void initData() {
        WQPluginUtil.a();
    }

    @Override
    public void lazyInitData() {

    }

    private void initDataList(int page) {
        // Set before the request is sent, because both callbacks decide replace, append or
        // placeholder by reading pageNum, not the page argument.
        pageNum = page;

        NetManager.getInstance().createService(abhsNetApi.class).getCustomFansOrderList(type, pageNum, PAGE_SIZE)
                .enqueue(new NewSimpleHttpCallback<abhsCustomFansOrderListEntity>(mContext) {
                    @Override
                    public void success(abhsCustomFansOrderListEntity result) {
                        super.success(result);
                        // The response can come back after unbind has set these views to null. The
                        // refresh indicators and the placeholder are therefore touched only while
                        // the views are bound.
                        if (refreshLayout != null && pageLoading != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            hideLoadingPage();
                        }
                        List<abhsCustomFansOrderListEntity.FansOrderInfoBean> list = result.getList();
                        // A missing list is treated like an empty one, so it takes the "no data"
                        // path below.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (list.size() > 0) {
                            // Page 1 replaces the adapter's rows; any later page appends to them.
                            if (pageNum == 1) {
                                myAdapter.setDataList(list);
                            } else {
                                myAdapter.addDataList(list);
                            }
                            pageNum++;
                        } else {
                            // An empty page is reported as code 0 together with the server's
                            // message, and the error branch treats code 0 as "no data".
                            error(0, result.getRsp_msg());
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        if (refreshLayout == null || pageLoading == null) {
                            return;
                        }
                        // When this branch is reached from success, finishRefresh has already been
                        // called there. For a later page, the rows already loaded stay on screen
                        // and load-more simply ends as failed.
                        if (code == 0) {
                            //暂无数据
                            if (pageNum == 1) {
                                pageLoading.setErrorCode(EmptyView.CODE_NO_DATA, msg);
                            }
                            refreshLayout.finishLoadMore(false);
                        } else {
                            if (pageNum == 1) {
                                pageLoading.setErrorCode(code, msg);
                            }
                            // Real failures end refresh and load-more; the placeholder shows the
                            // error only when page 1 failed.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
        WQPluginUtil.a();
    }


    private void hideLoadingPage() {
        // Hides the placeholder completely rather than switching it to another state.
        pageLoading.setVisibility(View.GONE);
    }

    private void showLoadingPage() {
        // Puts the placeholder into its loading state. initView calls this before the first
        // request.
        pageLoading.onLoading();
    }
}
