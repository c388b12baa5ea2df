package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

/**
 * A link of the goods description converted for the user (api/goods/singleUrl): app link and web link.
 */
public class SingleUrlEntity extends BaseEntity {
    /**
     * deeplinkUrl opens the platform's app; url is the link for a browser.
     */
    private String deeplinkUrl;
    private String url;

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getUrl() {
        return url;
    }
}
