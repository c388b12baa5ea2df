/*
 * Stand-in for com.hjy.moduletencentad.listener.OnAdPlayListener (the app's ad SDK module, not
 * buildable here): the callbacks of a reward video.
 */
package com.hjy.moduletencentad.listener;

public interface OnAdPlayListener {

    void onShow();

    void onReward();

    void onError(String error);
}
