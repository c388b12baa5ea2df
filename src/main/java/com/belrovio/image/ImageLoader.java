/*
 * Loads images into ImageViews. Most methods hand the url to Glide. loadWithSizeListener instead
 * fetches the bytes with OkHttp, decodes them itself and reports back on the main thread. Rounded
 * and round shapes come from clipping the view to an outline, set before the load starts, so the
 * default image is clipped as well.
 */
package com.belrovio.image;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Shows the default image until the url's image has loaded. */
    public static void loadImageWithDefault(Context context, ImageView imageView, String url, int defaultRes) {
        // Shows the default at once, before Glide starts the request. placeholder covers the wait
        // and error keeps the default after a failed load.
        imageView.setImageResource(defaultRes);
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    /** As loadImageWithDefault, the view's corners rounded by radius dp. */
    public static void loadRoundImage(Context context, ImageView imageView, String url, int radius, int defaultRes) {
        // radius is in dp and becomes pixels through the screen density: 8 dp at density 3 gives
        // 24 px.
        clip(imageView, radius * context.getResources().getDisplayMetrics().density);
        loadImageWithDefault(context, imageView, url, defaultRes);
    }

    /** As loadImageWithDefault, in a circle. */
    public static void loadAvatar(Context context, ImageView imageView, String url, int defaultRes) {
        // Any negative radius selects the circle case in clip.
        clip(imageView, -1);
        loadImageWithDefault(context, imageView, url, defaultRes);
    }

    /** Loads the url into the view, and tells the listener the loaded bitmap or the failure. */
    public static void loadWithListener(Context context, ImageView imageView, String url, int width, int height, ImageLoadListener listener) {
        loadWithSizeListener(context, imageView, url, width, height, 0, 0, listener);
    }

    /**
     * As loadWithListener; the sizes are the wanted size and the placeholder's, which the stand-in
     * loader does not use.
     */
    public static void loadWithSizeListener(Context context, final ImageView imageView, final String url, int width, int height,
                                            int placeholderWidth, int placeholderHeight, final ImageLoadListener listener) {
        // OkHttp runs its callbacks on its own worker threads. Every listener call and view change
        // is posted to this main-thread handler, because views may only be touched there.
        final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        // A null or empty url fails without a request. The failure is still posted, so the
        // listener always hears after this method has returned.
        if (android.text.TextUtils.isEmpty(url)) {
            main.post(() -> listener.onLoadFailed(imageView, url));
            return;
        }
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
                main.post(() -> listener.onLoadFailed(imageView, url));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws java.io.IOException {
                // Reads the whole body into memory. decodeByteArray returns null for bytes that
                // are not an image, such as an error page, and that case is reported as a failure
                // below.
                byte[] bytes = response.body().bytes();
                final android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                main.post(() -> {
                    if (bitmap == null) {
                        listener.onLoadFailed(imageView, url);
                    } else {
                        // The view shows the bitmap before the listener hears of it.
                        imageView.setImageBitmap(bitmap);
                        listener.onLoadSuccess(imageView, url, bitmap);
                    }
                });
            }
        });
    }

    public interface ImageLoadListener {
        void onLoadFailed(ImageView imageView, String url);

        void onLoadSuccess(ImageView view, String imageUrl, android.graphics.Bitmap bitmap);
    }

    /**
     * Lets callers build their own Glide requests tied to the same context.
     */
    public static RequestManager getRequestManager(Context context) {
        return Glide.with(context);
    }

    /** Clips the view to a rounded rectangle; a radius below 0 makes a circle. */
    private static void clip(ImageView view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Computed whenever the outline is asked for, from the view's current size, so it
                // follows layout. A 100×100 view gets 50, a circle; a 120×80 view gets 40, a shape
                // with round ends.
                float r = radius < 0 ? Math.min(v.getWidth(), v.getHeight()) / 2f : radius;
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), r);
            }
        });
        // Without this the outline only shapes the shadow and the content is not cut.
        view.setClipToOutline(true);
    }
}
