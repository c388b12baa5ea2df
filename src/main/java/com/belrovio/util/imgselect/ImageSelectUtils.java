package com.belrovio.util.imgselect;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Picks images. The device's gallery is not here: its stand-in is {@link #galleryImages}, the
 * image files a test or try puts on the "device"; picking hands back the first of them, up to
 * the number asked for, and an empty gallery is a cancel.
 */
public class ImageSelectUtils {

    private static final ImageSelectUtils INSTANCE = new ImageSelectUtils();

    /** The gallery stand-in: the images the user would pick, in order. */
    public final List<File> galleryImages = new CopyOnWriteArrayList<>();

    public static ImageSelectUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Picks up to maxCount images (already picked ones are kept out); crop and the crop size
     * (width, height) have no effect without the gallery.
     */
    public void selectImage(Context context, int maxCount, List<LocalMedia> selected,
                            OnResultCallbackListener<LocalMedia> listener, boolean crop, int width, int height) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File image : galleryImages) {
            if (result.size() + selected.size() >= maxCount) {
                break;
            }
            result.add(new LocalMedia(image.getAbsolutePath()));
        }
        if (result.isEmpty()) {
            listener.onCancel();
        } else {
            listener.onResult(result);
        }
    }

    public String getPath(LocalMedia media) {
        return media.getRealPath();
    }
}
