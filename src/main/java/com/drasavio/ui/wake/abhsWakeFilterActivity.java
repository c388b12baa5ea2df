/*
 * Loads the filter options, fills two wheel pickers (day values and status filters) and then lists
 * the members that match the chosen pair. initData calls loadFilters, and its success stores
 * filterModel and calls bindFilters, which sets up the wheels, applies the first selection through
 * updateSummary and requests page 1. Wheel listeners only record dayIndex and statusIndex; confirm
 * copies them into the applied indexes, and updateSummary turns those into filterKey and
 * filterValue. updateSummary must run before loadUsers, because loadUsers sends whatever filterKey
 * and filterValue hold at that moment. The bottom button passes memberCount and the applied filter
 * on to the next page.
 */
package com.drasavio.ui.wake;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.BaseActivity;
import com.belrovio.dialog.abhsArrayWheelAdapter;
import com.belrovio.manager.recyclerview.abhsRecyclerViewHelper;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.RoundGradientLinearLayout2;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.abhsWakeFilterModel;
import com.drasavio.entity.abhsWakeUserModel;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.didi.drouter.annotation.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Registered under this route path, so the page can be opened by path through DRouter.
 */
@Router(path = "/android/WakeMemberPage")
public class abhsWakeFilterActivity extends BaseActivity {

