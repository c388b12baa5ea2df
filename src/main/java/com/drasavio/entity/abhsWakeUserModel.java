/*
 * Read-only page of wake-filter results, filled when the answer is parsed. Each row carries what a
 * member's cell needs: avatar, nickname, creation time, and level name with its icon.
 */
package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * A page of the members a wake filter matches, and how many match in all.
 */
public class abhsWakeUserModel extends BaseEntity {
    private List<RowsBean> rows;
    /**
     * Counts every match, not only these rows; with 20 rows loaded and a total of 45, 25 remain.
     */
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class RowsBean {
        private String avatar;
        private String nickname;
        private String createtime;
        private String level_icon;
        private String levelname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getLevel_icon() {
            return level_icon;
        }

        public String getLevelname() {
            return levelname;
        }
    }
}
