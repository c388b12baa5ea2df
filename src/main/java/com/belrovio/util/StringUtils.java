package com.belrovio.util;

public class StringUtils {

    /**
     * @return text, or "" for null
     */
    public static String safeString(String text) {
        return text == null ? "" : text;
    }

    /**
     * @return the number the text holds, or 0 when it holds none
     */
    public static double parseDouble(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @return the whole number the text holds, or defaultValue when it holds none
     */
    public static int toInt(String text, int defaultValue) {
        try {
            return text == null ? defaultValue : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
