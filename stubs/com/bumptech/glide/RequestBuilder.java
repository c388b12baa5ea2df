/*
 * Stand-in for Glide's RequestBuilder: fetches the url (or reads the local file a path or a
 * file: url names) and shows the decoded image in the view.
 * A failed load shows the options' error picture, if any, else leaves the view as it is.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps no cache, so each call loads again, and it reads local files at once on the calling
 * thread, where Glide loads them in the background.
 */
public class RequestBuilder {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public RequestBuilder placeholder(int resId) {
        options.placeholder(resId);
        return this;
    }

    public RequestBuilder error(int resId) {
        options.error(resId);
        return this;
    }

    public void into(final ImageView view) {
        if (options.placeholderRes != 0) {
            view.setImageResource(options.placeholderRes);
        }
        if (options.centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        view.setTag(url);
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            Bitmap bitmap = BitmapFactory.decodeFile(url.startsWith("file:") ? android.net.Uri.parse(url).getPath() : url);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            } else if (options.errorRes != 0) {
                view.setImageResource(options.errorRes);
            }
            return;
        }
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (options.errorRes != 0) {
                    new Handler(Looper.getMainLooper()).post(() -> view.setImageResource(options.errorRes));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] bytes = response.body().bytes();
                final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // A body that does not decode leaves the view as it is, where Glide would show the
                // error picture.
                if (bitmap == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A view reused for another url keeps the newer image.
                        if (url.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }
}
