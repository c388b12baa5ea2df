package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

/**
 * The community the user has joined; corps_id 0 when none.
 */
public class abhsCheckJoinCorpsEntity extends BaseEntity {
    /**
     * An int, so a missing key also reads 0, meaning no community.
     */
    private int corps_id;

    public int getCorps_id() {
        return corps_id;
    }
}
