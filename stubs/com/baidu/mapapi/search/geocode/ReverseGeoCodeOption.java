/*
 * Stand-in for Baidu's search SDK (com.baidu.mapapi.search, an outside server, not served here): the point whose address is asked.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
