package com.drasavio.entity;

import com.belrovio.entity.abhsBaseModuleEntity;

/**
 * The picture row above a custom page's goods.
 */
public class abhsCustomGoodsTopEntity extends abhsBaseModuleEntity {
    private final String image;

    /**
     * viewType goes to the base module; image cannot change after construction.
     */
    public abhsCustomGoodsTopEntity(int viewType, String image) {
        super(viewType);
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
