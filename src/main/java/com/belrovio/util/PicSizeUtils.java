package com.belrovio.util;

import android.text.TextUtils;

/**
 * Picture addresses at list size: a Taobao CDN picture gets the CDN's 300x300 form; others stay
 * as they are.
 */
public class PicSizeUtils {

    public static final String LIST_SIZE = "_300x300.jpg";

    public static String resizePicUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("alicdn.com") && !url.endsWith(LIST_SIZE)) {
            return url + LIST_SIZE;
        }
        return url;
    }
}
