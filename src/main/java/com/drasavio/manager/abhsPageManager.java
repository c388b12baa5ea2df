package com.drasavio.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belrovio.entity.common.abhsRouteInfoBean;
import com.didi.drouter.api.DRouter;
import com.didi.drouter.api.Extend;

/**
 * Opens the app's pages, by their routes /android/{page}.
 */
public class abhsPageManager {

    public static final String ROUTE_PREFIX = "/android/";

    /**
     * Opens the home page as the only page of a new task.
     */
    public static void openHomePage(Context context) {
        DRouter.build(ROUTE_PREFIX + "HomePage")
                .putExtra(Extend.START_ACTIVITY_FLAGS, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start(context);
    }

    public static void startLoginPage(Context context) {
        DRouter.build(ROUTE_PREFIX + "LoginPage").start(context);
    }

    /**
     * Type "native" opens the route's page; other types open nothing.
     */
    public static void openRoute(Context context, abhsRouteInfoBean routeInfo) {
        if (TextUtils.equals(routeInfo.getType(), "native") && !TextUtils.isEmpty(routeInfo.getPage())) {
            DRouter.build(ROUTE_PREFIX + routeInfo.getPage()).start(context);
        }
    }
}
