package com.belrovio.entity;

import com.belrovio.entity.common.abhsRouteInfoBean;
import java.util.List;

/**
 * The mine page's config: cfg, its modules (index) and the hash that names this version; hasdata 0 when the server's config is the one whose hash was sent.
 */
public class abhsMinePageConfigEntityNew extends BaseEntity {
    private CfgBean cfg;
    private List<IndexBean> index;
    /**
     * Send this hash back so an unchanged config can come back as hasdata 0.
     */
    private String hash;
    /**
     * When hasdata is 0, cfg and index need not be read, because the config whose hash was sent
     * still holds.
     */
    private int hasdata;

    public CfgBean getCfg() {
        return cfg;
    }

    public List<IndexBean> getIndex() {
        return index;
    }

    public String getHash() {
        return hash;
    }

    public int getHasdata() {
        return hasdata;
    }
    /**
     * The page's look: header style, switches, images, colours; top_icons the toolbar's entries.
     */
    public static class CfgBean {
        /**
         * Int fields never filled read 0, so 0 is the state each int switch falls back to. For
         * example, fans_fillwechat_switch at 0 never asks for the WeChat id.
         */
        private int header_type;
        private String native_header_withdraw_desc;
        /**
         * native_is_invite, native_is_level and native_upgrade_switch are ints, while
         * commission_sign_switch and tutor_switch are strings. Compare each in its own form, with
         * "1" or "0" as text for the strings.
         */
        private int native_is_invite;
        private String native_header_withdraw_title;
        private int native_is_level;
        private String header_guide_upgrade_img;
        private int native_upgrade_switch;
        private String native_header_image;
        private String native_top_withdraw_img;
        private String header_text_color;
        private String withdraw_text_color;
        /**
         * Each toolbar entry routes by its own type and page, as any abhsRouteInfoBean does.
         */
        private List<abhsRouteInfoBean> top_icons;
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


        public int getHeader_type() {
            return header_type;
        }

        public String getNative_header_withdraw_desc() {
            return native_header_withdraw_desc;
        }

        public int getNative_is_invite() {
            return native_is_invite;
        }

        public String getNative_header_withdraw_title() {
            return native_header_withdraw_title;
        }

        public int getNative_is_level() {
            return native_is_level;
        }

        public String getHeader_guide_upgrade_img() {
            return header_guide_upgrade_img;
        }

        public int getNative_upgrade_switch() {
            return native_upgrade_switch;
        }

        public String getNative_header_image() {
            return native_header_image;
        }

        public String getNative_top_withdraw_img() {
            return native_top_withdraw_img;
        }

        public String getHeader_text_color() {
            return header_text_color;
        }

        public String getWithdraw_text_color() {
            return withdraw_text_color;
        }

        public List<abhsRouteInfoBean> getTop_icons() {
            return top_icons;
        }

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

    /**
     * A module: its type (pic, tools, free_focus, custom_link), title and entries (image, name, route).
     */
    public static class IndexBean extends abhsBaseModuleEntity {
        /**
         * The reply fills module_type, not view_type. The inherited view_type reads 0 until it is
         * set from module_type.
         */
        private String module_type;
        private String module_title;
        /**
         * Entries are in the reply's order, and each one routes on its own.
         */
        private List<abhsRouteInfoBean> list;

        public String getModule_type() {
            return module_type;
        }

        public String getModule_title() {
            return module_title;
        }

        public List<abhsRouteInfoBean> getList() {
            return list;
        }
    }

}
