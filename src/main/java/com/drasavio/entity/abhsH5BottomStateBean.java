package com.drasavio.entity;

/**
 * The bottom bar of an H5 page (extra "h5_ext_data_array"): its text, colours and where a tap
 * goes.
 */
public class abhsH5BottomStateBean {
    private String cps_link_title;
    /**
     * Colours are kept as the strings the page sent; a missing one stays null.
     */
    private String cps_link_bg_color;
    private String cps_link_text_color;
    private String cps_link_jump_url;

    public String getCps_link_title() {
        return cps_link_title;
    }

    public String getCps_link_bg_color() {
        return cps_link_bg_color;
    }

    public String getCps_link_text_color() {
        return cps_link_text_color;
    }

    public String getCps_link_jump_url() {
        return cps_link_jump_url;
    }
}
