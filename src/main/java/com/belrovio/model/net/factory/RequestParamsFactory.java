/*
 * Builds a GET url by adding params to its query through Uri.Builder, keeping any query the url
 * already has.
 */
package com.belrovio.model.net.factory;

import android.net.Uri;

import java.util.Map;

public class RequestParamsFactory {

    /**
     * Appends each param to the url's query, encoded.
     */
    public static String appendParams(String url, Map<String, Object> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // A null value becomes the text "null".
            builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build().toString();
    }
}
