package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

/**
 * One tier's counts of the user's fans.
 */
public class abhsNewFansLevelEntity extends BaseEntity {
    /**
     * null when the answer has no level; check it before reading the counts.
     */
    private abhsLevelBean level;

    public abhsLevelBean getLevel() {
        return level;
    }
}
