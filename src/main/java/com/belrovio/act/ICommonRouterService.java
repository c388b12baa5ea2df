package com.belrovio.act;

import com.belrovio.entity.common.abhsRouteInfoBean;

/**
 * Opens a route for the base library, which does not know the app's pages. The app registers
 * its implementation with DRouter.
 */
public interface ICommonRouterService {

    /**
     * Each registered implementation decides which screen a route opens.
     */
    void navigate(abhsRouteInfoBean routeInfo);
}
