/*
 * The outer class is empty. Each ListBean holds one brand's inside_logo and fq_brand_name, both
 * read-only strings.
 */
package com.drasavio.entity.home;

/**
 * Brands: logo and name.
 */
public class abhsBandInfoEntity {

    public static class ListBean {
        private String inside_logo;
        private String fq_brand_name;

        public String getInside_logo() {
            return inside_logo;
        }

        public String getFq_brand_name() {
            return fq_brand_name;
        }
    }
}
