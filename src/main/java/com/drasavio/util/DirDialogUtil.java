package com.drasavio.util;

import android.app.Dialog;

/**
 * A dialog that closes once the home's template has arrived; dismiss closes the one kept, if
 * any (nothing in this build shows one).
 */
public class DirDialogUtil {

    private static final DirDialogUtil INSTANCE = new DirDialogUtil();

    public Dialog dialog;

    public static DirDialogUtil getInstance() {
        return INSTANCE;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when not showing, so a dialog is never kept past dismiss.
        dialog = null;
    }
}
