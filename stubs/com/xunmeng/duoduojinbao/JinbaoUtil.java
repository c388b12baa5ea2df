/*
 * Stand-in for com.xunmeng.duoduojinbao.JinbaoUtil (Pinduoduo's Jinbao SDK, another shop's code,
 * not buildable here). It opens nothing and adds nothing to the page; it logs what it was asked.
 */
package com.xunmeng.duoduojinbao;

import android.content.Context;
import android.webkit.ValueCallback;

import com.belrovio.util.LogUtils;

public class JinbaoUtil {

    /** The page the SDK would drive. */
    public interface IWebView {
        void addJavascriptInterface(Object object, String name);

        void evaluateJavascript(String script, ValueCallback<String> callback);

        void loadUrl(String url);
    }

    /** Gets the page's own links (self://...) before the SDK; true when the app took the link. */
    public interface IUrlHandler {
        boolean handle(String url, String params);
    }

    /** Binds the SDK to a page. */
    public static void b(Context context, IWebView webView, IUrlHandler urlHandler) {
        LogUtils.d("JinbaoUtil stand-in: asked to bind a web page, nothing is added");
    }
}
