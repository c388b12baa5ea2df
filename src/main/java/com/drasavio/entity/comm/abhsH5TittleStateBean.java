package com.drasavio.entity.comm;

/**
 * How an H5 page wants the native title bar ("h5_ext_data" or the bridge's setHeader):
 * native_headershow "1" shows it; topstyle "topimg" (top_link_image) or "topcolor"
 * (str_link_color to end_link_color); 1 hides the close or refresh button; statusBarAppearance 0
 * paints the status bar.
 */
public class abhsH5TittleStateBean {
    private String native_headershow;
    /**
     * topstyle picks which fields apply: top_link_image for "topimg", the two link colours for
     * "topcolor".
     */
    private String topstyle;
    private String top_link_image;
    private String str_link_color;
    private String end_link_color;
    private String native_top_words_color;
    private String titleName;
    /**
     * Int flags: 1 hides the button, and a missing flag reads as 0, so buttons show by default.
     */
    private int isHideCloseBt;
    private int isHideRefreshBt;
    /**
     * statusBarAppearance reads as 0 when absent, which is the case that paints the status bar.
     */
    private int statusBarAppearance;
    private String progress_color;

    public String getNative_headershow() {
        return native_headershow;
    }

    public String getTopstyle() {
        return topstyle;
    }

    public String getTop_link_image() {
        return top_link_image;
    }

    public String getStr_link_color() {
        return str_link_color;
    }

    public String getEnd_link_color() {
        return end_link_color;
    }

    public String getNative_top_words_color() {
        return native_top_words_color;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getIsHideCloseBt() {
        return isHideCloseBt;
    }

    public int getIsHideRefreshBt() {
        return isHideRefreshBt;
    }

    public int getStatusBarAppearance() {
        return statusBarAppearance;
    }

    public String getProgress_color() {
        return progress_color;
    }
}
