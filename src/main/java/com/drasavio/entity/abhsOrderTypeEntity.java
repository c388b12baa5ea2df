package com.drasavio.entity;

/**
 * The order list's platform, as the order centre hands it over (PLATFORM_TYPE, JSON).
 */
public class abhsOrderTypeEntity {
    private int type;

    /**
     * No setter: type is fixed by this constructor or by JSON.
     */
    public abhsOrderTypeEntity(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
