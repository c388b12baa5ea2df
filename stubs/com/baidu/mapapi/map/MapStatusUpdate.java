/*
 * Stand-in for Baidu's map SDK (com.baidu.mapapi, not served here): a change of the map's status.
 */
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    interface Change {
        MapStatus apply(MapStatus status);
    }

    final Change change;

    MapStatusUpdate(Change change) {
        this.change = change;
    }
}
