package com.belrovio.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout on a round-cornered background of one colour.
 */
public class RoundGradientLinearLayout2 extends LinearLayout {

    public static final float CORNER_DP = 6;

    public RoundGradientLinearLayout2(Context context) {
        super(context);
    }

    public RoundGradientLinearLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColor(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(CORNER_DP * getResources().getDisplayMetrics().density);
        setBackground(drawable);
    }
}