    @BindView(R.id.tv_title_filter)
    public TextView tvTitleFilter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.ll_btn)
    public RoundGradientLinearLayout2 llBtn;
    @BindView(R.id.ll_filter_dialog)
    public LinearLayout llFilterDialog;
    @BindView(R.id.wheel_view_day)
    public WheelView wheelViewDay;
    @BindView(R.id.wheel_view_status)
    public WheelView wheelViewStatus;

    /**
     * Created in initView; later code drives the list only through its setData, showError and
     * setPage calls.
     */
    public abhsRecyclerViewHelper listHelper;
    /**
     * Null until loadFilters succeeds, and bindFilters and updateSummary both return at once while
     * it is null.
     */
    public abhsWakeFilterModel filterModel;

    //筛选条件
    public String filterKey;
    /**
     * filterKey and filterValue are written only by updateSummary from the applied selection; both
     * go to getWakeUsers and on to openWakeMembers.
     */
    public int filterValue;
    /**
     * The total from the latest page-1 response, reset to 0 by every updateSummary(0) call, so it
     * stays 0 between a confirm and the arrival of its first page.
     */
    public int memberCount;

    /**
     * Wheel positions; they are copied into the applied indexes on confirm, which updateSummary
     * uses directly as indexes into the values and filters lists, so they must stay inside those lists.
     */
    public int dayIndex;
    public int statusIndex;
    /**
     * Applied indexes change only in bindFilters and on confirm, so scrolling a wheel and then
     * cancelling leaves the running filter as it was.
     */
    private int appliedDayIndex;
    private int appliedStatusIndex;
    public int pageSize=288;


    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_wake_filter;
    }

    @Override
    public void initView() {
        // The helper owns paging: getData forwards its current page to loadUsers, while the filter
        // comes from this activity's fields.
        listHelper = new abhsRecyclerViewHelper<abhsWakeUserModel.RowsBean>(refreshLayout) {

            @Override
            public BaseQuickAdapter getAdapter() {
                // The adapter is built on the helper's own dataList, so it shows the same list the
                // helper fills.
                return new abhsWakeFilterListAdapter(this.dataList);
            }

            @Override
            public void getData() {
                loadUsers(this.getPage());
            }

            @Override
            public EmptyDataBean getEmptyStyleBean() {
                return new EmptyDataBean(5006, "暂无数据");
            }
        };
        WQPluginUtil.onMethodEnd();
    }

    @Override
    public void initData() {
        // No member request is made here; the first loadUsers(1) comes from bindFilters once the
        // filters have arrived.
        loadFilters();
        WQPluginUtil.onMethodEnd();
    }

    public final void loadFilters() {
        // The model is stored in the field before bindFilters runs, since bindFilters reads the
        // field rather than a parameter. The error override skips the base handling, so a failed
        // request leaves the wheels unset and requests no list.
        NetManager.getInstance().createService(abhsNetApi.class)
                .getWakeFilters("")
                .enqueue(new NewSimpleHttpCallback<abhsWakeFilterModel>(mContext) {
                    @Override
                    public void success(abhsWakeFilterModel model) {
                        super.success(model);
                        filterModel = model;
                        bindFilters();
                    }

                    @Override
                    public void error(int code, String msg) {
                    }
                });
        WQPluginUtil.onMethodEnd();
    }

    /**
     * Reads filterKey and filterValue at call time, so callers set them through updateSummary
     * first, as bindFilters and the confirm case do.
     */
    public final void loadUsers(final int page) {
        NetManager.getInstance().createService(abhsNetApi.class)
                .getWakeUsers(filterKey, filterValue, page)
                .enqueue(new NewSimpleHttpCallback<abhsWakeUserModel>(mContext) {
                    @Override
                    public void success(abhsWakeUserModel model) {
                        super.success(model);
                        listHelper.setData(model.getRows());
                        // Only page 1 updates the summary. For example, a total of 12 sets
                        // memberCount to 12 and puts 12 at the front of the description, while
                        // later pages leave the count alone.
                        if (page == 1) {
                            updateSummary(model.getTotal());
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        // The error is passed to the helper so the list area can show it.
                        listHelper.showError(code, msg);
                    }
                });
        WQPluginUtil.onMethodEnd();
    }

    /**
     * Returns without touching the wheels if the model or either list is null or empty, which also
     * means no member request is made.
     */
    public final void bindFilters() {
        if (filterModel == null) {
            return;
        }
        final List<abhsWakeFilterModel.FiltersBean> filters = filterModel.getFilters();
        final List<abhsWakeFilterModel.ValuesBean> values = filterModel.getValues();
        if (filters == null || filters.size() == 0 || values == null || values.size() == 0) {
            return;
        }

        // The day wheel starts on the middle entry; with 5 values, 5 / 2 = 2, which is the third
        // entry. The same value is stored in dayIndex at 168, because the listener is attached
        // only afterwards and records only later picks.
        wheelViewDay.setCurrentItem(values.size() / 2);
        // The day wheel starts hidden whatever the first status is; only a later status pick
        // changes its visibility.
        wheelViewDay.setVisibility(View.INVISIBLE);
        // The wheel shows each entry's name, and the picked index maps straight back into values.
        wheelViewDay.setAdapter(new abhsArrayWheelAdapter(values) {
            @Override
            public Object getItem(int index) {
                return values.get(index).getName();
            }
        });
        styleWheel(wheelViewDay);

        dayIndex = values.size() / 2;
        wheelViewDay.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                dayIndex = index;
            }
        });

        // The status wheel uses the same scheme over filters and starts on entry 0.
        wheelViewStatus.setAdapter(new abhsArrayWheelAdapter(filters) {
            @Override
            public Object getItem(int index) {
                return filters.get(index).getName();
            }
        });
        styleWheel(wheelViewStatus);
        statusIndex = 0;
        wheelViewStatus.setCurrentItem(statusIndex);
        wheelViewStatus.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                statusIndex = index;
                // statusIndex is stored before this check, which guards only the visibility toggle
                // below.
                if (filters.size() <= index) {
                    return;
                }

                // A status whose key is "all" hides the day wheel, matching updateSummary, which
                // then leaves the day name out of the texts.
                if (TextUtils.equals("all", filters.get(index).getKey())) {
                    wheelViewDay.setVisibility(View.INVISIBLE);
                } else {
                    wheelViewDay.setVisibility(View.VISIBLE);
                }
            }
        });

        // The initial wheel positions are applied before updateSummary, so filterKey and
        // filterValue are set before the first loadUsers(1).
        appliedDayIndex = dayIndex;
        appliedStatusIndex = statusIndex;
        updateSummary(0);
        loadUsers(1);
        WQPluginUtil.onMethodEnd();
    }

    /**
     * Gives both wheels the same look: not cyclic, seven visible rows, faded outer text with an
     * alpha gradient, and a darker centre row.
     */
    public final void styleWheel(final WheelView wheelView) {
        int color = Color.parseColor("#EEEEEE");
        wheelView.setDividerColor(color);
        wheelView.setCyclic(false);
        wheelView.setLineSpacingMultiplier(3f);
        wheelView.setTextSize(14);
        wheelView.setTextColorOut(Color.parseColor("#999999"));
        wheelView.setAlphaGradient(true);
        wheelView.setItemsVisibleCount(7);
        wheelView.setTextColorCenter(Color.parseColor("#222222"));
        WQPluginUtil.onMethodEnd();
    }

    /**
     * Copies the applied wheel selection into the request fields and rewrites the title and description;
     * for "all" only the status name is shown, otherwise day and status names joined. Example: 12
     * members with a day named "7天" and status "未登录" gives "12位会员，7天未登录".
     */
    public final void updateSummary(int count) {
        if (filterModel == null) {
            return;
        }

        final List<abhsWakeFilterModel.FiltersBean> filters = filterModel.getFilters();
        final List<abhsWakeFilterModel.ValuesBean> values = filterModel.getValues();
        if (filters == null || filters.size() == 0 || values == null || values.size() == 0) {
            return;
        }

        // Throws if appliedDayIndex or appliedStatusIndex is past the end of its list.
        abhsWakeFilterModel.ValuesBean valuesBean = values.get(appliedDayIndex);
        abhsWakeFilterModel.FiltersBean filtersBean = filters.get(appliedStatusIndex);
        // Because the request fields come from the applied indexes, a request always follows the
        // confirmed selection, never a merely scrolled one.
        filterKey = filtersBean.getKey();
        filterValue = valuesBean.getValue();
        memberCount = count;
        // The title joins the two names with "-" (for example "7天-未登录"), while the description
        // joins them with nothing.
        tvTitleFilter.setText(TextUtils.equals("all", filterKey) ? filtersBean.getName() : (valuesBean.getName() + "-" +
                filtersBean.getName()));
        tvDes.setText(count + "位会员，" + (TextUtils.equals("all", filterKey) ? filtersBean.getName() : (valuesBean.getName() + filtersBean.getName())));
        WQPluginUtil.onMethodEnd();
    }


    /**
     * All six ids reach this handler through the listeners set in the binding class.
     */
    @OnClick({R.id.bar_back, R.id.ll_filter_dialog, R.id.ll_filter, R.id.ll_cancel, R.id.ll_confirm, R.id.ll_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
                llFilterDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.bar_back:
                finish();
                break;
            // Tapping the panel's backdrop or cancel only hides it; dayIndex and statusIndex keep
            // their scrolled values for the next confirm.
            case R.id.ll_filter_dialog:
            case R.id.ll_cancel:
                llFilterDialog.setVisibility(View.GONE);
                break;
            case R.id.ll_confirm:
                llFilterDialog.setVisibility(View.GONE);
                // The order matters: copy the indexes, let updateSummary(0) set the request fields
                // and clear the count, reset the helper to page 1, then fetch page 1.
                appliedDayIndex = dayIndex;
                appliedStatusIndex = statusIndex;
                updateSummary(0);
                listHelper.setPage(1);
                loadUsers(1);
                break;
            case R.id.ll_btn:
                // A zero count, whether from an empty result or from a first page still in flight,
                // shows a toast instead of navigating.
                if (memberCount == 0) {
                    ToastUtils.show(mContext, "请选择会员");
                    return;
                }
                // filterValue is turned into a string by concatenation; for example, 7 becomes
                // "7".
                abhsPageManager.openWakeMembers(mContext, memberCount, filterKey, filterValue + "");
                break;
        }
    }
}
