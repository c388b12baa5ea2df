package com.belrovio.entity;

/**
 * A JD goods link (api/goods/GetJdUrl).
 */
public class abhsCommodityJingdongUrlEntity extends BaseEntity {
    /**
     * The link comes as the single string rsp_data.
     */
    private String rsp_data;

    public String getRsp_data() {
        return rsp_data;
    }
}
