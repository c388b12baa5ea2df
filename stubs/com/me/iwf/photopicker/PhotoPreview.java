/*
 * Stand-in for com.me.iwf.photopicker.PhotoPreview (the photo picker library, not served here):
 * builder() makes a builder; setPhotos, setCurrentItem, setShowDeleteButton and c (show a back
 * button, under the minified name the app calls) set it up; start(activity) opens
 * PhotoPreviewActivity, this stand-in's own preview screen; start(activity, requestCode) opens it
 * for a result, the photos left after deleting (KEY_SELECTED_PHOTOS).
 */
package com.me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPreview {

    public static final String EXTRA_PHOTOS = "photos";
    public static final String EXTRA_CURRENT_ITEM = "current_item";
    public static final String EXTRA_SHOW_DELETE = "show_delete";
    public static final String EXTRA_SHOW_BACK = "show_back";
    /** The result's photos, as the library's PhotoPicker names them. */
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {

        private ArrayList<String> photos = new ArrayList<>();
        private int currentItem;
        private boolean showDelete = true;
        private boolean showBack = true;

        /** The photos' urls. */
        public PhotoPreviewBuilder setPhotos(ArrayList<String> photos) {
            this.photos = photos == null ? new ArrayList<String>() : photos;
            return this;
        }

        /** The photo shown first. */
        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        /** Whether the preview offers 删除. */
        public PhotoPreviewBuilder setShowDeleteButton(boolean showDelete) {
            this.showDelete = showDelete;
            return this;
        }

        /** Whether the preview offers 返回. */
        public PhotoPreviewBuilder c(boolean showBack) {
            this.showBack = showBack;
            return this;
        }

        /** Opens the preview. */
        public void start(Activity activity) {
            activity.startActivity(intent(activity));
        }

        /** Opens the preview; it answers requestCode with the photos left. */
        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        private Intent intent(Activity activity) {
            Intent intent = new Intent(activity, PhotoPreviewActivity.class);
            intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
            intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
            intent.putExtra(EXTRA_SHOW_DELETE, showDelete);
            intent.putExtra(EXTRA_SHOW_BACK, showBack);
            return intent;
        }
    }
}
