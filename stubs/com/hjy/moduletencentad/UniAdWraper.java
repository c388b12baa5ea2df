/*
 * Stand-in for com.hjy.moduletencentad.UniAdWraper (the app's ad SDK module, not buildable here):
 * a loaded native ad. There are no ads, so none is ever made.
 */
package com.hjy.moduletencentad;

import android.view.View;

public class UniAdWraper {

    public View getAdView() {
        return null;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
