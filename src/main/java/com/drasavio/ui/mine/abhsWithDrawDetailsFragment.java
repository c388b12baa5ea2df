/*
 * Shows a paged list of withdrawal records. initView builds a recycler helper whose getData
 * callback asks getHttpData for the helper's current page. A successful response goes to
 * helper.setData, and a failure goes to helper.showError. The lifecycle hooks report create,
 * resume, pause and destroy for this page to the statistics manager, all under one tag.
 */
package com.drasavio.ui.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.manager.abhsStatisticsManager;
import com.belrovio.manager.recyclerview.abhsRecyclerViewHelper;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.abhsWithDrawListEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.ui.mine.adapter.abhsWithDrawDetailsListAdapter;

/**
 * 提现明细
 */
public class abhsWithDrawDetailsFragment extends abhsBasePageFragment {
    /**
     * The same tag is passed to all four statistics calls, so the create, pause, resume and
     * destroy events for this page carry one name.
     */
    private static final String PAGE_TAG = "WithDrawDetailsFragment";
    /**
     * Assigned only in initView. The network callbacks in getHttpData dereference it, so it must
     * be set before any response arrives.
     */
    private abhsRecyclerViewHelper<abhsWithDrawListEntity.WithDrawEntity> helper;
    public int WQPluginUtilMethod = 288;

    @Override
    public int getLayoutRes() {
        return R.layout.abhsinclude_base_list;
    }

    @Override
    public void initData() {
        WQPluginUtil.run();
    }

    @Override
    public void initView(View view) {
        helper = new abhsRecyclerViewHelper<abhsWithDrawListEntity.WithDrawEntity>(view) {
            @Override
            public BaseQuickAdapter getAdapter() {
                // The adapter is built over the helper's dataList field and this fragment's
                // context.
                return new abhsWithDrawDetailsListAdapter(abhsWithDrawDetailsFragment.this.mContext, dataList);
            }

            @Override
            public void getData() {
                // The page number comes from the helper, so the paging state lives there and this
                // method only forwards it to the request.
                getHttpData(getPage());
            }

            @Override
            public abhsRecyclerViewHelper.EmptyDataBean getEmptyStyleBean() {
                // Supplies the text "没有提现记录" ("no withdrawal records") for the helper's empty
                // state. The code 5009 is passed through as is.
                return new abhsRecyclerViewHelper.EmptyDataBean(5009, "没有提现记录");
            }
        };
        abhsStatisticsManager.onPageCreate(mContext, PAGE_TAG);
        WQPluginUtil.run();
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
    public void lazyInitData() {

    }

    private void getHttpData(int page) {
        NetManager.getInstance().createService(abhsNetApi.class).getWithDrawList(
               page).enqueue(new NewSimpleHttpCallback<abhsWithDrawListEntity>(mContext) {
            @Override
            public void success(abhsWithDrawListEntity bean) {
                // The records of one response are handed over unchanged. The helper already knows
                // which page it asked for.
                helper.setData(bean.getData());
            }

            @Override
            public void error(int code, String msg) {

                // The failure's code and message go to the helper to display.
                helper.showError(code,  msg);
            }
        });
        WQPluginUtil.run();
    }
}
