package com.belrovio.entity;

/**
 * A goods video: its url and cover.
 */
public class abhsVideoInfoBean {
    /**
     * With no setters or constructor, both fields are filled by reflection, never in code.
     */
    private String video_url;
    private String cover;

    public String getVideo_url() {
        return video_url;
    }

    public String getCover() {
        return cover;
    }
}
