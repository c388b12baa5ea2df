/*
 * Encodes bytes through one shared instance, with Android's Base64 in NO_WRAP mode.
 */
package com.belrovio.util;

/**
 * Base64 without line breaks.
 */
public class Base64 {

    private static final Base64 INSTANCE = new Base64();

    public static Base64 getInstance() {
        return INSTANCE;
    }

    public byte[] encode(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }
}
