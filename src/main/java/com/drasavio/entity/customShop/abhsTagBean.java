package com.drasavio.entity.customShop;

/**
 * A tag shown on a goods.
 */
public class abhsTagBean {
}
