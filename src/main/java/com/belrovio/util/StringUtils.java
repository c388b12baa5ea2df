package com.belrovio.util;

public class StringUtils {

    /**
     * @return text, or "" for null
     */
    public static String safeString(String text) {
        return text == null ? "" : text;
    }

    /**
     * @return text without its HTML tags, "" for null
     */
    public static String stripHtml(String text) {
        return safeString(text).replaceAll("<[^>]*>", "");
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
     * @return the number the text holds, or defaultValue when it holds none
     */
    public static float r(String text, float defaultValue) {
        try {
            return text == null ? defaultValue : Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * @return a count for people to read: as it is below 10000, else in 万 with one decimal
     * ("12345" → "1.2万"); text that is no number, as it is
     */
    public static String formatNumber(String text) {
        double number = parseDouble(text);
        if (number < 10000) {
            return safeString(text);
        }
        return String.format(java.util.Locale.ROOT, "%.1f万", number / 10000);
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
