package com.drasavio.entity.commodity;

/**
 * A keyword of the shop search's history.
 */
public class abhsSearchHistoryBean {
    private String key;

    /**
     * The key is fixed at construction; no setter changes it afterwards.
     */
    public abhsSearchHistoryBean(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
