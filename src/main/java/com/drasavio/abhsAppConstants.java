package com.drasavio;

/**
 * Values the app's screens share while it runs.
 */
public class abhsAppConstants {

    /**
     * The place the user last confirmed on the location page.
     */
    public static class UserLocation {
        public static double longitude;
        public static double latitude;
        public static String address = "";
        public static String cityCode = "";
    }
}
