package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view on a rounded background (a button), optionally outlined.
 */
public class RoundGradientTextView2 extends TextView {

    public RoundGradientTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(android.view.Gravity.CENTER);
    }

    /** Outlines the view in its text colour, the given width in pixels. */
    public void setStokeWidth(int width) {
        android.graphics.drawable.GradientDrawable background = new android.graphics.drawable.GradientDrawable();
        // 4dp corners and no fill, so the inside of the outline stays clear.
        background.setCornerRadius(getResources().getDisplayMetrics().density * 4);
        // Takes the text colour at the time of the call; a later setTextColor does not recolour
        // the outline.
        background.setStroke(width, getCurrentTextColor());
        setBackground(background);
    }
}
