/*
 * Stand-in for com.kepler.jd.Listener.OpenAppAction (JD's Kepler SDK, not served here): the
 * answer of opening a JD page.
 */
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
