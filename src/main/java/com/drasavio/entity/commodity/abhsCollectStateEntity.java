package com.drasavio.entity.commodity;

import com.belrovio.entity.BaseEntity;

/**
 * Whether the user collected the goods (api/goods/collectState): is_collect 1.
 */
public class abhsCollectStateEntity extends BaseEntity {
    /**
     * Only 1 means collected; a missing value reads as 0.
     */
    private int is_collect;

    public int getIs_collect() {
        return is_collect;
    }
}
