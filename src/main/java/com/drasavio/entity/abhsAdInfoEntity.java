/*
 * Holds the floating ad's settings as strings only, filled from JSON and read through getters.
 */
package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

/**
 * The home's floating ad (api/index/adInfo): advert_status "0" is off; its picture and where a
 * tap leads.
 */
public class abhsAdInfoEntity extends BaseEntity {
    /**
     * A string, so the off check compares it with "0"; an absent key leaves null, which is not
     * "0".
     */
    private String advert_status;
    private String image;
    private String type;
    private String page;
    /**
     * ext_data and ext_array are kept as raw strings, and any parsing of them falls to the caller.
     */
    private String ext_data;
    private String title;
    private String ext_array;

    public String getAdvert_status() {
        return advert_status;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getPage() {
        return page;
    }

    public String getExt_data() {
        return ext_data;
    }

    public String getTitle() {
        return title;
    }

    public String getExt_array() {
        return ext_array;
    }
}
