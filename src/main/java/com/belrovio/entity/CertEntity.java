/*
 * Read-only data that Gson fills from the server's answer: a switch value and a list of domain and
 * hash pairs, exposed through getters only.
 */
package com.belrovio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Certificate pinning config: switch 1 pins each listed domain to its sha256 hash.
 */
public class CertEntity extends BaseEntity {
    /**
     * The JSON key switch is a Java keyword, so the field takes another name.
     */
    @SerializedName("switch")
    private int switchX;
    private List<ListBean> list;

    public int getSwitchX() {
        return switchX;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String domain;
        private String hash;

        public String getDomain() {
            return domain;
        }

        public String getHash() {
            return hash;
        }
    }
}
