package com.drasavio.entity.liveOrder;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * The regions under one parent region (province, city, district, town: levels 1 to 4).
 */
public class abhsAddressEntity extends BaseEntity {

    /**
     * Null, not empty, when the answer leaves the regions out.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One region: id, name and level. A tab made with the name-only constructor keeps id and level
     * at 0.
     */
    public static class ListBean {
        private int id;
        private String name;
        private int level;

        /** A tab without a region, named as shown (请选择). */
        public ListBean(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getLevel() {
            return level;
        }
    }
}
