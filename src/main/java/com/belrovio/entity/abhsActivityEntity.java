/*
 * Holds the server's activity list as Gson reads it. Both nested types carry their route under the
 * JSON key extends, which is a Java keyword, so the field is named extendsX. Only
 * PartnerExtendsBean has setters, so code can build or change one of those itself.
 */
package com.belrovio.entity;

import com.belrovio.entity.common.abhsRouteInfoBean;
import java.util.List;

/**
 * The activities the server runs.
 */
public class abhsActivityEntity extends BaseEntity {
    /**
     * Null when the answer has no active_info, so callers check it before iterating.
     */
    private List<ActiveInfoBean> active_info;

    public List<ActiveInfoBean> getActive_info() {
        return active_info;
    }
    /**
     * An activity: where it shows (active_local 2: the mine tab's popup), how often a day, its image and route.
     */
    public static class ActiveInfoBean {
        private int active_local;
        private int active_num;
        private String image;
        @com.google.gson.annotations.SerializedName("extends")
        private abhsRouteInfoBean extendsX;

        public int getActive_local() {
            return active_local;
        }

        public int getActive_num() {
            return active_num;
        }

        public String getImage() {
            return image;
        }

        public abhsRouteInfoBean getExtendsX() {
            return extendsX;
        }
    }

    /**
     * A popup: its route, image, times a day; status and is_type for config-driven popups.
     */
    public static class PartnerExtendsBean {
        /**
         * The same JSON key extends as in ActiveInfoBean, renamed the same way.
         */
        @com.google.gson.annotations.SerializedName("extends")
        private abhsRouteInfoBean extendsX;
        private String image;
        private int num;
        private int status;
        private int is_type;

        public abhsRouteInfoBean getExtendsX() {
            return extendsX;
        }

        public void setExtendsX(abhsRouteInfoBean extendsX) {
            this.extendsX = extendsX;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_type() {
            return is_type;
        }
    }

}
