package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

/**
 * The counts of the fans who joined in a range: all, effective and active.
 */
public class abhsNewFansUserDataEntity extends BaseEntity {
    /**
     * The same three counts as abhsLevelBean, with fansTot as the total; a missing one reads 0.
     */
    private int fansTot;
    private int effectiveTot;
    private int activeTot;

    public int getFansTot() {
        return fansTot;
    }

    public int getEffectiveTot() {
        return effectiveTot;
    }

    public int getActiveTot() {
        return activeTot;
    }
}
