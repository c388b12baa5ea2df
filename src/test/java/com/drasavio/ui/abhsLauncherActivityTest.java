package com.drasavio.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belrovio.manager.SPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class abhsLauncherActivityTest {

    private String nextScreen() {
        abhsLauncherActivity launcher = Robolectric.buildActivity(abhsLauncherActivity.class).create().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void theGuideOpensUntilItHasBeenSeenForVersion12() {
        assertEquals(abhsGuidanceActivity.class.getName(), nextScreen());
        SPManager.getInstance().putInt("version_code", 11);
        assertEquals(abhsGuidanceActivity.class.getName(), nextScreen());
        SPManager.getInstance().putInt("version_code", 12);
        assertEquals(abhsAdActivity.class.getName(), nextScreen());
    }
}
