package com.drasavio.entity.comm;

import com.belrovio.entity.BaseEntity;

/**
 * An activity's link for the user: the web url (empty when the activity is over) and the app
 * deep link.
 */
public class abhsTbActivitiesEntity extends BaseEntity {
    /**
     * Text as sent; an absent url is null, while an activity that is over sends it empty.
     */
    private String url;
    private String deeplinkUrl;

    public String getUrl() {
        return url;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }
}
