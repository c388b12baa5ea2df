/*
 * Shows the picker's chosen regions as tabs, with the tab at selectedPosition drawn in the
 * highlight color. Changing the selection through setSelectedPosition rebinds all tabs.
 */
package com.drasavio.ui.liveOrder.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavio.R;
import com.drasavio.entity.liveOrder.abhsAddressEntity;

import java.util.List;

/**
 * The picker's tabs: the regions chosen so far and 请选择; the selected tab in red.
 */
public class abhsSelectAddressTabAdapter extends BaseQuickAdapter<abhsAddressEntity.ListBean, BaseViewHolder> {

    /**
     * Public, but assigning it directly does not redraw the tabs; setSelectedPosition does.
     */
    public int selectedPosition;

    public abhsSelectAddressTabAdapter(List<abhsAddressEntity.ListBean> data) {
        super(R.layout.abhsitem_select_address_tab, data);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every tab so the old tab loses the highlight and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, abhsAddressEntity.ListBean item) {
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getName());
        // Compares the holder's adapter position with the selection; with selectedPosition 1, only
        // the second tab gets the first color.
        name.setTextColor(helper.getAdapterPosition() == selectedPosition ? 0xFFFF4C4C : 0xFF333333);
    }
}
