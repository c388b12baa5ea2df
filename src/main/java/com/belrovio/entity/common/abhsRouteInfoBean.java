package com.belrovio.entity.common;

/**
 * Where a tap or an answer leads: type "native" opens the page /android/{page}; wait is the
 * number of seconds to show the message first. As an entry of a home module it also has a name
 * (and sub name) and a picture.
 */
public class abhsRouteInfoBean {
    private String type;
    /**
     * With type "native", page "mine" leads to /android/mine.
     */
    private String page;
    private String ext_data;
    private String title;
    private String ext_array;
    /**
     * This is in seconds. At 0, the default, the message is shown for no time before leading on.
     */
    private int wait;
    private int icon;
    private int icon_size;
    private String name;
    private String sub_name;
    private String image;
    private String start_color;
    private String end_color;

    /**
     * For code that fills the entry field by field, by reflection or through the setters for page,
     * name and sub_name.
     */
    public abhsRouteInfoBean() {
    }

    /**
     * This leaves icon, icon_size and wait at 0, and name, image and the colours null.
     */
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

    public void setPage(String page) {
        this.page = page;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    /** The entry's picture, when it shows one. */
    public String getImage() {
        return image;
    }

    /** The header's colours while the entry shows in a banner. */
    public String getStart_color() {
        return start_color;
    }

    public String getEnd_color() {
        return end_color;
    }
}
