package com.belrovio.entity;

/**
 * The signed-in user as the server describes it.
 */
public class UserEntity extends BaseEntity {
    private UserInfo userinfo;

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public static class UserInfo extends BaseEntity {
        private String user_id;
        /**
         * setToken and setWechat_id are the only setters; every other field changes only through a
         * new parse.
         */
        private String token;
        private String mobile;
        /** "1" when a WeChat account is bound, "0" when not. */
        private String wx_bind;
        private String wechat_id;
        private String nickname;
        /** 0 for a plain user; an agent may shelve the shop's goods. */
        private int agent_level;
        private String invite_code;
        /** The invite code the user chose; empty when none. */
        private String custom_invite_code;
        /** 1 when the user has set a pay password. */
        private int is_pay_pwd;

        public int getIs_pay_pwd() {
            return is_pay_pwd;
        }
        /** The balance, yuan. */
        private String credit;
        private String agent_name;
        private String level_icon;
        private String avatar;
        /** The exchange balance (exchange mode). */
        private String exchange_surplus;
        /** 0 when the level cannot be raised. */
        private int agent_level_upable;
        private int team_level_upable;
        private int is_superman;
        /** "1" when a WeChat account must be bound. */
        private String wx_must;
        /** The pages of the upgrades. */
        @com.google.gson.annotations.SerializedName("native")
        private Native nativeX;

        public String getInvite_code() {
            return invite_code;
        }

        public String getCustom_invite_code() {
            return custom_invite_code;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWx_bind() {
            return wx_bind;
        }

        public String getWechat_id() {
            return wechat_id;
        }

        public void setWechat_id(String wechat_id) {
            this.wechat_id = wechat_id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getAgent_level() {
            return agent_level;
        }

        public String getCredit() {
            return credit;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getLevel_icon() {
            return level_icon;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getExchange_surplus() {
            return exchange_surplus;
        }

        public int getAgent_level_upable() {
            return agent_level_upable;
        }

        public int getTeam_level_upable() {
            return team_level_upable;
        }

        public int getIs_superman() {
            return is_superman;
        }

        public String getWx_must() {
            return wx_must;
        }

        public Native getNativeX() {
            return nativeX;
        }

        /** The upgrade pages' links. */
        public static class Native {
            private String upgrade_agent;
            private String upgrade_team;

            public String getUpgrade_agent() {
                return upgrade_agent;
            }

            public String getUpgrade_team() {
                return upgrade_team;
            }
        }
    }
}
