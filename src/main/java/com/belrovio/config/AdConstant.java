package com.belrovio.config;

/**
 * The ad places, as AppUnionAdManager knows them.
 */
public class AdConstant {

    public static class UnionAdConfig {
        public static final String entryAd = "entryAd";
        public static final String rewardAd = "rewardAd";
    }
}
