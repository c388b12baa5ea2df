/*
 * Answers whether a package is installed by asking the PackageManager for its info.
 */
package com.belrovio.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Whether other apps are installed, asked of the PackageManager.
 */
public class AppCheckUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        // A null context or an empty package name is false, without asking the PackageManager.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 asks for the basic info only; NameNotFoundException is what the
            // PackageManager gives for a package that is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isPlatformInstalled(Context context, PackNameValue platform) {
        return isAppInstalled(context, platform.packageName);
    }

    /**
     * The shops' apps, by package.
     */
    public enum PackNameValue {
        PDD("com.xunmeng.pinduoduo"),
        Vipshop("com.achievo.vipshop"),
        Suning("com.suning.mobile.ebuy"),
        KaoLa("com.kaola"),
        KuaiShou("com.smile.gifmaker"),
        NebulaKuaiShou("com.kuaishou.nebula"),
        Weixin("com.tencent.mm");

        /**
         * The package name that isPlatformInstalled checks.
         */
        public final String packageName;

        PackNameValue(String packageName) {
            this.packageName = packageName;
        }
    }
}
