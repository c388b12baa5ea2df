package com.belrovio.entity;

/**
 * The app's config as the server sends it; AppConfigManager keeps the last one. template holds
 * the app's colours.
 */
public class AppCfgEntity extends BaseEntity {
    private Template template;
    private String native_top_content;
    private String search_box_words;
    private String fan_price_text;
    private String material_image;
    /**
     * An Integer, so a missing key stays null until the getter turns it into 0.
     */
    private Integer goodsinfo_pdd_type;
    /**
     * A missing key reads as 0, which shows the coupon filter switched on.
     */
    private int taobao_search_mode;
    private ShareCfg share_cfg;
    /** The exchange button's text on the mine page (exchange mode). */
    private String exchange_btn_name;
    /** "1" when the balance is exchanged rather than withdrawn (with goods detail style 99). */
    private String exchange_switch;
    /** "1" when the app hides every commission. */
    private String hide_commission;
    /** "0" when the activity popups are off. */
    private String activity_switch;
    /** "0": the team page hides the third tier of fans. */
    private String fans_more_switch;

    public String getFans_more_switch() {
        return fans_more_switch;
    }

    /** 1: the score system is on (score tasks give points). */
    private int score_sys_switch;

    public int getScore_sys_switch() {
        return score_sys_switch;
    }

    public String getExchange_btn_name() {
        return exchange_btn_name;
    }

    public String getExchange_switch() {
        return exchange_switch;
    }

    public String getHide_commission() {
        return hide_commission;
    }

    public String getActivity_switch() {
        return activity_switch;
    }

    /** How the goods detail opens PDD: 2 asks for the multi-group link. */
    public Integer getGoodsinfo_pdd_type() {
        // A missing or null key reads as 0, the same as an explicit 0.
        return goodsinfo_pdd_type == null ? 0 : goodsinfo_pdd_type;
    }

    /** The search's coupon filter: 0 shown and on, 1 shown and off, 2 hidden. */
    public int getTaobao_search_mode() {
        return taobao_search_mode;
    }

    /** The share texts' templates, or empty ones. */
    public ShareCfg getShare_cfg() {
        // Returns a new empty ShareCfg on each call when the config has none. All its templates
        // are null, and changes to it are not kept.
        return share_cfg == null ? new ShareCfg() : share_cfg;
    }

    /** The templates of a goods' share text by platform, with #名称#, #券后价#, #换行#, ... */
    public static class ShareCfg {
        private String taobao_share_diy;
        private String jd_share_diy;
        private String pdd_share_diy;
        private String vip_share_diy;

        public String getTaobao_share_diy() {
            return taobao_share_diy;
        }

        public String getJd_share_diy() {
            return jd_share_diy;
        }

        public String getPdd_share_diy() {
            return pdd_share_diy;
        }

        public String getVip_share_diy() {
            return vip_share_diy;
        }
    }

    /** The home header's title; empty for none. */
    public String getNative_top_content() {
        return native_top_content;
    }

    /** The search box's hint; empty for the built-in one. */
    public String getSearch_box_words() {
        return search_box_words;
    }

    /** The word before a rebate price, 返 when the config names none. */
    public String getFan_price_text() {
        // Both null and "" fall back. For example, "" gives 返, and "赚" stays "赚".
        return fan_price_text == null || fan_price_text.isEmpty() ? "返" : fan_price_text;
    }

    /** The avatar shown beside the material texts. */
    public String getMaterial_image() {
        return material_image;
    }

    /**
     * @return the template, or an empty one when the config has none
     */
    public Template getTemplate() {
        // Returns a new Template on each call. getColor_ci still gives the default, but
        // color_start and color_end are null.
        return template == null ? new Template() : template;
    }

    public static class Template {
        /** The app's main colour, as "#RRGGBB". */
        private String color_ci;
        /** The gradient of the tabs' indicators, from start to end. */
        private String color_start;
        /**
         * Has no default; null when the config omits it.
         */
        private String color_end;

        public String getColor_start() {
            return color_start;
        }

        public String getColor_end() {
            return color_end;
        }

        /**
         * @return the main colour, or the app's red when the config names none
         */
        public String getColor_ci() {
            // For example, null or "" gives "#FF4C4C".
            return color_ci == null || color_ci.isEmpty() ? "#FF4C4C" : color_ci;
        }
    }
}
