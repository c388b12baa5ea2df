package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * The order centre's config: its switches (cfg) and its menu, one entry per platform whose
 * orders the order list shows (type: the platform, sent as PLATFORM_TYPE).
 */
public class abhsOrderConfigEntity extends BaseEntity {
    private CfgBean cfg;
    /**
     * null, not empty, when the answer has no list key.
     */
    private List<ListBean> list;

    public CfgBean getCfg() {
        return cfg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Only find_order is read; cfg is null when the answer lacks it.
     */
    public static class CfgBean {
        /** 1: the page shows the find-order bar. */
        private int find_order;

        public int getFind_order() {
            return find_order;
        }
    }

    public static class ListBean {
        private String name;
        private String image;
        /**
         * An int, so an entry without type reads 0.
         */
        private int type;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }
    }
}
