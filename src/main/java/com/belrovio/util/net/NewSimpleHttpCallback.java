/*
 * Receives Retrofit string responses, rewrites the server's JSON envelope (code, msg, data,
 * optional encrypted data) into a flat JSON object, deserializes it with Gson into the subclass's
 * entity type, and hands the result to the main thread. onResponse branches on the HTTP status,
 * parserResponseBody and getRealData unwrap and decrypt the data, and bodyCallback or one of the
 * callbackError overloads posts the outcome to the main looper. From there onSuccess and onError
 * check that the held context is still usable before calling the success, error and dispose hooks.
 * flag_server_error is instance state set while onResponse runs and decides whether an error log
 * is uploaded at its end.
 */
package com.belrovio.util.net;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belrovio.BaseApplication;
import com.belrovio.act.ICommonRouterService;
import com.belrovio.base.abhsBaseAbActivity;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.ResultJumpEntity;
import com.belrovio.entity.common.abhsRouteInfoBean;
import com.belrovio.model.net.NetResponseInterceptor;
import com.belrovio.model.net.callback.HttpRequestCallBack;
import com.belrovio.model.net.factory.AEsUtils;
import com.belrovio.util.JsonUtils;
import com.belrovio.util.LogUtils;
import com.belrovio.util.MD5Utils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.gson.IntDefault0Adapter;
import com.didi.drouter.api.DRouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 简单的回调类
 */

public class NewSimpleHttpCallback<T extends BaseEntity> implements Callback<String>, HttpRequestCallBack<T> {
    /*后台相关数据解析*/
    /*结果信息*/
    private final String RSP_MSG_TAG = "rsp_msg";
    /*结果码*/
    private final String RSP_CODE_TAG = "rsp_code";
    /*结果数据*/
    private final String RSP_DATA_TAG = "rsp_data";


    /*返回数据*/
    private final String DATA_TAG = "data";
    /*数据提示*/
    private final String MSG_TAG = "msg";
    /*数据状态*/
    private final String CODE_TAG = "code";
    /*服务器时间*/
    private final String TIME_TAG = "time";
    /*数据是否加密*/
    private final String ENCRYPT_TAG = "encrypt";
    /*数据签名*/
    private final String SIGN_TAG = "sign";
    private final String USED_TIME_TAG = "used_time";
    private final String REQS_TAG = "reqs";


    private final String JSON_CONTENG_TYPE = "application/json;charset=UTF-8";
    /*网络异常*/
    private final String NET_ERROR_MSG = "网络异常，请检查网络";
    /*服务器错误*/
    private boolean flag_server_error = false;

    /**
     * Held weakly so a pending request does not keep the context alive; onSuccess and onError drop
     * the result once it is cleared.
     */
    private WeakReference<Context> contextWeakReference;


    /**
     * Shows msg as a toast with the application context unless the code is in NO_TOAST_CODE_LIST;
     * onError calls it for every code except -40000.
     */
    public void error(int code, String msg) {
        if (!isNoNoticeCode(code)) {
            ToastUtils.show(BaseApplication.getInstance(), msg);
        }

    }

    /**
     * Includes -4 and -2, which onResponse uses for bad bodies and parse exceptions, so those stay
     * silent; -1 and -3 from onFailure are not listed and do toast.
     */
    private final List<Integer> NO_TOAST_CODE_LIST = Arrays.asList(new Integer[]{401, -1006, 0, -4, 10000, 502, 504, -2});

    public NewSimpleHttpCallback(Context context) {
        contextWeakReference = new WeakReference<>(context);
    }

