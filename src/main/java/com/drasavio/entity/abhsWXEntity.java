/*
 * Write-only carrier for a WeChat user. Each field has a setter and none has a getter, so values
 * are set one at a time and this class hands none of them back.
 */
package com.drasavio.entity;

/**
 * A WeChat user as WeChat's user-info answer names the fields; sex 1 is male, 0 anything else.
 */
public class abhsWXEntity {
    private String openid;
    private String nickname;
    /**
     * Held as an int, so a sex that is never set stays 0, the same value that stands for not male.
     */
    private int sex;
    private String language;
    private String city;
    private String province;
    private String country;
    private String headimgurl;
    private String unionid;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
