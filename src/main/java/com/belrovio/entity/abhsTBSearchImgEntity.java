package com.belrovio.entity;

/**
 * The image-search config: smartscan_switch "1" shows the image-search entry.
 */
public class abhsTBSearchImgEntity extends BaseEntity {
    private CfgBean1 cfg;

    public CfgBean1 getCfg() {
        return cfg;
    }

    public static class CfgBean1 {
        /**
         * This is a string, so compare it with "1" as text, not as a number.
         */
        private String smartscan_switch;

        public String getSmartscan_switch() {
            return smartscan_switch;
        }
    }
}
