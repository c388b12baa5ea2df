package com.belrovio.util;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Makes saved files show in the gallery.
 */
public class SaveUtils {

    public static void saveVideoToGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"video/mp4"}, null);
    }
}
