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

    /** A comment's picture at thumbnail size: a Taobao CDN picture gets the CDN's 200x200 form. */
    public static String resizeCommentPicUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.contains("alicdn.com") && !url.endsWith("_200x200.jpg") ? url + "_200x200.jpg" : url;
    }
}
