package com.drasavio.entity.customShop;

import com.belrovio.entity.BaseEntity;

/**
 * The agents' boutique settings: status (2: agents may shelve goods) and the highest supply price.
 */
public class abhsCustomStoreCfgEntity extends BaseEntity {
    private int boutique_status;
    /**
     * An int, unlike the String prices elsewhere, so it holds no fraction of a unit.
     */
    private int boutique_goodsprice_max;

    public int getBoutique_status() {
        return boutique_status;
    }

    public int getBoutique_goodsprice_max() {
        return boutique_goodsprice_max;
    }
}
