/*
 * Stand-in for com.kepler.jd.sdk.bean.KeplerAttachParameter (JD's Kepler SDK, not served here):
 * the values sent along when opening a JD page.
 */
package com.kepler.jd.sdk.bean;

import java.util.HashMap;
import java.util.Map;

public class KeplerAttachParameter {

    public final Map<String, String> values = new HashMap<>();

    public void putKeplerAttachParameter(String key, String value) {
        values.put(key, value);
    }
}
