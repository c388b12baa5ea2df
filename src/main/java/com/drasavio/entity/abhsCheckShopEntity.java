package com.drasavio.entity;

/**
 * The shop settings cached by the app: the name the shop gives its points.
 */
public class abhsCheckShopEntity {
    /**
     * null when the cached JSON lacks score_custom_name.
     */
    private String score_custom_name;

    public String getScore_custom_name() {
        return score_custom_name;
    }
}
