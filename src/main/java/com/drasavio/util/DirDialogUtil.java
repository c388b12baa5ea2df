package com.drasavio.util;

import android.app.Dialog;

/**
 * The dialog shown over the home while its template loads; dismiss closes the one shown.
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
        dialog = null;
    }
}
