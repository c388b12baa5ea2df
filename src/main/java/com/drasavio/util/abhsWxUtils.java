/*
 * Turns a map of WeChat login profile fields into JSON by copying each value into an abhsWXEntity
 * and serialising it with Gson.
 */
package com.drasavio.util;

import android.text.TextUtils;

import com.drasavio.entity.abhsWXEntity;
import com.google.gson.Gson;

import java.util.Map;

public class abhsWxUtils {
    /**
     * 将微信授权获取资料封装成标准json
     * */
    public static String buildWxUserJson(Map<String, String> data) {
        abhsWXEntity info = new abhsWXEntity();
        info.setOpenid(data.get("openid"));
        info.setNickname(data.get("name"));
        // Sex is 1 only when gender equals "男" exactly; any other value, or a missing key, gives
        // 0.
        info.setSex(TextUtils.equals(data.get("gender"), "男") ? 1 : 0);
        info.setLanguage(data.get("language"));
        info.setCity(data.get("city"));
        info.setProvince(data.get("province"));
        info.setCountry(data.get("country"));
        info.setHeadimgurl(data.get("profile_image_url"));
        info.setUnionid(data.get("unionid"));
        // Missing map keys leave fields null, and a default Gson omits null fields from the
        // output.
        return new Gson().toJson(info);
    }
}
