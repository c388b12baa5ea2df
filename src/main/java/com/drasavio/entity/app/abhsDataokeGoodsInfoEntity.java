package com.drasavio.entity.app;

import com.belrovio.entity.BaseEntity;

/**
 * The Taobao goods behind a Dataoke goods link.
 */
public class abhsDataokeGoodsInfoEntity extends BaseEntity {
    /**
     * The Taobao goods id, kept as the string the server sends.
     */
    private String goods_id;

    public String getGoods_id() {
        return goods_id;
    }
}
