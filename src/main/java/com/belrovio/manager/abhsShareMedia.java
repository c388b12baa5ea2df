package com.belrovio.manager;

/**
 * Where a share goes: a platform, or a local action (save, copy, the system's share sheet).
 */
public enum abhsShareMedia {
    /**
     * SYSTEM_OS is the system's share sheet; SAVE_LOCAL and COPY_TEXT are local actions.
     */
    WEIXIN_FRIENDS, WEIXIN_MOMENTS, QQ, QQZONE, SINA, SYSTEM_OS, SAVE_LOCAL, COPY_TEXT, OPEN_WX, OPEN_WX_CHOOSE
}
