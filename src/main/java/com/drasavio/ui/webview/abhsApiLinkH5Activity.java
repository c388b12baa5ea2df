/*
 * Hosts one H5 page in a bridged web view and links it to native features: sharing, payment,
 * login, scanning, location, address picking and page styling. initView reads the intent extras
 * and applies the initial header and bottom-bar state. initData then calls init, which picks a
 * remote or local URL and installs the web view listener that serves the page's bridge calls.
 * Bridge callbacks are stored in fields and completed later from EventBus events, activity results
 * or onResume, so the page gets answers that arrive after it asked. The activity registers with
 * the event bus in initView and unregisters in onDestroy.
 */
package com.drasavio.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belrovio.act.abhsBaseApiLinkH5Activity;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.GoodsInfoCfgEntity;
import com.belrovio.entity.ReYunH5Entity;
import com.belrovio.entity.UserEntity;
import com.belrovio.entity.abhsPayInfoBean;
import com.belrovio.entity.common.abhsRouteInfoBean;
import com.belrovio.entity.eventbus.abhsCheckedLocation;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.entity.eventbus.abhsPayResultMsg;
import com.belrovio.entity.eventbus.abhsScanCodeBean;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.ReYunManager;
import com.belrovio.manager.UserManager;
import com.belrovio.manager.abhsBaseShareManager;
import com.belrovio.manager.abhsDialogManager;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.manager.abhsPayManager;
import com.belrovio.manager.abhsPermissionManager;
import com.belrovio.manager.abhsShareMedia;
import com.belrovio.manager.abhsStatisticsManager;
import com.belrovio.util.AppCheckUtils;
import com.belrovio.util.ClipBoardUtil;
import com.belrovio.util.ColorUtils;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.LoginCheckUtil;
import com.belrovio.util.ScreenUtils;
import com.belrovio.util.SharePicUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.FontIconView3;
import com.belrovio.widget.RoundGradientLinearLayout2;
import com.belrovio.widget.RoundGradientView;
import com.belrovio.widget.WebviewTitleBar;
import com.belrovio.widget.barrageview.BarrageBean;
import com.belrovio.widget.barrageview.BarrageView;
import com.belrovio.widget.progress.HProgressBarLoading;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.abhsBindWechatEntity;
import com.drasavio.entity.abhsH5BottomStateBean;
import com.drasavio.entity.comm.abhsH5CommBean;
import com.drasavio.entity.comm.abhsH5TittleStateBean;
import com.drasavio.entity.commodity.abhsCommodityBulletScreenEntity;
import com.drasavio.entity.liveOrder.abhsAddressListEntity;
import com.drasavio.manager.abhsH5LocalResourceManager;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.manager.abhsShareManager;
import com.drasavio.ui.webview.widget.abhsCommWebView;
import com.drasavio.ui.webview.widget.abhsJsBridgeApi;
import com.drasavio.ui.webview.widget.abhsJsUtils;
import com.drasavio.util.abhsWxUtils;
import com.drasavio.widget.abhsShareDialog;
import com.didi.drouter.annotation.Router;
import com.google.gson.Gson;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.OnReturnValue;

/**
 * 特殊H5跳转Activity
 */
@Router(path = "/android/H5Page")
public class abhsApiLinkH5Activity extends abhsBaseApiLinkH5Activity {

    /**
     * Passed as the page tag when init reports the page to statistics.
     */
    public static final String TAG = "ApiLinkH5Activity";

    /**
     * All four come from intent extras in initView. url is also used in handleBack to decide when
     * going back should close the activity, and extDataArray is read only for the bottom link bar
     * in applyPageState.
     */
    private String url, title, extData, extDataArray;
    /**
     * Set from the "STEP" extra; when true, init loads url directly and returns early.
     */
    private boolean stepMode;

    @BindView(R.id.ll_root_top)
    View ll_root_top;

    @BindView(R.id.webview2)
    abhsCommWebView webView;

    /**
     * Receives the full-screen view the web page shows through onShowCustomView, and is emptied
     * again in onCustomViewHidden.
     */
    @BindView(R.id.my_fragment)
    FrameLayout my_fragment;

    @BindView(R.id.webview_title_bar)
    WebviewTitleBar titleBar;

    @BindView(R.id.ll_webview_title_bar)
    View ll_webview_title_bar;

    @BindView(R.id.statusbar_bg)
    RoundGradientView statusbar_bg;

    @BindView(R.id.web_progress)
    HProgressBarLoading mTopProgress;

    @BindView(R.id.root_web_progress)
    View root_web_progress;

    @BindView(R.id.des_layout)
    RoundGradientLinearLayout2 des_layout;

    @BindView(R.id.des_title_arrows)
    FontIconView3 des_title_arrows;

    @BindView(R.id.des_title)
    TextView des_title;

    /**
     * Inflated only when the goods-details barrage is switched on; see initGoodsDetailsBar.
     */
    @BindView(R.id.view_stub_barrage)
    ViewStub view_stub_barrage;

    /**
     * Stored by setCheckBeianHandler and completed with 1 on each "beian_success" event; it is
     * never cleared, so later events complete it again.
     */
    CompletionHandler beianHandler;
    /**
     * One-shot handler: onLoginStateChange completes it with the chosen address as JSON and then
     * sets it to null, so a second address event is ignored until the page registers again.
     */
    CompletionHandler addressChooseHandler;
    /**
     * 重新回到页面的时候回调js 刷新
     */
    CompletionHandler resumeHandler;
    private int barrage_height_dp = 288;

    /**
     * Medium picked for a direct share without a dialog, chosen from the scene number in share.
     */
    private abhsShareMedia shareMedia;
    /**
     * Set when a share is started or finished; onResume reads it together with shareListener,
     * reports to the page, and resets it to null so the report happens once per share.
     */
    private abhsShareMedia pendingShareMedia = null;
    /**
     * Images from the last share request; share replaces a null list with an empty one, so later
     * code never sees null.
     */
    List<String> shareImages;

