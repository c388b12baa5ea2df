/*
 * Lists a shop order's shipment steps, one row each with the step's content and time. It uses the
 * same row layout as the live order's logistics adapter.
 */
package com.drasavio.ui.live.adapter;

import android.content.Context;

import com.belrovio.util.StringUtils;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.drasavio.entity.liveOrder.abhsCustomLogisticsInfoEntity;

import java.util.List;

/**
 * The steps of a shop order's shipment: what happened and when, newest first.
 */
public class abhsCustomLogisticsProgessAdapter extends RecyclerViewBaseAdapter<abhsCustomLogisticsInfoEntity.LogisticsInfoBean> {

    public abhsCustomLogisticsProgessAdapter(Context context, List<abhsCustomLogisticsInfoEntity.LogisticsInfoBean> list) {
        super(context, R.layout.abhsitem_logistics_progress, list);
    }

    @Override
    public void convert(ViewHolder holder, abhsCustomLogisticsInfoEntity.LogisticsInfoBean item) {
        // Content fills the node text and time the time text, each passed through
        // StringUtils.safeString first.
        holder.setText(R.id.logistics_node, StringUtils.safeString(item.getContent()));
        holder.setText(R.id.logistics_time, StringUtils.safeString(item.getTime()));
    }
}
