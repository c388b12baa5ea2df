package com.drasavio.entity.classify;

/**
 * A theme tab of the home: a web page (url), named by its icon picture or its name.
 */
public class abhsHomeThemeClassicEntity {
    private String name;
    /**
     * icon_img and url are text as sent; an absent one is null, not empty.
     */
    private String icon_img;
    private String url;

    public String getName() {
        return name;
    }

    public String getIcon_img() {
        return icon_img;
    }

    public String getUrl() {
        return url;
    }
}
