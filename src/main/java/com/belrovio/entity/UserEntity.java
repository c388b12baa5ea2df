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

        public String getNickname() {
            return nickname;
        }

        public int getAgent_level() {
            return agent_level;
        }

    }
}
