/*
 * Holds a Vipshop link response whose urlInfo nests two strings, an app deep link and a long web
 * link. getUrlInfo returns that nested object as parsed.
 */
package com.belrovio.entity;

/**
 * A Vipshop goods link (api/goods/vipGetUrl).
 */
public class abhsVipshopUrlEntity extends BaseEntity {
    private VipUrlInfo urlInfo;

    public VipUrlInfo getUrlInfo() {
        return urlInfo;
    }

    public static class VipUrlInfo {
        private String deeplinkUrl;
        private String longUrl;

        public String getDeeplinkUrl() {
            return deeplinkUrl;
        }

        public String getLongUrl() {
            return longUrl;
        }
    }
}
