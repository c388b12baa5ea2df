package com.drasavio.entity;

/**
 * The settings of the home's sector_category module: sector_source "1" takes the bottom tabs from
 * the server, else from the module; high_color is the current tab's colour.
 */
public class abhsCustomBottomTabEntity {
    /**
     * Compared as the string "1"; any other value, null included, means the module's tabs.
     */
    private String sector_source;
    private String high_color;

    public String getSector_source() {
        return sector_source;
    }

    public String getHigh_color() {
        return high_color;
    }
}
