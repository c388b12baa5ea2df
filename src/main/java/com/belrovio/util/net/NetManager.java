/*
 * Holds the shared OkHttp client and the Retrofit instance built on it, and creates the API
 * interfaces through createService. Beyond Retrofit calls, it runs requests from the JS side on a
 * separate client, downloads files with progress callbacks, reads remote text line by line and
 * uploads multipart files. applyCertPinning and applyTrustAllSsl replace the client field, so they
 * affect only calls that read the field after they run. Results come back through listener
 * interfaces declared here, not as return values.
 */
package com.belrovio.util.net;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belrovio.config.abhsCommonConstants;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.CertEntity;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.abhsHostManager;
import com.belrovio.model.net.JsRequestBean;
import com.belrovio.model.net.factory.RequestParamsFactory;
import com.belrovio.util.Base64;
import com.belrovio.util.Base64Utils;
import com.belrovio.util.JsonUtils;
import com.belrovio.util.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Proxy;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetManager {

    /**
     * Public and mutable, because applyCertPinning rebuilds it so that Retrofit calls use the
     * pinned client.
     */
    public Retrofit mRetrofit;

    /**
     * Replaced by applyCertPinning and applyTrustAllSsl. downloadFileWithProgress and getClient
     * read whatever value is current at call time.
     */
    public OkHttpClient client;

    public NetManager() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);

        // Every request through this client gets IPv4-first DNS and the signed headers from
        // HeadInterceptor.
        builder.dns(new HttpDns());
        builder.addInterceptor(new HeadInterceptor());
        // NO_PROXY makes requests ignore any proxy configured on the device.
        builder.proxy(Proxy.NO_PROXY);
        // Only HTTP/1.1 is offered, so HTTP/2 is never negotiated.
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        client = builder.build();

        // The base URL is read once, when the singleton is built, so later host changes do not
        // reach mRetrofit. Retrofit rejects a base URL whose path does not end in '/'.
        String baseUrl = abhsHostManager.getInstance().getHost("common", false);
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    public static class InstanceFactory {
        /**
         * Created when InstanceFactory is first loaded, which happens on the first getInstance
         * call. JVM class initialization makes this single creation thread-safe.
         */
        public static NetManager instance = new NetManager();

        public static NetManager getInstance() {
            return instance;
        }
    }

    /**
     * 获取单例
     *
     * @return NetManager对象
     */
    public static NetManager getInstance() {
        return NetManager.InstanceFactory.getInstance();
    }


    /**
     * Uses its own client without HttpDns or HeadInterceptor, so the JS side supplies all headers
     * except a default User-Agent. An empty or unparsable json makes the method return without
     * ever calling the listener. The listener must not be null, because the callbacks call it
     * without a check.
     */
    public static void requestFromJs(String json, StartJsListener listener) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        final JsRequestBean jsRequestBean = JsonUtils.fromJson(json, JsRequestBean.class);
        if (jsRequestBean == null) {
            return;
        }
        String type = jsRequestBean.getType();
        String headers = jsRequestBean.getHeaders();
        String params = jsRequestBean.getParams();

        String requestType = "";
        boolean decodeType = false;
        Map<String, String> headersMap = new HashMap<>();
        try {
            // If headers is null or not a JSON object, the exception is caught. headersMap then
            // stays empty, no User-Agent is added and requestType stays "".
            JSONObject jsonObject = new JSONObject(headers);
            Iterator<String> keys = jsonObject.keys();//获取json对象的所有key值
            while (keys.hasNext()) {//遍历jsonObject
                String key = keys.next();
                // getString turns non-string values such as numbers into their text form.
                String value = jsonObject.getString(key);
                headersMap.put(key, value);
            }
            if (TextUtils.isEmpty(headersMap.get("User-Agent"))) {
                headersMap.put("User-Agent", abhsCommonConstants.getUserAgent());
            }

            requestType = headersMap.get("Content-Type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call is outside the try block, so an illegal header name or value throws to the
        // caller.
        Headers headersP = Headers.of(headersMap);
        Request request;
        // Only type "1" sends a POST. Any other value, including null, sends a GET.
        if (TextUtils.equals(type, "1")) {//post
            RequestBody requestBody = null;
            if (!TextUtils.isEmpty(params)) {

                // The params hold Base64 text that is decoded to raw bytes. decodeType is set so
                // the response is Base64-encoded back before it reaches the listener.
                if (TextUtils.equals(requestType, "application/octet-stream")) {
                    decodeType = true;
                    try {
                        byte[] decode = Base64Utils.decode(params);
                        requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), decode);
                    } catch (Exception e) {
                        e.printStackTrace();

                        // If decoding fails, an empty octet-stream body is sent instead of
                        // aborting the request.
                        requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), "");
                    }
                } else if (jsRequestBean.isJsonBody()) {
                    // A JSON body sends params verbatim, without checking that they parse.
                    requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
                } else {
                    FormBody.Builder builder = new FormBody.Builder(); //创建表单请求体
                    try {
                        // Each top-level value becomes one form field, and nested objects become
                        // their JSON text. If params is not valid JSON, an empty form is sent.
                        JSONObject jsonObject = new JSONObject(params);
                        Iterator<String> keys = jsonObject.keys();//获取json对象的所有key值
                        while (keys.hasNext()) {//遍历jsonObject
                            String key = keys.next();
                            String value = String.valueOf(jsonObject.get(key));
                            builder.add(key, value);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    requestBody = builder.build();
                }
            } else {
                // With no params, a POST still carries a JSON body of "{}".
                requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{}");
            }
            request = new Request.Builder()
                    .url(jsRequestBean.getUrl())
                    .headers(headersP)
                    .post(requestBody)
                    .build();
        } else {
            Map<String, Object> requestMap = new HashMap<>();
            try {
                // For a GET, params that are invalid or null leave requestMap empty, so the URL is
                // used without added parameters.
                JSONObject jsonObject = new JSONObject(params);
                Iterator<String> keys = jsonObject.keys();//获取json对象的所有key值
                while (keys.hasNext()) {//遍历jsonObject
                    String key = keys.next();
                    Object value = jsonObject.get(key);
                    requestMap.put(key, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String paramsUrl = RequestParamsFactory.appendParams(jsRequestBean.getUrl(), requestMap);
            request = new Request.Builder().url(paramsUrl)
                    .headers(headersP)
                    .get()
                    .build();
        }

        // A new client is built for each call, so connections are not pooled with the shared
        // client.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS).readTimeout(100, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS);
        builder.proxy(Proxy.NO_PROXY);
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        OkHttpClient client = builder.build();
        final boolean decodeTypeFinal = decodeType;
        Call call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(-1, "onFailure::" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // These callbacks run on an OkHttp worker thread, not the main thread.
                if (response.isSuccessful()) {

                    if (response.body() == null) {
                        listener.onError(-1, "response.body() == null");
                    } else {
                        String result = "";
                        // A binary response to an octet-stream request is returned as Base64 text,
                        // mirroring how its body was sent.
                        if (decodeTypeFinal) {
                            byte[] data = response.body().bytes();
                            result = new String(Base64.getInstance().encode(data));
                        } else {
                            result = response.body().string();
                        }
                        listener.onSuccess(result);
                    }
                } else {
                    // For example, a 404 response is reported as "404==Not Found" with code -1.
                    listener.onError(-1, response.code() + "==" + response.message());
                }
            }
        });
    }

    /**
     * 下载文件
     */
    public <T extends BaseEntity> void downloadFile(String fileUrl, final String fileName, final String destFileDir, final ReqProgressCallBack callback) {
        // If the directory cannot be created, the method returns without calling the callback.
        File file = new File(destFileDir);
        file.mkdirs();
        if (!file.exists()) {
            return;
        }

        final File outFile = new File(destFileDir, fileName);

        Request request = new Request.Builder()
                .addHeader("Accept-Encoding", "identity")
                .addHeader("User-Agent", abhsCommonConstants.getUserAgent())
                .url(fileUrl)
                .build();

        // The file is fetched through the shared Retrofit client, so the DNS, header and TLS
        // settings of that client apply.
        retrofit2.Call<ResponseBody> call = getApi().downloadFileByUrl(fileUrl);

        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                try {
                    ResponseBody mResponseBody = response.body();
                    if (mResponseBody == null) {
                        // Failures are sent through this callback's own onFailure, which cancels
                        // the call before forwarding it.
                        onFailure(call, new IOException("下载异常"));
                        return;
                    }
                    // Only exactly 200 counts as success, so other 2xx codes such as 206 are
                    // reported as failures with the body text as the message.
                    if (response.code() != 200) {
                        onFailure(call, new IOException(mResponseBody.string()));
                        return;
                    }

                    // A 5 MiB buffer is allocated for each download.
                    byte[] buf = new byte[5 * 1024 * 1024];
                    int len = 0;
                    long current = 0;
                    //获取下载文件的长度
                    final long totalLength = mResponseBody.contentLength();
                    // A positive Content-Length is required, so a response whose length is unknown
                    // (-1) is reported as a failure.
                    if (totalLength <= 0) {
                        onFailure(call, new IOException("下载异常"));
                        return;
                    }
                    //获取下载流
                    InputStream is = mResponseBody.byteStream();
                    //将其写入文件
                    FileOutputStream fos = new FileOutputStream(outFile);

                    while ((len = is.read(buf)) != -1) {
                        // current is the running total of bytes written. For example, with a total
                        // of 1000, reads of 600 and 400 report progress at 600, then at 1000.
                        current += len;
                        fos.write(buf, 0, len);
                        // callback must not be null, because onProgress and onFailure call it
                        // without a check.
                        callback.onProgress(call, totalLength, current);
                    }
                    fos.flush();
                    is.close();
                    fos.close();
                    if (callback != null) {
                        callback.onResponse(call, response);
                    }
                } catch (Exception e) {
                    LogUtils.logException(e);
                    // Any exception during writing, including I/O errors, goes to the same failure
                    // path.
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, @NonNull Throwable t) {
                // Cancelling before forwarding lets the receiver see the call as cancelled.
                if (!call.isCanceled()) {
                    call.cancel();
                }
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * 下载文件
     */
    public <T extends BaseEntity> void downloadFileWithProgress(String fileUrl, final String fileName, final String destFileDir, final NewReqProgressCallBack progressCallBack) {
        File file = new File(destFileDir);
        file.mkdirs();
        if (!file.exists()) {
            return;
        }

        final File outFile = new File(destFileDir, fileName);

        // The current value of client is used here, so certificate pinning or trust changes
        // applied earlier take effect.
        Request request = new Request.Builder().url(fileUrl).build();

        // The anonymous callback's own onProgress does nothing, and progress is reported only to
        // progressCallBack.
        client.newCall(request).enqueue(new NewReqProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                progressCallBack.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx response is reported as "code==message", for example
                        // "500==Internal Server Error".
                        onFailure(call, new IOException(response.code() + "==" + response.message()));
                        return;
                    }
                    // A 1 KiB buffer is used, so progress is reported about once per kilobyte.
                    byte[] buf = new byte[1024];
                    int len = 0;
                    long current = 0;
                    //获取下载文件的长度
                    final long totalLength = response.body().contentLength();

                    //获取下载流
                    InputStream is = response.body().byteStream();
                    //将其写入文件
                    FileOutputStream fos = new FileOutputStream(outFile);

                    while ((len = is.read(buf)) != -1) {
                        current += len;
                        fos.write(buf, 0, len);
                        progressCallBack.onProgress(call, totalLength, current);
                    }
                    fos.flush();
                    is.close();
                    fos.close();
                    if (progressCallBack != null) {
                        // The response is passed on after its body has been fully read, so the
                        // receiver cannot read the body again.
                        progressCallBack.onResponse(call, response);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Only IOException is caught here and sent to the failure path.
                    onFailure(call, e);
                }
            }

            @Override
            public void onProgress(Call call, long totalLength, long current) {
            }
        });
    }

    public void readText(String url, ReadTextListener listener) {
        // An empty URL reports -1 at once, on the caller's thread.
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onError(-1);
            }
            return;
        }

        retrofit2.Call<ResponseBody> call = getApi().downloadStreamByUrl(url);

        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    listener.onError(-1);
                }
            }

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                ResponseBody serverResponse = response.body();
                int errorCode = response.code();
                // Only exactly 200 counts as success. Other HTTP codes go to onError with that
                // code, while network failures use -1.
                if (errorCode == 200) {
                    if (listener != null) {
                        if (serverResponse == null) {
                            listener.onError(errorCode);
                        } else {
                            try {
                                InputStream inputStream = serverResponse.byteStream();
                                // InputStreamReader uses the platform default charset, which is
                                // UTF-8 on Android.
                                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                                String line;
                                List<String> resultList = new ArrayList<>();
                                StringBuilder all = new StringBuilder();
                                while ((line = br.readLine()) != null) {
                                    // Blank lines are dropped and the other lines are trimmed.
                                    // allText joins them with no separator, so " a \n\n b " gives
                                    // lines ["a", "b"] and allText "ab".
                                    if (!TextUtils.isEmpty(line) && !TextUtils.isEmpty(line.trim())) {
                                        resultList.add(line.trim());
                                        all.append(line.trim());
                                    }
                                }
                                br.close();
                                inputStream.close();
                                listener.onResult(resultList, all.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A read failure is reported through onResult with both arguments
                                // null, not through onError.
                                listener.onResult(null, null);
                            }
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onError(errorCode);
                    }
                }
            }
        });
    }

    /**
     * Creates a new proxy on every call from the current mRetrofit, so a rebuilt Retrofit takes
     * effect right away.
     */
    public abhsBaseNetApi getApi() {
        return createService(abhsBaseNetApi.class);
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * 创建接口实例
     */
    public <T> T createService(final Class<T> service) {
        return mRetrofit.create(service);
    }

    /**
     * Retrofit callback with progress, used by downloadFile. totalLength is always positive there,
     * because zero or unknown lengths fail first.
     */
    public interface ReqProgressCallBack extends retrofit2.Callback<ResponseBody> {
        /**
         * @param totalLength 文件总长度
         * @param current     已下载长度
         */
        void onProgress(retrofit2.Call<ResponseBody> call, long totalLength, long current);
    }


    /**
     * OkHttp callback with progress, used by downloadFileWithProgress. totalLength may be -1
     * there.
     */
    public interface NewReqProgressCallBack extends okhttp3.Callback {
        /**
         * @param totalLength 文件总长度
         * @param current     已下载长度
         */
        void onProgress(Call call, long totalLength, long current);
    }

    /**
     * lines and allText are both null when reading the body fails.
     */
    public interface ReadTextListener {
        void onResult(List<String> lines, String allText);

        void onError(int errorCode);
    }

    /**
     * errorCode is always -1, and msg tells failure kinds apart.
     */
    public interface StartJsListener {
        void onError(int errorCode, String msg);

        void onSuccess(String result);
    }


    /**
     * 使用系统默认的证书校验
     */
    public static SSLSocketFactory createSslSocketFactory() {
        // The TLS context uses TrustAllCerts, which passes every check to the platform default
        // trust manager. Returns null if the context cannot be created.
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new TrustAllCerts()}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    /**
     * 应用证书配置
     */
    public boolean applyCertPinning() {
        // Pinning is applied only when the switch is exactly 1 and the SDK level is 24 or higher.
        // Otherwise, and on any exception such as a null config, applyTrustAllSsl runs instead.
        // The method returns true even when the list is null and nothing changes.
        try {
            CertEntity certEntity = AppConfigManager.getInstance().getCertConfig();
            int certSwitch = certEntity.getSwitchX();
            if (certSwitch != 1 || Build.VERSION.SDK_INT < 24) {
                applyTrustAllSsl();
            } else {
                List<CertEntity.ListBean> list = certEntity.getList();
                if (list != null) {
                    CertificatePinner.Builder builder = new CertificatePinner.Builder();
                    for (CertEntity.ListBean domainCert : list) {
                        String domain = domainCert.getDomain();
                        String hash = domainCert.getHash();

                        // Entries with an empty hash are skipped. Each domain is an OkHttp pin
                        // pattern, and the hash must be a Base64 SHA-256 of the public key.
                        if (!TextUtils.isEmpty(domainCert.getHash())) {
                            builder.add(domain, "sha256/" + hash);
                        }
                    }
                    CertificatePinner certificatePinner = builder.build();
                    //设置证书
                    client = client.newBuilder().certificatePinner(certificatePinner).build();
                    mRetrofit = mRetrofit.newBuilder().client(client).build();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            applyTrustAllSsl();
            return false;
        }

        return true;
    }

    /**
     * Only client is replaced here, so Retrofit calls keep whatever client mRetrofit was built
     * with.
     */
    public void applyTrustAllSsl() {
        // 使用系统默认的证书校验
        client = client.newBuilder().sslSocketFactory(NetManager.createSslSocketFactory(), new TrustAllCerts()).hostnameVerifier(new TrustAllHostnameVerifier()).build();
    }


    /**
     * @param fromType  上传类型
     * @param file      上传的文件
     * @param httpCall  使用接口回调写法
     */
    public <T extends BaseEntity> void uploadFile(String fromType, File file, NewSimpleHttpCallback<T> httpCall) {
        // The file part is always labelled image/png, whatever the file's real type is. Its bytes
        // are read when the request is written, so the file must still exist then.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        // fromtype is sent as a plain form field after the file part.
        builder.setType(MultipartBody.FORM).addFormDataPart("fromtype", fromType);
        MultipartBody requestBody = builder.build();
        getApi().uploadFile(requestBody).enqueue(httpCall);
    }

    /**
     * Passes every certificate check to the platform default X509TrustManager. If none is found,
     * every check throws CertificateException and the list of accepted issuers is empty.
     */
    public static class TrustAllCerts implements X509TrustManager {
        /**
         * Looked up once for each instance, when the instance is created.
         */
        private final X509TrustManager delegate = defaultTrustManager();

        private static X509TrustManager defaultTrustManager() {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the platform's default trust store.
                tmf.init((KeyStore) null);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (delegate == null) {
                throw new CertificateException("No X509TrustManager available");
            }
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (delegate == null) {
                throw new CertificateException("No X509TrustManager available");
            }
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate == null ? new X509Certificate[0] : delegate.getAcceptedIssuers();
        }
    }

    /**
     * Delegates to the default verifier of HttpsURLConnection, so host names are checked against
     * the certificate as usual.
     */
    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    }
}
