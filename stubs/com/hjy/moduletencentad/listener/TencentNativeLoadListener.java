/*
 * Stand-in for com.hjy.moduletencentad.listener.TencentNativeLoadListener (the app's ad SDK module,
 * not buildable here): the callbacks of a native ad load.
 */
package com.hjy.moduletencentad.listener;

import com.hjy.moduletencentad.UniAdWraper;

public interface TencentNativeLoadListener {

    void onSuccess(UniAdWraper ad);

    void onDismiss();
}
