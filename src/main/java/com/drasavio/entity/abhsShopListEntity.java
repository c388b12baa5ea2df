package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.abhsShopItemEntity;

import java.util.List;

/**
 * One page of the featured shops (api/shop/list).
 */
public class abhsShopListEntity extends BaseEntity {
    /**
     * The shops sit under "data"; null when the answer lacks it.
     */
    private List<abhsShopItemEntity> data;

    public List<abhsShopItemEntity> getData() {
        return data;
    }
}
