/*
 * Stand-in for Glide's RequestOptions: the picture shown while loading and on failure; the
 * transformation is the view's (its scale type), not redrawn here.
 */
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class RequestOptions {

    public int placeholderRes;
    public int errorRes;
    public boolean centerCrop;

    public static RequestOptions bitmapTransform(CenterCrop transformation) {
        RequestOptions options = new RequestOptions();
        options.centerCrop = true;
        return options;
    }

    public RequestOptions placeholder(int resId) {
        placeholderRes = resId;
        return this;
    }

    public RequestOptions error(int resId) {
        errorRes = resId;
        return this;
    }
}
