/*
 * Provides an OkHttp interceptor that adds signed headers to every request. intercept may first
 * move requests tagged with the host_module header value MODULE_AGENT to another scheme, host and
 * port, then calls getHeaders with the URL path. getHeaders picks the cloud id and sign key by
 * whether the host config type is RELEASE, and picks the token source by the path. It encrypts
 * optional device identifiers into the uuid header and signs a concatenation of several header
 * values. extractPath and randomString are helpers that getHeaders uses.
 */
package com.belrovio.util.net;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belrovio.BaseApplication;
import com.belrovio.CommonConstant;
import com.belrovio.config.abhsCommonConstants;
import com.belrovio.manager.UserManager;
import com.belrovio.manager.abhsHostManager;
import com.belrovio.model.net.factory.AEsUtils;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.UniAppUtil;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadInterceptor implements Interceptor {
    /**
     * url may be a full URL or just a path, because extractPath reduces it either way. A fresh
     * time and nonce are made on every call, so no two calls return the same sign.
     */
    public static Map<String, String> getHeaders(String url) {
        Map<String, String> header = new HashMap<>();
        String cloudid;
        // The time is in whole seconds, and the same string goes into both the time header and the
        // signature, so the two always agree.
        String time = (System.currentTimeMillis() / 1000) + "";
        // An 11-character random nonce that is sent as the custom header and also mixed into the
        // signature.
        String custom = randomString(11);
        String requestPathRule = extractPath(url);

        if (TextUtils.equals("RELEASE", abhsHostManager.getInstance().getHostConfig().getType())) {
            cloudid = "YOUR_RELEASE_CLOUD_ID";
        } else {
            cloudid = "YOUR_TEST_CLOUD_ID";
        }
        // When device info is disabled, the text "unknown" is used for both the device header and
        // the signature.
        String imei = "unknown";
        String phoneType = "unknown";
        if (CommonConstant.deviceInfoEnabled) {
            imei = CommonUtils.getMacAddress();
            phoneType = Build.BRAND;
        }

        String version = "v4.0.1.20240714";
        String appclient = "android";
        String appversion = "1.1.2";

        // The lowercased path feeds both the UniApp check and the signature, so "/Api/Login" and
        // "/api/login" produce the same sign.
        requestPathRule = requestPathRule.toLowerCase();

        String signKey;
        if (TextUtils.equals("RELEASE", abhsHostManager.getInstance().getHostConfig().getType())) {
            signKey = "YOUR_RELEASE_SIGN_KEY";
        } else {
            signKey = "YOUR_TEST_SIGN_KEY";
        }
        String token;
        // UniApp paths take their token from the UniApp store, and all other paths take it from
        // UserManager.
        if (UniAppUtil.isUniAppPath(requestPathRule)) {
            token = UniAppUtil.getToken(BaseApplication.getInstance());
        } else {
            token = UserManager.getInstance().getToken();
        }


        String channel = "unknown";
        if (!TextUtils.isEmpty(CommonConstant.channel)) {
            channel = CommonConstant.channel;
        }
        // For example, release "13" on SDK level 33 gives the header value "13_33".
        header.put("os", Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT);
        header.put("custom", custom);
        header.put("cloudid", cloudid);
        header.put("time", time);
        header.put("device", imei);
        header.put("version", version);
        header.put("channel", channel);
        header.put("phonetype", phoneType);
        header.put("apiversion", "1.0.0");
        header.put("appclient", appclient);
        header.put("appversion", appversion);

        // Identifiers are added only when both deviceInfoEnabled and deviceIdEnabled are set. On
        // UniApp paths imei and utdid are skipped, while oaid is added on both kinds of path. With
        // nothing added, the text "{}" is still encrypted and sent.
        JsonObject deviceInfoJson = new JsonObject();

        if (UniAppUtil.isUniAppPath(requestPathRule)) {
            String userAgent = System.getProperty("http.agent");
            // The format is the system http.agent, then the cloud id and the version between @
            // markers.
            String uaString = String.format("%s;@%s@Acmecloud_Android@%s", userAgent, cloudid, version);
            header.put("User-Agent", uaString);
        } else {
            header.put("User-Agent", abhsCommonConstants.getUserAgent());
            if (CommonConstant.deviceInfoEnabled) {
                if (CommonConstant.deviceIdEnabled) {
                    if (!TextUtils.isEmpty(CommonConstant.imei)) {
                        deviceInfoJson.addProperty("imei", CommonConstant.imei);
                    }
                    if (!TextUtils.isEmpty(CommonConstant.utdid)) {
                        deviceInfoJson.addProperty("utdid", CommonConstant.utdid);
                    }
                }
            }
        }

        if (CommonConstant.deviceInfoEnabled) {
            if (CommonConstant.deviceIdEnabled) {
                if (!TextUtils.isEmpty(CommonConstant.oaid)) {
                    deviceInfoJson.addProperty("oaid", CommonConstant.oaid);
                }
            }
        }
        // 设备信息加密
        String uuid = AEsUtils.encrypt(deviceInfoJson.toString(),"1234567890abcdef","1234567890abcdef");
        // The character class strips whitespace and also any '*' characters from the encrypted
        // text.
        header.put("uuid", uuid.replaceAll("[\\s*\t\n\r]", ""));
        header.put("native", "1");
        header.put("encrypt", "5");
        // The order is cloudid, signKey, path, time, device, version, token and custom. Changing
        // the order or any of these parts changes the digest.
        String sign = AEsUtils.digest(cloudid + signKey + requestPathRule + time + imei + version + token + custom);
        header.put("sign", sign);
        // The token header is added only when the token is non-empty, although the token is always
        // part of the signed string.
        if (!TextUtils.isEmpty(token)) {
            header.put("token", token);
        }
        return header;
    }


    /**
     * Draws from a 62-character alphabet with java.util.Random. A length of 0 gives an empty
     * string, and a negative length throws NegativeArraySizeException.
     */
    public static String randomString(int length) {
        Random random = new Random();
        char buf[] = new char[length];
        String seedStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
        for (int i = 0; i < length; i++) {
            buf[i] = seedStr.charAt(random.nextInt(seedStr.length()));
        }
        return new String(buf);
    }


    public static String extractPath(String url) {
        if (url.contains("://")) {
            String[] schemeParts = url.split("://", 2);

            url = schemeParts[1];
        }
        url = url.substring(url.indexOf("/"));

        if (url.contains("?")) {
            String[] queryParts = url.split("\\?");
            url = queryParts[0];
        }
        return url;
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // java.net.URL.getPath excludes the query, so the signature covers only the path.
        String path = originalRequest.url().url().getPath();
        String old_host = originalRequest.url().host();


        String tag = originalRequest.header("host_module");
        if (TextUtils.equals(tag, "MODULE_AGENT")) {
            String agent_host = abhsHostManager.getInstance().getHost("MODULE_AGENT", false);
            // HttpUrl.parse returns null for an unparsable host, and the request is then left as
            // it was.
            HttpUrl agent_url = HttpUrl.parse(agent_host);
            if (agent_url != null) {
                // Only the scheme, host and port are replaced, so the path and query stay the same
                // and the signed path still matches.
                HttpUrl httpUrl = originalRequest.url()
                        .newBuilder()
                        .scheme(agent_url.scheme())
                        .host(agent_url.host())
                        .port(agent_url.port())
                        .build();
                originalRequest = originalRequest.newBuilder().url(httpUrl).build();
            }

            String host = "host:" + agent_host;
        }

        String log = "oldHost:" + old_host + "=url:" + path;

        Map<String, String> maps = getHeaders(path);

        Request.Builder requestBuilder = originalRequest.newBuilder();

        for (Map.Entry<String, String> entry : maps.entrySet()) {
            // addHeader appends, so a header the caller already set is kept alongside the
            // generated one instead of being replaced.
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
