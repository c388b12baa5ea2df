package com.drasavio.entity.commodity;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * The barrage over a goods-detail page: the latest purchases, each an avatar and a line of text.
 * The server answers a list, which NewSimpleHttpCallback puts under "data".
 */
public class abhsCommodityBulletScreenEntity extends BaseEntity {
    /**
     * Named data because the callback wraps the server's bare list under that key; renamed, the
     * list would stay null.
     */
    private List<BulletScreenInfo> data;

    public List<BulletScreenInfo> getData() {
        return data;
    }

    public static class BulletScreenInfo {
        private String avatar;
        private String msg;

        public String getAvatar() {
            return avatar;
        }

        public String getMsg() {
            return msg;
        }
    }
}
