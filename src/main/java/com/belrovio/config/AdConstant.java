package com.belrovio.config;

/**
 * The ad places, as AppUnionAdManager knows them.
 */
public class AdConstant {

    public static class UnionAdConfig {
        public static final String entryAd = "entryAd";
        public static final String rewardAd = "rewardAd";
        public static final String COMMODITY_LIST_AD = "commodityListAd";
        public static final String SEARCH_LIST = "searchListAd";
    }

    /** Whether a goods list's Tencent ads are to load again for a new list. */
    public static class TencentAd {
        /**
         * Process-wide flags that all start false; whoever sets a flag must clear it.
         */
        public static boolean needLoadFirstAd;
        public static boolean needLoadSecondAd;
        /** A new search list: its ad row loads and shows again. */
        public static boolean needLoadAd;
        public static boolean needShowAd;
    }
}
