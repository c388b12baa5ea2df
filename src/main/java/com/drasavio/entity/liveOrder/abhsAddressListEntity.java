/*
 * Holds the parsed list of the user's delivery addresses; abhsAliOrderInfoEntity reuses
 * AddressInfoBean for an order's address through its LogisticsBean subclass.
 */
package com.drasavio.entity.liveOrder;

import com.belrovio.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's delivery addresses.
 */
public class abhsAddressListEntity extends BaseEntity {

    /**
     * Filled only when the answer is parsed, since there is no setter, and getList returns this
     * same list with no copy or null check.
     */
    private List<AddressInfoBean> list;

    public List<AddressInfoBean> getList() {
        return list;
    }

    /**
     * One delivery address, as the server sends it and as a web page gets it back as JSON.
     */
    public static class AddressInfoBean implements Serializable {
        private String id;
        /**
         * Kept as the server's int rather than a boolean, the same form in which saveAddress posts
         * is_default back.
         */
        private int is_default;
        private String tag;
        private String consigner;
        private String mobile;
        /**
         * Each region name pairs with an id below in the four pairs saveAddress posts: province,
         * city, district, town.
         */
        private String province;
        private String city;
        private String district;
        private String town;
        private String address;
        /**
         * Plain ints, so an id reads 0 until it is parsed or set.
         */
        private int province_id;
        private int city_id;
        private int district_id;
        private int town_id;

        /**
         * The only constructor. LogisticsBean's implicit constructor calls it, so replacing it
         * with one that takes parameters would stop that subclass from compiling.
         */
        public AddressInfoBean() {
        }

        public String getId() {
            return id;
        }

        public int getIs_default() {
            return is_default;
        }

        public String getTag() {
            return tag;
        }

        public String getConsigner() {
            return consigner;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getTown() {
            return town;
        }

        public String getAddress() {
            return address;
        }

        public int getProvince_id() {
            return province_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public int getDistrict_id() {
            return district_id;
        }

        public int getTown_id() {
            return town_id;
        }

        /**
         * Only the region names and ids have setters, so a newly chosen region can be written in
         * while the rest of the parsed address stays as it is.
         */
        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public void setDistrict_id(int district_id) {
            this.district_id = district_id;
        }

        public void setTown_id(int town_id) {
            this.town_id = town_id;
        }
    }
}
