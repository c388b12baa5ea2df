package com.drasavio.entity;

import com.belrovio.entity.abhsBaseModuleEntity;

/**
 * An ad row among a custom page's goods; goodsViewType is the goods rows' type, whose width it
 * takes.
 */
public class abhsCustomModuleAdEntity extends abhsBaseModuleEntity {
    private final int goodsViewType;

    /**
     * Two types: viewType for the ad row itself, goodsViewType copied from the goods rows.
     */
    public abhsCustomModuleAdEntity(int viewType, int goodsViewType) {
        super(viewType);
        this.goodsViewType = goodsViewType;
    }

    public int getGoodsViewType() {
        return goodsViewType;
    }
}
