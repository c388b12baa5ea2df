package com.belrovio.manager;

/**
 * Texts the app's owner may put in place of the built-in ones; none is set until a config sets
 * them.
 */
public class TextCustomizedManager {

    /** Whether custom texts are on. */
    public static boolean customized;
    /** The custom prefix of the upgrade earning (in place of 升级赚￥). */
    public static String upgradeText = "";
    /** The custom prefix of the rebate (in place of the fan price text and ￥). */
    public static String rebateText = "";

    /** The custom text of the buy button (in place of 购买). */
    public static String buyText = "";
    /** The custom text of the share button (in place of 分享赚). */
    public static String shareText = "";
    /** The custom label of the balance (in place of 可用余额 (元)). */
    public static String balanceDes = "";
    /** "0" hides the balance on the mine page. */
    public static String balanceSwitch = "";
    /** "1" shows the mine page's 提现 button. */
    public static String withdrawSwitch = "";

    public static String getBalanceDes() {
        return balanceDes;
    }

    public static String getBalanceSwitch() {
        return balanceSwitch;
    }

    public static String getWithdrawSwitch() {
        return withdrawSwitch;
    }

    public static String getBuyText() {
        return buyText;
    }

    public static String getShareText() {
        return shareText;
    }

    /**
     * Each text stays "" until a config sets it, even while customized is true.
     */
    public static boolean isCustomized() {
        return customized;
    }

    /** @return the custom upgrade prefix */
    public static String s() {
        // "" until a config sets it, like the fields above.
        return upgradeText;
    }

    /** @return the custom rebate prefix */
    public static String c() {
        return rebateText;
    }
}
