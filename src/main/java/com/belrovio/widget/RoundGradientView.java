package com.belrovio.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view filled with a left-to-right gradient (the status bar's background on web pages).
 */
public class RoundGradientView extends View {

    public RoundGradientView(Context context) {
        super(context);
    }

    public RoundGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colours as "#RRGGBB" or "#AARRGGBB"; one that does not parse counts as white. */
    public void setMainBackGroundColor(String startColor, String endColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{parseColor(startColor), parseColor(endColor)});
        setBackground(drawable);
    }

    public void setMainBackGroundColor(int startColor, int endColor) {
        // ARGB ints: 0xFF0000, with no alpha, is fully transparent.
        setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor}));
    }

    private static int parseColor(String color) {
        try {
            // Trims surrounding spaces first. A null colour throws inside the try and so also
            // becomes white.
            return Color.parseColor(color.trim());
        } catch (RuntimeException e) {
            // Covers the IllegalArgumentException of an unknown colour string as well.
            return Color.WHITE;
        }
    }
}
