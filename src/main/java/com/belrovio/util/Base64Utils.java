package com.belrovio.util;

import java.nio.charset.StandardCharsets;

public class Base64Utils {

    /**
     * Base64 of the text's UTF-8 bytes.
     */
    public static String encode(String text) {
        return new String(Base64.getInstance().encode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

    /**
     * @throws IllegalArgumentException when text is not Base64
     */
    public static byte[] decode(String text) {
        // DEFAULT also accepts text with line breaks, so it reads NO_WRAP output as well.
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
