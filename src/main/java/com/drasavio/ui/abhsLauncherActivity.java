package com.drasavio.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.belrovio.manager.SPManager;

/**
 * The launcher: on the first run it asks once for the user agreement (不同意 leaves browse-only mode);
 * then the guide until it has been seen for this version, the splash ad after.
 */
public class abhsLauncherActivity extends Activity {

    /**
     * The version whose guide abhsGuidanceActivity.enterApp records as seen.
     */
    public static final int GUIDANCE_VERSION = 12;

    /**
     * Whether the user agreed to the user agreement (abhsBaseCommodityAdapter opens goods only then).
     */
    public static final String USER_SERVICE = "12USER_SERVICE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tests presence, not the answer: a stored 不同意 (false) also skips the dialog, so the
        // question is asked only once.
        if (SPManager.getInstance().contains(USER_SERVICE)) {
            next();
            return;
        }
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog can't be cancelled, so one of the two buttons always answers. Only 同意
                // stores true.
                SPManager.getInstance().putBoolean(USER_SERVICE, which == DialogInterface.BUTTON_POSITIVE);
                next();
            }
        };
        new AlertDialog.Builder(this)
                .setTitle("用户协议")
                .setMessage("请阅读并同意用户协议。不同意时仅有浏览功能。")
                .setCancelable(false)
                .setNegativeButton("不同意", answer)
                .setPositiveButton("同意", answer)
                .show();
    }

    private void next() {
        // A missing version_code reads as 0, so the guide shows until 12 or more is stored.
        boolean guideSeen = SPManager.getInstance().getInt("version_code", 0) >= GUIDANCE_VERSION;
        startActivity(new Intent(this, guideSeen ? abhsAdActivity.class : abhsGuidanceActivity.class));
        // Finished so that back doesn't return to the launcher.
        finish();
    }
}
