package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

/**
 * The join-community prompt: corps_remind 0 none, 1 forced (every time), other values once a day; its picture and the community's name.
 */
public class abhsCorpsCfgEntity extends BaseEntity {
    /**
     * An int: a missing key reads 0, which means no prompt.
     */
    private int corps_remind;
    private String corps_alert_img;
    private String corps_name;

    public int getCorps_remind() {
        return corps_remind;
    }

    public String getCorps_alert_img() {
        return corps_alert_img;
    }

    public String getCorps_name() {
        return corps_name;
    }
}
