package com.belrovio.entity;

/**
 * The app's config as the server sends it; AppConfigManager keeps the last one. template holds
 * the app's colours.
 */
public class AppCfgEntity extends BaseEntity {
    private Template template;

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
