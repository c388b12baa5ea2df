/*
 * Stand-in for Baidu's map SDK (com.baidu.mapapi, not served here): a point of interest on the map;
 * the plain map here shows none, so none is ever tapped.
 */
package com.baidu.mapapi.map;

public class MapPoi {
}
