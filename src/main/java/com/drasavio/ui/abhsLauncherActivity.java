package com.drasavio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belrovio.manager.SPManager;

/**
 * The launcher: the guide until it has been seen for this version, the splash ad after.
 */
public class abhsLauncherActivity extends Activity {

    /**
     * The version whose guide abhsGuidanceActivity.enterApp records as seen.
     */
    public static final int GUIDANCE_VERSION = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean guideSeen = SPManager.getInstance().getInt("version_code", 0) >= GUIDANCE_VERSION;
        startActivity(new Intent(this, guideSeen ? abhsAdActivity.class : abhsGuidanceActivity.class));
        finish();
    }
}
