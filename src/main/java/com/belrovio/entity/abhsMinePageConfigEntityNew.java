package com.belrovio.entity;

/**
 * The mine page's config (cfg): the switches and pages the mine tab's screens read.
 */
public class abhsMinePageConfigEntityNew extends BaseEntity {
    private CfgBean cfg;

    public CfgBean getCfg() {
        return cfg;
    }

    public static class CfgBean {
        /** "1": the order lists show the money switch. */
        private String commission_sign_switch;
        /** The route page of the price comparison of an order's goods; the PDD one apart. */
        private String order_bijia_page;
        private String order_pdd_bijia_page;
        /** "0": the team page hides the mentor card. */
        private String tutor_switch;
        /** 0: the team page never asks for the WeChat id. */
        private int fans_fillwechat_switch;
        /** The team page's header picture; empty: the template's gradient. */
        private String team_fans_bg_image;

        public String getCommission_sign_switch() {
            return commission_sign_switch;
        }

        public String getOrder_bijia_page() {
            return order_bijia_page;
        }

        public String getOrder_pdd_bijia_page() {
            return order_pdd_bijia_page;
        }

        public String getTutor_switch() {
            return tutor_switch;
        }

        public int getFans_fillwechat_switch() {
            return fans_fillwechat_switch;
        }

        public String getTeam_fans_bg_image() {
            return team_fans_bg_image;
        }
    }
}
