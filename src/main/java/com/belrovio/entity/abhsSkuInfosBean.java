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

    public static class AttributesBean {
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
    }
}
