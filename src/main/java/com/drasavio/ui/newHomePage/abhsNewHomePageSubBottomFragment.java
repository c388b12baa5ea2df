/*
 * Shows a refreshable, paged list of new goods for one plate id taken from the fragment arguments.
 * onCreate reads the arguments, initView builds an abhsRecyclerViewHelper whose getData calls
 * getHttpData with the helper's page, and initData loads page 1. Request results go to the helper
 * as data or as an error, and a tapped item opens the detail screen. Scroll-state changes are
 * broadcast on EventBus, and page statistics are reported from the lifecycle callbacks.
 */
package com.drasavio.ui.newHomePage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.manager.abhsStatisticsManager;
import com.belrovio.manager.recyclerview.abhsRecyclerViewHelper;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.drasavio.R;
import com.drasavio.entity.NewGoodsListEntity;
import com.drasavio.manager.abhsNetApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;

public class abhsNewHomePageSubBottomFragment extends abhsBaseHomePageBottomFragment {

    /**
     * Created in initView; the request callbacks in getHttpData use it, so no request may start
     * before initView has run.
     */
    public abhsRecyclerViewHelper<NewGoodsListEntity.ListBean> helper;


    /**
     * 标示ID
     */
    private String mPlateId;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private static final String PAGE_TAG = "NewHomePageBottomFragment";
    private int tabCount;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM_INDEX = "ARG_PARAM_INDEX";

    /**
     * Asks for 20 items of the given page for mPlateId. Success hands the list to the helper, and
     * failure shows the code and message through it.
     */
    private void getHttpData(int page) {
        NetManager.getInstance().createService(abhsNetApi.class).getNewGoodsList(mPlateId, page, 20)
                .enqueue(new NewSimpleHttpCallback<NewGoodsListEntity>(mContext) {

                    @Override
                    public void success(NewGoodsListEntity entity) {
                        super.success(entity);
                        helper.setData(entity.getList());
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        helper.showError(code, msg);
                    }

                });
    }

    /**
     * The plate id and tab position go into the arguments, which the framework keeps across
     * recreation; onCreate reads them back.
     */
    public static abhsNewHomePageSubBottomFragment newInstance(String param1, int position) {
        abhsNewHomePageSubBottomFragment fragment = new abhsNewHomePageSubBottomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM_INDEX, position);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public int getLayoutRes() {
        return R.layout.abhsinclude_base_list;
    }

    @Override
    public void initView(View view) {
        abhsStatisticsManager.onPageCreate(mContext, PAGE_TAG);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The helper drives refresh and paging through getData, passing the page it tracks.
        helper = new abhsRecyclerViewHelper<NewGoodsListEntity.ListBean>(refreshLayout) {

            @Override
            public void beforeInit() {
                // A 5dp top padding with clipping turned off gives a gap above the first item that
                // scrolls away with the content.
                recyclerView.setPadding(0, CommonUtils.dip2px(mContext, 5), 0, 0);
                recyclerView.setClipToPadding(false);
            }

            @Override
            public void getData() {
                getHttpData(getPage());
            }

            @Override
            public void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onAdapterItemClick(adapter, view, position);

                // The tapped entity is passed to the detail screen as an extra under
                // INTENT_ENTITY.
                NewGoodsListEntity.ListBean entity = (NewGoodsListEntity.ListBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, abhsNewGoodsDetailActivity.class);
                intent.putExtra("INTENT_ENTITY", entity);
                startActivity(intent);

            }

            @Override
            public NewGoodsListAdapter getAdapter() {
                return new NewGoodsListAdapter(context);
            }
        };

        // Posts true when the list comes to rest and false while it is dragged or settling, so
        // subscribers can react to this list's scrolling.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            //当RecyclerView滚动状态改变的时候回调的方法
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post(new abhsEventBusBean("EVENT_HOME_BOTTOM_SCROLL_STATE", true));
                } else {
                    EventBus.getDefault().post(new abhsEventBusBean("EVENT_HOME_BOTTOM_SCROLL_STATE", false));
                }


            }
        });
    }

    @Override
    public void initData() {

        // Loads the first page as soon as the data setup runs.
        getHttpData(1);
    }

    @Override
    public void lazyInitData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        abhsStatisticsManager.onPageDestroy(mContext, PAGE_TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        abhsStatisticsManager.onPagePause(mContext, PAGE_TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        abhsStatisticsManager.onPageResume(mContext, PAGE_TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPlateId = getArguments().getString(ARG_PARAM1);
            tabCount = getArguments().getInt(ARG_PARAM_INDEX);
        }
    }

    @Override
    public boolean scrollToTop() {
        if (recyclerView != null) {
            if (refreshLayout.getState() != RefreshState.None) {
                return false;
            }
            recyclerView.stopScroll();
            recyclerView.scrollToPosition(0);
            return true;
        }
        return true;
    }
}
