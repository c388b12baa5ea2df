package com.belrovio.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One entry of a hot recommendation: item_type 1 text, 2 an image's url, 3 a video cover's url,
 * in content.
 */
public class abhsHotRecommendDetailEntity implements MultiItemEntity {
    /**
     * The multi-item adapter picks the layout by getItemType, so keep this to 1, 2 or 3.
     */
    private int item_type;
    private String content;

    /**
     * There are no setters, so an entry stays as built.
     */
    public abhsHotRecommendDetailEntity(int itemType, String content) {
        this.item_type = itemType;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return item_type;
    }

    public String getContent() {
        return content;
    }
}
