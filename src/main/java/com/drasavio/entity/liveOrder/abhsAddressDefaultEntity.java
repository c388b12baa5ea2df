package com.drasavio.entity.liveOrder;

import com.belrovio.entity.BaseEntity;

/**
 * The user's default delivery address, or none.
 */
public class abhsAddressDefaultEntity extends BaseEntity {
    /**
     * Null unless set; check before reading the address's fields.
     */
    private abhsAddressListEntity.AddressInfoBean address;

    public abhsAddressListEntity.AddressInfoBean getAddress() {
        return address;
    }
}
