/*
 * Stand-in for Baidu's map SDK (com.baidu.mapapi, not served here): the changes of the map's status.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(final MapStatus mapStatus) {
        return new MapStatusUpdate(status -> new MapStatus(mapStatus.target != null ? mapStatus.target : status.target, mapStatus.zoom));
    }

    public static MapStatusUpdate newLatLng(final LatLng latLng) {
        return new MapStatusUpdate(status -> new MapStatus(latLng, status.zoom));
    }

    public static MapStatusUpdate zoomBy(final float amount) {
        return new MapStatusUpdate(status -> new MapStatus(status.target, status.zoom + amount));
    }
}
