package com.belrovio.entity;

import java.util.List;

/**
 * One SKU of a goods: its attributes (one per spec row), price and stock.
 */
public class abhsSkuInfosBean {
    private String specId;
    private String activity_goods_id;
    private String salePrice;
    private String amountOnSale;
    private int stock;
    private List<AttributesBean> attributes;

    public List<AttributesBean> getAttributes() {
        return attributes;
    }

    public String getActivity_goods_id() {
        return activity_goods_id;
    }

    public String getSpecId() {
        return specId;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getAmountOnSale() {
        return amountOnSale;
    }

    public int getStock() {
        return stock;
    }

    /** Ordered by value, so a spec row's set of attributes keeps one per value. */
    public static class AttributesBean implements Comparable<AttributesBean> {
        private String attributeName;
        private String attributeValue;
        private String skuImageUrl;

        public String getAttributeName() {
            return attributeName;
        }

        public String getAttributeValue() {
            return attributeValue;
        }

        public String getSkuImageUrl() {
            return skuImageUrl;
        }

        /**
         * This returns 0 for equal values even when names or images differ, so a sorted set keeps
         * the first one added and drops the rest.
         */
        @Override
        public int compareTo(AttributesBean other) {
            // String.valueOf turns a null value into the text "null", so comparing never throws:
            // null against "red" compares "null" to "red".
            return String.valueOf(attributeValue).compareTo(String.valueOf(other.attributeValue));
        }
    }
}
