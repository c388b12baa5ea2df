package com.belrovio.util;

public class StringUtils {

    /**
     * @return text, or "" for null
     */
    public static String safeString(String text) {
        return text == null ? "" : text;
    }
}
