/*
 * Shows a paged list of balance entries below a header that displays the available balance.
 * newInstance stores a balance string in the fragment arguments, onCreate reads it into a field,
 * and initView builds a recycler helper whose header shows that value. If the value is empty, the
 * header instead asks the server for user info and fills in the credit. The helper's getData calls
 * getHttpData with the current page; a successful response feeds the helper and a failure shows
 * its error state. The lifecycle callbacks report create, resume, pause and destroy to the
 * statistics manager under one page tag.
 */
package com.drasavio.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.BaseApplication;
import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.entity.UserEntity;
import com.belrovio.manager.TextCustomizedManager;
import com.belrovio.manager.UserManager;
import com.belrovio.manager.abhsStatisticsManager;
import com.belrovio.manager.recyclerview.abhsRecyclerViewHelper;
import com.belrovio.util.StringUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.mine.abhsBalanceListEntity;
import com.drasavio.manager.UserUpdateManager;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.ui.mine.adapter.abhsBalanceDetailsListAdapter;

/**
 * 我的
 * 收益明细列表
 */
public class abhsBalanceDetailsFragment extends abhsBasePageFragment {

    /**
     * These two views are assigned only when the header is inflated; tvMoney is also written later
     * by the user-info callback.
     */
    public TextView tv_balance_des;
    public TextView tvMoney;
    /**
     * Owns the list data and paging; getHttpData calls setData and showError on it, so it must
     * exist before any load finishes.
     */
    private abhsRecyclerViewHelper<abhsBalanceListEntity.BalanceItemEntity> helper;


    @Override
    public int getLayoutRes() {
        return R.layout.abhsinclude_base_list;
    }
    @Override
    public void initView(View view) {
        helper = new abhsRecyclerViewHelper<abhsBalanceListEntity.BalanceItemEntity>(view) {
            @Override
            public BaseQuickAdapter getAdapter() {
                return new abhsBalanceDetailsListAdapter(mContext, dataList);
            }

            @Override
            public void getData() {
                // The page number comes from the helper, so paging state lives there and not in
                // this fragment.
                getHttpData(getPage());
            }

            @Override
            public EmptyDataBean getEmptyStyleBean() {
                // The helper shows this empty-state bean when the list has no entries, with the
                // message "没有收益".
                return new EmptyDataBean(5005, "没有收益");
            }

            @Override
            public View getHeaderView() {
                View headView = LayoutInflater.from(mContext).inflate(R.layout.abhsinclude_head_balance_detail, recyclerView, false);
                tv_balance_des = headView.findViewById(R.id.tv_balance_des);
                // The customized label is used only when customization is on and its text is
                // non-empty; otherwise the fixed default label is shown.
                if (TextCustomizedManager.isCustomized() && !TextUtils.isEmpty(TextCustomizedManager.getBalanceDes())) {
                    tv_balance_des.setText(TextCustomizedManager.getBalanceDes());
                } else {
                    tv_balance_des.setText("可用余额 (元)");
                }
                tvMoney = headView.findViewById(R.id.tv_balance_money);
                // A null or empty balance, for example when no argument was passed, triggers a
                // fetch instead of showing a blank amount.
                if (TextUtils.isEmpty(balance)) {
                    requestUserInfo();
                } else {
                    tvMoney.setText(StringUtils.safeString(balance));
                }
                return headView;
            }
        };

        // Reports page creation under PAGE_TAG, matching the pause, resume and destroy reports
        // below.
        abhsStatisticsManager.onPageCreate(this.mContext, PAGE_TAG);
        WQPluginUtil.run();
    }

    @Override
    public void initData() {
        WQPluginUtil.run();
    }

    @Override
    public void lazyInitData() {
    }

    /**
     * Filled from the arguments in onCreate; it stays null when the fragment was created without
     * arguments.
     */
    private String balance;
    private static final String ARG_PARAM1 = "balance";
    private static final String PAGE_TAG = "BalanceDetailsFragment";

    /**
     * Passing the value through the arguments Bundle, not a field, lets Android restore it when it
     * recreates the fragment.
     */
    public static abhsBalanceDetailsFragment newInstance(String balance) {
        abhsBalanceDetailsFragment fragment = new abhsBalanceDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, balance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            balance = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * 请求用户信息
     */
    private void requestUserInfo() {
        // When the user is not logged in, nothing is requested and the header amount stays unset.
        if (UserManager.getInstance().isLogin()) {
            NetManager.getInstance().createService(abhsNetApi.class)
                    .getUserInfo("")
                    .enqueue(new NewSimpleHttpCallback<UserEntity.UserInfo>(BaseApplication.getInstance()) {
                        @Override
                        public void success(UserEntity.UserInfo result) {
                            super.success(result);
                            // A null result leaves both the stored user and the header unchanged.
                            if (result == null) {
                                return;
                            }
                            //获取用户信息
                            UserEntity userEntity = UserManager.getInstance().getUserEntity();
                            //本地用户信息存储
                            userEntity.setUserinfo(result);
                            // The cached user entity is updated in place and then persisted, so
                            // the header below reads the credit from the refreshed info.
                            UserUpdateManager.updateUser(userEntity);
                            //刷新界面数据
                            tvMoney.setText(StringUtils.safeString(userEntity.getUserinfo().getCredit()));
                        }
                    });
        }
        WQPluginUtil.run();
    }

    public int WQPluginUtilMethod = 288;

    // 加载收益明细数据，page 为页码
    private void getHttpData(int page) {
        // Each call fetches one page; the helper supplies the number through getData.
        NetManager.getInstance().createService(abhsNetApi.class)
                .getBalanceList(page).enqueue(new NewSimpleHttpCallback<abhsBalanceListEntity>(mContext) {
            @Override
            public void success(abhsBalanceListEntity BalanceDetailEntity) {
                helper.setData(BalanceDetailEntity.getData());
            }

            @Override
            public void error(int type, String message) {
                // Forwards the error type and message so the helper can show its error view.
                helper.showError(type, message);
            }
        });
        WQPluginUtil.run();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the statistics page session opened in initView.
        abhsStatisticsManager.onPageDestroy(this.mContext, PAGE_TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        abhsStatisticsManager.onPagePause(this.mContext, PAGE_TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        abhsStatisticsManager.onPageResume(this.mContext, PAGE_TAG);
    }
}
