/*
 * Sets up an X5 web view with JavaScript and DOM storage turned on, a user agent suffix, and a
 * bridge that lets the page call abhsJsBridgeApi and lets native code call the page. Page and
 * browser events from the two clients go to one replaceable WebViewListener, which starts as a
 * no-op so callbacks never find a null listener. Image upload runs in order: selectImg starts a
 * picker from the hosting Activity, and that Activity must pass the result to onActivityResult,
 * which copies the image to the cache, uploads it and gives the url to the upload listener kept in
 * the current WebViewListener.
 */
package com.drasavio.ui.webview.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.belrovio.config.abhsCommonConstants;
import com.belrovio.entity.abhsUploadEntity;
import com.belrovio.manager.appupdate.AppDownLoadManager;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.JsBridge;
import wendu.dsbridge.OnReturnValue;

/**
 * The app's web view: the X5 WebView with the page bridge (abhsJsBridgeApi as the page's JS
 * object) and one listener for what the page and the bridge ask of the screen that hosts it.
 */
public class abhsCommWebView extends WebView {

    /**
     * Request code that ties selectImg to onActivityResult; the host activity must not use it for
     * any other request.
     */
    public static final int REQUEST_SELECT_IMAGE = 0x5e1;

    /**
     * What the web view and its bridge ask of the screen that hosts it; each does nothing unless
     * the screen overrides it.
     */
    public static class WebViewListener {
        public void onPageLoaded(String url) {
        }

        public void onReceivedError(int errCode, String description, String failingUrl) {
        }

        public void onProgressChanged(int progress) {
        }

        public void onTitleReceived(String title) {
        }

        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        }

        public void onCustomViewHidden() {
        }

        public void onPermissionRequest(PermissionRequest permissionRequest, String resource, String[] resources) {
        }

        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return false;
        }

        public void showLoading(boolean show) {
        }

        public void hideLoading() {
        }

        public void showDialog(int command, Object data, abhsJsBridgeApi.DialogClickListener dialogClickListener) {
        }

        public void payInfo(Object data, abhsJsBridgeApi.PayResultListener payResultListener) {
        }

        public void setHeader(Object data) {
        }

        public void setClipBoardEnabled(Object state) {
        }

        public void onTitleBarVisible(Object visible) {
        }

        public void bindWxAuth() {
        }

        public void editWechat(String value, CompletionHandler completionHandler) {
        }

        public void downloadPics(Object data) {
        }

        public void setCheckBeianHandler(CompletionHandler completionHandler) {
        }

        public void setPageLifeListener(CompletionHandler completionHandler) {
        }

        public void setAddressHandler(CompletionHandler completionHandler) {
        }

        public void setCheckLocationListener(abhsJsBridgeApi.CheckLocationListener listener) {
        }

        public void setLoginSuccessListener(abhsJsBridgeApi.LoginSuccessListener listener) {
        }

        public void setScanCodeListener(abhsJsBridgeApi.ScanCodeListener listener) {
        }

        public void setDownloadManager(AppDownLoadManager downLoadManager) {
        }

        /** Keeps the listener that gets the url of the next image the user picks and uploads. */
        public void setUploadPhotoListener(abhsJsBridgeApi.UploadPhotoListener listener) {
            uploadPhotoListener = listener;
        }

        /**
         * Set only through setUploadPhotoListener and read after an upload finishes; replacing the
         * WebViewListener drops it.
         */
        abhsJsBridgeApi.UploadPhotoListener uploadPhotoListener;
    }

    /**
     * Runs the bridge's scripts in this view; because it is a field initializer, it already exists
     * when init registers it.
     */
    private final JsBridge jsBridge = new JsBridge(script -> evaluateJavascript(script, null));
    /**
     * Starts as the no-op base class, so events that arrive before setWebViewListener are ignored
     * rather than hitting null.
     */
    private WebViewListener webViewListener = new WebViewListener();

    public abhsCommWebView(Context context) {
        super(context);
        init();
    }

    public abhsCommWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Appends the app's agent, after a space, to the default string, once per view.
        settings.setUserAgentString(settings.getUserAgentString() + " " + abhsCommonConstants.getUserAgent());
        // Exposes the bridge to the page under JsBridge.NAME, then gives it an abhsJsBridgeApi
        // bound to this view, registered with no namespace.
        addJavascriptInterface(jsBridge, JsBridge.NAME);
        jsBridge.addJavascriptObject(new abhsJsBridgeApi(this), null);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The listener decides: true keeps the url from loading here, while the base
                // listener returns false and lets the view load it.
                return webViewListener.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webViewListener.onPageLoaded(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures reach the listener, so a failed image or script inside
                // a loaded page is not reported as a page error.
                if (request.isForMainFrame()) {
                    webViewListener.onReceivedError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                super.onReceivedHttpError(view, request, response);
                if (request.isForMainFrame()) {
                    // Passes the HTTP status, e.g. 404, as errCode and the reason phrase as the
                    // description.
                    webViewListener.onReceivedError(response.getStatusCode(), response.getReasonPhrase(), request.getUrl().toString());
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                webViewListener.onProgressChanged(progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                webViewListener.onTitleReceived(title);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                webViewListener.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                webViewListener.onCustomViewHidden();
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                String[] resources = request.getResources();
                // Passes the first requested resource, or an empty string when none are listed;
                // nothing here grants or denies the request.
                webViewListener.onPermissionRequest(request, resources.length > 0 ? resources[0] : "", resources);
            }
        });
    }

    public WebViewListener getWebViewListener() {
        return webViewListener;
    }

    /**
     * Later events go to the new listener; pass a non-null one, since every callback calls it
     * directly.
     */
    public void setWebViewListener(WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    /** The url the page is at, or was last asked to load. */
    public String getWebUrl() {
        return getUrl();
    }

    /** Calls the page's function with the arguments. */
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> onReturn) {
        jsBridge.callHandler(method, args, onReturn);
    }

    public <T> void callHandler(String method, OnReturnValue<T> onReturn) {
        // Same call with no arguments: args is passed as null.
        jsBridge.callHandler(method, null, onReturn);
    }

    /** Lets the user pick an image; onActivityResult uploads it. */
    public void selectImg() {
        // Starts the picker from the view's context, which must be an Activity; that Activity
        // receives the result.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        ((Activity) getContext()).startActivityForResult(intent, REQUEST_SELECT_IMAGE);
    }

    /** Uploads the picked image and hands its url to the upload listener. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes, a cancelled pick and a result with no uri.
        if (requestCode != REQUEST_SELECT_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = copyToCache(data.getData());
        if (file == null) {
            // Nothing is uploaded when the copy fails.
            return;
        }
        // The url reaches the upload listener only on success and only if one is set;
        // super.success runs first.
        NetManager.getInstance().uploadFile("h5", file, new NewSimpleHttpCallback<abhsUploadEntity>(getContext()) {
            @Override
            public void success(abhsUploadEntity entity) {
                super.success(entity);
                if (webViewListener.uploadPhotoListener != null) {
                    webViewListener.uploadPhotoListener.success(entity.getUrl_full());
                }
            }
        });
    }

    private File copyToCache(Uri uri) {
        // Names the copy after the current time in milliseconds, in the app's cache directory,
        // with a .jpg suffix.
        File file = new File(getContext().getCacheDir(), "h5_upload_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams on every path; a null input stream is allowed and
        // is simply not closed.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB blocks until read returns -1 at the end; a null stream skips the loop
            // and leaves the file empty.
            while (in != null && (read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (Exception e) {
            // Any failure to open, read or write returns null instead of throwing.
            return null;
        }
    }
}
