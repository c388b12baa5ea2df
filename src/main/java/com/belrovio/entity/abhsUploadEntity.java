package com.belrovio.entity;

/**
 * A stored file: its full url.
 */
public class abhsUploadEntity extends BaseEntity {
    /**
     * Getters only: url_full is filled by reflection, never set in code.
     */
    private String url_full;

    public String getUrl_full() {
        return url_full;
    }
}
