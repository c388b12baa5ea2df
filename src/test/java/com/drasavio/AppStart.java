package com.drasavio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.AppServer;

/**
 * The program's start under Robolectric, its host (README: the start command). Starts the server
 * stand-in, signs in, launches the LAUNCHER activity and follows the screens the app opens, as a
 * user who waits or taps 跳过, to the home screen (waiting for 首页 to show); prints each screen's class and visible text and
 * saves the home screen as target/home.png. On this first run the launcher asks for the user agreement: 同意 is tapped. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Bounds the walk, so screens that keep opening each other still end; the assertion after the
     * loop then fails.
     */
    private static final int MAX_SCREENS = 10;
    /**
     * nextScreen checks at looper times 0 through 10 s before it looks for 跳过, so a screen that
     * opens the next within ten seconds is never tapped.
     */
    private static final int MAX_WAIT_SECONDS = 10;

    @Test
    public void start() throws Exception {
        AppServer server = TestServer.start();
        System.out.println("server stand-in: " + server.url());
        TestServer.signIn();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // Ends at the first home screen, after MAX_SCREENS screens, or when a screen opens
        // nothing.
        for (int i = 0; i < MAX_SCREENS && intent != null && !(screen instanceof abhsHomeActivity); i++) {
            // The intent is passed on so its extras reach the screen; setup() runs create, start
            // and resume.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Runs the work the launch posted before any text is read or any dialog is looked for.
            shadowOf(Looper.getMainLooper()).idle();
            if (screen instanceof abhsHomeActivity) {
                // The home screen's text arrives only after the template and the page's answers,
                // so reading it at once would print a bare screen.
                waitForHomeTab((abhsHomeActivity) screen);
            }
            System.out.println("== " + screen.getClass().getName());
            // A screen that finished during setup is passed through without reading its window.
            System.out.println(screen.isFinishing() ? "(closes at once)"
                    : String.join(" | ", visibleText(screen.getWindow().getDecorView(), new ArrayList<>())));
            // getLatestDialog may belong to an earlier screen; agree ignores it unless it is still
            // showing and has 同意.
            agree(ShadowDialog.getLatestDialog());
            intent = nextScreen(app, screen);
        }
        // The loop also ends on a null intent or on MAX_SCREENS, neither of which reaches home.
        assertTrue("the home screen was not reached", screen instanceof abhsHomeActivity);
        File png = new File("target/home.png");
        save(screen.getWindow().getDecorView(), png);
        System.out.println("saved " + png.getAbsolutePath());
    }

    /** Waits for 首页 to get its page (after the template) and for the page's answers to arrive. */
    private static void waitForHomeTab(abhsHomeActivity home) throws InterruptedException {
        // 30 rounds of 100 ms looper time and 50 ms real sleep: 3 s of delayed work and at least
        // 1.5 s for the network threads to answer.
        TestServer.await(() -> home.pages[abhsHomeActivity.TAB_HOME] != null);
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** A dialog that asks for the user agreement (the first run's launcher) gets 同意 tapped. */
    private static void agree(Dialog dialog) {
        // Null for no dialog, a closed one, or one without a shown 同意.
        View agree = dialog == null || !dialog.isShowing() ? null : findText(dialog.getWindow().getDecorView(), "同意");
        if (agree != null) {
            System.out.println("dialog: " + String.join(" | ", visibleText(dialog.getWindow().getDecorView(), new ArrayList<>())));
            System.out.println("(taps 同意)");
            agree.performClick();
            // Runs what the tap posted, such as the dialog closing and the launcher going on.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the screen to open the next one; a screen that waits for the user gets 跳过 tapped. */
    private static Intent nextScreen(Application app, Activity screen) {
        // Inclusive bound: eleven checks, with one second of looper time idled after each.
        for (int second = 0; second <= MAX_WAIT_SECONDS; second++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Exact text only, so a label such as "跳过 3" does not match.
        View skip = findText(screen.getWindow().getDecorView(), "跳过");
        if (skip == null) {
            // Null ends the walk in start().
            return null;
        }
        System.out.println("(taps 跳过)");
        skip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // May still be null if the tap opened nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Depth-first, into the list given, which is also returned. A hidden view's whole subtree is
     * skipped, and empty texts are left out.
     */
    private static List<String> visibleText(View view, List<String> texts) {
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    private static View findText(View view, String text) {
        // contentEquals compares the shown CharSequence, so styled text matches too; the first
        // match in depth-first order wins.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void save(View decor, File png) throws Exception {
        DisplayMetrics metrics = decor.getResources().getDisplayMetrics();
        // Exact specs at the display size: "w360dp-h640dp-xhdpi" gives 720 × 1280 px, whatever the
        // window last laid out.
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates "target" if needed; save fails on a relative path without a parent.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless; the quality argument has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
