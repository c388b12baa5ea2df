package com.belrovio.entity;

/**
 * The app's own names for things: the team page's tiers of fans (default names when the
 * template names none).
 */
public class DiyTextCfgEntity extends BaseEntity {
    /**
     * The defaults hold only while the JSON lacks the key; a key sent as null replaces them with
     * null.
     */
    private String fans_one_diy = "直属粉丝";
    private String fans_two_diy = "间接粉丝";
    private String fans_more_diy = "更多粉丝";

    public String getFans_one_diy() {
        return fans_one_diy;
    }

    public String getFans_two_diy() {
        return fans_two_diy;
    }

    public String getFans_more_diy() {
        return fans_more_diy;
    }
}
