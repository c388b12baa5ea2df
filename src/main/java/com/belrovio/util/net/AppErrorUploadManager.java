/*
 * Reports app errors to the server's error-log endpoint. The fields passed in are sent together
 * with device and network details read through CommonUtils. The call is queued without waiting,
 * and its result goes to a NewSimpleHttpCallback.
 */
package com.belrovio.util.net;

import com.belrovio.BaseApplication;
import com.belrovio.util.Base64Utils;
import com.belrovio.util.CommonUtils;

public class AppErrorUploadManager {

    public static void uploadContent(String content) {
        // Every other field is sent as an empty string, so a report made this way carries only the
        // free-form content.
        uploadErrorLog("", "", "", "", "", content, "");
    }

    public static void uploadErrorLog(String code, String errMsg, String system, String exType, String position, String content, String uid) {
        // 跳过错误上报接口自身产生的错误
        if (!(exType.contains("/api/error/addAppErrorLog"))) {
            // These device and network values are gathered fresh for each report, not cached
            // between calls.
            String mac_address = CommonUtils.getMacAddress();
            String android_id = CommonUtils.getAndroidId();
            String mSNFromAdb = CommonUtils.getSerialNumber();
            String umChannelStr = CommonUtils.getChannel(BaseApplication.getInstance());
            String ip = CommonUtils.getIpAddress(BaseApplication.getInstance());

            // content is passed through Base64Utils.encode before sending, and enqueue returns at
            // once, so the caller never blocks on the upload.
            NetManager.getInstance().getApi().addAppErrorLog(code, errMsg, system, umChannelStr, "1.1.2", "v4.0.1.20240714", mac_address, mSNFromAdb, "" + false, ip, "", "android", android_id, "", "", exType, position, Base64Utils.encode(content), uid)
                    .enqueue(new NewSimpleHttpCallback<>(BaseApplication.getInstance()));
        }
    }
}
