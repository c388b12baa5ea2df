/*
 * Read-only holder for the mine tab's corner ad: none of its three fields has a setter, so values
 * only arrive when the answer is parsed into it.
 */
package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.common.abhsRouteInfoBean;

/**
 * The mine tab's corner ad: advert_status "0" shows none.
 */
public class abhsUserCenterAdEntity extends BaseEntity {
    private String advert_status;
    private String image;
    /**
     * Maps the JSON key "extends", which Java reserves as a keyword, onto extendsX.
     */
    @com.google.gson.annotations.SerializedName("extends")
    private abhsRouteInfoBean extendsX;

    public String getAdvert_status() {
        return advert_status;
    }

    public String getImage() {
        return image;
    }

    public abhsRouteInfoBean getExtendsX() {
        return extendsX;
    }
}
