/*
 * Wraps one private SharedPreferences file with typed getters and setters. Every call looks the
 * file up through the application, so it works anywhere once the application exists. Writes use
 * apply: memory is updated at once and the disk in the background, so a read right after a put
 * sees the new value.
 */
package com.belrovio.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrovio.BaseApplication;

/**
 * The app's settings, kept in one preferences file.
 */
public class SPManager {

    private static final String FILE_NAME = "drasavio_sp";

    private static final SPManager INSTANCE = new SPManager();

    public static SPManager getInstance() {
        return INSTANCE;
    }

    /**
     * Not kept in a field; the platform keeps one object per file name.
     */
    private SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return sp().contains(key);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
