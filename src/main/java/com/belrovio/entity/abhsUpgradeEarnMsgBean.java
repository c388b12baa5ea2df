package com.belrovio.entity;

/**
 * What a user would earn more on a goods after upgrading: the message, the money and where to go.
 */
public class abhsUpgradeEarnMsgBean {
    /**
     * These are the same set as upgrade_msg, upgrade_money, upgrade_go and native_url of
     * abhsCommodityInfoBean.
     */
    private String msg;
    private String money;
    private String go;
    private String native_url;

    public String getMsg() {
        return msg;
    }

    public String getMoney() {
        return money;
    }

    public String getGo() {
        return go;
    }

    public String getNative_url() {
        return native_url;
    }
}
