package com.drasavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.belrovio.entity.eventbus.abhsConfigUiUpdateMsg;
import com.didi.drouter.api.DRouter;
import com.drasavio.ui.newHomePage.abhsHomePageControlFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class abhsHomeActivityTest {

    @After
    public void tearDown() {
        // 我的 sends its requests; they are answered within the test.
        TestServer.settle();
    }

    /**
     * Starts the path through DRouter on the application and takes the intent Robolectric recorded
     * for it; null when the path started nothing.
     */
    private Intent routed(String path) {
        DRouter.build(path).start(RuntimeEnvironment.getApplication());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theHomeRouteOpensTheHomeScreenAndTabsSwitchItsPages() {
        // Routed before the server starts, because TestServer.start() drains the started-activity
        // queue and would drop this intent.
        Intent intent = routed("/android/HomePage");
        TestServer.start();
        abhsHomeActivity home = Robolectric.buildActivity(abhsHomeActivity.class, intent).setup().get();
        // The home page appears asynchronously, so wait for it on the main looper, for up to ten
        // seconds.
        TestServer.await(() -> home.pages[abhsHomeActivity.TAB_HOME] != null);
        RadioButton mine = home.findViewById(R.id.rb_home_mine);
        assertTrue(home.pages[abhsHomeActivity.TAB_HOME] instanceof abhsHomePageControlFragment);
        assertEquals("我的", mine.getText().toString());
        assertTrue(home.pages[abhsHomeActivity.TAB_HOME].isAdded());
        // The 我的 page does not exist until its tab is first chosen.
        assertNull(home.pages[abhsHomeActivity.TAB_MINE]);

        // Choosing 我的 creates its page and hides the home page rather than removing it; the next
        // block checks the switch back.
        mine.performClick();
        assertFalse(home.pages[abhsHomeActivity.TAB_MINE].isHidden());
        assertTrue(home.pages[abhsHomeActivity.TAB_HOME].isHidden());

        ((RadioButton) home.findViewById(R.id.rb_home_page)).performClick();
        assertFalse(home.pages[abhsHomeActivity.TAB_HOME].isHidden());
        assertTrue(home.pages[abhsHomeActivity.TAB_MINE].isHidden());
    }

    @Test
    public void afterReCreationEachTabHasOnePageAndTheSelectedTabShowsItsPageAlone() {
        TestServer.start();
        ActivityController<abhsHomeActivity> controller = Robolectric.buildActivity(abhsHomeActivity.class).setup();
        TestServer.await(() -> controller.get().pages[abhsHomeActivity.TAB_HOME] != null);
        ((RadioButton) controller.get().findViewById(R.id.rb_home_mine)).performClick();
        // Recreated after choosing 我的, so both pages were added before and the selected tab must
        // carry over.
        controller.recreate();
        abhsHomeActivity home = controller.get();
        TestServer.await(() -> home.pages[abhsHomeActivity.TAB_HOME] != null);
        List<Fragment> inContent = home.getSupportFragmentManager().getFragments();
        // Two means each tab kept one page; restored fragments added next to new ones would make
        // three or four.
        assertEquals(2, inContent.size());
        assertTrue(inContent.contains(home.pages[abhsHomeActivity.TAB_HOME]));
        assertTrue(inContent.contains(home.pages[abhsHomeActivity.TAB_MINE]));
        assertTrue(home.pages[abhsHomeActivity.TAB_HOME].isHidden());
        assertFalse(home.pages[abhsHomeActivity.TAB_MINE].isHidden());

        ((RadioButton) home.findViewById(R.id.rb_home_page)).performClick();
        assertFalse(home.pages[abhsHomeActivity.TAB_HOME].isHidden());
        assertTrue(home.pages[abhsHomeActivity.TAB_MINE].isHidden());
    }

    @Test
    public void aTemplateRefreshedWhileTheHomeScreenIsInTheBackgroundShowsItsPageOnReturn() {
        TestServer.start();
        ActivityController<abhsHomeActivity> controller = Robolectric.buildActivity(abhsHomeActivity.class).setup();
        abhsHomeActivity home = controller.get();
        TestServer.await(() -> home.pages[abhsHomeActivity.TAB_HOME] != null);
        // Stopped first, so the refresh arrives while the screen is in the background.
        controller.pause().stop();
        EventBus.getDefault().postSticky(new abhsConfigUiUpdateMsg(0));
        // The refresh drops the home page at once; a new one is expected only once the screen
        // comes back.
        assertNull(home.pages[abhsHomeActivity.TAB_HOME]);

        controller.start().resume();
        assertTrue(home.pages[abhsHomeActivity.TAB_HOME].isAdded());
    }

    @Test
    public void aRouteOpensTheClassItsTableNamesAndAnUnknownPathNothing() {
        // The route table maps this path to the address list class; an unknown path starts no
        // activity, so routed() gives null.
        assertEquals("com.drasavio.ui.liveOrder.abhsAddressListActivity",
                routed("/android/AddressListPage").getComponent().getClassName());
        assertNull(routed("/android/NoSuchPage"));
    }
}
