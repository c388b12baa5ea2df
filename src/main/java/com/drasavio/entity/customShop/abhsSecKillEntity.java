/*
 * Plain data holder for a flash-sale response, filled by Gson. The top-level object carries two
 * lists: `list` holds item records (ListBean) with prices, stock counts, start and end times and
 * tags, and `navlist` holds navigation entries (NavlistBean). Gson matches JSON keys to field
 * names, except where @SerializedName gives another key. The classes hold no logic, so callers
 * read everything through the getters.
 */
package com.drasavio.entity.customShop;

import com.belrovio.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class abhsSecKillEntity extends BaseEntity {

    /**
     * Gson leaves this null when the key is missing from the JSON, so callers must null-check it
     * before iterating.
     */
    private List<ListBean> list;
    private List<NavlistBean> navlist;

    public List<ListBean> getList() {
        return list;
    }

    public List<NavlistBean> getNavlist() {
        return navlist;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setNavlist(List<NavlistBean> navlist) {
        this.navlist = navlist;
    }

    /**
     * One item record. Prices and percentage are kept as Strings, so any arithmetic or comparison
     * on them needs explicit parsing first.
     */
    public static class ListBean {
        private String endtime;
        private String goods_name;
        /**
         * goods_stock is a String, separate from the int stock fields below, so the two are not
         * interchangeable without conversion.
         */
        private String goods_stock;
        private String id;
        private String image;
        private String original_price;
        private String percentage;
        private String price;
        /**
         * start is an int here but a String in NavlistBean, so values compared across the two
         * classes need converting first.
         */
        private int start;
        private String starttime;
        /**
         * stock and surplus_stock are primitives, so a missing key reads as 0 rather than null; 0
         * cannot be told apart from an explicit zero.
         */
        private int stock;
        private int surplus_stock;

        /**
         * This list is null when the key is absent, not an empty list.
         */
        private List<abhsTagBean> tag;
        private String unit;

        public String getEndtime() {
            return endtime;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_stock() {
            return goods_stock;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getPrice() {
            return price;
        }

        public int getStart() {
            return start;
        }

        public String getStarttime() {
            return starttime;
        }

        public int getStock() {
            return stock;
        }

        public int getSurplus_stock() {
            return surplus_stock;
        }

        public List<abhsTagBean> getTag() {
            return tag;
        }

        public String getUnit() {
            return unit;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_stock(String goods_stock) {
            this.goods_stock = goods_stock;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setSurplus_stock(int surplus_stock) {
            this.surplus_stock = surplus_stock;
        }

        public void setTag(List<abhsTagBean> tag) {
            this.tag = tag;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * One navigation entry; every field is a reference type, so any of them can be null after
     * parsing.
     */
    public static class NavlistBean {

        /**
         * active is a boxed Integer, so it is null when the key is absent; unboxing it to int
         * without a check throws NullPointerException.
         */
        private Integer active;
        private String hour;
        private String key;
        private String start;
        private String start_desc;
        /**
         * The JSON key "time" is bound to timeX. The Java field can be renamed freely, but
         * changing the annotation value breaks the mapping.
         */
        @SerializedName("time")
        private String timeX;

        public Integer getActive() {
            return active;
        }

        public String getHour() {
            return hour;
        }

        public String getKey() {
            return key;
        }

        public String getStart() {
            return start;
        }

        public String getStart_desc() {
            return start_desc;
        }

        public String getTimeX() {
            return timeX;
        }

        public void setActive(Integer active) {
            this.active = active;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setStart_desc(String start_desc) {
            this.start_desc = start_desc;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }
    }
}
