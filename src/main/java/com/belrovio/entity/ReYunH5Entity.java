package com.belrovio.entity;

/**
 * The H5 pages whose stay time is reported, each under its page name.
 */
public class ReYunH5Entity extends BaseEntity {

    public static class ListBean {
        private String pageName;

        public String getPageName() {
            return pageName;
        }
    }
}
