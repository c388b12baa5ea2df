/*
 * Stand-in for the DSBridge library (wendu.dsbridge), which no registry serves: the two-way bridge
 * between a page's script and native objects, built on a WebView's addJavascriptInterface and
 * evaluateJavascript.
 *
 * The page calls window._dsbridge.call(method, args), where args is the JSON
 * {"data": argument, "_dscbstub": "callbackName"}; the method "name" or "namespace.name" of an
 * added object, declared as name(Object, CompletionHandler) and marked @JavascriptInterface, runs
 * on the main thread, and its answer is sent as window.callbackName({"data": value}).
 * Native calls a page's function with callHandler: the page gets
 * window._handleMessageFromNative({"method", "callbackId", "data": [args]}) and answers with
 * window._dsbridge.returnValue({"id": callbackId, "data": value}).
 */
package wendu.dsbridge;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class JsBridge {

    /** The name the bridge has in the page: window._dsbridge. */
    public static final String NAME = "_dsbridge";

    /** Runs a script in the page. */
    public interface Evaluator {
        void evaluate(String script);
    }

    private static final String TAG = "JsBridge";

    private final Evaluator evaluator;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> objects = new ConcurrentHashMap<>();
    private final Map<Integer, OnReturnValue> returns = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger();

    public JsBridge(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    /** Lets the page call the object's bridge methods, as "namespace.name", or "name" when null. */
    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    /** The page's call of a native method; answers {"code": 0} when the method was found. */
    @JavascriptInterface
    public String call(String method, String args) {
        int dot = method.lastIndexOf('.');
        Object object = objects.get(dot < 0 ? "" : method.substring(0, dot));
        String name = method.substring(dot + 1);
        Method target = object == null ? null : find(object.getClass(), name);
        JSONObject result = new JSONObject();
        try {
            if (target == null) {
                Log.w(TAG, "no bridge method " + method);
                return result.put("code", -1).put("data", "no method " + method).toString();
            }
            JSONObject json = args == null || args.isEmpty() ? new JSONObject() : new JSONObject(args);
            Object data = json.isNull("data") ? null : json.get("data");
            String callback = json.optString("_dscbstub", null);
            CompletionHandler<Object> handler = value -> answer(callback, value);
            runOnMain(() -> {
                try {
                    target.invoke(object, data, handler);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("bridge method " + method, e);
                }
            });
            return result.put("code", 0).toString();
        } catch (JSONException e) {
            return "{\"code\":-1,\"data\":\"bad arguments\"}";
        }
    }

    /** The page's answer to callHandler. */
    @JavascriptInterface
    public void returnValue(String json) {
        try {
            JSONObject answer = new JSONObject(json);
            OnReturnValue onReturn = returns.remove(answer.getInt("id"));
            if (onReturn != null) {
                Object data = answer.isNull("data") ? null : answer.get("data");
                runOnMain(() -> onReturn.onValue(data));
            }
        } catch (JSONException e) {
            Log.w(TAG, "bad return value " + json);
        }
    }

    /** Calls the page's function with the arguments; its return value goes to onReturn. */
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> onReturn) {
        int id = nextId.incrementAndGet();
        if (onReturn != null) {
            returns.put(id, onReturn);
        }
        JSONObject message = new JSONObject();
        try {
            JSONArray data = new JSONArray();
            if (args != null) {
                for (Object arg : args) {
                    data.put(arg == null ? JSONObject.NULL : arg);
                }
            }
            message.put("method", method).put("callbackId", id).put("data", data);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        runOnMain(() -> evaluator.evaluate("window._handleMessageFromNative(" + message + ")"));
    }

    private void answer(String callback, Object value) {
        if (callback == null || callback.isEmpty()) {
            return;
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("data", value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        runOnMain(() -> evaluator.evaluate("window." + callback + "(" + answer + ")"));
    }

    /**
     * Only asynchronous methods taking (Object, CompletionHandler) are found, so synchronous ones
     * get code -1. DSBridge also calls synchronous methods, which take just the argument and
     * return the answer.
     */
    private static Method find(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)
                    && method.getParameterTypes().length == 2
                    && method.getParameterTypes()[1] == CompletionHandler.class) {
                return method;
            }
        }
        return null;
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