    @Override
    public final void onSuccess(final T data) {

        // A cleared reference means the context was collected, so success is never reached.
        Context context = contextWeakReference.get();
        if (context == null) {
            return;
        }


        // A finishing Activity must not receive UI updates, so the result is discarded.
        if (context instanceof Activity) {
            //已经销毁Activity
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        success(data);

    }

    /**
     * @param code 错误码
     * @param data 数据
     */
    public void dispose(int code, T data) {
    }


    /**
     * @param data 数据
     */
    public void success(T data) {
    }

    /**
     * Hook receiving the final normalized JSON text just before Gson parses it; it is called
     * directly from parserResponseBody, not posted to the main looper.
     */
    public void dataJson(String dataJson) {
    }

    /**
     * 解析返回的String
     *
     * @param bodyString 返回的字符串
     * @return
     */
    private <T extends BaseEntity> T parserResponseBody(String bodyString, final NewSimpleHttpCallback<T> simpleHttpCallback) throws Exception {
        // Returns null for an empty body; onResponse then falls back to wrapping the raw bytes.
        if (TextUtils.isEmpty(bodyString)) {
            return null;
        }

        // Throws for non-JSON text; onResponse catches it and reports -2.
        JSONObject jsonObject = new JSONObject(bodyString);
        String dataJson = "";
        String realData = "";
        // The data value is turned into text, so an object or array becomes its JSON source.
        if (jsonObject.has(DATA_TAG)) {
            dataJson = jsonObject.opt(DATA_TAG).toString();
        }

        // For a business failure the data is dropped (put with null removes the key in org.json)
        // and realData stays empty, so only the envelope fields are deserialized.
        if (jsonObject.has(CODE_TAG)) {
            int code = jsonObject.getInt(CODE_TAG);
            if (code != 1) {
                jsonObject.put("data", null);
            } else {
                realData = dataJson;
            }
        } else {
            realData = dataJson;
        }

        // Decrypts realData when the envelope sets encrypt to 1.
        realData = getRealData(jsonObject, realData);
        LogUtils.d("realData==>" + realData);

        JSONObject realjson = null;
        if (!TextUtils.isEmpty(realData)) {
            // Arrays are wrapped as {"data":[...]}, objects become the root, and any other text is
            // put back into the envelope under rsp_data; e.g. data [1,2] becomes {"data":[1,2]}.
            if (realData.startsWith("[")) {
                realjson = new JSONObject();
                realjson.put("data", new JSONArray(realData));

            } else if (realData.startsWith("{")) {
                realjson = new JSONObject(realData);
            } else {
                jsonObject.put(RSP_DATA_TAG,realData);
            }
        }

        // Without an object root the envelope itself is parsed, with msg and code copied to
        // rsp_msg and rsp_code so the entity's response fields are filled.
        if (realjson == null) {
            if (jsonObject.has("msg")) {
                jsonObject.put("rsp_msg", jsonObject.optString("msg"));
            }
            if (jsonObject.has("code")) {
                jsonObject.put("rsp_code", jsonObject.opt("code"));
            }
            bodyString = jsonObject.toString();
        } else {
            // Envelope fields are copied onto the unwrapped data object, overwriting any keys of
            // the same name it already had.
            if (jsonObject.has("time")) {
                realjson.put("time", jsonObject.opt("time"));
            }
            if (jsonObject.has("msg")) {
                realjson.put("rsp_msg", jsonObject.opt("msg"));
            }
            if (jsonObject.has("code")) {
                realjson.put("rsp_code", jsonObject.opt("code"));
            }
            if (jsonObject.has("encrypt")) {
                realjson.put("encrypt", jsonObject.opt("encrypt"));
            }
            if (jsonObject.has("sign")) {
                realjson.put("sign", jsonObject.opt("sign"));
            }
            if (jsonObject.has("used_time")) {
                realjson.put("used_time", jsonObject.opt("used_time"));
            }
            if (jsonObject.has("reqs")) {
                realjson.put("reqs", jsonObject.opt("reqs"));
            }
            bodyString = realjson.toString();

        }


        // Registers IntDefault0Adapter for Integer fields.
        Gson gson = new GsonBuilder().registerTypeAdapter(Integer.class, new IntDefault0Adapter()).create();


        // Resolves the entity class from the runtime class; for an anonymous subclass such as new
        // NewSimpleHttpCallback<Foo>(ctx){} no interfaces are declared, so the superclass branch
        // yields Foo.
        Type type = BaseEntity.class;
        Type[] interfaces = simpleHttpCallback.getClass().getGenericInterfaces();
        if (interfaces != null && interfaces.length > 0) {
            Type entityType = interfaces[0];
            // When the runtime class declares interfaces, the first type argument of the first one
            // is used, or BaseEntity if that interface is not parameterized.
            if (entityType instanceof ParameterizedType) {
                type = ((java.lang.reflect.ParameterizedType) entityType).getActualTypeArguments()[0];
            }
        } else {
            // 直接给 T 设置了类型
            Type superClass = simpleHttpCallback.getClass().getGenericSuperclass();
            type = superClass;
            // A non-parameterized superclass is used as the target type itself.
            if (superClass instanceof ParameterizedType) {
                type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
            }
        }

        // Every occurrence of the text [] becomes null, so empty arrays deserialize as null
        // fields.
        bodyString = bodyString.replace("[]", "null");
      simpleHttpCallback.dataJson(bodyString);

        return gson.fromJson(bodyString, type);

    }

    /**
     * 对json处理和解密
     *
     * @param jsonObject 原始json对象
     * @param realData   待处理的数据
     * @return
     */
    private String getRealData(JSONObject jsonObject, String realData) {
        // Empty arrays are turned into null here as well, before any decryption.
        if (!TextUtils.isEmpty(realData)) {
            realData = realData.replace("[]", "null");
        }

        int isEncode = 0;
        if (jsonObject.has(ENCRYPT_TAG)) {
            isEncode = (int) jsonObject.opt(ENCRYPT_TAG);
        }
        // The AES key is the first 16 characters of the MD5 of sign and the IV the first 16 of the
        // MD5 of "key_" plus time; a missing sign or time is hashed as an empty string.
        if (isEncode == 1) {
            String time = "";
            if (jsonObject.has(TIME_TAG)) {
                time = jsonObject.opt(TIME_TAG).toString();
            }

            String key = "";
            if (jsonObject.has(SIGN_TAG)) {
                key = jsonObject.opt(SIGN_TAG).toString();
            }
            String md5Key = MD5Utils.md5(key);
            String aesKey = md5Key.substring(0, 16);
            String iv = MD5Utils.md5("key_" + time).substring(0, 16);

            realData = AEsUtils.decrypt(realData, aesKey, iv);

            return realData;
        }
        return realData;
    }


    /**
     * 解析返回的字节流
     *
     * @param bodyByte 字节流
     * @param <T>
     * @return
     */
    private <T extends BaseEntity> T paserResponseByteArray(byte[] bodyByte) {
        // Fallback entity when body parsing gives null: a plain BaseEntity carrying a copy of the
        // raw bytes, cast unchecked to T.
        if (bodyByte == null) {
            return null;
        }
        T baseEntity = (T) new BaseEntity();

        baseEntity.setImgByteArray(bodyByte.clone());
        return baseEntity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

        // Classifies by text, e.g. a SocketTimeoutException's lowercased string contains "timeout"
        // and yields -3; everything else is -1. No error log is uploaded for these.
        if (t.toString().toLowerCase().contains("timeout")) {
            callbackError(-3, "请求超时", NewSimpleHttpCallback.this);
        } else {
            callbackError(-1, NET_ERROR_MSG, NewSimpleHttpCallback.this);
        }

    }

    @Override
    public void onResponse(Call<String> call, retrofit2.Response<String> response) {
        // Retrofit leaves body() null for unsuccessful HTTP codes, so such responses end here with
        // -4 and no upload.
        String resp = response.body();
        String errorDetail = "";

        if (resp == null) {
            callbackError(-4, "网络请求异常", NewSimpleHttpCallback.this);
            return;
        }

        try {
            byte[] bodyByte = resp.getBytes();
            if (bodyByte == null || bodyByte.length == 0) {
                callbackError(-4, "网络请求异常", NewSimpleHttpCallback.this);
                return;
            }

            // Only 200 goes through full parsing; other statuses become errors.
            switch (response.code()) {
                case 404:
                case 500:
                case 503:
                    flag_server_error = true;
                    callbackError(-4, "网络请求异常", NewSimpleHttpCallback.this);
                    break;

                case 200:
                    JSONObject jsonObjectR = new JSONObject(resp);

                    // For a business code other than 1, a jump_config inside the (decrypted) data
                    // turns the response into a -40000 route error, and the break skips normal
                    // parsing.
                    int rspCode = jsonObjectR.optInt("code");
                    if (rspCode != 1) {
                        try {
                            JSONObject realjsonObject = null;
                            String rspData = jsonObjectR.optString("data");


                            String realData = getRealData(jsonObjectR, rspData);
                            // Throws when data is missing or not an object; the catch below
                            // swallows it and normal parsing continues, which then reports the
                            // code through bodyCallback.
                            realjsonObject = new JSONObject(realData);
                            JSONObject jsonObject = null;
                            jsonObject = realjsonObject.optJSONObject("jump_config");
                            if (jsonObject != null) {
                                ResultJumpEntity jumpEntity = JsonUtils.fromJson(realData, ResultJumpEntity.class);
                                callbackError(-40000, jsonObjectR.optString("msg"), jumpEntity.getJump_config(), NewSimpleHttpCallback.this);
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                    // Normal path; a null entity falls back to the byte-array wrapper.
                    T object = parserResponseBody(resp, NewSimpleHttpCallback.this);
                    if (object == null) {
                        object = paserResponseByteArray(bodyByte);
                    }

                    if (object != null) {
                        // Cleared on success so no error log is uploaded for this response.
                        flag_server_error = false;
                        bodyCallback(object, NewSimpleHttpCallback.this);
                        break;
                    } else {
                        flag_server_error = true;
                        errorDetail = "code 1===" + resp;
                        callbackError(-4, "网络请求异常", NewSimpleHttpCallback.this);
                    }

                    break;

                default:
                    // Any other status with a body is parsed as an error envelope and reported
                    // with the entity's rsp_status and rsp_msg.
                    flag_server_error = true;
                    errorDetail = "code 2===";
                    BaseEntity errorEntity = parserResponseBody(new String(bodyByte, Charset.forName("UTF-8")), NewSimpleHttpCallback.this);
                    if (errorEntity == null) {
                        callbackError(-4, "网络请求异常", NewSimpleHttpCallback.this);
                    } else {
                        callbackError(errorEntity.getRsp_status(), errorEntity.getRsp_msg(), NewSimpleHttpCallback.this);
                    }
                    break;


            }
        } catch (Exception e) {

            e.printStackTrace();
            // Any exception from JSON parsing, decryption or Gson is reported as -2, which is in
            // the no-toast list, and is uploaded.
            flag_server_error = true;

            e.toString();
            errorDetail = "code 3===" + e.getMessage();
            new StringBuilder().append(e.toString()).append(",,返回=").append(resp);

            callbackError(-2, "数据请求异常", NewSimpleHttpCallback.this);
        }

        if (flag_server_error) {//服务器错误上报
            // Uploads the request URL, the request body's string form, the error detail and the
            // HTTP status code.
            submitAppError(call.request().url().toString(), call.request().body() == null ? "" : call.request().body().toString(), StringUtils.safeString(errorDetail), "" + response.code());
        }

    }

    /**
     * 提交服务器错误
     *
     * @param requestUrl        请求链接
     * @param requestParam      请求参数
     * @param serverReturnValue 服务器返回值
     * @param serverReturnCode  服务器返回码
     */
    private void submitAppError(String requestUrl, String requestParam, String serverReturnValue, String serverReturnCode) {
        // Skips errors from the error-log endpoint itself, so a failed upload does not trigger
        // another upload.
        if (requestUrl.contains("/api/error/addAppErrorLog")) {
            return;
        }
        AppErrorUploadManager.uploadErrorLog("", "", "", requestUrl,
                requestParam, serverReturnValue, serverReturnCode);
    }

    private boolean isNoNoticeCode(int code) {
        if (NO_TOAST_CODE_LIST.contains(code)) {
            return true;
        }
        return false;
    }


    /**
     * Posts to the main looper; NetResponseInterceptor may consume the entity, otherwise rsp_code
     * 1 goes to onSuccess and any other code goes to onError with the entity attached.
     */
    private < T extends BaseEntity > void bodyCallback(final T data, final NewSimpleHttpCallback httpCallback) {
        if (httpCallback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                if (NetResponseInterceptor.intercept(data)) {
                    return;
                }

                switch (data.getRsp_code()) {
                    case 1:
                        httpCallback.onSuccess(data);
                        break;
                    default:
                        // E.g. server code 0 is copied into rsp_code by the parser, reaches
                        // onError with code 0 and ends in dispose without a toast.
                        dispatchCallbackError(NewSimpleHttpCallback.this, data.getRsp_code(), data, data.getRsp_msg(), httpCallback);

                        break;
                }

            }
        });
    }


    /**
     * Posts a plain error with no entity and no route; every caller here passes this instance as
     * callBack.
     */
    private void callbackError(final int code, final String msg, final HttpRequestCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msg)) {
                    LogUtils.d(msg);
                }
                callBack.onError(code, null, msg, null);
            }
        });
    }

    /**
     * Carries the route from jump_config so onError can navigate for -40000.
     */
    private void callbackError(final int code, final String msg, final abhsRouteInfoBean routeInfo, final HttpRequestCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msg)) {
                    LogUtils.d(msg);
                }
                callBack.onError(code, null, msg, routeInfo);
            }
        });
    }

    /**
     * Carries the parsed entity so dispose receives the server's data.
     */
    private <T extends BaseEntity> void callbackError(final int code, final T entity, final String msg, final HttpRequestCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msg)) {
                    LogUtils.d(msg);
                }
                callBack.onError(code, entity, msg, null);
            }
        });
    }

    /**
     * Static entry point that forwards to the entity-carrying callbackError on the given instance.
     */
    public static void dispatchCallbackError(final NewSimpleHttpCallback context, final int code, final BaseEntity data, final String msg, final HttpRequestCallBack callBack) {
        context.callbackError(code,data,msg,callBack);

    }

    @Override
    public void onError(final int code, final T t, final String msg, abhsRouteInfoBean routeInfo) {
        // Applies the same context checks as onSuccess before touching UI.
        Context context = contextWeakReference.get();
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            //已经销毁Activity
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        // Closes the progress dialog for the base activity type before any toast or navigation.
        if (context instanceof abhsBaseAbActivity) {
            ((abhsBaseAbActivity) context).dismissProgressDialog();
        }

        switch (code) {

            case -40000://统一跳转
                if (routeInfo == null) {
                    return;
                }
                // wait is in seconds; e.g. wait 3 shows the message and navigates after 3000 ms,
                // while 0 or less navigates at once. The no-argument Handler binds to the current
                // looper, the main one, since onError runs from posted runnables.
                int wait = routeInfo.getWait() * 1000;
                if (wait > 0) {
                    ToastUtils.showWithDuration(context, msg, 1);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DRouter.build(ICommonRouterService.class).getService().navigate(routeInfo);
                        }
                    }, wait);
                } else {
                    DRouter.build(ICommonRouterService.class).getService().navigate(routeInfo);
                }
                break;
            default:
                // Only code 0 reaches dispose; it is in the no-toast list, so the subclass handles
                // it silently.
                error(code, msg);
                if (code == 0) {
                    dispose(code, t);
                }
        }
    }


}
