/*
 * Stand-in for com.zhy.view.flowlayout.TagAdapter (not served here): the tags' data and views;
 * TagFlowLayout calls onSelected and unSelected as tags are tapped.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    public final List<T> tagDatas;
    /** The layout showing these tags, told of selections set from code. */
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        tagDatas = datas;
    }

    public int getCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Selects the tags at the positions, as if tapped. */
    public void setSelectedList(int... positions) {
        for (int position : positions) {
            if (layout != null && !layout.getSelectedList().contains(position)) {
                layout.toggle(position);
            }
        }
    }

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
