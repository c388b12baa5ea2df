/*
 * Holds a page of the user's fans filled from JSON; each FansListEntity row carries identity,
 * contact, level and activity values that are read through getters.
 */
package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * A page of the user's fans.
 */
public class abhsNewFansListEntity extends BaseEntity {
    private List<FansListEntity> list;

    public List<FansListEntity> getList() {
        return list;
    }

    public static class FansListEntity {
        private String id;
        private String avatar;
        /** When the fan joined, in seconds. */
        private long jointime;
        private String nickname;
        /**
         * The contact fields mobile and wechat_id are passed through as sent, with no formatting
         * or masking here.
         */
        private String mobile;
        private String wechat_id;
        private String level_icon;
        private String level_name;
        /**
         * Ints such as order_num and fansLevel1 read 0 when their key is absent.
         */
        private int order_num;
        /** The fan's own direct fans. */
        private int fansLevel1;
        private String invite_code;
        /**
         * jointime is a long but logintime stays a string, so the two times cannot be compared
         * until this one is parsed.
         */
        private String logintime;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getJointime() {
            return jointime;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWechat_id() {
            return wechat_id;
        }

        public String getLevel_icon() {
            return level_icon;
        }

        public String getLevel_name() {
            return level_name;
        }

        public int getOrder_num() {
            return order_num;
        }

        public int getFansLevel1() {
            return fansLevel1;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getLogintime() {
            return logintime;
        }
    }
}
