/*
 * Shows one paged list of fans for a user id and a time range, with filters that callers can
 * change through search. newInstance stores the id and time as arguments, and onCreate reads them
 * back. initView builds a recycler helper around the refresh layout, and lazyInitData asks that
 * helper for data. The helper's getData calls getFansList with its current page, and the network
 * callback either hands the returned list to the helper or reports the error to it. The filter
 * fields are shared by search and getData: search sets them and requests page 1 directly, while
 * any page-1 request made through getData clears them first.
 */
package com.drasavio.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.manager.recyclerview.abhsRecyclerViewHelper;
import com.belrovio.util.ClipBoardUtil;
import com.belrovio.util.DateUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.abhsNewFansListEntity;
import com.drasavio.entity.mine.fans.abhsFansItem;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.mine.adapter.abhsNewFansListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class abhsNewsFansListFragment extends abhsBasePageFragment {

    /**
     * These two keys must match in newInstance and onCreate, or the id and time are lost.
     */
    private static final String ARG_PARAM_ID = "ID";
    private static final String ARG_PARAM2_TIME = "TIME";
    public int WQPluginUtilMethod = 288;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;


    /**
     * Created in initView. lazyInitData and search both call into it, so they must not run before
     * initView.
     */
    private abhsRecyclerViewHelper<abhsNewFansListEntity.FansListEntity> helper;

    private String uId;
    /**
     * Stays "all" only when the fragment has no arguments. When arguments exist, onCreate
     * overwrites it, even with null if newInstance was given null.
     */
    private String time = "all";

    private String hi_type = "";
    private String level = "";

    private String user_type = "";
    private String searchKey = "";

    @Override
    public int getLayoutRes() {
        return R.layout.abhsfragment_news_fans_list;
    }

    @Override
    public void initView(View view) {
        // The helper drives paging. This subclass supplies the request, the adapter, the empty
        // state and the click handling.
        helper = new abhsRecyclerViewHelper<abhsNewFansListEntity.FansListEntity>(refreshLayout) {
            @Override
            public void getData() {
                // first page: reset the search filters
                if (getPage() == 1) {
                    hi_type = "";
                    level = "";
                    user_type = "";
                    searchKey = "";
                }
                getFansList(getPage());

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // getItem can return null for a position with no item, so the guard skips the
                // click instead of dereferencing it.
                final abhsNewFansListEntity.FansListEntity itemBean = (abhsNewFansListEntity.FansListEntity) adapter.getItem(position);
                if (itemBean == null) {
                    return;
                }
                int viewId = view.getId();
                if (viewId == R.id.tv_invite_code) {
                    ClipBoardUtil.copyText(abhsNewsFansListFragment.this.mContext, StringUtils.safeString(itemBean.getInvite_code()));
                }

            }

            @Override
            public abhsRecyclerViewHelper.EmptyDataBean getEmptyStyleBean() {
                return new abhsRecyclerViewHelper.EmptyDataBean(5006, "没有粉丝");
            }

            @Override
            public BaseQuickAdapter getAdapter() {
                // The adapter is built over the helper's dataList.
                return new abhsNewFansListAdapter(dataList);
            }

            @Override
            public void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the list entry into an abhsFansItem for the detail page. The join time is
                // formatted with DateUtils, type takes the level name, and num takes the level-1
                // fan count.
                abhsNewFansListEntity.FansListEntity itemBean = (abhsNewFansListEntity.FansListEntity) adapter.getItem(position);
                if (itemBean == null) {
                    return;
                }
                abhsFansItem fansItem = new abhsFansItem();
                fansItem.setId(itemBean.getId());
                fansItem.setAvatar(itemBean.getAvatar());
                fansItem.setCreatetime(DateUtils.formatDateTime(itemBean.getJointime()));
                fansItem.setNickname(itemBean.getNickname());
                fansItem.setMobile(itemBean.getMobile());
                fansItem.setWechat_id(itemBean.getWechat_id());
                fansItem.setLevel_icon(itemBean.getLevel_icon());
                fansItem.setType(itemBean.getLevel_name());
                fansItem.setOrder_num(itemBean.getOrder_num());
                fansItem.setNum(itemBean.getFansLevel1());
                fansItem.setInvite_code(itemBean.getInvite_code());
                fansItem.setLogintime(itemBean.getLogintime());

                abhsPageManager.openFansDetail(abhsNewsFansListFragment.this.mContext, fansItem);
            }
        };

        WQPluginUtil.invoke();
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();

    }

    /**
     * 创建Fragment实例
     */

    public static abhsNewsFansListFragment newInstance(String tabId, String time) {
        abhsNewsFansListFragment fragment = new abhsNewsFansListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_ID, tabId);
        args.putString(ARG_PARAM2_TIME, time);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, uId stays null and time keeps its "all" default.
        if (getArguments() != null) {
            uId = getArguments().getString(ARG_PARAM_ID);
            time = getArguments().getString(ARG_PARAM2_TIME);
        }

    }

    @Override
    public void lazyInitData() {
        helper.getData();
    }

    private void getFansList(int page) {
        // searchKey, level and user_type go through safeString, while hi_type, time and uId are
        // passed unchanged, so time and uId may be null here.
        NetManager.getInstance().createService(abhsNetApi.class).getNewFansList(hi_type, StringUtils.safeString(searchKey),
                time, uId, StringUtils.safeString(level), StringUtils.safeString(user_type), page)
                .enqueue(new NewSimpleHttpCallback<abhsNewFansListEntity>(mContext) {
                    @Override
                    public void success(abhsNewFansListEntity entity) {
                        // Both callbacks dismiss the progress dialog before passing data or the
                        // error to the helper, so the dialog is closed whatever the outcome.
                        super.success(entity);
                        abhsNewsFansListFragment.this.dismissProgressDialog();
                        helper.setData(entity.getList());
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        abhsNewsFansListFragment.this.dismissProgressDialog();
                        helper.showError(code, msg);
                    }
                });
        WQPluginUtil.invoke();

    }


    /**
     * 搜索
     */
    public void search(String hi_type, String user_type, String level, String searchKey) {
        // Sets the helper's page to 1 so that it matches the request below. The request calls
        // getFansList directly rather than getData, so the new filters are not cleared before they
        // are sent.
        helper.setPage(1);
        this.hi_type = hi_type;
        this.level = level;
        this.user_type = user_type;
        this.searchKey = searchKey;
        getFansList(1);
        WQPluginUtil.invoke();

    }


}
