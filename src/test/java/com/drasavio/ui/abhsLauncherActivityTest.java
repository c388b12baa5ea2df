/*
 * Checks where the launcher sends the user. On the first run it shows the agreement dialog, and
 * the answer is stored under USER_SERVICE either way. After that it opens the guide or the ad
 * screen depending on the stored version_code. Both helpers only create the launcher, which is
 * enough for it to decide and start the next screen.
 */
package com.drasavio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.belrovio.manager.SPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class abhsLauncherActivityTest {

    private String nextScreen() {
        // Only create() is run; the launcher starts its next screen from there, without the dialog
        // once the agreement has been answered.
        abhsLauncherActivity launcher = Robolectric.buildActivity(abhsLauncherActivity.class).create().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    /** Opens the launcher, which asks for the agreement, and answers with the given button. */
    private String answerAgreement(int button) {
        abhsLauncherActivity launcher = Robolectric.buildActivity(abhsLauncherActivity.class).create().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing starts while the dialog is open; the next screen waits for the answer.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        dialog.getButton(button).performClick();
        // Runs work queued on the main looper after the click, before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theFirstRunAsksForTheUserAgreementOnce() {
        assertEquals(abhsGuidanceActivity.class.getName(), answerAgreement(DialogInterface.BUTTON_NEGATIVE));
        // The default true makes a missing key fail the check, so this proves false was stored
        // even on refusal.
        assertFalse(SPManager.getInstance().getBoolean(abhsLauncherActivity.USER_SERVICE, true));
        ShadowDialog.reset();
        assertEquals(abhsGuidanceActivity.class.getName(), nextScreen());
        assertNull("asked again", ShadowDialog.getLatestDialog());

        shadowOf(Looper.getMainLooper()).idle();
        // Wiping the preferences file makes the next launch a first run again, so the dialog shows
        // once more.
        RuntimeEnvironment.getApplication().getSharedPreferences("drasavio_sp", 0).edit().clear().commit();
        assertEquals(abhsGuidanceActivity.class.getName(), answerAgreement(DialogInterface.BUTTON_POSITIVE));
        assertTrue(SPManager.getInstance().getBoolean(abhsLauncherActivity.USER_SERVICE, false));
    }

    @Test
    public void theGuideOpensUntilItHasBeenSeenForVersion12() {
        SPManager.getInstance().putBoolean(abhsLauncherActivity.USER_SERVICE, true);
        assertEquals(abhsGuidanceActivity.class.getName(), nextScreen());
        SPManager.getInstance().putInt("version_code", 11);
        assertEquals(abhsGuidanceActivity.class.getName(), nextScreen());
        SPManager.getInstance().putInt("version_code", 12);
        assertEquals(abhsAdActivity.class.getName(), nextScreen());
    }
}
