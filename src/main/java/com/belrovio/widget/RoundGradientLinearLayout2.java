package com.belrovio.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout on a round-cornered background of one colour.
 */
public class RoundGradientLinearLayout2 extends LinearLayout {

    /**
     * Corner radius in dp used by setGradientColor and setStrokeColor; setRadius takes its own
     * values.
     */
    public static final float CORNER_DP = 6;

    public RoundGradientLinearLayout2(Context context) {
        super(context);
    }

    public RoundGradientLinearLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rounds the corners by dp: top left, top right, bottom right, bottom left. */
    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float d = getResources().getDisplayMetrics().density;
        // Reuses a GradientDrawable background, so its fill or stroke stays. Any other background
        // is replaced.
        GradientDrawable drawable = getBackground() instanceof GradientDrawable
                ? (GradientDrawable) getBackground() : new GradientDrawable();
        if (getBackground() instanceof ColorDrawable) {
            // a plain colour background keeps its colour, rounded
            drawable.setColor(((ColorDrawable) getBackground()).getColor());
        }
        // Radii go in x,y pairs per corner, clockwise from top left. Example: 6dp at density 2
        // gives 12px for each value.
        drawable.setCornerRadii(new float[]{topLeft * d, topLeft * d, topRight * d, topRight * d,
                bottomRight * d, bottomRight * d, bottomLeft * d, bottomLeft * d});
        setBackground(drawable);
    }

    public void setRadius(float radius) {
        setRadius(radius, radius, radius, radius);
    }

    /**
     * Replaces the whole background, including radii from setRadius, with 6dp corners.
     */
    public void setGradientColor(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(CORNER_DP * getResources().getDisplayMetrics().density);
        setBackground(drawable);
    }

    /** A 1px outline of the colour on a clear, round-cornered background. */
    public void setStrokeColor(int color) {
        GradientDrawable drawable = new GradientDrawable();
        // At least 1px: density 0.75 would truncate to 0, and density 2.625 gives 2px.
        drawable.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), color);
        drawable.setCornerRadius(CORNER_DP * getResources().getDisplayMetrics().density);
        setBackground(drawable);
    }
}
