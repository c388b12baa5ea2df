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
        return template == null ? new Template() : template;
    }

    public static class Template {
        /** The app's main colour, as "#RRGGBB". */
        private String color_ci;

        /**
         * @return the main colour, or the app's red when the config names none
         */
        public String getColor_ci() {
            return color_ci == null || color_ci.isEmpty() ? "#FF4C4C" : color_ci;
        }
    }
}
