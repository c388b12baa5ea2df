/*
 * Gives each screen one lazily built progress dialog and one lazily built permission manager, and
 * hands the system's permission answers on to that manager. onDestroy dismisses the dialog before
 * the screen goes away.
 */
package com.belrovio.base;

import android.app.ProgressDialog;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.belrovio.manager.abhsPermissionManager;

/**
 * Base of the app's screens: the progress dialog shown while a request runs.
 */
public class abhsBaseAbActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    private abhsPermissionManager permissionManager;

    /**
     * Asks this screen's user for permissions; the answers come back through this screen.
     */
    public abhsPermissionManager getPermissionManager() {
        // Built on first use and then reused, so the answers forwarded below reach the same
        // manager that asked.
        if (permissionManager == null) {
            permissionManager = new abhsPermissionManager(this);
        }
        return permissionManager;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getPermissionManager().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // On a finishing screen the dialog is still built but not shown.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Does nothing when the dialog was never built or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
