package com.belrovio.util;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtils {

    /**
     * @param color "#RGB", "#RRGGBB" or "#AARRGGBB", the "#" optional
     * @return the color, or transparent when it cannot be read
     */
    public static int parseColor(String color) {
        return parseColorOrDefault(color, Color.TRANSPARENT);
    }

    /**
     * @return the color, or defaultColor when it cannot be read
     */
    public static int parseColorOrDefault(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        String value = color.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        if (value.length() == 4) {
            // The short form "#RGB".
            value = "#" + value.charAt(1) + value.charAt(1) + value.charAt(2) + value.charAt(2) + value.charAt(3) + value.charAt(3);
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
