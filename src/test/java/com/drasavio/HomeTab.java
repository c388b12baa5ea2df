package com.drasavio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.AppServer;

/**
 * The home screen as the app opens it, its 首页 tab, against the server stand-in.
 */
public class HomeTab {

    public final ActivityController<abhsHomeActivity> controller;
    public final abhsHomeActivity activity;

    private HomeTab() {
        // setup() runs create, start and resume.
        controller = Robolectric.buildActivity(abhsHomeActivity.class).setup();
        activity = controller.get();
        // The 首页 page is set only after the template arrives, so callers of start() can rely on
        // it.
        TestServer.await(() -> activity.pages[abhsHomeActivity.TAB_HOME] != null);
    }

    /**
     * The server's demo state back, and what the app keeps in memory from an earlier start
     * (settings are new for each test, these are not); signed in as the demo user.
     */
    public static AppServer reset() {
        AppServer server = TestServer.start();
        server.home.reset();
        server.mine.reset();
        // A static that outlives the test's application; cleared so a token from an earlier test
        // is not sent.
        abhsAppConstants.defaultToken = "";
        // After the resets, so the signed-in user is the reset demo user.
        TestServer.signIn();
        return server;
    }

    public static HomeTab start() {
        return new HomeTab();
    }

    /** @return the home page 首页 shows, once it has one of the type */
    public <T extends Fragment> T homePage(Class<T> type) {
        // Waits rather than checks once, because the page inside the control is added only after
        // answers arrive.
        TestServer.await(() -> type.isInstance(shown()));
        return type.cast(shown());
    }

    private Fragment shown() {
        Fragment control = activity.pages[abhsHomeActivity.TAB_HOME];
        // Null until the control is added, since its child manager cannot be used before then.
        return control != null && control.isAdded() ? control.getChildFragmentManager().findFragmentById(R.id.fl_content) : null;
    }

    /** Lets the delayed work (the bottom notice, 500 ms after the page) run. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** @return the texts shown under the view, in their order */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only VISIBLE TextViews count, empty ones included. A ViewGroup's own visibility is not
        // checked, so visible children of a hidden group are listed.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public void close() {
        // Answers still in flight land while the pages exist, not after destroy.
        TestServer.settle();
        controller.pause().stop().destroy();
    }
}
