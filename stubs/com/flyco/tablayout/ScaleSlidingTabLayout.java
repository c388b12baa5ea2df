/*
 * Stand-in for com.flyco.tablayout.ScaleSlidingTabLayout (FlycoTabLayout as the app forked it,
 * not served here): the title row whose titles abhsScaleTabHelper scales.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleSlidingTabLayout extends SlidingTabLayout {

    public ScaleSlidingTabLayout(Context context) {
        super(context);
    }

    public ScaleSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
