/*
 * Form for creating or editing a delivery address and saving it through a network call. initView
 * decides the mode: if the intent carries an address bean, it fills the form and keeps the id;
 * otherwise an empty bean and an empty id mean a new address. The area comes from a separate page
 * whose result replaces addressInfo, and submitAddress sends that bean's region ids and names. The
 * tag comes from a fixed three-tag flow layout through selectedTag. A successful save posts an
 * event, shows a toast and finishes the activity.
 */
package com.drasavio.ui.liveOrder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.util.Base64Utils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.liveOrder.abhsAddressListEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.widget.abhsItemButtonLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class abhsEditAddressActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;

    /**
     * Extra key for a serializable AddressInfoBean; when it is absent, the screen creates a new
     * address.
     */
    public static final String EXTRA_ADDRESS_INFO = "address_info";
    @BindView(R.id.et_address_name)
    public abhsItemButtonLayout et_address_name;
    @BindView(R.id.et_address_phone)
    public abhsItemButtonLayout et_address_phone;
    @BindView(R.id.et_address_area)
    public abhsItemButtonLayout et_address_area;
    @BindView(R.id.et_address_info)
    public EditText et_address_info;
    @BindView(R.id.set_address_default)
    public Switch set_address_default;
    @BindView(R.id.flowLayout_address_tag)
    public TagFlowLayout flowLayout;

    /**
     * Supplies the region ids and names sent on save; onActivityResult replaces it with the bean
     * returned from area selection.
     */
    public abhsAddressListEntity.AddressInfoBean addressInfo;
    /**
     * Kept apart from addressInfo, so the edited record's id survives when the bean is replaced
     * after area selection; empty means create.
     */
    public String addressId = "";
    public List<String> tagList;
    /**
     * Set from the edited address and again whenever a tag is selected; save sends it with null
     * turned into an empty string.
     */
    public String selectedTag;
    public TagAdapter<String> tagAdapter;
    public int defaultCode = 0x120;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_edit_address;
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("新建收货地址");
        titleBar.setFinishActivity(this);
        addressInfo = (abhsAddressListEntity.AddressInfoBean) getIntent().getSerializableExtra(EXTRA_ADDRESS_INFO);
        if (addressInfo != null) {
            titleBar.setTitle("编辑收货地址");
            addressId = StringUtils.safeString(addressInfo.getId());
            et_address_name.setContentText(StringUtils.safeString(addressInfo.getConsigner()));
            et_address_phone.setContentText(StringUtils.safeString(addressInfo.getMobile()));
            // Joins the four region parts with no separator, giving province, city, district and
            // town as one string.
            et_address_area.setContentText(addressInfo.getProvince() + addressInfo.getCity() +
                    addressInfo.getDistrict() + addressInfo.getTown());
            et_address_info.setText(StringUtils.safeString(addressInfo.getAddress()));
            // A stored default flag of exactly 1 turns the switch on; any other value leaves it
            // off.
            set_address_default.setChecked(addressInfo.getIs_default() == 1);
            // Read before setupTagFlowLayout so the matching tag can be preselected there.
            selectedTag = addressInfo.getTag();
        } else {
            // A new empty bean gives the area page and submitAddress a non-null object to work
            // with.
            addressInfo = new abhsAddressListEntity.AddressInfoBean();
        }

        setupTagFlowLayout();
        WQPluginUtil.invoke();
    }

    /**
     * 初始化标签流式布局
     */
    public final void setupTagFlowLayout() {
        // Tag positions in the flow layout index this list, so onSelected can look up the text by
        // position.
        tagList = new ArrayList<>();
        tagList.add("家");
        tagList.add("公司");
        tagList.add("学校");
        tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = view.findViewById(R.id.fl_item_tv);
                View bg = view.findViewById(R.id.fl_item_bg);
                tv.setTextColor(getResources().getColor(R.color.text_red));
                bg.setBackgroundResource(R.drawable.round_shape_address_tag_bg_selected);
                selectedTag = tagList.get(position);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv = view.findViewById(R.id.fl_item_tv);
                View bg = view.findViewById(R.id.fl_item_bg);
                tv.setTextColor(getResources().getColor(R.color.text_black));
                bg.setBackgroundResource(R.drawable.round_shape_address_tag_bg);
            }

            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                // Inflated with flowLayout as parent to get layout params but not attached,
                // because the flow layout adds the returned view itself.
                RelativeLayout inflate = (RelativeLayout) getLayoutInflater().inflate(R.layout.abhsflowlayout_address_tag, flowLayout, false);
                TextView tv = inflate.findViewById(R.id.fl_item_tv);
                tv.setText(tag);
                return inflate;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        //设置默认标签
        if (!TextUtils.isEmpty(selectedTag)) {
            int i = tagList.indexOf(selectedTag);
            if (i != -1) {
                tagAdapter.setSelectedList(i);
            }
        }
        WQPluginUtil.invoke();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 100 with a non-null data intent; other results are ignored.
        if (requestCode == 100 && data != null) {
            addressInfo = (abhsAddressListEntity.AddressInfoBean) data.getSerializableExtra("INTENT_ADDRESS_ENTITY");
            if (addressInfo != null) {
                // safeString makes any missing region part add empty text to the joined area
                // label.
                String address = StringUtils.safeString(addressInfo.getProvince()) +
                        StringUtils.safeString(addressInfo.getCity()) +
                        StringUtils.safeString(addressInfo.getDistrict()) +
                        StringUtils.safeString(addressInfo.getTown());
                et_address_area.setContentText(address);
            }
        }
    }

    @OnClick({R.id.et_address_area, R.id.save_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_address_area:
                // Passes the current bean to the area page; the chosen area comes back through
                // onActivityResult.
                abhsPageManager.openSelectAreaPage(mContext, addressInfo);
                break;
            case R.id.save_address:
                submitAddress();
                break;
        }
    }

    /**
     * Checks name, phone, area and detail address in that order; the first empty one shows a toast
     * and stops the save. Only the detail address is trimmed, so a value of only spaces counts as
     * empty. Region ids and names come from addressInfo, not from the area text on screen. The
     * phone is Base64-encoded before sending, the switch becomes 1 or 0, and an empty addressId
     * asks the server to create a record.
     */
    public final void submitAddress() {
        String area = et_address_area.getContentStr();
        String address = et_address_info.getText().toString().trim();
        String name = et_address_name.getContentStr();
        String phone = et_address_phone.getContentStr();
        String tag = StringUtils.safeString(selectedTag);

        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(mContext, "姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            ToastUtils.show(mContext, "地区不能为空");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show(mContext, "详细地址不能为空");
            return;
        }

        NetManager.getInstance().createService(abhsNetApi.class).saveAddress(StringUtils.safeString(addressId),
                name,
                Base64Utils.encode(phone),
                addressInfo.getProvince_id(),
                addressInfo.getProvince(),
                addressInfo.getCity_id(),
                addressInfo.getCity(),
                addressInfo.getDistrict_id(),
                addressInfo.getDistrict(),
                addressInfo.getTown_id(),
                addressInfo.getTown(),
                address,
                "",
                "",
                set_address_default.isChecked() ? 1 : 0,
                tag).enqueue(
                new NewSimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void success(BaseEntity resEntity) {
                        super.success(resEntity);
                        // Posts the event string so subscribers can react to the saved address
                        // before this screen closes.
                        abhsEventBusManager.getInstance().post(new abhsEventBusBean("address_edit_success"));
                        ToastUtils.show(mContext, "保存成功");
                        finish();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        // Shows the server's message as the toast after the base callback handles
                        // the error.
                        ToastUtils.show(mContext, msg);
                    }
                });
        WQPluginUtil.invoke();
    }

}
