package com.drasavio.widget.menuGroupView;

/**
 * One entry of a menu group: its title and picture (a drawable, iconRes, or else the image url),
 * and where a tap on it leads (type, page, ext_data, page_name, ext_array, as abhsRouteInfoBean).
 */
public class abhsMenuGroupBean {
    public String title;
    public String image;
    /**
     * Left at 0 unless assigned. 0 is never a valid resource id, so it means "no drawable, use
     * image".
     */
    public int iconRes;
    public String type;
    public String page;
    public String ext_data;
    public String page_name;
    public String ext_array;

    /**
     * Only title and image are set here. The route fields stay null and iconRes stays 0 until
     * assigned directly.
     */
    public abhsMenuGroupBean(String title, String image) {
        this.title = title;
        this.image = image;
    }

    public String getName() {
        return title;
    }

    public String getImageUrl() {
        return image;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getType() {
        return type;
    }

    public String getPage() {
        return page;
    }

    public String getExtData() {
        return ext_data;
    }

    public String getPageName() {
        return page_name;
    }

    public String getExtArray() {
        return ext_array;
    }
}
