/*
 * Stand-in for com.wang.avi.CommonLoadingView (the app's AVLoadingIndicatorView, not served
 * here): a spinner that turns between start and stop.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CommonLoadingView extends ProgressBar {

    public CommonLoadingView(Context context) {
        this(context, null);
    }

    public CommonLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void start() {
        setVisibility(VISIBLE);
    }

    public void stop() {
        setVisibility(GONE);
    }
}
