/*
 * Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity (BRVAH 2.x, not served
 * here): a row that names its view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
