package com.belrovio.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.belrovio.BaseApplication;
import com.belrovio.CommonConstant;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class CommonUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Moves the view's content below the status bar. */
    public static void addStatusBarPadding(View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + ScreenUtils.getStatusBarHeight(view.getContext()),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /** @return a copy of the drawable tinted in the colour */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }

    /**
     * @return the wlan0 hardware address as aa:bb:..., or "" when there is none to read
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName()) || networkInterface.getHardwareAddress() == null) {
                    continue;
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : networkInterface.getHardwareAddress()) {
                    mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02x", b));
                }
                return mac.toString();
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return "";
    }

    public static String getAndroidId() {
        return StringUtils.safeString(Settings.Secure.getString(
                BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getSerialNumber() {
        return Build.SERIAL;
    }

    /**
     * @return the channel the app was published on, or "unknown"
     */
    public static String getChannel(Context context) {
        return TextUtils.isEmpty(CommonConstant.channel) ? "unknown" : CommonConstant.channel;
    }

    /**
     * @return the first IPv4 address of a network that is not loopback, or ""
     */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return "";
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(activity, "无法拨打电话");
        }
    }

    /** Opens an app by its link; a link no app takes is ignored. */
    public static void openScheme(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /** The name of a goods platform by its type (1 淘宝, 2 天猫, 3 京东, 4 拼多多, ...). */
    public static String getCommodityTypeName(int type) {
        switch (type) {
            case 1: return "淘宝";
            case 2: return "天猫";
            case 3: return "京东";
            case 4: return "拼多多";
            case 9: return "唯品会";
            case 11: return "考拉";
            case 12: return "苏宁";
            case 22: return "快手";
            case 25: return "抖音";
            case 1003: return "京喜";
            default: return "";
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
