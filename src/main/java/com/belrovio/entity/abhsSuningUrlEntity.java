package com.belrovio.entity;

/**
 * A Suning goods link (api/suning/storePromotionUrl): the app link and the web link.
 */
public class abhsSuningUrlEntity extends BaseEntity {
    /**
     * Both links sit at the top level, unlike Vipshop's, which are nested in urlInfo.
     */
    private String deeplinkUrl;
    private String wapExtendUrl;

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getWapExtendUrl() {
        return wapExtendUrl;
    }
}
