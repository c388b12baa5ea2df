package com.belrovio.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Shows the default image until the url's image has loaded. */
    public static void loadImageWithDefault(Context context, ImageView imageView, String url, int defaultRes) {
        imageView.setImageResource(defaultRes);
        loadImage(context, imageView, url);
    }
}
