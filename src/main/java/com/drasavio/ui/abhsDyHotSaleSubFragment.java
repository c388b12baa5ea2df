/*
 * Shows one ranking list of goods through abhsRecyclerViewHelper, which wraps the layout's
 * SmartRefreshLayout. The rank type and the lazy flag come in as arguments and are read in
 * onCreate. initView builds the helper, whose getData requests the helper's current page and hands
 * back either the list or the error. Depending on the lazy flag, exactly one of initData and
 * lazyInitData starts the first load.
 */
package com.drasavio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.manager.recyclerview.abhsRecyclerViewHelper;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drasavio.R;
import com.drasavio.entity.NewGoodsListEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.ui.newHomePage.NewGoodsListAdapter;
import com.drasavio.ui.newHomePage.abhsNewGoodsDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * One Douyin ranking (rank type 1 real time, 4 all day, 3 seven days, 2 thirty days): its goods,
 * paged by 20. Lazy, it loads when first shown; else at once. A tap opens the goods.
 */
public class abhsDyHotSaleSubFragment extends abhsBasePageFragment {

    /**
     * Argument keys: newInstance writes the values and onCreate reads them back.
     */
    private static final String ARG_RANK_TYPE = "ARG_RANK_TYPE";
    private static final String ARG_LAZY = "ARG_LAZY";

    /**
     * Created in initView, so initData and lazyInitData rely on initView having run first.
     */
    public abhsRecyclerViewHelper<NewGoodsListEntity.ListBean> helper;
    private int rankType;
    private boolean lazy;

    public static abhsDyHotSaleSubFragment newInstance(int rankType, boolean lazy) {
        Bundle args = new Bundle();
        args.putInt(ARG_RANK_TYPE, rankType);
        args.putBoolean(ARG_LAZY, lazy);
        abhsDyHotSaleSubFragment fragment = new abhsDyHotSaleSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; arguments survive recreation, so the same values
        // come back after a restore.
        rankType = getArguments().getInt(ARG_RANK_TYPE);
        lazy = getArguments().getBoolean(ARG_LAZY);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.abhsinclude_base_list;
    }

    @Override
    public void initView(View view) {
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
        helper = new abhsRecyclerViewHelper<NewGoodsListEntity.ListBean>(refreshLayout) {
            @Override
            public void getData() {
                // getPage comes from the helper; 20 is the page size asked of the server.
                NetManager.getInstance().createService(abhsNetApi.class).getDyHotRankList(rankType, getPage(), 20)
                        .enqueue(new NewSimpleHttpCallback<NewGoodsListEntity>(mContext) {
                            @Override
                            public void success(NewGoodsListEntity entity) {
                                super.success(entity);
                                setData(entity.getList());
                            }

                            @Override
                            public void error(int code, String msg) {
                                super.error(code, msg);
                                // Lets the helper show the failure after the base callback's own
                                // handling.
                                showError(code, msg);
                            }
                        });
            }

            @Override
            public NewGoodsListAdapter getAdapter() {
                return new NewGoodsListAdapter(context);
            }

            @Override
            public void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean travels whole in the intent under INTENT_ENTITY.
                startActivity(new Intent(mContext, abhsNewGoodsDetailActivity.class)
                        .putExtra(abhsNewGoodsDetailActivity.INTENT_ENTITY, (NewGoodsListEntity.ListBean) adapter.getItem(position)));
            }
        };
    }

    @Override
    public void initData() {
        // With lazy false the first page loads here; with lazy true lazyInitData loads it, so the
        // first load happens once either way.
        if (!lazy) {
            helper.getData();
        }
    }

    @Override
    public void lazyInitData() {
        if (lazy) {
            helper.getData();
        }
    }
}
