package com.belrovio.entity.live;

import java.io.Serializable;
import java.util.List;

/**
 * A live room's goods list; its GoodsInfoBean is one goods as a list shows it, handed to the
 * live goods detail so the page shows it before its detail arrives.
 */
public class LiveGoodsTypeListEntity {

    /**
     * Serializable so it can travel in an Intent or Bundle to the detail page. Any field added
     * must be serializable too, and so must the List behind offer_tags.
     */
    public static class GoodsInfoBean implements Serializable {
        private String subject;
        private String reference_price;
        /**
         * Prices stay text as received; nothing here parses them as numbers.
         */
        private String salePrice;
        private int sales_num;
        private List<String> offer_tags;
        private String unit;
        private String image;

        public String getSubject() {
            return subject;
        }

        public String getReference_price() {
            return reference_price;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public int getSales_num() {
            return sales_num;
        }

        public List<String> getOffer_tags() {
            return offer_tags;
        }

        public String getUnit() {
            return unit;
        }

        public String getImage() {
            return image;
        }
    }
}
