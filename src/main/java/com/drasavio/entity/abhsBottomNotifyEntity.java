package com.drasavio.entity;

import com.belrovio.entity.common.abhsRouteInfoBean;
import com.belrovio.widget.marqueeview.MarqueeBean;

/**
 * One line of the home's bottom notice and where a tap on it leads.
 */
public class abhsBottomNotifyEntity extends MarqueeBean {
    /**
     * Final and set only in the constructor; a null passed in stays null.
     */
    private final abhsRouteInfoBean routeInfoBean;

    public abhsBottomNotifyEntity(abhsRouteInfoBean routeInfoBean) {
        this.routeInfoBean = routeInfoBean;
    }

    public abhsRouteInfoBean getRouteInfoBean() {
        return routeInfoBean;
    }
}
