/*
 * Fills each fan order row with the layout and the shared bindOrder of the own-orders list, then
 * hides the button strip, so the rows only display data and take no actions.
 */
package com.drasavio.ui.liveOrder.adapter;

import android.content.Context;

import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.drasavio.entity.customShop.abhsCustomFansOrderListEntity;

import java.util.List;

/**
 * The shop orders of the user's fans: number, status, goods and amount, no buttons.
 */
public class abhsCustomFansOrderListAdapter extends RecyclerViewBaseAdapter<abhsCustomFansOrderListEntity.FansOrderInfoBean> {

    public abhsCustomFansOrderListAdapter(Context context, List<abhsCustomFansOrderListEntity.FansOrderInfoBean> list) {
        super(context, R.layout.abhsitem_live_order_mine, list);
    }

    @Override
    public void convert(ViewHolder holder, abhsCustomFansOrderListEntity.FansOrderInfoBean item) {
        abhsLiveOrderMineListAdapter.bindOrder(holder, item);
        // Every bind hides the whole button container again, so a recycled row never shows buttons
        // and no listener is needed.
        holder.setViewVisibility(R.id.order_buttons, android.view.View.GONE);
    }
}
