/*
 * Stand-in for com.kaola.api.KaolaLaunchHelper (Kaola's SDK, not served here): the Kaola app is
 * not here, so launching a link only logs it.
 */
package com.kaola.api;

import android.app.Activity;
import android.util.Log;

public class KaolaLaunchHelper {

    /** Opens the link in the Kaola app. */
    public static void d(Activity activity, String url) {
        Log.d("KaolaLaunchHelper", "launch " + url);
    }
}
