package com.drasavio.manager;

import com.belrovio.BaseApplication;
import com.belrovio.act.ICommonRouterService;
import com.belrovio.entity.common.abhsRouteInfoBean;

/**
 * The app's ICommonRouterService: routes through abhsPageManager. ServiceLoader registers it.
 */
public class abhsCommonRouterService implements ICommonRouterService {

    @Override
    public void navigate(abhsRouteInfoBean routeInfo) {
        // Routes from the application context, so there is no Activity here to start from.
        abhsPageManager.openRoute(BaseApplication.getInstance(), routeInfo);
    }
}
