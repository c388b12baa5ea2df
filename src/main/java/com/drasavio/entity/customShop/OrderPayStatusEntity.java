package com.drasavio.entity.customShop;

import com.belrovio.entity.BaseEntity;

/**
 * An order's pay status: "1" waiting, "2" paid, "3" closed, with its words.
 */
public class OrderPayStatusEntity extends BaseEntity {

    /**
     * The status is a String, so compare with "2".equals(...), not as a number.
     */
    public String pay_status;
    public String pay_status_desc;

    public String getPay_status() {
        return pay_status;
    }

    public String getPay_status_desc() {
        return pay_status_desc;
    }
}
