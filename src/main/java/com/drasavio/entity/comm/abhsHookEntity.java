package com.drasavio.entity.comm;

import com.belrovio.entity.BaseEntity;

/**
 * The goods a shop link names: its id and platform type (1 Taobao, 2 Tmall, 3 JD, 4 PDD, ...).
 */
public class abhsHookEntity extends BaseEntity {
    private String id;
    /**
     * A missing type reads as 0, below every listed platform code.
     */
    private int type;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
