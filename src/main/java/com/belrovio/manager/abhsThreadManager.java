package com.belrovio.manager;

import android.os.Handler;
import android.os.Looper;

/**
 * One instance, holding a Handler on the main looper.
 */
public class abhsThreadManager {

    private static final abhsThreadManager INSTANCE = new abhsThreadManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static abhsThreadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the task now when called on the main thread, else posts it there.
     */
    public void runOnMainThread(Runnable task) {
        // On the main thread the task runs before this method returns; from any other thread it
        // runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
