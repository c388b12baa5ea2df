package com.belrovio.entity.common;

/**
 * Where a tap or an answer leads: type "native" opens the page /android/{page}; wait is the
 * number of seconds to show the message first.
 */
public class abhsRouteInfoBean {
    private String type;
    private String page;
    private String ext_data;
    private String title;
    private String ext_array;
    private int wait;
    private int icon;
    private int icon_size;

    public abhsRouteInfoBean() {
    }

    public abhsRouteInfoBean(String type, String page, String ext_data, String title, String ext_array) {
        this.type = type;
        this.page = page;
        this.ext_data = ext_data;
        this.title = title;
        this.ext_array = ext_array;
    }

    /** A menu entry: its icon and the icon's size in dp. */
    public abhsRouteInfoBean(int icon, int iconSize, String type, String page, String title) {
        this.icon = icon;
        this.icon_size = iconSize;
        this.type = type;
        this.page = page;
        this.title = title;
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

    public String getExt_array() {
        return ext_array;
    }

    public String getTitle() {
        return title;
    }

    public int getWait() {
        return wait;
    }
}
