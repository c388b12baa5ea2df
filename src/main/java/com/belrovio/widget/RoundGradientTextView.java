package com.belrovio.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text view on a rounded, outlined background (a button).
 */
public class RoundGradientTextView extends TextView {

    public RoundGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Outlines the view, 1dp wide, in the colour. */
    public void setStrokeColor(int color) {
        GradientDrawable background = new GradientDrawable();
        float density = getResources().getDisplayMetrics().density;
        // 12dp corners; each call replaces the whole background.
        background.setCornerRadius(density * 12);
        // The stroke width truncates the density: 1px at 1.5, 2px at 2.75.
        background.setStroke((int) density, color);
        setBackground(background);
    }
}
