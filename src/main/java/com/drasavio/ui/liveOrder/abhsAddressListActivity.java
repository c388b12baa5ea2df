/*
 * Shows the user's saved addresses in a vertical RecyclerView, loaded from the address-list API.
 * initView reads the choose flag, sets up the title bar, refresh layout and adapter, then starts
 * the first load. Pull-to-refresh, load-more and an "address_edit_success" bus event all go
 * through loadAddresses, which replaces the adapter's whole data set. Leaving through the
 * title-bar arrow or the system back key calls notifyAddressChanged, which posts
 * "address_need_refresh" only in choose mode. The activity is registered on the event bus from
 * onCreate until onDestroy.
 */
package com.drasavio.ui.liveOrder;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.EmptyView;
import com.belrovio.widget.ShipRefreshLayout;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.liveOrder.abhsAddressListEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.liveOrder.adapter.abhsAddressListAdapter;
import com.didi.drouter.annotation.Router;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Router(path = "/android/AddressListPage")
public class abhsAddressListActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;
    @BindView(R.id.pageLoading)
    public EmptyView pageLoading;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.refresh_layout)
    public ShipRefreshLayout refreshLayout;

    /**
     * Given to the adapter when it is built; each later load hands the adapter the response's own
     * list through setNewData instead of adding to this one.
     */
    public List<abhsAddressListEntity.AddressInfoBean> addressList = new ArrayList<>();
    //适配器

    public abhsAddressListAdapter adapter;
    /**
     * Read from the EXTRA_IS_CHOOSE_ADDRESS intent extra and false when the extra is absent; it
     * switches the adapter into choose mode and decides whether leaving the page posts a refresh
     * event.
     */
    public boolean chooseMode;
    public int requestCode = 288;
    public static final String EXTRA_IS_CHOOSE_ADDRESS = "is_choose_address";

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_address_list;
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        chooseMode = getIntent().getBooleanExtra(EXTRA_IS_CHOOSE_ADDRESS, false);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("收货地址");
        // The arrow calls finish directly, so onBackPressed never runs on this path; the notify
        // call is repeated here so both exits post the same event.
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyAddressChanged();
                finish();
            }
        });


        // Load-more is enabled but not triggered automatically; both callbacks below call the same
        // full reload, because getAddressList takes no page argument.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadAddresses();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadAddresses();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new abhsAddressListAdapter(mContext, addressList);
        // Choose mode is switched on before the adapter is attached, so the first rows it binds
        // already use it.
        if (chooseMode) {
            adapter.enableChooseMode();
        }

        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(adapter);

        // First load; pageLoading stays as laid out until the success callback hides it or the
        // error callback shows the error.
        loadAddresses();

        WQPluginUtil.onMethodEnd();

    }

    @Override
    public void initData() {

        WQPluginUtil.onMethodEnd();
    }

    @Override
    public void onBackPressed() {
        notifyAddressChanged();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it, the bus would keep a reference to
        // the finished activity and keep calling onEventChange.
        abhsEventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        abhsEventBusManager.getInstance().unregister(this);
    }

    /**
     * EventBus事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object object) {
        // Only abhsEventBusBean events are read, and of those only "address_edit_success" triggers
        // a reload; every other type is ignored.
        if (object instanceof abhsEventBusBean) {
            String type = ((abhsEventBusBean) object).getType();
            switch (type) {
                case "address_edit_success":
                    loadAddresses();
                    break;
            }
        }
    }

    /**
     * No-op outside choose mode apart from the plugin hook, so the plain list page never asks
     * other screens to refresh.
     */
    public final void notifyAddressChanged() {
        if (chooseMode) {
            abhsEventBusManager.getInstance().post(new abhsEventBusBean("address_need_refresh"));
        }

        WQPluginUtil.onMethodEnd();
    }

    @OnClick({R.id.goto_new_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_new_address:
                // Passes null as the address, so the edit page is opened with no existing address.
                abhsPageManager.openEditAddressPage(mContext, null);
                break;
        }
    }

    //==============================接口请求==============================//

    /**
     * 获取地址列表
     */
    public final void loadAddresses() {
        NetManager.getInstance().createService(abhsNetApi.class)
                .getAddressList("").enqueue(new NewSimpleHttpCallback<abhsAddressListEntity>(mContext) {

            @Override
            public void success(abhsAddressListEntity entity) {
                super.success(entity);
                List<abhsAddressListEntity.AddressInfoBean> list = entity.getList();

                // A missing list is replaced by an empty one, so setNewData and the size check
                // below never receive null.
                if (list == null) {
                    list = new ArrayList<>();
                }

                adapter.setNewData(list);
                hideLoading();
                // Both refresh and load-more are finished, since either gesture may have started
                // this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // An empty result sets error code 5013 with an empty message on pageLoading, right
                // after hideLoading made it GONE.
                if (list.size() == 0) {
                    pageLoading.setErrorCode(5013, "");
                }

            }

            @Override
            public void error(int type, String msg) {
                super.error(type, msg);
                // The binding's unbind sets these views to null when the activity is torn down,
                // and a late response would otherwise dereference them.
                if (refreshLayout == null || pageLoading == null) {
                    return;
                }

                // Load-more is finished together with refresh, so its footer spinner does not stay
                // visible.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                pageLoading.setErrorCode(type, msg);
            }
        });

        WQPluginUtil.onMethodEnd();
    }

    /**
     * 显示加载中
     */
    public final void showLoading() {
        pageLoading.onLoading();
    }

    /**
     * 隐藏加载页面
     */
    public final void hideLoading() {
        pageLoading.setVisibility(View.GONE);
    }
}
