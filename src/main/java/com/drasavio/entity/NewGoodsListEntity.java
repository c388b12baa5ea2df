package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of new goods of a category (api/goods/newGoodsList).
 */
public class NewGoodsListEntity extends BaseEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String title;
        private String image;
        private String price;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }
    }
}
