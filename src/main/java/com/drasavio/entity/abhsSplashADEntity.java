package com.drasavio.entity;

import com.belrovio.entity.common.abhsRouteInfoBean;

/**
 * The splash ad: a normal and a tall image, seconds to show it, and where a tap leads.
 */
public class abhsSplashADEntity {
    private String native_launch1_image;
    private String native_launch6_image;
    /**
     * Seconds to show the ad. An int, so a missing value reads 0.
     */
    private int native_interval;
    /**
     * The route for a tap; null when none is sent.
     */
    private abhsRouteInfoBean native_extends;

    public String getNative_launch1_image() {
        return native_launch1_image;
    }

    public String getNative_launch6_image() {
        return native_launch6_image;
    }

    public int getNative_interval() {
        return native_interval;
    }

    public abhsRouteInfoBean getNative_extends() {
        return native_extends;
    }
}
