package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.abhsMyShopItemEntity;

import java.util.List;

/**
 * One page of the user's own shops (api/shop/myList).
 */
public class abhsMyShopEntity extends BaseEntity {
    private List<abhsMyShopItemEntity> data;

    public List<abhsMyShopItemEntity> getData() {
        return data;
    }
}
