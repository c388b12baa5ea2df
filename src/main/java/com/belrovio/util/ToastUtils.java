package com.belrovio.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Shows msg briefly; an empty msg shows nothing.
     */
    public static void show(Context context, String msg) {
        showWithDuration(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG; from another thread the toast shows
     *                 on the main thread
     */
    public static void showWithDuration(Context context, String msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Keeps the application context rather than the caller's, so a posted toast never holds
        // the caller's context until it runs.
        final Context app = context.getApplicationContext();
        // Toasts are made on the main thread; from any other thread the toast is posted there and
        // shows later, not before this returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, duration).show());
        }
    }

    /**
     * The points won: "title +score unitText".
     */
    public static void showIntegralToast(Context context, String title, String score, String unitText) {
        // Example: title "Check-in", score "10", unitText "pts" gives "Check-in +10pts". A null
        // title drops its space, giving "+10pts".
        show(context, (title == null ? "" : title + " ") + "+" + (score == null ? "" : score) + (unitText == null ? "" : unitText));
    }
}
