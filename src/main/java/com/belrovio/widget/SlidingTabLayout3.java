package com.belrovio.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.belrovio.util.ColorUtils;
import com.belrovio.util.CommonUtils;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * The home's bottom tabs: a title over a subtitle per tab while expanded, titles only once the
 * header has collapsed; the current tab in the force colour.
 */
public class SlidingTabLayout3 extends SlidingTabLayout {

    public String[] subTitles = new String[0];
    public boolean expanded = true;

    public SlidingTabLayout3(Context context) {
        super(context);
    }

    public SlidingTabLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the attrs constructor sets this colour; a pager built in code keeps the library's
        // unselected colour.
        textUnselectColor = 0xFF333333;
    }

    public void setViewPager(ViewPager viewPager, String[] titles, String[] subTitles) {
        // Must be non-null and set before setViewPager builds the tabs, since getTabText reads it
        // then.
        this.subTitles = subTitles;
        setViewPager(viewPager, titles);
    }

    @Override
    protected CharSequence getTabText(int position) {
        // A tab past the end of subTitles, or with an empty subtitle, shows its title alone.
        // Example: titles {"A","B"} and subTitles {"a"} give "A\na" and "B".
        String sub = position < subTitles.length ? subTitles[position] : null;
        return expanded && !TextUtils.isEmpty(sub) ? titles[position] + "\n" + sub : titles[position];
    }

    /** Shows the subtitles (true) or the titles only. */
    public void changeView(boolean expanded) {
        // Rebuilds the tabs only when the state really changes, so repeated calls during scrolling
        // do nothing.
        if (this.expanded != expanded) {
            this.expanded = expanded;
            updateTabs();
        }
    }

    /** Each tab's width, in dp. */
    public void setTabWidth(float widthDp) {
        tabWidthPx = CommonUtils.dip2px(getContext(), widthDp);
    }

    public void setForceColor(String color) {
        setTextSelectColor(ColorUtils.parseColor(color));
    }
}
