/*
 * The scrollable flag gates both touch methods: when it is false the pager neither takes touches
 * from its children nor handles its own, so swipes do nothing while setCurrentItem still changes
 * pages.
 */
package com.belrovio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that a swipe moves only while it is scrollable; code and tabs move it always.
 */
public class ShipViewPager extends ViewPager {

    public boolean scrollable = true;
    /** Whether setCurrentItem(item) scrolls smoothly. */
    public boolean smoothScroll = true;

    public ShipViewPager(Context context) {
        super(context);
    }

    public ShipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Sends the one-argument call through smoothScroll; the two-argument setCurrentItem
        // ignores the flag.
        super.setCurrentItem(item, smoothScroll);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The flag is tested first, so a disabled pager never calls super and never starts
        // tracking a drag.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
