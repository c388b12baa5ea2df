package com.drasavio;

/**
 * Values the app's screens share while it runs.
 */
public class abhsAppConstants {

    /**
     * The hash of the app template shown; sent with the template request so that the server
     * answers hasdata 0 while it is unchanged. "" asks for the template whatever it is.
     */
    public static String defaultToken = "";
    /** Set once a payment has finished (paid), read when the confirm order shows again. */
    public static boolean isPayFinished;
    /** Set when an order changed out of sight; the custom order detail reloads on its return. */
    public static boolean orderNeedRefresh;
    /** Set when a payment left the app; the new order detail asks the server's pay status on its return. */
    public static boolean shouldCheckPayStatus;

    /**
     * @return whether a fan price (rebate) is worth showing: a number above 0
     */
    public static boolean shouldShowFanPrice(String fanPrice) {
        try {
            return fanPrice != null && Double.parseDouble(fanPrice.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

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
