package com.belrovio.entity.live;

/**
 * The live room's goods by type; a goods of it.
 */
public class LiveGoodsTypeListEntity {

    /** A live goods. */
    public static class GoodsInfoBean implements java.io.Serializable {
    }
}
