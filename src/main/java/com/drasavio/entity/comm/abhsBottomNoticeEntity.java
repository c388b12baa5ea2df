package com.drasavio.entity.comm;

import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.common.abhsRouteInfoBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The home's bottom notice (api/index/bottomNotice): its title and route, colours, and the
 * partners' notices after it; updatetime and the partners' end times tell one set of notices
 * from another.
 */
public class abhsBottomNoticeEntity extends BaseEntity {
    /**
     * extends is a Java keyword, so the annotation maps the JSON key to extendsX.
     */
    @SerializedName("extends")
    private abhsRouteInfoBean extendsX;
    private String title;
    /**
     * Kept as text: a changed updatetime marks a new set of notices.
     */
    private String updatetime;
    private String bgcolor;
    private String color;
    private List<PartnerExtendsBean> partner_extends;

    public abhsRouteInfoBean getExtendsX() {
        return extendsX;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getColor() {
        return color;
    }

    public List<PartnerExtendsBean> getPartner_extends() {
        return partner_extends;
    }

    public static class PartnerExtendsBean {
        @SerializedName("extends")
        private abhsRouteInfoBean extendsX;
        private String content;
        /**
         * end_time is text as sent; together with updatetime it tells one notice set from another.
         */
        private String end_time;

        public abhsRouteInfoBean getExtendsX() {
            return extendsX;
        }

        public String getContent() {
            return content;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
