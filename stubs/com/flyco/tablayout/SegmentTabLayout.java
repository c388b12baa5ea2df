/*
 * Stand-in for com.flyco.tablayout.SegmentTabLayout (FlycoTabLayout as the app forked it, not
 * served here): a row of equal segments, the current one filled, which tells its listener of taps.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Builds one equal-width segment per title and fills the current one. Here XML attributes are
 * ignored and setTabData accepts an empty array, where the library throws IllegalStateException
 * for null or empty titles.
 */
public class SegmentTabLayout extends LinearLayout {

    private int currentTab;
    private OnTabSelectListener listener;
    /** The current segment's fill and text colours. */
    private int indicatorColor = 0xFFFF3F3F;
    private int textSelectColor = 0xFFFFFFFF;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles[i]);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                        return;
                    }
                    if (listener != null) {
                        listener.onTabSelect(position);
                        if (!listener.c(position)) {
                            return;
                        }
                    }
                    setCurrentTab(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(Math.min(currentTab, Math.max(0, titles.length - 1)));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setBackgroundColor(i == position ? indicatorColor : 0xFFFFFFFF);
            tab.setTextColor(i == position ? textSelectColor : indicatorColor);
        }
    }

    /** The current segment's fill, from start to end (an unreadable start falls back to red). */
    public void setIndicatorColor(int start, int end) {
        indicatorColor = start == 0 ? 0xFFFF3F3F : start;
        setCurrentTab(currentTab);
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        setCurrentTab(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }
}
