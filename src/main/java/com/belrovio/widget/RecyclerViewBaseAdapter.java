/*
 * Subclasses supply convert. Each row inflates layoutId, and binding and getItemCount both read
 * dataList, so every mutator changes that list and then calls notifyDataSetChanged to redraw all
 * rows.
 */
package com.belrovio.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one layout over a list, bound by convert.
 */
public abstract class RecyclerViewBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public Context mContext;
    public int layoutId;
    /**
     * Never null after construction or setDataList, because a null list is replaced by an empty
     * ArrayList.
     */
    public List<T> dataList;

    public RecyclerViewBaseAdapter(Context context, int layoutId, List<T> dataList) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    public abstract void convert(ViewHolder holder, T item);

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
        notifyDataSetChanged();
    }

    /**
     * The mutators change the list the caller passed in, so the caller sees the change too, and an
     * unmodifiable list throws here.
     */
    public void addData(T item) {
        dataList.add(item);
        notifyDataSetChanged();
    }

    public void addDataList(List<T> items) {
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout params.
        return new ViewHolder(mContext, LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
