/*
 * Read-only data with getters only: the values come from the server's answer, and nothing here
 * changes them.
 */
package com.belrovio.entity;

/**
 * A Kuaishou goods link (api/kuaishou/getUrl): the app schemes, the web link and the WeChat mini program.
 */
public class KSUrlEntity extends BaseEntity {
    private String kwaiUrl;
    private String nebulaKwaiUrl;
    private String linkUrl;
    private MinaJumpContentBean minaJumpContent;

    public String getKwaiUrl() {
        return kwaiUrl;
    }

    public String getNebulaKwaiUrl() {
        return nebulaKwaiUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public MinaJumpContentBean getMinaJumpContent() {
        return minaJumpContent;
    }

    /**
     * The mini program's appId and the page path to open within it.
     */
    public static class MinaJumpContentBean {
        private String appId;
        private String pageUrl;

        public String getAppId() {
            return appId;
        }

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
