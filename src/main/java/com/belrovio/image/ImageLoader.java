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
        imageView.setImageResource(defaultRes);
        loadImage(context, imageView, url);
    }

    /** As loadImageWithDefault, the view's corners rounded by radius dp. */
    public static void loadRoundImage(Context context, ImageView imageView, String url, int radius, int defaultRes) {
        clip(imageView, radius * context.getResources().getDisplayMetrics().density);
        loadImageWithDefault(context, imageView, url, defaultRes);
    }

    /** As loadImageWithDefault, in a circle. */
    public static void loadAvatar(Context context, ImageView imageView, String url, int defaultRes) {
        clip(imageView, -1);
        loadImageWithDefault(context, imageView, url, defaultRes);
    }

    public static RequestManager getRequestManager(Context context) {
        return Glide.with(context);
    }

    /** Clips the view to a rounded rectangle; a radius below 0 makes a circle. */
    private static void clip(ImageView view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                float r = radius < 0 ? Math.min(v.getWidth(), v.getHeight()) / 2f : radius;
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), r);
            }
        });
        view.setClipToOutline(true);
    }
}
