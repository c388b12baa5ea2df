package com.belrovio.act;

import com.belrovio.BaseActivity;

/**
 * Base of the screens that show a web page: the native loading view, and whether the page is
 * handed the clipboard each time it comes back to the front.
 */
public abstract class abhsBaseApiLinkH5Activity extends BaseActivity {

    /** Whether the page gets ds_enterForeground with the clipboard when it comes to the front. */
    public boolean needNotifyForeground = true;

    /** The page turns the clipboard hand-over on or off. */
    public void updateLoginState(boolean clipBoardEnabled) {
        // Holds until the page calls again; it starts true, so the hand-over is on before the page
        // says otherwise.
        needNotifyForeground = clipBoardEnabled;
    }

    /**
     * Uses the screen's single progress dialog, so the native view and the page share one dialog.
     */
    public void setLoadingVisible(boolean visible) {
        if (visible) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }
}
