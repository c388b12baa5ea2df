package com.drasavio.entity.comm;

import com.belrovio.entity.BaseEntity;

/**
 * The server's answer for a device's rand code: the link it names, or empty.
 */
public class abhsLocalTrackEntity extends BaseEntity {
    /**
     * Empty, not an error, when the rand code names no link.
     */
    private String data;

    public String getData() {
        return data;
    }
}
