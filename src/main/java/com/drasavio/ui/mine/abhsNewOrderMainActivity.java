/*
 * Shows an orders menu screen. Its title bar text comes from the TITLE intent extra. A
 * pull-to-refresh list carries an inflated header holding an abhsOrderCustomView, and a bottom bar
 * opens the find-order page. initData fetches the order configuration and each pull-to-refresh
 * fetches it again. A successful response is handed to the header's custom view and decides
 * whether the bottom bar shows. The list adapter starts with an empty list, and only the header is
 * added here.
 */
package com.drasavio.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.ShipRefreshLayout;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.abhsOrderConfigEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.mine.adapter.NewMainListAdapter;
import com.drasavio.widget.orderCustomView.abhsOrderCustomView;
import com.didi.drouter.annotation.Router;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@Router(path = "/android/OrderMenuPage")
public class abhsNewOrderMainActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    public TitleBar mytitlebar;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.refreshLayout)
    public ShipRefreshLayout refreshLayout;
    @BindView(R.id.fl_bottom)
    public FrameLayout flBottom;

    public final static String EXTRA_TITLE = "TITLE";
    public int offsetDp = 276 + 12;
    public NewMainListAdapter adapter;
    public abhsOrderCustomView customView;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_new_order_main;
    }

    @Override
    public void initView() {
        mytitlebar.setFinishActivity(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        // A missing or empty extra falls back to "订单" (orders).
        if (TextUtils.isEmpty(title)) {
            title = "订单";
        }
        mytitlebar.setTitle(title);

        // Only pull-to-refresh is enabled, and each pull re-requests the configuration.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestOrderConfig();
            }
        });

        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NewMainListAdapter(new ArrayList<>());
        // The header is inflated without a parent and handed to the adapter. customView is taken
        // from it here and must be set before any response arrives, since success calls setData on
        // it.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.abhshead_new_order_main, null);
        bindCustomView(headerView);
        adapter.addHeaderView(headerView);
        recycler_view.setAdapter(adapter);

        WQPluginUtil.invoke();
    }

    public final void bindCustomView(View headerView) {
        customView =(abhsOrderCustomView)headerView.findViewById(R.id.customView);
    }

    public final void requestOrderConfig() {
        NetManager.getInstance().createService(abhsNetApi.class).getOrderConfig("").enqueue(new NewSimpleHttpCallback<abhsOrderConfigEntity>(mContext) {

            @Override
            public void success(abhsOrderConfigEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                // If the bound views were cleared, as unbind does, a late response is dropped here
                // before any view is touched.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();

                customView.setData(entity);

                abhsOrderConfigEntity.CfgBean cfg = entity.getCfg();
                if (cfg != null) {
                    // find_order equal to 1 shows the bottom bar, and any other value hides it. A
                    // null cfg leaves the bar's visibility as it was.
                    flBottom.setVisibility(cfg.getFind_order() == 1 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                dismissProgressDialog();
                // A failed request also ends the refresh animation, so the pull gesture does not
                // stay spinning.
                refreshLayout.finishRefresh();
            }
        });

        WQPluginUtil.invoke();
    }

    @Override
    public void initData() {
        requestOrderConfig();
        WQPluginUtil.invoke();
    }

    /**
     * Takes no view because it handles a single clickable view. The binding calls it without
     * arguments.
     */
    @OnClick(R.id.ll_find_order)
    public void onViewClicked() {
        abhsPageManager.openFindOrderPage(mContext);
    }
}
