package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

/**
 * The share poster made for a short link.
 */
public class abhsPlatformShortUrlEntity extends BaseEntity {
    /**
     * A String from the answer; null when the key is missing.
     */
    private String share_img;

    public String getShare_img() {
        return share_img;
    }
}
