/*
 * Stand-in for Baidu's location SDK (com.baidu.location, a device service, not served here): receives the fixes.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
