/*
 * Stand-in for com.me.iwf.photopicker.PhotoPreview (the photo picker library, not served here),
 * under the minified names the app calls: a() makes a builder; d(photos), b(current index),
 * e(show a delete button), c(show a back button) set it up; f(activity) opens
 * PhotoPreviewActivity, this stand-in's own preview screen; g(activity, requestCode) opens it for
 * the photos left (extra "photos") when it closes.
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

    public static PhotoPreviewBuilder a() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {

        private ArrayList<String> photos = new ArrayList<>();
        private int currentItem;
        private boolean showDelete = true;
        private boolean showBack = true;

        /** The photos' urls. */
        public PhotoPreviewBuilder d(ArrayList<String> photos) {
            this.photos = photos == null ? new ArrayList<String>() : photos;
            return this;
        }

        /** The photo shown first. */
        public PhotoPreviewBuilder b(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        /** Whether the preview offers 删除. */
        public PhotoPreviewBuilder e(boolean showDelete) {
            this.showDelete = showDelete;
            return this;
        }

        /** Whether the preview offers 返回. */
        public PhotoPreviewBuilder c(boolean showBack) {
            this.showBack = showBack;
            return this;
        }

        /** Opens the preview. */
        public void f(Activity activity) {
            Intent intent = new Intent(activity, PhotoPreviewActivity.class);
            intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
            intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
            intent.putExtra(EXTRA_SHOW_DELETE, showDelete);
            intent.putExtra(EXTRA_SHOW_BACK, showBack);
            activity.startActivity(intent);
        }

        /** Opens the preview for a result: the photos left after deleting, under EXTRA_PHOTOS. */
        public void g(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PhotoPreviewActivity.class);
            intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
            intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
            intent.putExtra(EXTRA_SHOW_DELETE, showDelete);
            intent.putExtra(EXTRA_SHOW_BACK, showBack);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
