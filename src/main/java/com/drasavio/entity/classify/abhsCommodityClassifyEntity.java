package com.drasavio.entity.classify;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * The home's tabs (api/goods/classify): the theme pages, then the goods categories.
 */
public class abhsCommodityClassifyEntity extends BaseEntity {
    /**
     * Theme tabs come before the categories, so a tab's position spans both lists.
     */
    private List<abhsHomeThemeClassicEntity> theme_list;
    private List<BigCommodityInfo> list;

    public List<abhsHomeThemeClassicEntity> getTheme_list() {
        return theme_list;
    }

    public List<BigCommodityInfo> getList() {
        return list;
    }

    /** A goods category; its id is the goods plate it lists. */
    public static class BigCommodityInfo {
        /**
         * An int plate id; a missing id reads as 0.
         */
        private int id;
        private String title;
        private String image;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
