/*
 * Stand-in for com.hjy.moduletencentad.listener.PangolinNativeLoadListener (the app's ad SDK
 * module, not buildable here): the callbacks of a native ad load.
 */
package com.hjy.moduletencentad.listener;

import com.hjy.moduletencentad.UniAdWraper;

public interface PangolinNativeLoadListener {

    void onSuccess(UniAdWraper ad);

    /** The ad asks to be shown again after delay milliseconds. */
    void onRefresh(int delay);

    void onDismiss();
}
