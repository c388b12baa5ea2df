package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.abhsMyShopItemEntity;

import java.util.List;

/**
 * One page of the app's own shop's goods (api/shop/myList).
 */
public class abhsMyShopEntity extends BaseEntity {
    /**
     * The goods sit under "data", not the "list" key the other pages use.
     */
    private List<abhsMyShopItemEntity> data;

    public List<abhsMyShopItemEntity> getData() {
        return data;
    }
}
