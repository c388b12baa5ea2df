/*
 * Starts an asynchronous OkHttp GET for the apk and streams its body into a file under the app's
 * files dir. The user hears of the start at once; success or failure is reported later from the
 * network thread, through a main-thread handler.
 */
package com.belrovio.manager.appupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belrovio.util.LogUtils;
import com.belrovio.util.MD5Utils;
import com.belrovio.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an apk into the app's files (files/apk/), telling the user when it starts and how it
 * ends.
 */
public class AppDownLoadManager {

    /**
     * One shared instance, so every download uses the same OkHttpClient.
     */
    private static final AppDownLoadManager INSTANCE = new AppDownLoadManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AppDownLoadManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param isAppUpdate whether the apk is a new version of this app, rather than another app
     */
    public void startDownload(boolean isAppUpdate, Context context, String url, String appName, String icon) {
        // The application context is kept so the pending callback holds no activity.
        final Context appContext = context.getApplicationContext();
        // Without an app name the file is named by the MD5 of the url, so the same url always
        // writes the same file.
        String name = TextUtils.isEmpty(appName) ? MD5Utils.md5(url) : appName;
        final File apk = new File(new File(appContext.getFilesDir(), "apk"), name + ".apk");
        ToastUtils.show(appContext, "开始下载" + (TextUtils.isEmpty(appName) ? "" : appName));
        // OkHttp runs these callbacks on its own thread, which is why results go through tell.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.logException(e);
                tell(appContext, "下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status or a missing body fails without writing anything.
                    if (!response.isSuccessful() || response.body() == null) {
                        tell(appContext, "下载失败");
                        return;
                    }
                    // Creates files/apk on the first download.
                    apk.getParentFile().mkdirs();
                    InputStream in = response.body().byteStream();
                    // An existing apk of the same name is overwritten from the start.
                    OutputStream out = new FileOutputStream(apk);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    LogUtils.d("apk downloaded to " + apk);
                    tell(appContext, "下载完成");
                } catch (IOException e) {
                    LogUtils.logException(e);
                    tell(appContext, "下载失败");
                } finally {
                    // The response is closed on every path, including the early return.
                    response.close();
                }
            }
        });
    }

    /**
     * Posts the toast to the main thread, since callers run on OkHttp's thread.
     */
    private void tell(final Context context, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(context, msg);
            }
        });
    }
}
