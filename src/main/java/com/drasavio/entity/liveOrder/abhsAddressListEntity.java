package com.drasavio.entity.liveOrder;

import com.belrovio.entity.BaseEntity;

import java.io.Serializable;

/**
 * The user's delivery addresses.
 */
public class abhsAddressListEntity extends BaseEntity {

    /**
     * One delivery address, as the server sends it and as a web page gets it back as JSON.
     */
    public static class AddressInfoBean implements Serializable {
        private String id;
        private int is_default;
        private String tag;
        private String consigner;
        private String mobile;
        private String province;
        private String city;
        private String district;
        private String town;
        private String address;
        private int province_id;
        private int city_id;
        private int district_id;
        private int town_id;

        public AddressInfoBean() {
        }

        public String getId() {
            return id;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }
}
