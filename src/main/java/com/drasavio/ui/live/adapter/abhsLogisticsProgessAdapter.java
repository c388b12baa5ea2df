/*
 * Lists a live order's shipment steps, one row each with the step's remark and accept time, in the
 * row layout the shop order's logistics adapter also uses.
 */
package com.drasavio.ui.live.adapter;

import android.content.Context;

import com.belrovio.util.StringUtils;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.drasavio.entity.liveOrder.abhsLogisticsInfoEntity;

import java.util.List;

/**
 * The steps of a live order's shipment: what happened and when, newest first.
 */
public class abhsLogisticsProgessAdapter extends RecyclerViewBaseAdapter<abhsLogisticsInfoEntity.LogisticsInfo> {

    public abhsLogisticsProgessAdapter(Context context, List<abhsLogisticsInfoEntity.LogisticsInfo> list) {
        super(context, R.layout.abhsitem_logistics_progress, list);
    }

    @Override
    public void convert(ViewHolder holder, abhsLogisticsInfoEntity.LogisticsInfo item) {
        // Remark fills the node text and accept time the time text, each passed through
        // StringUtils.safeString.
        holder.setText(R.id.logistics_node, StringUtils.safeString(item.getRemark()));
        holder.setText(R.id.logistics_time, StringUtils.safeString(item.getAcceptTime()));
    }
}
