package com.belrovio.entity;

/**
 * A PDD goods link (api/goods/GetPddUrl): the web link, the app scheme and whether the user must first authorize (need_beian 1).
 */
public class abhsCommodityPinduoduoUrlEntity extends BaseEntity {
    private String url;
    private String schema_url;
    /**
     * At 1, authorize before opening url or schema_url.
     */
    private int need_beian;

    public String getUrl() {
        return url;
    }

    public String getSchema_url() {
        return schema_url;
    }

    public int getNeed_beian() {
        return need_beian;
    }
}
