/*
 * Holds the team page's head filled from JSON: three strings about the parent and five fan counts.
 */
package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

/**
 * The team page's head: the user's parent and the counts of fans by the time they joined.
 */
public class abhsNewFansIndexEntity extends BaseEntity {
    private String parent_avatar;
    private String parent_nickname;
    private String parent_wechat_id;
    /**
     * The counts are ints that read 0 when their key is absent, so a missing count looks the same
     * as no fans; each of the five is stored as sent, and none is derived from another.
     */
    private int fansTot;
    private int fansTotToday;
    private int fansTotYesterday;
    private int fansTotSevenday;
    private int fansTotThirtyday;

    public String getParent_avatar() {
        return parent_avatar;
    }

    public String getParent_nickname() {
        return parent_nickname;
    }

    public String getParent_wechat_id() {
        return parent_wechat_id;
    }

    public int getFansTot() {
        return fansTot;
    }

    public int getFansTotToday() {
        return fansTotToday;
    }

    public int getFansTotYesterday() {
        return fansTotYesterday;
    }

    public int getFansTotSevenday() {
        return fansTotSevenday;
    }

    public int getFansTotThirtyday() {
        return fansTotThirtyday;
    }
}
