package com.belrovio.entity;

/**
 * A shop of the user's own list (api/shop/myList), as the shop rows show it.
 */
public class abhsMyShopItemEntity extends abhsShopItemEntity {
}
