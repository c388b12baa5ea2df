package com.belrovio.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Goods titles led by their platform's tag, and shop names.
 */
public class String2SpannableStringUtil {

    /** The platforms' names by the app's type numbers (1 Taobao, 2 Tmall, 3 JD, 4 PDD, ...). */
    public static String platformName(int webType) {
        switch (webType) {
            case 1:
                return "淘宝";
            case 2:
                return "天猫";
            case 3:
                return "京东";
            case 4:
                return "拼多多";
            case 9:
                return "唯品会";
            case 11:
                return "考拉";
            case 12:
                return "苏宁";
            default:
                return "";
        }
    }

    /** @return the title led by its platform's tag, white on red */
    public static SpannableString getTitleWithTag(Context context, String title, int webType) {
        return tagged(title, webType, new BackgroundColorSpan(0xFFFF4C4C), new ForegroundColorSpan(0xFFFFFFFF));
    }

    /** @return the title led by its platform's tag in red, the small cells' style */
    public static SpannableString i(Context context, String title, int webType) {
        return tagged(title, webType, new ForegroundColorSpan(0xFFFF4C4C), new StyleSpan(Typeface.BOLD));
    }

    private static SpannableString tagged(String title, int webType, Object style1, Object style2) {
        String name = platformName(webType);
        String tag = name.isEmpty() ? "" : " " + name + " ";
        SpannableString text = new SpannableString(tag + (name.isEmpty() ? "" : " ") + StringUtils.safeString(title));
        if (!tag.isEmpty()) {
            text.setSpan(style1, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(style2, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /** @return the price after a small ¥ */
    public static SpannableString formatPrice(String price) {
        SpannableString text = new SpannableString("¥" + StringUtils.safeString(price));
        text.setSpan(new android.text.style.RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** @return an amount taken off the price: "-¥" and the amount */
    public static SpannableString formatDiscountPrice(String price) {
        SpannableString text = new SpannableString("-¥" + StringUtils.safeString(price));
        text.setSpan(new android.text.style.RelativeSizeSpan(0.7f), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** @return the shop's name after a grey 店铺 mark */
    public static SpannableString m(Context context, String shopName) {
        SpannableString text = new SpannableString("店铺 " + StringUtils.safeString(shopName));
        text.setSpan(new ForegroundColorSpan(0xFF999999), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** @return the text with its web links made tappable */
    public static SpannableString toLinkText(String text) {
        SpannableString linked = new SpannableString(StringUtils.safeString(text));
        android.text.util.Linkify.addLinks(linked, android.text.util.Linkify.WEB_URLS);
        return linked;
    }
}
