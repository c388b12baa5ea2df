/*
 * Stand-in for com.flyco.tablayout.listener.OnTabSelectListener (FlycoTabLayout as the app forked
 * it, not served here). A tap on another tab calls onTabSelect, then switches the pager when c
 * answers true; a tap on the current tab calls onTabReselect.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);

    /** @return whether the tap switches the pager to the tab */
    boolean c(int position);
}
