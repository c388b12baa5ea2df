package com.belrovio.entity;

import java.util.List;

/**
 * The home's custom bottom tabs: each a name and the goods category (cate_id) it lists.
 */
public class NewHomeBottomTabEntity extends BaseEntity {
    /**
     * Null when the answer has no data; the tabs keep the server's order.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * Kept as the string the server sends.
         */
        private String cate_id;

        public String getName() {
            return name;
        }

        public String getCate_id() {
            return cate_id;
        }
    }
}
