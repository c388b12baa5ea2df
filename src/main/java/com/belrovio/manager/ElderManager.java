package com.belrovio.manager;

/**
 * The elder mode: big single-column goods rows. It is a setting the user turns on.
 */
public class ElderManager {

    public static final String KEY_ELDER_MODE = "elder_mode";

    /** @return whether the elder mode is on */
    public static boolean a() {
        // A missing key reads false, so the mode is off until the user turns it on.
        return SPManager.getInstance().getBoolean(KEY_ELDER_MODE, false);
    }
}
