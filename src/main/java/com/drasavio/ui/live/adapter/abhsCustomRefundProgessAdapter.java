/*
 * Lists a shop order's refund steps from the adapter's own copy of the list, which setData
 * replaces whole. Each row joins the step's title and note and shows the time as
 * DateUtils.formatDateTime renders it.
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
import com.drasavio.entity.customShop.abhsCustomOrderRefundDetailsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of a shop order's refund, newest first as the server sends them: what happened, its note and when.
 */
public class abhsCustomRefundProgessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * A private copy: later changes to the list a caller passed in do not show until setData is
     * called.
     */
    private final List<abhsCustomOrderRefundDetailsEntity.RefundLogBean> list = new ArrayList<>();

    public abhsCustomRefundProgessAdapter(Context context, List<abhsCustomOrderRefundDetailsEntity.RefundLogBean> list) {
        this.context = context;
        this.list.addAll(list);
    }

    /**
     * Replaces every row and redraws the whole list; passing null throws from addAll.
     */
    public void setData(List<abhsCustomOrderRefundDetailsEntity.RefundLogBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.abhsitem_refund_progess, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The note goes on a second line only when present: title "Refund approved" with note
        // "Goods received" shows two lines, and with a null or empty note just the title.
        abhsCustomOrderRefundDetailsEntity.RefundLogBean step = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.progess_title)).setText(step.getTitle() + (step.getContent() == null || step.getContent().isEmpty() ? "" : "\n" + step.getContent()));
        ((TextView) holder.itemView.findViewById(R.id.progess_time)).setText(DateUtils.formatDateTime(step.getTime()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
