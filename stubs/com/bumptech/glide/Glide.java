/*
 * Stand-in for Glide (com.bumptech.glide), which no registry here serves: only the members the
 * app calls. Images are fetched with OkHttp, decoded with BitmapFactory and set on the main thread.
 */
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    /**
     * The context is ignored here, whereas Glide ties the load to that context's lifecycle.
     */
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
