package com.belrovio.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A small file cache under the app's cache dir: strings kept for a number of seconds.
 */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    /** Keeps value under key for saveTime seconds. */
    public void put(String key, String value, int saveTime) {
        // saveTime is in seconds; 1000L makes the product a long so large values do not overflow
        // int. For example, 3600 keeps the value an hour.
        long expires = System.currentTimeMillis() + saveTime * 1000L;
        try {
            // The file holds the expiry in milliseconds, a newline, then the value, which may
            // itself hold newlines.
            Files.write(file(key).toPath(), (expires + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.d("ACache: " + e);
        }
    }

    /** @return the value kept under key, or null when there is none or it has expired */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            int newline = text.indexOf('\n');
            // A file that has expired or has no header line is deleted, and the caller gets null,
            // as for a missing key.
            if (newline < 0 || Long.parseLong(text.substring(0, newline)) < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            return text.substring(newline + 1);
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    private File file(String key) {
        // Files are named by key.hashCode(), so two keys with the same hash code share one file.
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
