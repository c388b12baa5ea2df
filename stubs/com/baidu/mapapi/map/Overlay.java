/*
 * Stand-in for Baidu's map SDK (com.baidu.mapapi, not served here): a thing drawn on the map.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
