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

    public abhsRouteInfoBean() {
    }

    public abhsRouteInfoBean(String type, String page, String ext_data, String title, String ext_array) {
        this.type = type;
        this.page = page;
        this.ext_data = ext_data;
        this.title = title;
        this.ext_array = ext_array;
    }

    public String getType() {
        return type;
    }

    public String getPage() {
        return page;
    }

    public int getWait() {
        return wait;
    }
}
