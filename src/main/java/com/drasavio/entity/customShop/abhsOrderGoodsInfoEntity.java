package com.drasavio.entity.customShop;

/**
 * One goods of a shop's cart or order.
 */
public class abhsOrderGoodsInfoEntity {
}
