/*
 * Lists a live order's refund steps from the adapter's own copy of the list, which setData
 * replaces whole. Each row shows a step's title and its time formatted by DateUtils, in the same
 * row layout the shop refund adapter uses.
 */
package com.drasavio.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.util.DateUtils;
import com.drasavio.R;
import com.drasavio.entity.liveOrder.abhsAliOrderRefundProgessEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of a live order's refund, as the server sends them: what happened and when.
 */
public class abhsRefundProgessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * A private copy, so later edits to the caller's list do not reach the rows until setData is
     * called.
     */
    private final List<abhsAliOrderRefundProgessEntity.ProgressInfoBean> list = new ArrayList<>();

    public abhsRefundProgessAdapter(Context context, List<abhsAliOrderRefundProgessEntity.ProgressInfoBean> list) {
        this.context = context;
        this.list.addAll(list);
    }

    /**
     * Replaces all rows and redraws the whole list; a null argument throws from addAll.
     */
    public void setData(List<abhsAliOrderRefundProgessEntity.ProgressInfoBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.abhsitem_refund_progess, parent, false);
        // An empty anonymous subclass is needed because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Unlike the shop refund adapter, the row shows the title alone; both views are looked up
        // again on each bind because the holder keeps no references.
        abhsAliOrderRefundProgessEntity.ProgressInfoBean step = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.progess_title)).setText(step.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.progess_time)).setText(DateUtils.formatDateTime(step.getTime()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
