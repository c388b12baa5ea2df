/*
 * Holds the mentor's WeChat id, nickname and avatar as strings filled from JSON; each stays null
 * when its key is absent.
 */
package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

/**
 * The signed-in user's mentor's WeChat id.
 */
public class abhsMentorWechatEntity extends BaseEntity {
    private String wechat_id;
    private String nickname;
    private String avatar;

    public String getWechat_id() {
        return wechat_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
