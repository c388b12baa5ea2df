package com.belrovio.entity.eventbus;

/**
 * Posted (sticky) when a refreshed app template is ready to show (code 1) or failed (code 0).
 */
public class abhsConfigUiUpdateMsg {
    /**
     * Public and not final: a sticky event stays held, so changing code changes it for later
     * subscribers.
     */
    public int code;

    public abhsConfigUiUpdateMsg(int code) {
        this.code = code;
    }
}
