package com.drasavio.entity.comm;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * The outer links under an alias: where each leads, whether it needs a signed-in user
 * (login_status 1) and the title state of its page (ext_data).
 */
public class abhsOuterLinkEntity extends BaseEntity {
    private List<OuterLinkInfo> list;

    public List<OuterLinkInfo> getList() {
        return list;
    }

    public static class OuterLinkInfo {
        private String alias_name;
        private String address_url;
        /**
         * An int: 1 needs a signed-in user, and a missing value reads as 0.
         */
        private int login_status;
        /**
         * ext_data is raw text, to be parsed as the page's title state.
         */
        private String ext_data;

        public String getAlias_name() {
            return alias_name;
        }

        public String getAddress_url() {
            return address_url;
        }

        public int getLogin_status() {
            return login_status;
        }

        public String getExt_data() {
            return ext_data;
        }
    }
}
