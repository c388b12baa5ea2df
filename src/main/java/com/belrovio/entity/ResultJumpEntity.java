package com.belrovio.entity;

import com.belrovio.entity.common.abhsRouteInfoBean;

/**
 * Data of a failed answer that tells the app where to go instead.
 */
public class ResultJumpEntity extends BaseEntity {
    /**
     * Null when the failed answer carries no jump_config.
     */
    private abhsRouteInfoBean jump_config;

    public abhsRouteInfoBean getJump_config() {
        return jump_config;
    }
}
