/*
 * Stand-in for UMeng's com.umeng.socialize.bean.SHARE_MEDIA (share and third-party sign-in SDK,
 * not buildable here): the platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
