/*
 * Holds one fan's profile and counts for the fan detail page. Every field has a setter, but only
 * id and nickname have getters here.
 */
package com.drasavio.entity.mine.fans;

import java.io.Serializable;

/**
 * One fan as the fan detail page shows it.
 */
public class abhsFansItem implements Serializable {
    private String id;
    private String avatar;
    /**
     * createtime and logintime stay as the strings given; nothing here parses them into times.
     */
    private String createtime;
    private String nickname;
    private String mobile;
    private String wechat_id;
    /**
     * level_icon is the picture shown with the level; type holds the level's name as text.
     */
    private String level_icon;
    /** The fan's level name. */
    private String type;
    /**
     * order_num and num are plain ints, so each reads 0 until its setter is called.
     */
    private int order_num;
    private int num;
    private String invite_code;
    private String logintime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setLogintime(String logintime) {
        this.logintime = logintime;
    }
}
