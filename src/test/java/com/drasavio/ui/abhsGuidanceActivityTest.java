/*
 * Drives the guide screen under Robolectric: each test builds it, acts on its pager or skip view,
 * then checks the stored version_code and the screen the application was asked to start next.
 * Sign-in state decides the target: after a skip while signed in it is home, and after a page tap
 * while signed out it is the login screen. In both cases the guide finishes.
 */
package com.drasavio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.belrovio.manager.SPManager;
import com.drasavio.R;
import com.drasavio.TestServer;
import com.drasavio.abhsHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class abhsGuidanceActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    private abhsGuidanceActivity guide() {
        // setup() runs the activity through create, start and resume, so the pager has laid out
        // its first page before a test reads child 0.
        return Robolectric.buildActivity(abhsGuidanceActivity.class).setup().get();
    }

    private String nextScreen() {
        // Reads and consumes the application's next started intent; it assumes one was started,
        // since getComponent is called on the result.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theGuideShowsThreePagesOfArt() {
        abhsGuidanceActivity guide = guide();
        assertEquals(3, guide.vpIntroduce.getAdapter().getCount());
        ImageView first = guide.vpIntroduce.getChildAt(0).findViewById(R.id.iv_item_introduce);
        assertNotNull(first.getDrawable());
    }

    @Test
    public void skippingWhenSignedInOpensHome() {
        TestServer.signIn();
        abhsGuidanceActivity guide = guide();
        guide.tv_skip.performClick();

        assertEquals(12, SPManager.getInstance().getInt("version_code", 0));
        assertEquals(abhsHomeActivity.class.getName(), nextScreen());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void tappingAPageWhenSignedOutOpensLoginAndCloses() {
        abhsGuidanceActivity guide = guide();
        guide.vpIntroduce.getChildAt(0).performClick();

        assertEquals(12, SPManager.getInstance().getInt("version_code", 0));
        assertEquals("com.drasavio.ui.user.abhsLoginActivity", nextScreen());
        assertTrue(guide.isFinishing());
    }
}
