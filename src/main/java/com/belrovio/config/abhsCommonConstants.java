package com.belrovio.config;

public class abhsCommonConstants {

    public static String appVersion = "1.1.2";
    /** The config parts the app asks the mine-page config for. */
    public static final String CFG_PARAM = "cfg,index";

    /** Whether rewards show as gold coins; no setting turns it on in this build. */
    public static boolean isGoldShowType;

    /** Whether the team page may still ask for the WeChat id in this process (it asks once). */
    public static boolean fillWechatDialogEnabled = true;

    /**
     * The system's user agent with the app's name and version.
     */
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        // If http.agent is "Dalvik/2.1.0", this gives "Dalvik/2.1.0 drasavio/1.1.2". With no
        // http.agent it gives just "drasavio/1.1.2".
        return (agent == null ? "" : agent + " ") + "drasavio/" + appVersion;
    }
}
