package com.drasavio.manager;

import android.app.Activity;

import com.belrovio.manager.abhsBaseShareManager;
import com.belrovio.manager.abhsShareMedia;

/**
 * The app's shares, through abhsBaseShareManager.
 */
public class abhsShareManager {

    /**
     * Shares a web page (title, description, url, thumbnail) to the media; nothing answers back.
     */
    public static void shareWebPage(Activity activity, abhsShareMedia media, String title, String desc, String url, String thumbUrl) {
        // The last argument is null, so this caller gets nothing back from the share.
        abhsBaseShareManager.shareWebPage(activity, media, title, desc, url, thumbUrl, null);
    }
}
