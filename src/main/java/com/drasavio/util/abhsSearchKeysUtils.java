/*
 * Requests search suggestions for a keyword through OkHttp and delivers the first word of each
 * suggestion entry to a listener on the activity's UI thread. The URL is the suggest host plus
 * fixed query parameters and the URL-encoded key. A network failure, a parse error or a missing
 * result list ends without any callback.
 */
package com.drasavio.util;

import android.app.Activity;
import android.net.Uri;

import com.belrovio.manager.abhsHostManager;
import com.belrovio.util.net.NetManager;
import com.drasavio.entity.commodity.abhsCommoditySearchKeywordBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 商品联想搜索获取
 */
public class abhsSearchKeysUtils {


    public interface OnResultListener {
        void onSuccess(List<String> words);
    }

    public static void searchKeywords(final Activity activity, final String key, final OnResultListener listener) {
        // Uri.encode percent-escapes the key, so spaces, & and non-ASCII characters do not break
        // the query string. The other parameters are fixed literals.
        String url = abhsHostManager.getInstance().getSuggestHost() + "sug?code=utf-8&q=" + Uri.encode(key) + "&_ksTS=1537438744083_997&k=1&area=c2c&bucketid=7";
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // Uses NetManager's shared OkHttp client. enqueue runs the callback on an OkHttp worker
        // thread, not on the UI thread.
        Call call = NetManager.getInstance().getClient().newCall(request);
        call.enqueue(new Callback() {
            // Network failures are dropped, so the listener is never told.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on the worker thread, because string() does blocking I/O and the body can
                // only be read once.
                final String content = response.body().string();
                // This catch covers only posting the Runnable. Exceptions inside run(), such as a
                // null result list, are caught inside run() and give no callback.
                try {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Gson gson = new Gson();
                                abhsCommoditySearchKeywordBean signEntity = gson.fromJson(content, abhsCommoditySearchKeywordBean.class);
                                List<String> words = new ArrayList<>();
                                List<List<String>> result = signEntity.getResult();
                                // Takes element 0 of each entry and skips null entries. For
                                // example, [["shoes","a"], null, ["shirt","b"]] gives [shoes,
                                // shirt]. An empty inner list throws, which the catch below
                                // swallows, so there is no callback.
                                for (int i = 0; i < result.size(); i++) {
                                    if (result.get(i) != null) {
                                        words.add(result.get(i).get(0));
                                    }
                                }

                                // Runs on the UI thread, so the listener can update views
                                // directly; the words list may be empty.
                                if (listener != null) {
                                    listener.onSuccess(words);
                                }
                            } catch (Exception e) {
                            }

                        }
                    });
                } catch (Exception e) {

                }
            }
        });

    }
}
