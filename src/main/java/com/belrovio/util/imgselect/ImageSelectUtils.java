package com.belrovio.util.imgselect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images. Stand-in for the gallery (a device; PictureSelector cannot be built here): it
 * hands back, on the main thread, up to maxCount of the image files a test or a try puts in
 * galleryImages, and cancels when the gallery holds none.
 */
public class ImageSelectUtils {

    private static final ImageSelectUtils INSTANCE = new ImageSelectUtils();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The gallery's images, as files; empty: the user picks nothing.
     */
    public final List<File> galleryImages = new ArrayList<>();

    public static ImageSelectUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Lets the user pick up to maxCount images (those already picked, selected, are not offered
     * again); crop and its size are the gallery's and change nothing here.
     */
    public void selectImage(Context context, int maxCount, List<LocalMedia> selected,
                            final OnResultCallbackListener<LocalMedia> listener, boolean crop, int cropWidth, int cropHeight) {
        final ArrayList<LocalMedia> result = new ArrayList<>();
        // Iterates a copy taken now, so changing galleryImages while the loop runs cannot break
        // it.
        for (File file : new ArrayList<>(galleryImages)) {
            // A maxCount of 0 or less yields no images, which the listener receives as a cancel.
            if (result.size() >= maxCount) {
                break;
            }
            // Directories and missing files are skipped. A file is also skipped when its absolute
            // path equals the getPath of an entry in selected.
            if (file.isFile() && !contains(selected, file.getAbsolutePath())) {
                result.add(new LocalMedia(file.getAbsolutePath()));
            }
        }
        // The listener is always called later on the main thread, never from within selectImage
        // itself, even when called on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (result.isEmpty()) {
                    listener.onCancel();
                } else {
                    listener.onResult(result);
                }
            }
        });
    }

    /**
     * The file of a picked image.
     */
    public String getPath(LocalMedia media) {
        // Prefers the real path; a null or empty one falls back to getPath.
        return TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
    }

    private static boolean contains(List<LocalMedia> selected, String path) {
        // A null selected list excludes nothing.
        if (selected != null) {
            for (LocalMedia media : selected) {
                if (path.equals(media.getPath())) {
                    return true;
                }
            }
        }
        return false;
    }
}
