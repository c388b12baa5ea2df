/*
 * Stand-in for Baidu's search SDK (com.baidu.mapapi.search, an outside server, not served here): the answer to an address search
 * (not asked here).
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
