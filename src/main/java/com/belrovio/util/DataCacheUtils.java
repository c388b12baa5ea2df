package com.belrovio.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists of entities cached as JSON, one cache entry per key.
 */
public class DataCacheUtils {

    private static final String FILE_NAME = "data_cache";

    public static <T> void saveList(Context context, List<T> list, String key) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, new Gson().toJson(list)).apply();
    }

    /** Caches the list under its entries' class name; an empty list caches nothing. */
    public static <T> void saveList(Context context, List<T> list) {
        if (!list.isEmpty()) {
            saveList(context, list, list.get(0).getClass().getName());
        }
    }

    /** Drops the list cached under the class's name. */
    public static void clearData(Context context, Class<?> type) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(type.getName()).apply();
    }

    /** @return the list cached under the class's name, or null when there is none */
    public static <T> ArrayList<T> readList(Context context, Class<T> type) {
        return getCacheList(context, type, type.getName());
    }

    /**
     * @return the list cached under key, or null when there is none
     */
    public static <T> ArrayList<T> getCacheList(Context context, Class<T> type, String key) {
        String json = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
        } catch (Exception e) {
            LogUtils.logException(e);
            return null;
        }
    }
}
