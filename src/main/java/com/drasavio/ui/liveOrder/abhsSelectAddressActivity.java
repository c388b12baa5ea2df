/*
 * Lets the user pick an address one level at a time (province, city, district, town) and returns
 * the assembled selection to the caller with RESULT_OK. Each level's options are fetched from the
 * server by parent id; the first request uses parent 0. A horizontal tab list shows the choices
 * made so far followed by a placeholder tab, and a vertical list shows the options for the current
 * level. Picking an option fills selectedAddress, cuts the tabs back to that level, appends the
 * choice and a new placeholder, and requests its children. Picking a level-4 option, or reaching a
 * parent with no children, finishes the activity with the result.
 */
package com.drasavio.ui.liveOrder;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.BaseActivity;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.liveOrder.abhsAddressEntity;
import com.drasavio.entity.liveOrder.abhsAddressListEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.ui.liveOrder.adapter.abhsSelectAddressAdapter;
import com.drasavio.ui.liveOrder.adapter.abhsSelectAddressTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区级联选择
 */

public class abhsSelectAddressActivity extends BaseActivity {

    public static final String ADDRESS_INFO_KEY = "address_info";
    /**
     * Extra key under which selectedAddress is returned to the caller.
     */
    public static final String INTENT_ADDRESS_ENTITY_KEY = "INTENT_ADDRESS_ENTITY";

    /**
     * Starts empty and backs addressAdapter until the first response replaces the shown list.
     */
    public List<abhsAddressEntity.ListBean> addresses = new ArrayList<>();
    public abhsSelectAddressAdapter addressAdapter;
    public abhsSelectAddressTabAdapter tabAdapter;

    /**
     * Collects the ids and names chosen at each level and is sent back as the result.
     */
    public abhsAddressListEntity.AddressInfoBean selectedAddress;
    public int requestCode = 0x120;

    @BindView(R.id.mytitlebar)
    public TitleBar mytitlebar;

    @BindView(R.id.tabList)
    public RecyclerView tabList;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * True from the start of a request until its success or error callback; option clicks are
     * ignored while it is set.
     */
    public boolean loading = false;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_select_address;
    }

    @Override
    public void initView() {

        mytitlebar.setFinishActivity(this);
        mytitlebar.setTitle("选择省市");

        selectedAddress = new abhsAddressListEntity.AddressInfoBean();

        initTabList();
        initAddressList();

    }

    @Override
    public void initData() {
        // Parent id 0 loads the top level, the provinces.
        requestAddresses(0);
    }

    /**
     * Replaces the option list with the children of pid. A null or empty list means pid has no
     * children, so the current selection is returned as complete. For example, if a district has
     * no towns, the result is returned with its town id 0 and town name null.
     */
    public final void requestAddresses(final int pid) {
        loading = true;
        showProgressDialog();

        NetManager.getInstance().createService(abhsNetApi.class)
                .getAddressList(pid)
                .enqueue(new NewSimpleHttpCallback<abhsAddressEntity>(mContext) {
                    @Override
                    public void success(abhsAddressEntity res) {
                        super.success(res);
                        dismissProgressDialog();
                        loading = false;
                        if (res.getList() != null && res.getList().size() > 0) {
                            addressAdapter.setNewData(res.getList());
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra(INTENT_ADDRESS_ENTITY_KEY, selectedAddress);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        // On error the option list keeps its previous contents, while any tab
                        // changes made by the click that started this request stay in place.
                        loading = false;
                    }
                });
        WQPluginUtil.run();
    }

    public final void initTabList() {
        tabList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        tabAdapter = new abhsSelectAddressTabAdapter(new ArrayList<abhsAddressEntity.ListBean>());
        tabList.setAdapter(tabAdapter);

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tabAdapter.setSelectedPosition(position);
                // Tab 0 always stands for the top level. A tab at position p lists the children of
                // the tab item at p-1. For example, with tabs [province, city, placeholder],
                // tapping position 2 requests the children of the city. Tab clicks do not change
                // selectedAddress or remove tabs.
                if (position == 0) {
                    requestAddresses(0);
                } else {
                    abhsAddressEntity.ListBean item = (abhsAddressEntity.ListBean) adapter.getItem(position - 1);
                    if (item != null) {
                        requestAddresses(item.getId());
                    }
                }
            }
        });

        // Begins with a single placeholder tab at position 0 for the province level.
        tabAdapter.addData(new abhsAddressEntity.ListBean("请选择"));
        WQPluginUtil.run();
    }

    public final void initAddressList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        addressAdapter = new abhsSelectAddressAdapter(addresses);
        recyclerView.setAdapter(addressAdapter);

        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Prevents a second choice while the previous level's children are still loading,
                // which would leave the tabs out of step with the option list.
                if (loading) {
                    return;
                }
                abhsAddressEntity.ListBean clickItem = (abhsAddressEntity.ListBean) adapter.getItem(position);
                if (clickItem != null) {
                    int level = clickItem.getLevel();
                    // Level 1 to 4 fills province, city, district or town. Choosing a higher level
                    // clears lower fields that were set by an earlier path.
                    if (level == 1) {
                        selectedAddress.setProvince_id(clickItem.getId());
                        selectedAddress.setProvince(clickItem.getName());
                    } else if (level == 2) {
                        selectedAddress.setCity_id(clickItem.getId());
                        selectedAddress.setCity(clickItem.getName());
                    } else if (level == 3) {
                        selectedAddress.setDistrict_id(clickItem.getId());
                        selectedAddress.setDistrict(clickItem.getName());
                    } else if (level == 4) {
                        selectedAddress.setTown_id(clickItem.getId());
                        selectedAddress.setTown(clickItem.getName());
                    }
                    // For example, choosing a level-2 city keeps the province and clears the
                    // district and town, since those belonged to the old city.
                    if (level < 2) {
                        selectedAddress.setCity_id(0);
                        selectedAddress.setCity(null);
                    }
                    if (level < 3) {
                        selectedAddress.setDistrict_id(0);
                        selectedAddress.setDistrict(null);
                    }
                    if (level < 4) {
                        selectedAddress.setTown_id(0);
                        selectedAddress.setTown(null);
                    }
                    // A town is the deepest level, so the result is returned at once and no
                    // further request is made.
                    if (level == 4) {
                        Intent intent = new Intent();
                        intent.putExtra(INTENT_ADDRESS_ENTITY_KEY, selectedAddress);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // An item of level L sits at tab index L-1, so the loop removes from the
                        // end down to L-1, dropping the placeholder and any deeper choices. For
                        // example, with tabs [province, city, placeholder], a new level-2 pick
                        // removes indexes 2 and 1. The new city is then added at 1 and a
                        // placeholder at 2, which becomes the selected tab.
                        for (int i = tabAdapter.getItemCount() - 1; i >= level - 1; i--) {
                            tabAdapter.remove(i);
                        }
                        tabAdapter.addData(clickItem);
                        tabAdapter.addData(new abhsAddressEntity.ListBean("请选择"));
                        tabAdapter.setSelectedPosition(level);
                        requestAddresses(clickItem.getId());
                    }

                }

            }
        });
        WQPluginUtil.run();
    }
}
