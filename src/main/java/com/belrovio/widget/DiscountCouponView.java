/*
 * Colours are held as strings and become a drawable only in reInit. The constructor calls reInit
 * once with the default red pair, so a caller changes the colours with setCfg and then calls
 * reInit.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belrovio.util.ColorUtils;

/**
 * A coupon badge around its text: a rounded left-to-right gradient in the colours setCfg names,
 * drawn by reInit.
 */
public class DiscountCouponView extends LinearLayout {

    public String startColor = "#FFFF4C4C";
    public String endColor = "#FFFF4C4C";

    public DiscountCouponView(Context context) {
        this(context, null);
    }

    public DiscountCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reInit();
    }

    /**
     * Only stores the colours; the badge keeps its old background until reInit runs.
     */
    public void setCfg(String startColor, String endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public void reInit() {
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ColorUtils.parseColorOrDefault(startColor, Color.RED), ColorUtils.parseColorOrDefault(endColor, Color.RED)});
        // 4dp corners, which is 8px on a density-2 screen.
        background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(background);
    }
}
