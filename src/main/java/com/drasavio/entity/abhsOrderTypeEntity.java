package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

/**
 * The order list's platform, as the order centre hands it over (PLATFORM_TYPE, JSON).
 */
public class abhsOrderTypeEntity extends BaseEntity {
    private int type;

    public abhsOrderTypeEntity(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
