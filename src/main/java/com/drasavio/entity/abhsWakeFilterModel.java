package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * The wake page's filters: the member states (filters, by key; "all" ignores the days) and the
 * day counts (values) they combine with.
 */
public class abhsWakeFilterModel extends BaseEntity {
    private List<FiltersBean> filters;
    private List<ValuesBean> values;

    public List<FiltersBean> getFilters() {
        return filters;
    }

    public List<ValuesBean> getValues() {
        return values;
    }

    public static class FiltersBean {
        private String name;
        /**
         * Matched by value: the key "all" is the one that ignores the day count.
         */
        private String key;

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }
    }

    public static class ValuesBean {
        private String name;
        /**
         * An int day count, read as 0 when the server leaves it out.
         */
        private int value;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }
}
