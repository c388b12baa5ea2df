package com.drasavio.entity;

/**
 * The hot-sell list; its rows carry nothing the list shows.
 */
public class abhsHotSellListEntity {

    /**
     * Has no fields, so Gson builds it empty whatever the JSON holds.
     */
    public static class HotSellInfo {
    }
}
