package com.drasavio.entity;

/**
 * What a web page passes to open a goods rank list: the sub-list's id and name.
 */
public class abhsGoodsRankParamEntity {
    /**
     * Both are Strings, null when the page leaves them out.
     */
    private String sub_id;
    private String sub_name;

    public String getSub_id() {
        return sub_id;
    }

    public String getSub_name() {
        return sub_name;
    }
}
