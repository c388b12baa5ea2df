/*
 * Shows orders of promoted goods using the own-orders layout and its shared bindOrder, then hides
 * the button strip on every bind, so the rows show data only and need no listener.
 */
package com.drasavio.ui.liveOrder.adapter;

import android.content.Context;

import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.drasavio.entity.liveOrder.abhsAliOrderListEntity;

import java.util.List;

/**
 * The orders of goods the user promoted: number, status, goods and amount, no buttons.
 */
public class abhsLiveOrderSaleListAdapter extends RecyclerViewBaseAdapter<abhsAliOrderListEntity.AliOrderInfoBean> {

    public abhsLiveOrderSaleListAdapter(Context context, List<abhsAliOrderListEntity.AliOrderInfoBean> list) {
        // Uses the own-orders row layout because bindOrder writes to that layout's view ids.
        super(context, R.layout.abhsitem_live_order_mine, list);
    }

    @Override
    public void convert(ViewHolder holder, abhsAliOrderListEntity.AliOrderInfoBean item) {
        abhsLiveOrderMineListAdapter.bindOrder(holder, item);
        holder.setViewVisibility(R.id.order_buttons, android.view.View.GONE);
    }
}
