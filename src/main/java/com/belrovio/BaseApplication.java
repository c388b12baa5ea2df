/*
 * Makes the running application reachable from static code and starts DRouter when the process
 * starts.
 */
package com.belrovio;

import android.app.Application;

import com.didi.drouter.api.DRouter;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before DRouter.init, so getInstance returns null only until onCreate has run.
        instance = this;
        DRouter.init(this);
    }
}