    /**
     * Bridge listener of the last share request; onResume calls it with -10 when a share is
     * pending. A share started from the title bar stores null here, so no report follows.
     */
    abhsJsBridgeApi.DialogClickListener shareListener;
    /**
     * Kept only for payType 2. That result comes back through the abhsPayResultMsg event in
     * onPayResult, not through a direct callback.
     */
    abhsJsBridgeApi.PayResultListener payResultListener;

    /**
     * Told of success when a "login" event arrives; see onLoginStateChange.
     */
    abhsJsBridgeApi.LoginSuccessListener loginSuccessListener;

    /**
     * Receives decoded content from scanCodeSuccess events.
     */
    abhsJsBridgeApi.ScanCodeListener scanCodeListener;
    /**
     * Called by onCheckedLocation when a location check event reports success.
     */
    abhsJsBridgeApi.CheckLocationListener checkLocationListener;
    /**
     * Lazily built list of "more" menu entries, cached for the life of the activity.
     */
    List<abhsRouteInfoBean> menuVos;
    /**
     * Set only when a tracked page entry exists for url; onDestroy passes it back to report how
     * long the page stayed open.
     */
    private long reYunStartTime;
    private ReYunH5Entity.ListBean reYunPage;
    BarrageView barrageView;
    //商品详情H5
    public static final String IS_GOODS_DETAILS_H5_EXTRA = "is_goods_details_h5";
    /**
     * Read from the intent in initView. initGoodsDetailsBar resets it to false, so the goods bar
     * and barrage are set up at most once even though onPageLoaded fires for every page load.
     */
    private boolean isGoodsDetails = false;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_h5_api_link;
    }

    /**
     * Always true here, whatever the base class returns.
     */
    public boolean isNativeTitleEnabled() {
        return true;
    }

    @Override
    public void initData() {
        // url is passed through safeString before any contains() check below runs on it.
        url = StringUtils.safeString(url);
        // A page entry is looked up by URL. Only when one exists is the start time taken, and
        // onDestroy reports the stay only for that same entry.
        reYunPage = ReYunManager.getInstance().getPageInfo(url);
        if (reYunPage != null) {
            reYunStartTime = ReYunManager.getInstance().getCurrentTime();
        }

        // For URLs containing this host and without location permission, a request is made and
        // init runs again once it is granted. init also runs right away below, whatever the
        // permission result.
        if (url.contains("czb365.com") && !abhsPermissionManager.getInstance(mContext).hasLocationPermission()) {
            getPermissionManager().requestLocationPermission(new abhsPermissionManager.PermissionResultListener() {
                @Override
                public void onPermissionGranted() {
                    abhsApiLinkH5Activity.this.init();
                }
            });
        }
        init();
        WQPluginUtil.hook();
    }

    private void init() {
        //步进式直接加载原网址
        if (stepMode) {
            if (webView != null) {
                webView.loadUrl(url);
            }
            // Step mode returns before statistics tracking and before the web view listener is
            // installed, so none of the listener callbacks below take effect in that mode.
            return;
        }

        // The local resource check runs only with storage permission; without it the remote URL is
        // loaded as is.
        if (getPermissionManager().hasStoragePermission()) {
            abhsH5LocalResourceManager.getInstance().checkNewVersion(mContext, url, new abhsH5LocalResourceManager.NewVersionsListener() {
                @Override
                public void onVersionChecked(boolean hasNewVersion) {
                    // The version check reports back through a callback, and the web view must be
                    // driven from the main thread, so loading is moved there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String loadUrl = url;
                            // When there is no newer version, a local URL resolved by the resource
                            // manager is loaded instead; when there is a newer version, the remote
                            // url is used.
                            if (!hasNewVersion) {
                                loadUrl = abhsH5LocalResourceManager.getInstance().getLocalUrl(mContext, url);
                            }
                            if (webView != null) {
                                webView.loadUrl(loadUrl);
                                // Only this branch tells the page it is in the foreground right
                                // after loading; the plain-load branch relies on onResume for
                                // that.
                                notifyEnterForeground();
                            }
                        }
                    });
                }
            });
        } else {


            if (webView != null) {
                webView.loadUrl(url);
            }
        }
        abhsStatisticsManager.trackPage(mContext, url, TAG, title);
        // The listener set here is the way the page's bridge calls and the web client events reach
        // this activity; everything below depends on it being installed.
        webView.setWebViewListener(new abhsCommWebView.WebViewListener() {
            @Override
            public void hideLoading() {
                super.hideLoading();
                abhsApiLinkH5Activity.this.dismissProgressDialog();
            }

            @Override
            public void onPageLoaded(String url) {
                super.onPageLoaded(url);
                // Runs on every page load, but initGoodsDetailsBar acts only the first time, and
                // only for goods pages.
                initGoodsDetailsBar();
            }

            @Override
            public void onReceivedError(int errCode, String description, String failingUrl) {
                super.onReceivedError(errCode, description, failingUrl);
                // Only 404 and 500 replace the page with the fixed error page; other codes keep
                // the current content.
                switch (errCode) {
                    case 404:
                    case 500:
                        if (webView != null) {
                            webView.loadUrl("http://h5.webhost.example/error.html");
                        }
                        break;
                }
                // Every load error is reported with both the failing URL and the page's original
                // url, including the 404 and 500 cases.
                abhsH5LocalResourceManager.getInstance().reportLoadError(mContext, failingUrl, url);

            }

            @Override
            public void setClipBoardEnabled(Object state) {
                super.setClipBoardEnabled(state);
                // A state whose text is "0" passes false and any other value passes true; for
                // example 0 gives false and 1 gives true.
                abhsApiLinkH5Activity.this.updateLoginState(!TextUtils.equals(state.toString(), "0"));
            }

            @Override
            public void showLoading(boolean loading) {
                super.showLoading(loading);
                abhsApiLinkH5Activity.this.setLoadingVisible(loading);
            }

            @Override
            public void onProgressChanged(int progress) {
                if (mTopProgress != null) {
                    // Progress goes to the top bar only; a null bar is skipped.
                    mTopProgress.updateProgress(progress);
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                // The custom view is added before the container is shown, and onCustomViewHidden
                // hides the container before removing all its children.
                my_fragment.addView(view);
                my_fragment.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCustomViewHidden() {
                super.onCustomViewHidden();
                my_fragment.setVisibility(View.GONE);
                my_fragment.removeAllViews();
            }

            @Override
            public void onTitleReceived(String title) {
                super.onTitleReceived(title);
                if (titleBar != null) {
                    titleBar.setTitle(title);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String newUrl) {
                Uri uri = Uri.parse(newUrl);
                // A map callback URL carrying "dlat" is always consumed. Its "android" query value
                // is parsed as a second URI, and navigation opens only when that URI has a
                // non-empty dlat. For example, android=...?dlat=30.5&dlon=120.1 gives a dialog at
                // 30.5, 120.1.
                if (newUrl.contains("m.amap.com/callAPP") && newUrl.contains("dlat")) {
                    String android = uri.getQueryParameter("android");
                    if (!TextUtils.isEmpty(android)) {
                        Uri subUri = Uri.parse(android);
                        String dlon = subUri.getQueryParameter("dlon");
                        String dlat = subUri.getQueryParameter("dlat");
                        if (!TextUtils.isEmpty(dlat)) {
                            double latDouble = StringUtils.parseDouble(dlat);
                            double lonDouble = StringUtils.parseDouble(dlon);
                            abhsDialogManager.getInstance(mContext).showMapNavigation(latDouble, lonDouble, "");
                        }
                    }
                    return true;
                }
                // App schemes are handed to the system. If no activity can handle them, the
                // exception is swallowed and the URL continues through the checks below and
                // finally to super.
                if (newUrl.contains("weixin://") || newUrl.contains("alipay://") || newUrl.contains("alipays://") || newUrl.contains("bdnetdisk://")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(newUrl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                    }
                }

                // Unlike the schemes above, a successful hand-off here also closes this activity.
                if (newUrl.contains("mqqopensdkapi")) {

                    Intent intent = new Intent();
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                        finish();
                        return true;

                    } catch (Exception e) {
                    }
                }
                // The app is opened only when its package is installed, and the activity then
                // finishes. The URL is consumed either way, so the web view never tries to load
                // this scheme itself.
                if (newUrl.contains("pinduoduo://com.xunmeng.pinduoduo")) {
                    if (AppCheckUtils.isAppInstalled(mContext, "com.xunmeng.pinduoduo"))
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                    return true;
                }
                // Everything not matched above falls back to the base web view listener.
                return super.shouldOverrideUrlLoading(webView, newUrl);
            }

            @Override
            public void showDialog(int command, Object data, abhsJsBridgeApi.DialogClickListener dialogClickListener) {
                super.showDialog(command, data, dialogClickListener);
                // Command 1 shows the pay type dialog, 2 shares after storage permission, 3 shows
                // a confirm dialog and 4 shows the more menu; other values are ignored.
                switch (command) {
                    case 1:
                        showPayDialog(data, dialogClickListener);
                        break;
                    case 2:
                        // Sharing may download images to storage, so it waits for that permission
                        // and runs only once it is granted.
                        getPermissionManager().requestStoragePermission(new abhsPermissionManager.PermissionResultListener() {
                            @Override
                            public void onPermissionGranted() {
                                share(data, dialogClickListener);
                            }
                        });
                        break;
                    case 3:
                        showConfirmDialog();
                        break;
                    case 4:
                        showMoreMenu();
                        break;
                }
            }

            @Override
            public void setCheckBeianHandler(CompletionHandler completionHandler) {
                super.setCheckBeianHandler(completionHandler);
                // Completed later by a "beian_success" event.
                beianHandler = completionHandler;
            }

            @Override
            public void setCheckLocationListener(abhsJsBridgeApi.CheckLocationListener listener) {
                super.setCheckLocationListener(listener);
                checkLocationListener = listener;

            }

            @Override
            public void setAddressHandler(CompletionHandler completionHandler) {
                super.setAddressHandler(completionHandler);
                // Completed and cleared by an "address_choose_success" event.
                addressChooseHandler = completionHandler;
            }


            @Override
            public void editWechat(String key, CompletionHandler completionHandler) {
                super.editWechat(key, completionHandler);
                // The key is sent as the only non-empty field of the user info update; the page's
                // handler gets "1" on success.
                saveData(key, completionHandler);
            }

            @Override
            public void payInfo(Object data, abhsJsBridgeApi.PayResultListener payResultListener) {
                super.payInfo(data, payResultListener);
                // A null parse result is replaced with an empty bean, so the getters below return
                // its defaults instead of throwing.
                abhsH5CommBean abhsH5CommBean = abhsJsUtils.parseCommBean(data);
                if (abhsH5CommBean == null) {
                    abhsH5CommBean = new abhsH5CommBean();
                }
                abhsPayInfoBean orderStr = abhsH5CommBean.getOrderStr();
                String aliOrderStr = abhsH5CommBean.getAliOrderStr();
                int payType = abhsH5CommBean.getPayType();
                // payType 1 returns its result through the direct callback; payType 2 keeps the
                // listener and gets its result later by event. Any other type does nothing.
                switch (payType) {
                    case 1:
                        abhsPayManager.aliPay(mContext, aliOrderStr, new abhsPayManager.PayListener() {
                            @Override
                            public void onResult(int resultCode, String msg) {
                                if (resultCode == 1) {
                                    //支付成功  刷新一下用户信息
                                    EventBus.getDefault().post(new abhsEventBusBean("login"));
                                }
                                // The page listener is called for every result code, not only for
                                // success.
                                if (payResultListener != null) {
                                    payResultListener.onPayResult(resultCode, msg);
                                }
                            }
                        });
                        break;
                    case 2:
                        // The listener is kept in the activity field because this payment path
                        // reports through onPayResult.
                        abhsApiLinkH5Activity.this.payResultListener = payResultListener;
                        abhsPayManager.wxPay(mContext, orderStr, null);
                        break;
                }
            }


            /**
             * 页面重新回到前台 需要刷新 js
             */
            @Override
            public void setPageLifeListener(CompletionHandler completionHandler) {
                super.setPageLifeListener(completionHandler);
                // onResume completes this handler with 1 each time the activity comes back to the
                // foreground; it is not cleared afterwards.
                resumeHandler = completionHandler;
            }

            @Override
            public void setLoginSuccessListener(abhsJsBridgeApi.LoginSuccessListener listener) {
                super.setLoginSuccessListener(listener);
                // Called with true from onLoginStateChange on a "login" event.
                loginSuccessListener = listener;
            }

            @Override
            public void setScanCodeListener(abhsJsBridgeApi.ScanCodeListener listener) {
                super.setScanCodeListener(scanCodeListener);
                scanCodeListener = listener;
            }

            @Override
            public void onPermissionRequest(PermissionRequest permissionRequest, String resource, String[] resources) {
                super.onPermissionRequest(permissionRequest, resource, resources);
                // The web request is granted with all its resources only when the permission
                // manager reports success.
                getPermissionManager().checkPermissions(resource, new abhsPermissionManager.PermissionResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        permissionRequest.grant(permissionRequest.getResources());
                    }
                }, resources);
            }

            @Override
            public void bindWxAuth() {
                super.bindWxAuth();
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {

                        UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
                        // The profile is fetched only when the user has a mobile number and the
                        // bind flag equals "1"; in any other case nothing happens.
                        if (!TextUtils.isEmpty(userInfo.getMobile())) {
                            if (TextUtils.equals(userInfo.getWx_bind(), "1")) {
                                fetchWechatInfo();
                            }
                        }

                    }
                });
            }

            @Override
            public void setHeader(Object data) {
                super.setHeader(data);
                // The header data may arrive off the main thread, and applyPageState changes
                // views, so it is posted to the UI thread. initState false leaves the bottom link
                // bar unchanged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        applyPageState(data, false);
                    }
                });
            }

            @Override
            public void downloadPics(Object data) {
                super.downloadPics(data);
                abhsH5CommBean abhsH5CommBean = abhsJsUtils.parseCommBean(data);
                // An empty or missing list shows a toast and stops before any permission is
                // requested.
                List<String> picUrls = abhsH5CommBean.getPicUrls();
                if (picUrls == null || picUrls.size() == 0) {
                    ToastUtils.show(mContext, "图片地址为空");
                    return;
                }
                getPermissionManager().requestStoragePermission(new abhsPermissionManager.PermissionResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        // The progress dialog is dismissed only in the download success callback.
                        abhsApiLinkH5Activity.this.showProgressDialog();

                        SharePicUtils.getInstance(mContext).downloadPics(picUrls, true, new SharePicUtils.PicDownSuccessListener2() {
                            @Override
                            public void onPicDownSuccess(ArrayList<Uri> uris) {
                                abhsApiLinkH5Activity.this.dismissProgressDialog();
                                ToastUtils.show(mContext, "保存本地成功");
                            }
                        });

                    }
                });

            }


        });
        WQPluginUtil.hook();
    }

    /**
     * Sends the value as the fifth argument of updateUserInfo with the first four empty. The
     * progress dialog is shown before the call and dismissed on both the error and success paths.
     */
    private void saveData(String data, CompletionHandler completionHandler) {
        showProgressDialog();
        NetManager.getInstance().createService(abhsNetApi.class).updateUserInfo("", "", "", "", data).enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                abhsApiLinkH5Activity.this.dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void success(BaseEntity responseBean) {
                super.success(responseBean);
                abhsApiLinkH5Activity.this.dismissProgressDialog();
                //更新个人状态
                UserManager.getInstance().refreshUserInfo();
                ToastUtils.show(mContext, "保存成功");
                if (completionHandler != null) {
                    // On success the handler, when there is one, gets "1" after the user info
                    // refresh has been started.
                    completionHandler.complete("1");
                }
            }
        });
        WQPluginUtil.hook();
    }

    /**
     * 获取微信信息
     */
    public void fetchWechatInfo() {
        // Asks the UMeng share API for the WEIXIN platform profile of the current user. Only
        // onComplete acts; start, error and cancel are ignored.
        UMShareAPI.get(mContext).getPlatformInfo(abhsApiLinkH5Activity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
                // The returned profile map is turned into a JSON string, and bindWechat sends that
                // string to the server.
                bindWechat(abhsWxUtils.buildWxUserJson(data));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
        WQPluginUtil.hook();
    }

    /**
     * 绑定微信
     */
    private void bindWechat(String unionid) {

        // Sends the bind request; on success the user info is refreshed and a toast is shown, on
        // error the server message is shown.
        NetManager.getInstance().createService(abhsNetApi.class).bindWechat(unionid).enqueue(new NewSimpleHttpCallback<abhsBindWechatEntity>(mContext) {
            @Override
            public void success(abhsBindWechatEntity abhsBaseEntity) {
                UserManager.getInstance().refreshUserInfo();
                ToastUtils.show(mContext, "绑定成功");
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                ToastUtils.show(mContext, message);
            }
        });
        WQPluginUtil.hook();
    }

    private void showConfirmDialog() {
        abhsDialogManager.getInstance(mContext).showConfirmDialog("", "", "", "", new abhsDialogManager.OnClickListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        WQPluginUtil.hook();
    }

    private void showMoreMenu() {
        // Built on the first call only, so the fans entry keeps the config switch value read at
        // that time.
        if (menuVos == null) {
            menuVos = new ArrayList<>();
            menuVos.add(new abhsRouteInfoBean(R.mipmap.abhsicon_more_bt_home, 24, "native", "HomePage", "首页"));
            menuVos.add(new abhsRouteInfoBean(R.mipmap.abhsicon_more_bt_search, 24, "native", "SearchPage", "搜索"));

            menuVos.add(new abhsRouteInfoBean(R.mipmap.abhsicon_more_bt_footprint, 24, "native_center", "FootprintPage", "足迹"));
            menuVos.add(new abhsRouteInfoBean(R.mipmap.abhsicon_more_bt_collect, 24, "native_center", "CollectPage", "收藏"));
            int intStatus = 0;
            GoodsInfoCfgEntity goodsInfoCfgEntity = AppConfigManager.getInstance().getGoodsInfoCfg();
            if (goodsInfoCfgEntity != null) {
                intStatus = goodsInfoCfgEntity.getGoodsinfo_function_fans_switch().intValue();
            }
            // A fans switch of 0, or a missing config, routes to FansListPage; any other value
            // routes to NewFansPage.
            menuVos.add(new abhsRouteInfoBean(R.mipmap.abhsicon_more_bt_fans, 24, "native_center", intStatus == 0 ? "FansListPage" : "NewFansPage", "粉丝"));
            menuVos.add(new abhsRouteInfoBean(R.mipmap.abhsicon_more_bt_order, 24, "native_center", "OrderMenuPage", "订单"));
            menuVos.add(new abhsRouteInfoBean(R.mipmap.abhsicon_more_bt_msg, 24, "native_center", "MsgPage", "消息"));
            menuVos.add(new abhsRouteInfoBean(R.mipmap.abhsicon_more_bt_setting, 24, "native_center", "SettingPage", "设置"));
        }
        // The menu is anchored to the root top view, and a tapped entry is opened through the page
        // manager's route handling.
        abhsDialogManager.getInstance(mContext).showGoodsMoreMenu(ll_root_top, menuVos, new abhsDialogManager.OnGoodsMoreBtClickListener() {

            @Override
            public void onMoreBtClick(abhsRouteInfoBean afterBuyBean, int index) {
                abhsPageManager.openRoute(mContext, afterBuyBean);
            }
        });
    }

    /**
     * 初始化商品详情的更多按钮与弹幕
     */
    private void initGoodsDetailsBar() {
        if (!isGoodsDetails) {
            return;
        }
        // The flag is cleared before any other setup, so a later page load returns at once even if
        // the barrage is off.
        isGoodsDetails = false;

        // The goods page hides the normal title bar (see initView), and this button opens the same
        // menu as bridge command 4.
        titleBar.setShowGoodsDetailsGotoBt(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoreMenu();
            }
        });
        //弹幕开关
        final int detail_barrage = AppConfigManager.getInstance().getGoodsInfoCfg().getDetail_barrage();
        // A value of 0 leaves the barrage stub uninflated and makes no request.
        if (detail_barrage == 0) {
            return;
        }

        //显示
        view_stub_barrage.setVisibility(View.VISIBLE);
        // Must follow setVisibility on the stub, because the barrage view exists in the layout
        // only after the stub is inflated.
        barrageView = findViewById(R.id.barrage_view);

        // The bullet-screen request takes an empty argument; each returned entry becomes one
        // avatar and message item.
        NetManager.getInstance().createService(abhsNetApi.class).getBulletScreen("").enqueue(new NewSimpleHttpCallback<abhsCommodityBulletScreenEntity>(mContext) {
            @Override
            public void success(abhsCommodityBulletScreenEntity abhsCommodityBulletScreenEntity) {
                super.success(abhsCommodityBulletScreenEntity);
                if (abhsCommodityBulletScreenEntity.getData() != null) {
                    List<BarrageBean> dataList = new ArrayList<>();
                    for (abhsCommodityBulletScreenEntity.BulletScreenInfo screenInfo : abhsCommodityBulletScreenEntity.getData()) {
                        dataList.add(new BarrageBean(screenInfo.getAvatar(), screenInfo.getMsg()));
                    }
                    // An empty result leaves the barrage view without data rather than setting an
                    // empty list.
                    if (dataList.size() > 0) {
                        barrageView.setDataList(dataList);
                    }
                }
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
            }
        });


    }

    /**
     * Passes 1 on login and 0 on logout to the page's ds_LoginStatus handler; the page's return
     * value is ignored.
     */
    private void notifyLoginStatus(int loginState) {
        if (webView != null) {
            webView.callHandler("ds_LoginStatus", new Object[]{loginState}, new OnReturnValue<String>() {
                @Override
                public void onValue(String retValue) {

                }
            });
        }
        WQPluginUtil.hook();
    }

    private void notifyEnterForeground() {
        // needNotifyForeground is a base-class flag; without it nothing is sent to the page.
        if (needNotifyForeground) {
            if (webView == null) {
                return;
            }
            // No call is made before the web view has a URL, because there is no page to receive
            // it yet.
            if (TextUtils.isEmpty(webView.getWebUrl())) {
                return;
            }
            // Posted to the decor view's queue. webView is checked again inside, because onDestroy
            // may have set it to null before the runnable runs.
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    if (webView == null) {
                        return;
                    }
                    // The current clipboard text is the only argument passed to the page's
                    // ds_enterForeground handler.
                    String clipBoar = ClipBoardUtil.getClipText(mContext);
                    webView.callHandler("ds_enterForeground", new Object[]{clipBoar}, new OnReturnValue<String>() {
                        @Override
                        public void onValue(String retValue) {
                        }
                    });
                }
            });
        }
        WQPluginUtil.hook();
    }

    @Override
    public void initView() {
        // Mode 3 replaces the mode 1 that onCreate sets before super.onCreate.
        setStatusBarMode(3);
        // All extras are read here, before initData, which relies on url and stepMode being set.
        url = getIntent().getStringExtra("h5_url");
        stepMode = getIntent().getBooleanExtra("STEP", false);
        extData = getIntent().getStringExtra("h5_ext_data");
        title = getIntent().getStringExtra("h5_tittle");


        extDataArray = getIntent().getStringExtra("h5_ext_data_array");
        isGoodsDetails = getIntent().getBooleanExtra(IS_GOODS_DETAILS_H5_EXTRA, false);

        // Goods pages start with the progress bar, title bar and status bar background hidden;
        // applyPageState can show them again later.
        if (isGoodsDetails) {
            //商品详情H5下，默认不显示标题栏
            root_web_progress.setVisibility(View.GONE);
            ll_webview_title_bar.setVisibility(View.GONE);
            statusbar_bg.setVisibility(View.GONE);
        }

        titleBar.setTitle(title);
        // Lets the title bar's close control finish this activity.
        titleBar.setFinishActivity(abhsApiLinkH5Activity.this);
        titleBar.setOnTitleButtonClickListener(new WebviewTitleBar.OnTitleButtonListener() {
            @Override
            public void onBackClick() {
                handleBack();
            }

            @Override
            public void onShareClick() {
                // Share from the title bar asks the page's shareFun handler for share data and
                // passes it to share with a null listener, so the page gets no resume report for
                // it.
                getPermissionManager().requestStoragePermission(new abhsPermissionManager.PermissionResultListener() {
                    @Override
                    public void onPermissionGranted() {

                        webView.callHandler("shareFun", new OnReturnValue<Object>() {
                            @Override
                            public void onValue(Object retValue) {
                                share(retValue, null);
                            }
                        });
                    }
                });


            }

            @Override
            public void onRefreshClick() {
                // Refresh reloads the current web page, not the original url.
                webView.reload();
            }
        });

        // initState true makes the bottom link bar from extDataArray apply only this once; later
        // setHeader calls skip it.
        applyPageState(extData, true);

        // Registered here and unregistered in onDestroy; the @Subscribe methods below depend on
        // it.
        abhsEventBusManager.getInstance().register(mContext);
        WQPluginUtil.hook();
    }

    /**
     * Parses the data's string form as header settings and extDataArray as bottom bar settings.
     * The bottom bar is styled only on the first call, and the header is restyled on each call.
     */
    private void applyPageState(Object data, boolean initState) {
        // With null data nothing is changed, not even the bottom bar.
        if (data == null) {
            return;
        }
        abhsH5TittleStateBean pageSet = abhsJsUtils.parseTittleStateBean(data.toString());
        abhsH5BottomStateBean h5BottomStateBean = abhsJsUtils.parseBottomStateBean(extDataArray);
        // On setHeader calls initState is false, so the bottom bar keeps its first styling.
        if (h5BottomStateBean != null && initState) {
            String cps_link_bg_color = h5BottomStateBean.getCps_link_bg_color();
            String cps_link_jump_url = h5BottomStateBean.getCps_link_jump_url();
            String cps_link_text_color = h5BottomStateBean.getCps_link_text_color();
            String cps_link_title = h5BottomStateBean.getCps_link_title();
            final String jumpUrl = cps_link_jump_url;
            if (TextUtils.isEmpty(cps_link_title)) {
//                先默认隐藏
                des_layout.setVisibility(View.GONE);
            } else {
                des_layout.setVisibility(View.VISIBLE);
                des_title.setText(cps_link_title);
                // Colors that cannot be parsed fall back to a dark grey background and white text.
                des_layout.setGradientColor(ColorUtils.parseColorOrDefault(cps_link_bg_color, ColorUtils.parseColor("#373737")));
                int textColor = ColorUtils.parseColorOrDefault(cps_link_text_color, ColorUtils.parseColor("#FFFFFF"));
                des_title.setTextColor(textColor);
                if (!TextUtils.isEmpty(jumpUrl)) {
                    des_title_arrows.setVisibility(View.VISIBLE);
                    des_title_arrows.setTextColor(textColor);
                    des_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Links starting with "http:" open with an empty title; any other link
                            // opens with a fixed title string.
                            if (jumpUrl.startsWith("http:") || jumpUrl.startsWith("http://")) {
                                abhsPageManager.openWebPage(mContext, jumpUrl, "");
                            } else {
                                abhsPageManager.openWebPage(mContext, jumpUrl, "返利规则");
                            }

                        }
                    });
                } else {
                    des_title_arrows.setVisibility(View.GONE);
                }

            }

        }
        // Missing header settings leave the title bar as it is.
        if (pageSet != null) {
            String native_headershow = pageSet.getNative_headershow();
            String top_link_image = pageSet.getTop_link_image();
            String str_link_color = pageSet.getStr_link_color();
            String end_link_color = pageSet.getEnd_link_color();
            String native_top_words_color = pageSet.getNative_top_words_color();
            String topStyle = StringUtils.safeString(pageSet.getTopstyle());
            String title = StringUtils.safeString(pageSet.getTitleName());
            int hideClose = pageSet.getIsHideCloseBt();
            int refresh = pageSet.getIsHideRefreshBt();
            int lightStatusBar = pageSet.getStatusBarAppearance();

            if (!TextUtils.isEmpty(title)) {
                titleBar.setTitle(title);
            }
            // A flag of 0 shows the matching button; for example hideClose 0 and refresh 1 shows
            // close and hides refresh.
            titleBar.setLeftBtState(true, hideClose == 0, refresh == 0);
            String progress_color = StringUtils.safeString(pageSet.getProgress_color());
            // An empty progress color falls back to the app template color.
            if (!TextUtils.isEmpty(progress_color)) {
                mTopProgress.setmColor(progress_color);
            } else {
                mTopProgress.setmColor(AppConfigManager.getInstance().getAppConfig().getTemplate().getColor_ci());
            }
            // "topimg" sets an image background only when an image URL is given; "topcolor" sets a
            // two-color background. Any other style leaves the background unchanged.
            if ("topimg".equals(topStyle)) {
                if (!TextUtils.isEmpty(top_link_image)) {
                    titleBar.setBackgroundImg(top_link_image, native_top_words_color);

                }
            } else if ("topcolor".equals(topStyle)) {
                titleBar.setBackground(str_link_color, end_link_color, native_top_words_color);

            }
            // "1" shows the native title bar and hides the separate status bar background; any
            // other value hides the title bar.
            if ("1".equals(native_headershow)) {

                ll_webview_title_bar.setVisibility(View.VISIBLE);
                statusbar_bg.setVisibility(View.GONE);
            } else {
                //隐藏顶部标题栏
                ll_webview_title_bar.setVisibility(View.GONE);
                // With appearance 0 the status bar background is sized to the system status bar
                // height and shown; any other value hides it.
                if (lightStatusBar == 0) {
                    statusbar_bg.getLayoutParams().height = ScreenUtils.getStatusBarHeight(mContext);
                    statusbar_bg.setVisibility(View.VISIBLE);
                } else {
                    statusbar_bg.setVisibility(View.GONE);
                }
                // Both gradient colors must be present, otherwise the background falls back to
                // plain white.
                if (!TextUtils.isEmpty(str_link_color) && !TextUtils.isEmpty(end_link_color)) {
                    statusbar_bg.setMainBackGroundColor(str_link_color, end_link_color);
                } else {
                    statusbar_bg.setMainBackGroundColor("#FFFFFF", "#FFFFFF");
                }


            }

        }
        WQPluginUtil.hook();
    }

    private void handleBack() {
        // With history [url, B] and current index 1, the previous entry is url, so the activity
        // finishes instead of going back; with [url, B, C] at index 2 it goes back to B. At index
        // 0 it finishes.
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        if (webBackForwardList.getCurrentIndex() > 0) {
            int index = webBackForwardList.getCurrentIndex();
            String backForwardUrl = webBackForwardList.getItemAtIndex(index - 1).getUrl();
            // Going back to the first page of this activity is treated as leaving, so the start
            // page does not load a second time.
            if (backForwardUrl.equals(url)) {
                finish();
            } else {
                webView.goBack();
            }
        } else {
            finish();
        }
        WQPluginUtil.hook();
    }

    /**
     * H5页面触发分享
     */
    private void share(Object data, abhsJsBridgeApi.DialogClickListener dialogClickListener) {
        // The listener is stored before anything else, so onResume can report even when the share
        // below goes to another app.
        shareListener = dialogClickListener;
        abhsH5CommBean abhsH5CommBean = abhsJsUtils.parseCommBean(data);
        // Any non-zero isShow value shows the share dialog; 0 shares straight to the medium picked
        // from the scene.
        Boolean isShow = abhsH5CommBean.getIsShow() == 0 ? false : true;
        int scene = abhsH5CommBean.getScene();
        final String title = abhsH5CommBean.getTitle();
        final String desc = abhsH5CommBean.getDesc();
        String contentUrl = abhsH5CommBean.getContentUrl();
        shareImages = abhsH5CommBean.getImages();
        final String webpageUrl = contentUrl;
        String thumbUrl = abhsH5CommBean.getThumb();
        String miniProgramType = abhsH5CommBean.getMiniProgramType();

        if (shareImages == null) {
            shareImages = new ArrayList<>();
        }
        //分享类型 1：图片分享  2：网页分享
        int shareType = abhsApiLinkH5Activity.SHARE_TYPE_ONE;
        // An empty content URL means image sharing and a non-empty one means web page sharing; for
        // example contentUrl "" gives SHARE_TYPE_ONE.
        if (TextUtils.isEmpty(contentUrl)) {
            //图片分享
            shareType = abhsApiLinkH5Activity.SHARE_TYPE_ONE;
        } else {
            //网页分享
            shareType = abhsApiLinkH5Activity.SHARE_TYPE_TWO;
        }
        //微信小程序分享
        if (scene == 5) {
            // Scene 5 shares a mini program and returns before the dialog or direct-share paths,
            // so it never sets pendingShareMedia.
            String miniId = abhsH5CommBean.getMiniId();
            String miniPath = abhsH5CommBean.getMiniPath();

            showProgressDialog();
            abhsBaseShareManager.shareMiniProgram(this, miniProgramType, title, desc, contentUrl, miniPath, miniId, thumbUrl, new abhsBaseShareManager.ShareActionListener() {
                @Override
                public void onShareFinished() {
                    dismissProgressDialog();
                }
            });
            return;
        }
        //系统分享
        if (scene == 4) {
            // Scene 4 uses the system share sheet: downloaded images for an image share, or the
            // content URL as plain text for a web page share. It also returns without setting
            // pendingShareMedia.
            if (shareType == abhsApiLinkH5Activity.SHARE_TYPE_ONE) {
                SharePicUtils.getInstance(mContext).downloadPics(shareImages, false, new SharePicUtils.PicDownSuccessListener2() {
                    @Override
                    public void onPicDownSuccess(ArrayList<Uri> uris) {
                        // One image uses ACTION_SEND with a single stream and more than one uses
                        // ACTION_SEND_MULTIPLE; zero downloaded images opens nothing.
                        if (uris.size() == 1)//单张图片
                        {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            sendIntent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
                            sendIntent.setType("image/*");
                            Intent chooserIntent = Intent.createChooser(sendIntent, "分享");
                            startActivity(chooserIntent);
                        } else if (uris.size() > 1) {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                            shareIntent.setType("image/*");
                            Intent chooserIntent = Intent.createChooser(shareIntent, "分享");
                            startActivity(chooserIntent);
                        }

                    }
                });


            } else {
                // The plain text intent is started directly, without a chooser.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, contentUrl);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);

            }
            return;

        }
        // With isShow, the user picks the medium in a dialog and pendingShareMedia is set from
        // that pick.
        if (isShow) {
            if (shareType == abhsApiLinkH5Activity.SHARE_TYPE_ONE) {
                abhsShareDialog abhsShareDialog = new abhsShareDialog(this);
                abhsShareDialog.setShareMediaSelectListener(new abhsShareDialog.ShareMediaSelectListener() {
                    @Override
                    public void onMediaSelected(final abhsShareMedia shareMedia) {
                        abhsApiLinkH5Activity.this.showProgressDialog();
                        abhsBaseShareManager.sharePics(mContext, shareMedia, title, desc, shareImages, new abhsBaseShareManager.ShareActionListener() {
                            @Override
                            public void onShareFinished() {
                                // For image sharing the pending medium is set only after sharing
                                // finishes, so an earlier resume does not report.
                                pendingShareMedia = shareMedia;
                                abhsApiLinkH5Activity.this.dismissProgressDialog();
                            }
                        });
                    }
                });
                abhsShareDialog.show();
            } else {

                abhsShareDialog abhsShareDialog = new abhsShareDialog(this);
                abhsShareDialog.setShareMediaSelectListener(new abhsShareDialog.ShareMediaSelectListener() {
                    @Override
                    public void onMediaSelected(final abhsShareMedia shareMedia) {
                        // For web page sharing the pending medium is set before the share starts.
                        pendingShareMedia = shareMedia;
                        abhsShareManager.shareWebPage(abhsApiLinkH5Activity.this, shareMedia, title, desc, webpageUrl, thumbUrl);
                    }
                });
                abhsShareDialog.show();

            }


        } else {
            // Scenes 0 to 3 map to WEIXIN_FRIENDS, WEIXIN_MOMENTS, QQ and QQZONE; any other scene
            // keeps the WEIXIN_FRIENDS default.
            shareMedia = abhsShareMedia.WEIXIN_FRIENDS;
            if (scene == 0) {
                shareMedia = abhsShareMedia.WEIXIN_FRIENDS;
            } else if (scene == 1) {
                shareMedia = abhsShareMedia.WEIXIN_MOMENTS;
            } else if (scene == 2) {
                shareMedia = abhsShareMedia.QQ;
            } else if (scene == 3) {
                shareMedia = abhsShareMedia.QQZONE;
            }
            pendingShareMedia = shareMedia;
            if (shareType == abhsApiLinkH5Activity.SHARE_TYPE_ONE) {
                showProgressDialog();
                abhsBaseShareManager.sharePics(mContext, shareMedia, title, desc, shareImages, new abhsBaseShareManager.ShareActionListener() {
                    @Override
                    public void onShareFinished() {
                        dismissProgressDialog();
                    }
                });
            } else {
                abhsShareManager.shareWebPage(this, pendingShareMedia, title, desc, webpageUrl, thumbUrl);
            }

        }
        WQPluginUtil.hook();
    }

    /**
     * Declared for callers; this class itself does not read them.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    /**
     * SHARE_TYPE_ONE marks image sharing and SHARE_TYPE_TWO web page sharing; share chooses
     * between them by whether a content URL is present.
     */
    public static final int SHARE_TYPE_ONE = 1;
    public static final int SHARE_TYPE_TWO = 2;

    private void showPayDialog(Object data, final abhsJsBridgeApi.DialogClickListener listener) {

        abhsDialogManager.getInstance(mContext).showPayTypeDialog(new abhsDialogManager.PayDialogListener() {
            @Override
            public void onItemClick(int shareType) {
                // The pay type the user picked is passed straight to the page's dialog listener;
                // the data argument is not used.
                listener.onItemClick(shareType);
            }
        });
        WQPluginUtil.hook();
    }
    /**
     * Takes any event object and handles only abhsEventBusBean, switching on its type string;
     * other types and unknown strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChange(Object object) {
        if (object instanceof abhsEventBusBean) {
            abhsEventBusBean eventBusBean = (abhsEventBusBean) object;
            switch (eventBusBean.getType()) {
                case "login":
                    notifyLoginStatus(1);
                    if (loginSuccessListener != null) {
                        loginSuccessListener.onLoginSuccess(true);
                    }
                    break;
                case "login_out":
                    notifyLoginStatus(0);
                    break;
                case "beian_success":
                    if (beianHandler != null) {
                        // The page gets 1 on each "beian_success" event while a handler is set.
                        beianHandler.complete(1);

                    }
                    break;
                case "address_choose_success":

                    if (addressChooseHandler != null) {
                        abhsAddressListEntity.AddressInfoBean infoBean = (abhsAddressListEntity.AddressInfoBean) eventBusBean.getBean();
                        Gson gson = new Gson();
                        String jsonInfo = gson.toJson(infoBean);
                        addressChooseHandler.complete(jsonInfo);
                        // Cleared so that only the first address event after registration is sent
                        // to the page.
                        addressChooseHandler = null;
                    }
                    break;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result is also forwarded to the web view, for example so a file chooser started by
        // the page can get its result.
        super.onActivityResult(requestCode, resultCode, data);

        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scanCodeSuccess(abhsScanCodeBean codeBean) {
        // Empty scan content is not passed on, and nothing happens when the page has not set a
        // listener.
        String content = codeBean.getContent();
        if (!TextUtils.isEmpty(content) && scanCodeListener != null) {
            scanCodeListener.success(content);
        }
    }

    @Override
    public boolean isShowClip() {

        // URLs containing either marker never show the clip feature; all others follow the base
        // class.
        if (url!=null &&(url.contains("nopicnosay")||url.contains("index/kefu"))){
            return false;
        }
        return super.isShowClip();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckedLocation(abhsCheckedLocation checkedLocation) {
        // Only a checked location reaches the page, and there is no failure callback.
        if (checkedLocation.isHasChecked() && checkLocationListener != null) {
            checkLocationListener.success();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(abhsPayResultMsg payResultMsg) {
        // The result code and message are forwarded to the listener stored for payType 2, if any.
        int payResult = payResultMsg.getPayResult();
        if (payResultListener != null) {
            payResultListener.onPayResult(payResult, payResultMsg.getResultMsg());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate; initView later switches to mode 3.
        setStatusBarMode(1);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed and set to null after super.onDestroy, and the null checks in
        // the posted runnables depend on this.
        super.onDestroy();
        webView.destroy();
        webView = null;

        abhsEventBusManager.getInstance().unregister(mContext);
        AppUnionAdManager.onPageDestroy();
        // The stay is reported only when initData found a page entry, using the start time taken
        // there.
        if (reYunPage != null) {
            ReYunManager.getInstance().reportPageStay(reYunPage.getPageName(), reYunStartTime);
        }
    }

    /**
     * Finishes the activity 3 seconds later unless it is already finishing or destroyed by then;
     * it does nothing when the web view is gone.
     */
    private void finishDelayed() {
        if (webView != null) {
            webView.postDelayed(() -> {
                if (!abhsApiLinkH5Activity.this.isDestroyed() && !abhsApiLinkH5Activity.this.isFinishing()) {
                    abhsApiLinkH5Activity.this.finish();
                }
            }, 3 * 1000L);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The new intent's extras are not read, so url and the other fields keep their first
        // values.
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        abhsJsBridgeApi.DialogClickListener pending = shareListener;
        if (pending != null && pendingShareMedia != null) {
            // -10 tells the page that the share flow has returned. pendingShareMedia is cleared so
            // the next resume does not report again.
            pending.onItemClick(-10);
            pendingShareMedia = null;
        }



        // Lets the page refresh on every resume; the handler stays set.
        if (resumeHandler != null) {
            resumeHandler.complete(1);
        }

        AppUnionAdManager.onPageResume();

        // Clipboard text is sent to the page on each resume when the base flag allows it.
        notifyEnterForeground();
    }
    @Override
    public void onBackPressed() {
        // System back follows the same history rule as the title bar back button.
        handleBack();
    }
}
