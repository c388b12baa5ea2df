/*
 * Fills one row per region of the picker's current level with the region's name, using the
 * quick-adapter base class that creates and reuses the rows.
 */
package com.drasavio.ui.liveOrder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavio.R;
import com.drasavio.entity.liveOrder.abhsAddressEntity;

import java.util.List;

/**
 * The regions of the picker's current level, one row each.
 */
public class abhsSelectAddressAdapter extends BaseQuickAdapter<abhsAddressEntity.ListBean, BaseViewHolder> {

    public abhsSelectAddressAdapter(List<abhsAddressEntity.ListBean> data) {
        super(R.layout.abhsitem_select_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, abhsAddressEntity.ListBean item) {
        // Only the name is shown; the rest of the region entry stays out of the row.
        helper.setText(R.id.tv_name, item.getName());
    }
}
