/*
 * Lists map search suggestions in a RecyclerView. The adapter keeps its own copy of the entries,
 * which setData replaces and redraws. Each row is a bare TextView built in code and held by
 * Holder. Binding writes the suggestion's key over its address and sends a tap to whatever
 * listener is set at that moment.
 */
package com.drasavio.ui.location.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.belrovio.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The location page's search suggestions, one line each (name and address); a tap hands the
 * suggestion to the listener.
 */
public class abhsLocationResultAdapter extends RecyclerView.Adapter<abhsLocationResultAdapter.Holder> {

    /**
     * Receives the tapped suggestion object itself, not its position.
     */
    public interface OnItemClickListener {
        void onItemClick(SuggestionResult.SuggestionInfo suggestionInfo);
    }

    private final Context context;
    /**
     * A private copy, so later changes to the caller's list show only after setData.
     */
    private final List<SuggestionResult.SuggestionInfo> data = new ArrayList<>();
    private OnItemClickListener listener;

    public abhsLocationResultAdapter(Context context, List<SuggestionResult.SuggestionInfo> data) {
        this.context = context;
        // A null list gives an empty adapter.
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public void setAdapterItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<SuggestionResult.SuggestionInfo> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No XML layout is used: padding is 12dp on every side, converted through dip2px, and the
        // text is 14sp.
        TextView text = new TextView(context);
        int padding = CommonUtils.dip2px(context, 12f);
        text.setPadding(padding, padding, padding, padding);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final SuggestionResult.SuggestionInfo info = data.get(position);
        // The key goes on the first line and the address on the second.
        holder.text.setText(info.getKey() + "\n" + info.getAddress());
        // The listener is read when the tap happens, so one set after binding still receives taps.
        // With none set, taps are ignored.
        holder.text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
