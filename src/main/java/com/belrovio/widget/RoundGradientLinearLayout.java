/*
 * The background is built once in the constructor from the theme colour AppConfigManager returns
 * at that moment, so a later colour change shows only on layouts created afterwards.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout on a round-cornered background in the app's colour.
 */
public class RoundGradientLinearLayout extends LinearLayout {

    public RoundGradientLinearLayout(Context context) {
        this(context, null);
    }

    public RoundGradientLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(com.belrovio.manager.AppConfigManager.getInstance().getThemeColor());
        // 20dp corners, which is 40px on a density-2 screen.
        drawable.setCornerRadius(20 * getResources().getDisplayMetrics().density);
        setBackground(drawable);
    }
}
