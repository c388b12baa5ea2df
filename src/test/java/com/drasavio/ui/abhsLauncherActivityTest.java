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

    @Test
    public void firstRunOpensTheGuide() {
        abhsLauncherActivity launcher = Robolectric.buildActivity(abhsLauncherActivity.class).create().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(abhsGuidanceActivity.class.getName(), next.getComponent().getClassName());
    }
}
