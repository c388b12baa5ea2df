package com.belrovio.entity;

/**
 * The app's common switches: index_shop_search_switch "1" sends the home's search box to the
 * shop search.
 */
public class CommonCfgEntity extends BaseEntity {
    /**
     * Compared as strings with "1", so null or "0" both mean off.
     */
    private String index_shop_search_switch;
    /** "1": the team page shows the parent's WeChat id. */
    private String team_contact_switch;

    public String getTeam_contact_switch() {
        return team_contact_switch;
    }

    public String getIndex_shop_search_switch() {
        return index_shop_search_switch;
    }
}
