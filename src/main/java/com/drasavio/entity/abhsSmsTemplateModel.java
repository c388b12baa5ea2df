/*
 * Holds the wake SMS templates as rows filled from JSON, each row with an id, a title and its
 * message content.
 */
package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * The wake SMS templates to choose from.
 */
public class abhsSmsTemplateModel extends BaseEntity {
    /**
     * The list is null when rows is absent, so callers must check it before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String tpl_id;
        private String title;
        private String content;

        public String getTpl_id() {
            return tpl_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
