package com.belrovio.entity;

/**
 * The goods-detail config: the fans entry of the more menu (0 old fans list, else the new one)
 * and the barrage switch of goods-detail pages (0 off).
 */
public class GoodsInfoCfgEntity extends BaseEntity {
    private Integer goodsinfo_function_fans_switch;
    /**
     * A missing key reads as 0, so the barrage stays off.
     */
    private int detail_barrage;
    /** The goods detail's style; 99 the exchange style. */
    private int detail_style;

    public int getDetail_style() {
        return detail_style;
    }

    public Integer getGoodsinfo_function_fans_switch() {
        // A missing key reads as 0, which picks the old fans list.
        return goodsinfo_function_fans_switch == null ? 0 : goodsinfo_function_fans_switch;
    }

    public int getDetail_barrage() {
        return detail_barrage;
    }
}
