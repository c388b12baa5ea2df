/*
 * Binds address rows in a RecyclerView and turns the row buttons into network calls. A successful
 * call shows a toast and posts an "address_edit_success" event but does not change the list
 * itself. The screen that owns the adapter reloads and hands the new rows to setNewData. Choose
 * mode is read while a row is bound, so enableChooseMode has to run before the rows are bound for
 * row taps to work.
 */
package com.drasavio.ui.liveOrder.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.drasavio.R;
import com.drasavio.entity.liveOrder.abhsAddressListEntity.AddressInfoBean;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;

import java.util.List;

/**
 * The user's addresses: edit, delete and set default on each row; in choose mode a row tap posts
 * "address_choose_success" with the address and closes the list.
 */
public class abhsAddressListAdapter extends RecyclerView.Adapter<abhsAddressListAdapter.Holder> {

    private final Context context;
    private List<AddressInfoBean> list;
    /**
     * Read only in onBindViewHolder. Rows bound before enableChooseMode keep their earlier row
     * click listener until they are bound again.
     */
    private boolean chooseMode;

    public abhsAddressListAdapter(Context context, List<AddressInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    public void enableChooseMode() {
        chooseMode = true;
    }

    /**
     * Keeps the given list reference and rebinds every row. A null list is allowed because
     * getItemCount then reports zero rows.
     */
    public void setNewData(List<AddressInfoBean> data) {
        list = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView adds the row view to the parent
        // itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.abhsitem_address_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final AddressInfoBean bean = list.get(position);
        holder.name.setText(bean.getConsigner());
        holder.phone.setText(bean.getMobile());
        holder.tag.setText(bean.getTag());
        // The region parts are joined with no separator, so province, city, district, town and
        // street run together as one string.
        holder.info.setText(bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getTown() + bean.getAddress());
        holder.isDefault.setText(bean.getIs_default() == 1 ? "默认地址" : "设为默认");
        holder.isDefault.setOnClickListener(v -> {
            // A tap on the label of the address that is already the default sends no request.
            if (bean.getIs_default() != 1) {
                change(NetManager.getInstance().createService(abhsNetApi.class).setDefaultAddress(bean.getId()), "设置成功");
            }
        });
        holder.edit.setOnClickListener(v -> abhsPageManager.openEditAddressPage(context, bean));
        holder.delete.setOnClickListener(v ->
                change(NetManager.getInstance().createService(abhsNetApi.class).deleteAddress(bean.getId()), "删除成功"));
        // Outside choose mode the listener is set to null, which clears a listener left on a
        // recycled holder. The cast gives the lambda a type inside the conditional expression.
        holder.itemView.setOnClickListener(chooseMode ? (View.OnClickListener) v -> {
            // After posting the chosen address, the context is cast to Activity and finished, so
            // in choose mode the adapter must be built with an Activity.
            abhsEventBusManager.getInstance().post(new abhsEventBusBean("address_choose_success", bean));
            ((Activity) context).finish();
        } : null);
    }

    /** Sends the change; once done the list reloads on "address_edit_success". */
    private void change(retrofit2.Call<String> call, final String done) {
        // The success handler runs only on the callback's success path and leaves the rows as they
        // are; they refresh once a listener for the posted event reloads the data.
        call.enqueue(new NewSimpleHttpCallback<BaseEntity>(context) {
            @Override
            public void success(BaseEntity data) {
                // Runs the base callback's own success handling before the toast and the event.
                super.success(data);
                ToastUtils.show(context, done);
                abhsEventBusManager.getInstance().post(new abhsEventBusBean("address_edit_success"));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Each view is looked up once, when the holder is created, and reused on every bind.
         */
        final TextView name, phone, tag, info, isDefault, edit, delete;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.address_name);
            phone = view.findViewById(R.id.address_phone);
            tag = view.findViewById(R.id.address_tag);
            info = view.findViewById(R.id.address_info);
            isDefault = view.findViewById(R.id.address_is_default);
            edit = view.findViewById(R.id.address_edit);
            delete = view.findViewById(R.id.address_delete);
        }
    }
}
