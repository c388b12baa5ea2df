package com.belrovio.entity;

import java.util.List;

/**
 * The app template (api/index/appTemplate): hasdata 1 when it differs from the one named by the
 * token sent (hash), then its colours, the home page's modules (index) in their order, the app
 * config and the common switches.
 */
public class abhsAppTemplateEntity extends BaseEntity {
    /**
     * A missing key reads as 0, treated the same as an unchanged template.
     */
    private int hasdata;
    /**
     * Names this template; send it back to learn whether the template has changed.
     */
    private String hash;
    private Template template;
    private List<Index> index;
    private AppCfgEntity appcfg;
    private CommonCfgEntity common_cfg;
    private DiyTextCfgEntity diy_text_cfg;

    /** The app's own names for things, or null when the template names none. */
    public DiyTextCfgEntity getDiy_text_cfg() {
        return diy_text_cfg;
    }

    public int getHasdata() {
        return hasdata;
    }

    public String getHash() {
        return hash;
    }

    /** @return the template, or an empty one when there is none */
    public Template getTemplate() {
        // Returns a new Template on each call: its strings are null and is_category is 0, so there
        // are no category tabs.
        return template == null ? new Template() : template;
    }

    public List<Index> getIndex() {
        return index;
    }

    /** The app config that comes with the template. */
    public AppCfgEntity getAppcfg() {
        return appcfg;
    }

    /** The common switches that come with the template. */
    public CommonCfgEntity getCommon_cfg() {
        return common_cfg;
    }

    /**
     * A different class from AppCfgEntity.Template, even though color_start and color_end share
     * its names.
     */
    public static class Template {
        private String header_bg_color;
        private String tmp_bg_img;
        private int is_category;
        private String color_start;
        private String color_end;

        public String getColor_end() {
            return color_end;
        }

        public String getHeader_bg_color() {
            return header_bg_color;
        }

        public String getTmp_bg_img() {
            return tmp_bg_img;
        }

        /** 0: the home has no category tabs. */
        public int getIs_category() {
            return is_category;
        }

        public String getColor_start() {
            return color_start;
        }
    }

    /** One module of the home page, as a custom page's module. */
    public static class Index extends abhsCustomAppCfgEntity.Index {
    }
}
