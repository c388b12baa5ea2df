package com.belrovio.entity;

/**
 * The card key (cdk) of a paid order.
 */
public class CustomCKEntity extends BaseEntity {

    /**
     * Both levels are named cdk, so the key is getCdk().getCdk(). Either level may be null.
     */
    public CdkBean cdk;

    public CdkBean getCdk() {
        return cdk;
    }

    public static class CdkBean {
        public String cdk;

        public String getCdk() {
            return cdk;
        }
    }
}
