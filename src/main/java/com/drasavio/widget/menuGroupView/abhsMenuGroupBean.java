package com.drasavio.widget.menuGroupView;

/**
 * One entry of a menu group: its title and picture.
 */
public class abhsMenuGroupBean {
    public String title;
    public String image;

    public abhsMenuGroupBean(String title, String image) {
        this.title = title;
        this.image = image;
    }
}
