package com.belrovio;

/**
 * Device facts that the request headers may carry; they stay unknown until the user allows
 * sharing device info.
 */
public class CommonConstant {
    /**
     * These are per-process statics, so every value returns to these defaults when the process
     * restarts.
     */
    public static boolean deviceInfoEnabled = false;
    public static boolean deviceIdEnabled = false;
    public static String channel = "";
    public static String imei = "";
    public static String oaid = "";
    public static String utdid = "";
    /** Whether the user has agreed to the user agreement, as last read from the settings. */
    public static boolean v;
}
