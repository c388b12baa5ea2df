package com.drasavio.entity;

/**
 * The counts of one tier of fans: all, effective and active.
 */
public class abhsLevelBean {
    /**
     * Missing counts read 0, so zero cannot tell none from unsent.
     */
    private int tot;
    private int effectiveTot;
    private int activeTot;

    public int getTot() {
        return tot;
    }

    public int getEffectiveTot() {
        return effectiveTot;
    }

    public int getActiveTot() {
        return activeTot;
    }
}
