package com.belrovio.entity;

import com.belrovio.entity.common.abhsRouteInfoBean;

import java.util.List;

/**
 * A custom page's config (api/index/customAppCfg): hasdata 1 when it differs from the one named
 * by the hash sent, then its name and header colours (appcfg) and its modules (index) in their
 * order.
 */
public class abhsCustomAppCfgEntity extends BaseEntity {
    /**
     * Read appcfg and index only when hasdata is 1. Otherwise the config named by the hash sent
     * still holds.
     */
    private int hasdata;
    /**
     * Send this hash on the next request, so an unchanged config comes back as hasdata 0.
     */
    private String hash;
    private Appcfg appcfg;
    private List<Index> index;

    public int getHasdata() {
        return hasdata;
    }

    public String getHash() {
        return hash;
    }

    public Appcfg getAppcfg() {
        return appcfg;
    }

    public List<Index> getIndex() {
        return index;
    }

    public static class Appcfg {
        private String name;
        private String template_color_start;
        private String template_color_end;

        public String getName() {
            return name;
        }

        public String getTemplate_color_start() {
            return template_color_start;
        }

        public String getTemplate_color_end() {
            return template_color_end;
        }
    }

    /**
     * One module: its type, its JSON settings (module_extends), its entries (extend_data), its
     * source (extend_type) and its margins; a row of the page once its view type is set.
     */
    public static class Index extends abhsBaseModuleEntity {
        /**
         * The reply fills module_type, not view_type. The inherited view_type reads 0 until it is
         * set from module_type.
         */
        private String module_type;
        /**
         * This is kept as raw JSON text, and its settings depend on module_type.
         */
        private String module_extends;
        private List<abhsRouteInfoBean> extend_data;
        private String extend_type;
        /**
         * margin and side_margin come from the reply. The inherited view_sideMargin is separate
         * and stays 0 until copied.
         */
        private int margin;
        private int side_margin;

        public String getModule_type() {
            return module_type;
        }

        public String getModule_extends() {
            return module_extends;
        }

        public List<abhsRouteInfoBean> getExtend_data() {
            return extend_data;
        }

        public String getExtend_type() {
            return extend_type;
        }

        public int getMargin() {
            return margin;
        }

        public int getSide_margin() {
            return side_margin;
        }
    }
}
