/*
 * Holds a PDD activity answer in two parts that are read through getters, and is Serializable so
 * the whole tree can go into an Intent extra. No code sets a field; deserialization fills them and
 * leaves absent parts null.
 */
package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

import java.io.Serializable;

/**
 * A PDD billion-subsidy activity: activity_info describes it (description is
 * "<bottom colour>@<income page url>", type its platform), convert_info is its share link for the
 * user. Passed to abhsPddBTActivity as the extra "KEY_ACT_INFO".
 */
public class PddBTEntity extends BaseEntity implements Serializable {
    private ActivityInfoBean activity_info;
    private ConvertInfoBean convert_info;

    public ActivityInfoBean getActivity_info() {
        return activity_info;
    }

    public ConvertInfoBean getConvert_info() {
        return convert_info;
    }

    /**
     * Every nested class also implements Serializable, because serializing the outer object walks
     * into activity_info, convert_info and xcx_url; a non-null one without it would make
     * serialization throw NotSerializableException.
     */
    public static class ActivityInfoBean implements Serializable {
        private String description;
        private String activity_data;
        private int type;

        public String getDescription() {
            return description;
        }

        public String getActivity_data() {
            return activity_data;
        }

        public int getType() {
            return type;
        }
    }

    public static class ConvertInfoBean implements Serializable {
        private String title;
        private String description;
        /**
         * short_url and xcx_url are separate fields, so a caller that wants the mini-program icon
         * reads xcx_url, which may be null even when short_url is set.
         */
        private String short_url;
        private String main_img;
        private XcxUrlBean xcx_url;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getShort_url() {
            return short_url;
        }

        public String getMain_img() {
            return main_img;
        }

        public XcxUrlBean getXcx_url() {
            return xcx_url;
        }

        public static class XcxUrlBean implements Serializable {
            private String we_app_icon_url;

            public String getWe_app_icon_url() {
                return we_app_icon_url;
            }
        }
    }
}
