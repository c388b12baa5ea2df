/*
 * Stand-in for com.flyco.tablayout.IconSlidingTabLayout (FlycoTabLayout as the app forked it, not
 * served here): the title row of the home's custom bottom tabs, one per tab bean, underlined in
 * the indicator colour.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.belrovio.entity.NewHomeBottomTabEntity;

public class IconSlidingTabLayout extends SlidingTabLayout {

    public IconSlidingTabLayout(Context context) {
        super(context);
    }

    public IconSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textUnselectColor = 0xFF333333;
    }

    public void setViewPager(ViewPager viewPager, NewHomeBottomTabEntity.DataBean[] tabs) {
        String[] names = new String[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            names[i] = tabs[i].getName();
        }
        setViewPager(viewPager, names);
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }
}
