/*
 * Stand-in for com.hjy.moduletencentad.AD_TYPE (the app's ad SDK module, not buildable here): the
 * ad networks a list ad can come from.
 */
package com.hjy.moduletencentad;

public enum AD_TYPE {
    PANGOLIN, TENCENT, KUAISHOU
}
