/*
 * Stand-in for com.zhy.view.flowlayout.TagFlowLayout (not served here): a FlowLayout of the
 * adapter's tags; a tap selects a tag (or unselects a selected one), at most maxSelectCount at
 * once (-1: no limit; with 1 the new tap replaces the old choice), set in code or by the layout's
 * max_select.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, com.drasavio.R.styleable.TagFlowLayout);
        maxSelectCount = a.getInt(com.drasavio.R.styleable.TagFlowLayout_max_select, -1);
        a.recycle();
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter tagAdapter) {
        adapter = tagAdapter;
        adapter.layout = this;
        // Unlike the library, this stub starts each new adapter with nothing selected and ignores
        // the adapter's pre-checked list.
        selected.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View view = adapter.getView(this, i, adapter.getItem(i));
            view.setOnClickListener(v -> toggle(position));
            addView(view);
        }
    }

    void toggle(int position) {
        if (selected.remove(position)) {
            adapter.unSelected(position, getChildAt(position));
            return;
        }
        if (maxSelectCount == 1 && !selected.isEmpty()) {
            int old = selected.iterator().next();
            selected.clear();
            adapter.unSelected(old, getChildAt(old));
        } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            return;
        }
        selected.add(position);
        adapter.onSelected(position, getChildAt(position));
    }
}
