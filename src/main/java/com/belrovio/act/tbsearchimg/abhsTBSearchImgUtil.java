package com.belrovio.act.tbsearchimg;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import com.belrovio.manager.SPManager;

/**
 * The image search's look at the gallery: the newest photo, offered once, while the user allows
 * reading the storage and keeps the local switch on.
 */
public class abhsTBSearchImgUtil {

    /** The user's switch of the image-search offer. */
    public static final String KEY_SWITCH = "KEY_TB_SEARCH_IMG_SWITCH";

    /** The newest photo already offered. */
    public static String lastImagePath = "";

    public static boolean isPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isSwitchOpen(Context context) {
        // Defaults to true, so the offer stays on until the user switches it off.
        return SPManager.getInstance().getBoolean(KEY_SWITCH, true);
    }

    /**
     * @return whether the gallery's newest photo is one not offered yet; it becomes lastImagePath
     */
    public static boolean checkNewImage(Context context) {
        String path = null;
        // Call this only after isPermissionGranted, because the query needs read access to
        // storage. Sorting by DATE_ADDED DESC puts the newest photo first, and DATA is the only
        // column, so it is index 0.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        }
        // Returns false for an empty gallery, a null cursor, or the same photo again.
        // lastImagePath lives only in memory, so a photo is offered once per process.
        if (path == null || path.equals(lastImagePath)) {
            return false;
        }
        lastImagePath = path;
        return true;
    }
}
