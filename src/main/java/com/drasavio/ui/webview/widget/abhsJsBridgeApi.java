/*
 * Lets H5 pages in abhsCommWebView call native Android features through DSBridge. Each
 * @JavascriptInterface method receives the page's argument object and a CompletionHandler. It
 * answers by calling complete, either at once or later from a network, permission, location,
 * dialog, ad or scan callback. Many methods hand their handler or a listener to the web view's
 * listener, and another part of the screen fires it when a native page or picker returns a result.
 * Route requests are parsed into abhsH5CommBean and sent through abhsPageManager. Most methods
 * cast the context to an activity type, so the web view must live inside such an activity.
 */
package com.drasavio.ui.webview.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.belrovio.BaseActivity;
import com.belrovio.CommonConstant;
import com.belrovio.base.abhsBaseAbActivity;
import com.belrovio.config.AdConstant;
import com.belrovio.config.abhsCommonConstants;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.UserEntity;
import com.belrovio.entity.common.abhsRouteInfoBean;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.CbPageManager;
import com.belrovio.manager.UserManager;
import com.belrovio.manager.abhsAlibcManager;
import com.belrovio.manager.abhsDialogManager;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.manager.abhsLocationManager;
import com.belrovio.manager.abhsPermissionManager;
import com.belrovio.manager.appupdate.AppDownLoadManager;
import com.belrovio.util.AppCheckUtils;
import com.belrovio.util.BaseWebUrlHostUtils;
import com.belrovio.util.CheckBeiAnUtils;
import com.belrovio.util.ClipBoardUtil;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.JsonUtils;
import com.belrovio.util.LoginCheckUtil;
import com.belrovio.util.MD5Utils;
import com.belrovio.util.ScreenUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.drasavio.abhsAppConstants;
import com.drasavio.entity.abhsGoodsRankParamEntity;
import com.drasavio.entity.comm.abhsH5CommBean;
import com.drasavio.entity.comm.abhsOuterLinkEntity;
import com.drasavio.entity.liveOrder.abhsAddressDefaultEntity;
import com.drasavio.entity.user.abhsOutLinkUserInfoEntity;
import com.drasavio.manager.abhsMeiqiaManager;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.manager.abhsTkJumpAppUtils;
import com.drasavio.ui.webview.abhsApiLinkH5Activity;
import com.drasavio.util.abhsMentorWechatUtil;
import com.drasavio.util.abhsWebUrlHostUtils;
import com.google.gson.Gson;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.hjy.moduletencentad.listener.OnAdPlayListener;
import com.me.iwf.photopicker.PhotoPreview;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * H5 JavaScript交互桥梁
 */
public class abhsJsBridgeApi {

    /**
     * Taken from the web view in the constructor. Many methods cast it to Activity,
     * abhsBaseAbActivity or BaseActivity, and those casts fail unless the web view sits in a
     * matching activity.
     */
    public Context context;
    /**
     * Supplies getWebViewListener(), where pending handlers and listeners are parked until the
     * native side has a result for the page.
     */
    public abhsCommWebView webView;
    public boolean loginChecked = false;

    /**
     * Captures the web view's context once, so later calls all use the context the view was
     * created with.
     */
    public abhsJsBridgeApi(abhsCommWebView webView) {
        this.webView = webView;
        this.context = webView.getContext();
    }

    /**
     * 选择照片成功
     */
    public interface UploadPhotoListener {
        /**
         * Receives the URL of the picked image, which uploadLocalPhoto forwards unchanged to the
         * page.
         */
        void success(String imageUrl);
    }

    public interface CommonListener {
        void onCommon();
    }

    /**
     * Has no payload. checkLocation reads the coordinates from the shared
     * abhsAppConstants.UserLocation fields when this fires.
     */
    public interface CheckLocationListener {
        void success();
    }

    public interface DialogClickListener {
        /**
         * The action value is passed straight back to the page by shareAction and showPayDialog,
         * with no mapping.
         */
        void onItemClick(int action);
    }

    public interface PayResultListener {
        /**
         * payInfo shows errorInfo as a toast when it is non-empty and always returns resultCode to
         * the page.
         */
        void onPayResult(int resultCode, String errorInfo);
    }

    public interface LoginSuccessListener {
        /**
         * openPage ignores isSuccess and completes the page's handler with true whenever this
         * fires.
         */
        void onLoginSuccess(boolean isSuccess);
    }

    @JavascriptInterface
    public void uploadLocalPhoto(Object obj, final CompletionHandler handler) {
        abhsBaseAbActivity activity = ((abhsBaseAbActivity) context);
        abhsPermissionManager permissionManager = activity.getPermissionManager();
        permissionManager.requestStoragePermission(new abhsPermissionManager.PermissionResultListener() {
            @Override
            public void onPermissionGranted() {
                ((abhsBaseAbActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.selectImg();
                    }
                });
            }
        });


        // Registered right after the permission request starts, so the listener is already in
        // place before the picker can deliver an image.
        webView.getWebViewListener().setUploadPhotoListener(new UploadPhotoListener() {
            @Override
            public void success(String imageUrl) {
                handler.complete(imageUrl);
            }
        });
    }

    @JavascriptInterface
    public void showToast(Object obj, CompletionHandler handler) {
        // Shows the argument's string form as a toast. No value is sent back to the page.
        ToastUtils.show(context, obj.toString());
    }

    @JavascriptInterface
    public void checkUserPID(Object obj, final CompletionHandler handler) {

        // Neither the success nor the error branch completes the handler, so the page gets no
        // reply. Only the base callback runs on success.
        NetManager.getInstance().createService(abhsNetApi.class).checkUserPid("").enqueue(
                new NewSimpleHttpCallback<BaseEntity>(context) {
                    @Override
                    public void success(BaseEntity entity) {
                        super.success(entity);
                    }

                    @Override
                    public void error(int code, String msg) {

                    }
                });
    }

    @JavascriptInterface
    public void getToken(Object obj, CompletionHandler handler) {
        // Returns the token stored in UserManager without making any network call.
        handler.complete(UserManager.getInstance().getToken());
    }

    @JavascriptInterface
    public void getUserInfo(Object obj, CompletionHandler handler) {
        UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Serializes the cached user info with Gson. If no user is cached, Gson writes the string
        // "null".
        handler.complete(new Gson().toJson(userInfo));
    }

    @JavascriptInterface
    public void refreshUserInfo(Object obj, CompletionHandler handler) {
        // Only asks the rest of the app, through EventBus, to reload user data. The page gets no
        // reply and must read the info again itself.
        EventBus.getDefault().post(new abhsEventBusBean("TO_USER_CHANGE"));
    }

    @JavascriptInterface
    public void getH5UserInfo(Object obj, final CompletionHandler handler) {
        // The page gets the raw data JSON from dataJson, not the parsed entity. On a request error
        // the handler is not completed.
        NetManager.getInstance().createService(abhsNetApi.class).getOutLinkUserInfo("").enqueue(
                new NewSimpleHttpCallback<abhsOutLinkUserInfoEntity>(context) {
                    @Override
                    public void success(abhsOutLinkUserInfoEntity entity) {
                        super.success(entity);
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                    }

                    @Override
                    public void dataJson(String data) {
                        super.dataJson(data);
                        handler.complete(data);
                    }
                });


    }

    @JavascriptInterface
    public void getAppCfg(Object obj, final CompletionHandler handler) {
        // Passes the cached app config JSON through as-is.
        String appCfg = AppConfigManager.getInstance().getAppCfgJson();
        handler.complete(appCfg);
    }

    @JavascriptInterface
    public void checkBeian(Object obj, final CompletionHandler handler) {
        // The handler is stored on the listener as well as used in onPass below, so other code can
        // also answer this request.
        webView.getWebViewListener().setCheckBeianHandler(handler);
        LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
            @Override
            public void onLoggedIn() {
                // Default share type is 1. The cast only succeeds when the bridge delivers an
                // Integer; any other argument type throws ClassCastException, which is caught, and
                // 1 is kept.
                int shareType = 1;
                if (obj != null) {
                    try {
                        shareType = (int) obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                CheckBeiAnUtils.getInstance().checkBeiAn(
                        getContext(abhsJsBridgeApi.this)
                        , shareType, new CheckBeiAnUtils.BeiAnListener() {
                            @Override
                            public void onPass() {
                                // Replies 1 only when the check passes. A failed check sends
                                // nothing from here.
                                handler.complete(1);
                            }

                            @Override
                            public boolean isIntercept() {
                                // Returning false lets CheckBeiAnUtils continue its normal flow
                                // instead of stopping at this listener.
                                return false;
                            }

                            @Override
                            public void dismissLoading() {

                            }

                            @Override
                            public void showLoading() {

                            }
                        });
            }
        });

    }

    @JavascriptInterface
    public void setPageLifeListener(Object obj, CompletionHandler handler) {
        // Keeps the handler so the listener can report page lifecycle events to the page later.
        // Nothing is completed here.
        webView.getWebViewListener().setPageLifeListener(handler);
    }

    @JavascriptInterface
    @Deprecated
    public void jumpThirdAppPage(Object obj, final CompletionHandler handler) {
        // A null argument is ignored. Otherwise the JSON is parsed with Gson directly, not through
        // abhsJsUtils, and only its url field is used.
        if (obj == null) {
            return;
        }
        Gson gson = new Gson();
        abhsH5CommBean commBean = gson.fromJson(obj.toString(), abhsH5CommBean.class);
        String url = commBean.getUrl();

        // Opens the URL with third-app page type 1 and sends no reply.
        abhsPageManager.openThirdAppPage(context, 1, url);
    }

    @JavascriptInterface
    public void getDefaultAddress(Object obj, final CompletionHandler handler) {
        // The page receives an empty string both when no default address exists and when the
        // request fails, so it cannot tell the two cases apart.
        NetManager.getInstance().createService(abhsNetApi.class).getDefaultAddress("").enqueue(
                new NewSimpleHttpCallback<abhsAddressDefaultEntity>(context) {
                    @Override
                    public void success(abhsAddressDefaultEntity entity) {
                        super.success(entity);
                        // When the response has no address object the page gets "". Otherwise it
                        // gets the address object serialized by Gson.
                        if (entity.getAddress() == null) {
                            handler.complete("");
                        } else {
                            Gson gson = new Gson();
                            String json = gson.toJson(entity.getAddress());
                            handler.complete(json);
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        handler.complete("");
                    }
                });
    }

    @JavascriptInterface
    public void getClientAppState(Object obj, final CompletionHandler handler) {
        // True whenever the host is anything other than abhsApiLinkH5Activity, which the page uses
        // as its home-tab flag.
        boolean isHomeTab = !(context instanceof abhsApiLinkH5Activity);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("AppType", "Android");
            jsonObject.put("version", "");
            // Fixed build label reported to the page under the key spelled codeVerson, which the
            // page must read with that exact spelling.
            jsonObject.put("codeVerson", "v4.0.1.20240714");
            jsonObject.put("AppVersion", abhsCommonConstants.appVersion);
            jsonObject.put("SdkVersion", Build.VERSION.SDK_INT);
            // The status bar height is reported in dp after ScreenUtils.px2dp, so the page can
            // size its header in CSS units.
            jsonObject.put("statusH", ScreenUtils.px2dp(context, ScreenUtils.getStatusBarHeight(context)));
            jsonObject.put("isHomeTab", isHomeTab);

            // Empty or null identifiers become "". With org.json, putting a null value removes the
            // key, so this keeps both keys present as strings.
            String imeiStr = CommonConstant.imei;
            if (TextUtils.isEmpty(imeiStr)) {
                imeiStr = "";
            }

            String oaidStr = CommonConstant.oaid;
            if (TextUtils.isEmpty(oaidStr)) {
                oaidStr = "";
            }
            jsonObject.put("imei", imeiStr);
            jsonObject.put("oaid", oaidStr);
            // Completed inside the try block, so if any put throws JSONException the page receives
            // no reply.
            handler.complete(jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void downloadApk(final Object obj, final CompletionHandler handler) {
        abhsBaseAbActivity baseAbActivity = ((abhsBaseAbActivity) context);
        abhsPermissionManager permissionManager = baseAbActivity.getPermissionManager();
        permissionManager.requestStoragePermission(new abhsPermissionManager.PermissionResultListener() {
            @Override
            public void onPermissionGranted() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        abhsH5CommBean commBean = abhsJsUtils.parseCommBean(obj);
                        String appName = StringUtils.safeString(commBean.getAppName());
                        String icon = StringUtils.safeString(commBean.getIcon());
                        String url = StringUtils.safeString(commBean.getUrl());
                        String packName = StringUtils.safeString(commBean.getPackageName());

                        // An empty package name skips the install check and goes straight to the
                        // download branch.
                        if (!TextUtils.isEmpty(packName) && AppCheckUtils.isAppInstalled(getContext(abhsJsBridgeApi.this), packName)) {
                            Intent launchIntent = getContext(abhsJsBridgeApi.this).getPackageManager()
                                    .getLaunchIntentForPackage(packName);
                            getContext(abhsJsBridgeApi.this).startActivity(launchIntent);
                        } else {

                            // Requires a non-empty URL that contains the substring "apk" anywhere.
                            // A URL ending in "/file.apk" passes; a download URL without that
                            // substring shows the error toast and stops.
                            if (TextUtils.isEmpty(url) || !url.contains("apk")) {
                                ToastUtils.show(getContext(abhsJsBridgeApi.this), "下载地址有误");
                                return;
                            }

                            AppDownLoadManager downLoadManager = AppDownLoadManager.getInstance();

                            downLoadManager.startDownload(false, getContext(abhsJsBridgeApi.this)
                                    , url, appName, icon);

                            // The same singleton download manager is handed to the web view
                            // listener once the download has started.
                            getWebView(abhsJsBridgeApi.this).getWebViewListener().setDownloadManager(downLoadManager);
                        }
                    }
                });


            }
        });


    }

    @JavascriptInterface
    public void downloadPics(Object obj, final CompletionHandler handler) {
        // Passes the raw argument to the listener, which does the parsing and saving.
        webView.getWebViewListener().downloadPics(obj);
    }

    @JavascriptInterface
    public void copyToClipboard(final Object obj, final CompletionHandler handler) {
        // A null argument is ignored. An empty string is still copied, but the "copied" toast
        // appears only when there is text.
        if (obj != null) {
            ClipBoardUtil.copyText(context, obj.toString());
            if (!TextUtils.isEmpty(obj.toString())) {
                ToastUtils.show(context, "已复制到剪切板");
            }
        }
    }

    @JavascriptInterface
    public void chatWithQQ(Object obj, CompletionHandler handler) {
        if (obj != null) {
            // Passes the argument string to openQQChat. A null argument does nothing.
            abhsPageManager.openQQChat(context, obj.toString());
        }
    }

    @JavascriptInterface
    public void chatWithWeixin(Object obj, final CompletionHandler handler) {
        // Opens the WeChat app and ignores the argument.
        CbPageManager.openWechat(context);
    }

    @JavascriptInterface
    public void checkLocation(Object obj, final CompletionHandler handler) {
        // The location page opens first, and the listener is registered right after. Once it
        // fires, lon, lat, address and city code are read from abhsAppConstants.UserLocation,
        // which this class does not write.
        abhsPageManager.openCheckLocationPage(context);

        webView.getWebViewListener().setCheckLocationListener(new CheckLocationListener() {
            @Override
            public void success() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("lon", abhsAppConstants.UserLocation.longitude);
                    jsonObject.put("lat", abhsAppConstants.UserLocation.latitude);
                    jsonObject.put("address", abhsAppConstants.UserLocation.address);
                    jsonObject.put("code", abhsAppConstants.UserLocation.cityCode);
                    handler.complete(jsonObject.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void getClipDataStr(Object obj, final CompletionHandler handler) {
        // Returns the current clipboard text as given by ClipBoardUtil.
        handler.complete(ClipBoardUtil.getClipText(context));
    }

    @JavascriptInterface
    public void getLocation(Object obj, final CompletionHandler handler) {
        // Replies once, from onLocation, with lon, lat, city, address and code. onLocationDetail
        // is left empty, so an area value is never forwarded.
        abhsLocationManager.getInstance().getLocation(context, new abhsLocationManager.LocationListener() {
            @Override
            public void onLocation(double lon, double lat, String city, String address, String code) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("lon", lon);
                    jsonObject.put("lat", lat);
                    jsonObject.put("city", city);
                    jsonObject.put("address", address);
                    jsonObject.put("code", code);
                    handler.complete(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLocationDetail(double lon, double lat, String area, String city, String address, String code) {

            }
        });
    }

    @JavascriptInterface
    public void openPage(Object obj, CompletionHandler handler) {
        // The page name is prefixed with "/android/" before matching. For example, page
        // "SearchPage" becomes "/android/SearchPage" and opens the search screen. A name without a
        // matching case is opened as a "native" route.
        abhsH5CommBean commBean = abhsJsUtils.parseCommBean(obj);
        String page = commBean.getPage();
        abhsH5CommBean.H5ParamsBean params = commBean.getParams();


        if (TextUtils.isEmpty(page)) {
            ToastUtils.show(context, "页面不存在指向");
            return;
        }

        // A missing params object is replaced by an empty one, so the param getters used in the
        // cases below do not hit a null params object.
        if (params == null) {
            params = new abhsH5CommBean.H5ParamsBean();
        }


        String pagePath = "/android/" + page;

        switch (pagePath) {
            case "/android/TaoBaoAuthPage":    //淘宝授权

                // Starts Taobao authorization and shows a toast for the outcome. The page's
                // handler is not completed.
                abhsAlibcManager.getInstance(context).login(new abhsAlibcManager.OnLoginCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.show(getContext(abhsJsBridgeApi.this), "淘宝授权成功");
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.show(getContext(abhsJsBridgeApi.this), "淘宝授权失败");
                    }
                });

                break;
            case "/android/BindWxAuthPage":

                //微信授权
                webView.getWebViewListener().bindWxAuth();
                break;

            case "/android/LoginPage":
                abhsPageManager.startLoginPage(context);
                // Registered after the login page is started. The handler is completed with true
                // once the listener reports any login result.
                webView.getWebViewListener().setLoginSuccessListener(new LoginSuccessListener() {
                    @Override
                    public void onLoginSuccess(boolean isSuccess) {
                        handler.complete(true);
                    }
                });
                break;
            case "/android/BindPhonePage":
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
                        // Users with no mobile number get the bind-phone page with mode 0. Users
                        // with a number get the edit-phone page.
                        if (TextUtils.isEmpty(userInfo.getMobile())) {
                            abhsPageManager.openBindPhonePage(getContext(abhsJsBridgeApi.this), 0);
                        } else {
                            abhsPageManager.openEditPhonePage(getContext(abhsJsBridgeApi.this));
                        }
                    }
                });

                break;
            case "/android/BindZfbPage":
                //绑定支付宝
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {

                        UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
                        // Binding Alipay needs a mobile number first, so users without one are
                        // sent to bind a phone instead.
                        if (TextUtils.isEmpty(userInfo.getMobile())) {
                            abhsPageManager.openBindPhonePage(getContext(abhsJsBridgeApi.this), 0);
                        } else {
                            abhsPageManager.openBindZfbPage(getContext(abhsJsBridgeApi.this), 1, null, 0);
                        }
                    }
                });

                break;

            case "/android/EditWechatPage":
                //编辑微信

                UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
                // The dialog shows only when user info is cached. The confirmed value and the
                // handler both go to the listener's editWechat, which is responsible for replying.
                if (userInfo != null) {
                    abhsDialogManager dialogManager = abhsDialogManager.getInstance(context);
                    dialogManager.showEditWechatDialog(userInfo.getWechat_id(), new abhsDialogManager.OnEditInfoClickListener() {
                        @Override
                        public void onEditConfirm(String value) {
                            getWebView(abhsJsBridgeApi.this).getWebViewListener().editWechat(value, handler);
                        }
                    });
                }
                break;
            case "/android/WXServiceChatPage":
                //微信客服
                String kefuUrl = commBean.getWechat_chat_url();
                String kefuId = commBean.getWechat_chat_id();
                abhsPageManager.openWxServiceChatPage(context, kefuId, kefuUrl);
                break;
            case "/android/MaterialPage":
                // True only when params.from is exactly "robot". Null, empty or any other value
                // gives false.
                boolean fromRobot = !TextUtils.isEmpty(params.getFrom()) && params.getFrom().equals("robot");
                //素材
                abhsPageManager.openMaterialPage(context, "素材", fromRobot);
                break;
            case "/android/CommoditySearchResultPage":
                //商品搜索结果页
                abhsPageManager.openCommoditySearchResultPage(context, params.getSearchKey(), StringUtils.toInt(params.getSearchType(), 0), false);
                break;
            case "/android/CommodityDetailsPage":

                abhsPageManager.openCommodityDetailsPage(context, params.getOrigin_id(), params.getType(), params.getFrom(),
                        params.getWelfare_id(), params.getIntro(), params.getShop_id(), params.getSearch_id(), params.getQuan_id());
                break;

            case "/android/CommodityPlatePage":
                //活动专题
                abhsPageManager.openCommodityPlatePage(context, params.getPlateTitle(), params.getPlateId());
                break;
            case "/android/FeaturePage":
                //活动专题
                abhsPageManager.openFeaturePage(context, params.getPlateId(), params.getPlateTitle());
                break;
            case "/android/CustomShopGoodsTypePage":
                //自定义店铺商品列表
                abhsPageManager.openCustomShopGoodsTypePage(context, params.getShop_goods_type_title(), params.getShop_goods_type_id(), false, "");
                break;
            case "/android/CustomShopGoodsDetailsPage":
                //自定义店铺商品详情
                if (params.getUpgrade_goods() == 1) {
                    //商品升级
                    abhsPageManager.openUpgradeGoodsDetailsPage(context, params.getShop_goods_id(), params.getUpgrade_goods(), params.getPromotion_type(), params.getPromotion_level(), params.getUpgrade_goods_type());
                } else {
                    //商品详情
                    abhsPageManager.openCustomShopGoodsDetailsPage(context, params.getShop_goods_id(), "", 0);
                }
                break;
            case "/android/CustomShopStorePage":
                //自定义店铺
                abhsPageManager.openCustomShopStorePage(context, params.getShop_store_id());
                break;
            case "/android/WithdrawMoneyPage":
                //提现
                abhsPageManager.openWithdrawPage(context, params.getWithdrawType(), params.getWithdrawMoney());
                break;
            case "/android/AlibcH5Page":
                //内部h5
                abhsPageManager.openAlibcH5Page(context, params.getNewH5Url(), params.getNewH5Title());
                break;
            case "/android/H5Page":
                //外部h5
                abhsPageManager.openH5ExtPage(context, params.getNewH5Url(), params.getNewH5Title(), params.getNewH5Ext_data());
                break;

            case "/android/SearchPage":
                //搜索
                abhsPageManager.openSearchPage(context, params.getSearchType());
                break;

            default:
                // Unknown page names are forwarded as a "native" route carrying the raw name,
                // without the "/android/" prefix.
                abhsRouteInfoBean routeInfoBean = new abhsRouteInfoBean("native", page, "", "", null);
                abhsPageManager.openRoute(context, routeInfoBean);

                break;
        }
    }

    @JavascriptInterface
    public void locationNavigation(Object obj, CompletionHandler handler) {
        abhsH5CommBean commBean = abhsJsUtils.parseCommBean(obj);
        double lat = commBean.getLat();
        double lon = commBean.getLon();
        String address = commBean.getAddress();
        // A value of exactly 0 on either axis counts as missing. For example, lat 31.2 with lon 0
        // shows the position-error toast instead of navigating.
        if (lat != 0 && lon != 0) {
            abhsPageManager.openMapNavigation(context, lat, lon, address);
        } else {
            ToastUtils.show(context, "位置信息错误");
        }
    }

    @JavascriptInterface
    public void openAct(Object obj, CompletionHandler handler) {
        if (obj == null) {
            ToastUtils.show(context, "活动Id为空");
            return;
        }
        // The whole argument is used as the activity ID. Navigation waits until a login check
        // passes and the H5 host is resolved.
        final String actId = obj.toString();
        LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
            @Override
            public void onLoggedIn() {
                BaseWebUrlHostUtils.getH5Host(getContext(abhsJsBridgeApi.this), new BaseWebUrlHostUtils.GetH5HostListener() {
                    @Override
                    public void onGetH5Host(String host, String xid) {
                        // If the host cannot be resolved, the request is dropped without a toast.
                        if (TextUtils.isEmpty(host)) {
                            return;
                        }
                        // The host is used as a prefix with no separator added, so it must end
                        // with a slash. For host H, xid X and act ID 7, the result is H +
                        // "themeActivity/index.html?xid=X&act_id=7".
                        StringBuilder builder = new StringBuilder(host).append("themeActivity/index.html?xid=").append(xid)
                                .append("&act_id=").append(actId);
                        abhsPageManager.openWebPage(getContext(abhsJsBridgeApi.this), builder.toString(), "");
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void openTkAct(Object obj, CompletionHandler handler) {
        if (obj == null) {
            ToastUtils.show(context, "活动Id为空");
            return;
        }

        final abhsH5CommBean commBean = abhsJsUtils.parseCommBean(obj);
        final String actId = commBean.getActId();
        // The numeric type is turned into a string. For example, type 2 becomes "2".
        final String actType = commBean.getType() + "";

        if (TextUtils.isEmpty(actId)) {
            ToastUtils.show(context, "活动Id为空");
            return;
        }

        LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
            @Override
            public void onLoggedIn() {
                abhsTkJumpAppUtils.openTkActivity(getContext(abhsJsBridgeApi.this), actType, actId, "", "");
            }
        });
    }

    @JavascriptInterface
    public void payInputPwd(Object obj, CompletionHandler handler) {
        final abhsH5CommBean commBean = abhsJsUtils.parseCommBean(obj);
        abhsDialogManager.getInstance(context).showPayPasswordDialog(commBean.getPayPwdContent(),
                commBean.getPayPwdMoney(), new abhsDialogManager.OnNumberPayClickListener() {
                    @Override
                    public void onPasswordInput(String password) {
                        // Only the MD5 hash of the entered password goes back to the page. Closing
                        // the dialog sends no reply.
                        String pwdMd5 = MD5Utils.md5(password);
                        handler.complete(pwdMd5);
                    }

                    @Override
                    public void onClose() {

                    }
                });
    }

    @JavascriptInterface
    public void closePage(Object obj, CompletionHandler handler) {
        ((Activity) context).finish();
    }

    @JavascriptInterface
    public void photoPreview(Object obj, CompletionHandler handler) {
        abhsH5CommBean commBean = abhsJsUtils.parseCommBean(obj);
        int imageCurrentIndex = commBean.getImageCurrentIndex();
        List<String> imageList = commBean.getImages();

        // A null or empty image list ends the call with no preview and no reply.
        if (imageList == null || imageList.size() == 0) {
            return;
        }
        // Out-of-range indexes restart at the first image. For example, an index of 5 with 3
        // images opens image 0.
        if (imageCurrentIndex >= imageList.size()) {
            imageCurrentIndex = 0;
        }
        PhotoPreview.builder().setPhotos((ArrayList) imageList).setCurrentItem(imageCurrentIndex).setShowDeleteButton(false).c(true).start((Activity) context);
    }

    @JavascriptInterface
    public void postPayResult(Object obj, CompletionHandler handler) {
        // The payment-result event is posted before the activity finishes, so listeners elsewhere
        // get it even though this page is closing.
        abhsEventBusManager.getInstance().post(new abhsEventBusBean("order_has_pay_result"));
        ((Activity) context).finish();
    }

    @JavascriptInterface
    public void openCustomShopGoods(Object obj, CompletionHandler handler) {
        if (obj == null) {
            return;
        }
        // A null or empty ID is ignored. Otherwise the string is opened as a "shop_goods" route.
        if (TextUtils.isEmpty(obj.toString())) {
            return;
        }
        abhsRouteInfoBean routeInfoBean = new abhsRouteInfoBean("shop_goods", obj.toString(), null, null, null);
        abhsPageManager.openRoute(context, routeInfoBean);
    }

    @JavascriptInterface
    public void openGoodsRankList(Object obj, CompletionHandler handler) {
        if (obj == null) {
            ToastUtils.show(context, "subId为空");
            return;
        }

        // The argument is cast to String and parsed into sub_id and sub_name. A parse result of
        // null shows the same toast as a null argument.
        abhsGoodsRankParamEntity paramEntity = JsonUtils.fromJson((String) obj, abhsGoodsRankParamEntity.class);
        if (paramEntity == null) {
            ToastUtils.show(context, "subId为空");
            return;
        }

        abhsPageManager.openGoodsRankListPage(context, paramEntity.getSub_id(), paramEntity.getSub_name());
    }

    @JavascriptInterface
    public void openCollegeArticle(Object obj, CompletionHandler handler) {
        if (obj == null) {
            return;
        }
        if (TextUtils.isEmpty(obj.toString())) {
            return;
        }
        // Resolves the article's detail URL asynchronously. An empty result shows a toast instead
        // of opening a page.
        abhsWebUrlHostUtils.getBusinessCollegeDetailUrl(context, obj.toString(), new BaseWebUrlHostUtils.GetH5UrlListener() {
            @Override
            public void onGetH5Url(String url) {
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.show(getContext(abhsJsBridgeApi.this), "地址为空");
                    return;
                }
                abhsPageManager.openWebPage(getContext(abhsJsBridgeApi.this), url, "详情");
            }
        });

    }

    @JavascriptInterface
    public void callPhone(final Object obj, CompletionHandler handler) {
        // An empty phone string ends the call. Dialing happens only after the user confirms the
        // dialog.
        final String phone = obj.toString();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        abhsDialogManager.getInstance(context).showConfirmDialog(
                "", "您将拨打电话：" + phone, "取消", "拨打",
                new abhsDialogManager.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        CommonUtils.callPhone((Activity) getContext(abhsJsBridgeApi.this), phone);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // Hides loading as soon as the dialog is shown, not after the user chooses.
        webView.getWebViewListener().hideLoading();
    }

    @JavascriptInterface
    public void openAddressListPage(Object obj, final CompletionHandler handler) {
        // Saves the handler so the address page's selection can be sent back to the page later.
        webView.getWebViewListener().setAddressHandler(handler);

        Boolean booleanObj = false;
        if (obj != null) {
            // The argument is read as a Boolean flag for the address page. A null argument means
            // false.
            booleanObj = (Boolean) obj;
        }
        abhsPageManager.openAddressListPage(context, booleanObj);
    }

    @JavascriptInterface
    public void getCityCode(Object obj, final CompletionHandler handler) {
        if (obj == null) {
            ToastUtils.show(context, "城市信息不能为空");
            return;
        }
        // Geocodes the address text and returns lon, lat and code. The error callback is empty, so
        // a failed lookup sends no reply.
        abhsLocationManager.getInstance().addressToLocation(obj.toString(), new abhsLocationManager.Address2LoactionListener() {
            @Override
            public void onSuccess(double lon, double lat, String code) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("lon", lon);
                    jsonObject.put("lat", lat);
                    jsonObject.put("code", code);
                    handler.complete(jsonObject.toString());


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String msg) {

            }
        });
    }

    @JavascriptInterface
    public void openLinkByAlias(Object obj, CompletionHandler handler) {
        // A null or empty alias shows a toast and makes no request.
        if (obj == null || TextUtils.isEmpty(obj.toString())) {
            ToastUtils.show(context, "别名不能为空");
            return;
        }
        abhsNetApi netApi = NetManager.getInstance().createService(abhsNetApi.class);
        netApi.getOuterLinkByAlias(obj.toString()).enqueue(new NewSimpleHttpCallback<abhsOuterLinkEntity>(context) {
            @Override
            public void success(abhsOuterLinkEntity entity) {
                super.success(entity);
                // Only the first returned link is used. An empty list or an empty address_url ends
                // the call with no toast.
                List<abhsOuterLinkEntity.OuterLinkInfo> list = entity.getList();
                if (list == null || list.size() <= 0) {
                    return;
                }
                final abhsOuterLinkEntity.OuterLinkInfo linkInfo = list.get(0);

                final String addressUrl = linkInfo.getAddress_url();
                if (TextUtils.isEmpty(addressUrl)) {
                    return;
                }


                // A login_status of 1 means the link opens only after a login check. Any other
                // value opens it directly.
                if (linkInfo.getLogin_status() == 1) {
                    LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                        @Override
                        public void onLoggedIn() {
                            abhsPageManager.openH5ExtPage(abhsJsBridgeApi.getContext(abhsJsBridgeApi.this), addressUrl, linkInfo.getAlias_name(), linkInfo.getExt_data());
                        }
                    });
                } else {
                    abhsPageManager.openH5ExtPage(abhsJsBridgeApi.getContext(abhsJsBridgeApi.this), addressUrl, linkInfo.getAlias_name(), linkInfo.getExt_data());
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    @JavascriptInterface
    public void openMiniProgram(Object obj, CompletionHandler handler) {
        if (obj != null) {
            // The argument's string form is parsed into the bean. A missing mini program ID shows
            // a toast and stops before WeChat is called.
            abhsH5CommBean commBean = abhsJsUtils.parseCommBean(obj.toString());
            String miniId = commBean.getMiniId();
            String miniPath = commBean.getMiniPath();
            String miniProgramType = commBean.getMiniProgramType();
            if (TextUtils.isEmpty(miniId)) {
                ToastUtils.show(context, "小程序Id不能为空");
                return;
            }
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID"); //微信app_id
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = miniId;  // 填小程序原始id
            if (!TextUtils.isEmpty(miniPath)) {
                //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                req.path = miniPath;
            }

            // "test" maps to type 1 and "preview" to type 2. Any other non-empty value maps to 0.
            // An empty value leaves the request's default type unchanged.
            if (!TextUtils.isEmpty(miniProgramType)) {
                if (TextUtils.equals(miniProgramType, "test")) {
                    // 可选打开 开发版，体验版和正式版
                    req.miniprogramType = 1;
                } else if (TextUtils.equals(miniProgramType, "preview")) {
                    req.miniprogramType = 2;
                } else {
                    req.miniprogramType = 0;
                }
            }

            // Sends the request to the WeChat app. The handler is not completed.
            iwxapi.sendReq(req);
        } else {
            ToastUtils.show(context, "小程序信息不能为空");
        }

    }

    @JavascriptInterface
    public void checkAppInfo(Object obj, final CompletionHandler handler) {
        //全局的状态和信息检测

        NetManager.getInstance().createService(abhsNetApi.class)
                .checkAppInfo("")
                .enqueue(new NewSimpleHttpCallback<BaseEntity>(context) {
                    @Override
                    public void dataJson(String datastr) {
                        super.dataJson(datastr);
                        handler.complete(datastr);
                    }

                    @Override
                    public void success(BaseEntity entity) {
                        super.success(entity);
                    }
                });

    }

    /**
     * 退出登录
     */
    @JavascriptInterface
    public void logout(Object obj, CompletionHandler handler) {
        // Logs out through UserManager and sends no reply. Any page refresh is left to whatever
        // UserManager triggers.
        UserManager.getInstance().logout(context);
    }

    /**
     * 隐藏加载框
     */
    @JavascriptInterface
    public void hideLoading(Object obj, CompletionHandler handler) {
        // Hides the web view's loading overlay. The argument is ignored.
        webView.getWebViewListener().hideLoading();
    }

    @JavascriptInterface
    public void openNativePage(Object obj, CompletionHandler handler) {
        if (obj == null) {
            ToastUtils.show(context, "跳转信息为空");
            return;
        }
        // The JSON argument is parsed straight into a route bean. Gson returns null for empty
        // input, and a null route is ignored without a toast.
        Gson gson = new Gson();
        String routeInfo = obj.toString();
        abhsRouteInfoBean routeInfoBean = gson.fromJson(routeInfo, abhsRouteInfoBean.class);
        if (routeInfoBean == null) {
            return;
        }
        abhsPageManager.openRoute(context, routeInfoBean);
    }

    @JavascriptInterface
    public void openRewardVideoAD(Object obj, final CompletionHandler handler) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                getWebView(abhsJsBridgeApi.this).getWebViewListener().showLoading(true);
                AppUnionAdManager.showRewardVideo(getContext(abhsJsBridgeApi.this), true, new OnAdPlayListener() {
                    @Override
                    public void onShow() {
                        getWebView(abhsJsBridgeApi.this).getWebViewListener().hideLoading();

                    }

                    @Override
                    public void onReward() {
                        // The page's handler is completed only when a reward is earned. An ad that
                        // fails to play shows a toast and sends no reply.
                        handler.complete(true);
                    }

                    @Override
                    public void onError(String error) {
                        getWebView(abhsJsBridgeApi.this).getWebViewListener().hideLoading();
                        ToastUtils.show(getContext(abhsJsBridgeApi.this), "播放失败,请稍后再试~");
                    }
                });
            }
        });


    }

    @JavascriptInterface
    public void showLoading(Object obj, CompletionHandler handler) {
        // Only the exact string "1" shows the loading overlay. Any other value hides it.
        String show = obj.toString();
        webView.getWebViewListener().showLoading(TextUtils.equals("1", show));
    }

    @JavascriptInterface
    public void shareAction(Object obj, final CompletionHandler handler) {
        // Dialog kind 2 is the share dialog. The chosen action number is returned to the page
        // as-is.
        webView.getWebViewListener().showDialog(2, obj.toString(),
                new DialogClickListener() {
                    @Override
                    public void onItemClick(int action) {
                        handler.complete(action);

                    }
                });
    }

    @JavascriptInterface
    public void openBuyLink(Object obj, CompletionHandler handler) {
        // Dispatches on the platform type. Types 1 and 2 use abhsAlibcManager, 3 uses
        // CbPageManager, 4 goes to the PDD handler and 9 to the Vipshop handler. Any other type
        // uses the generic installed-app check.
        abhsH5CommBean commBean = abhsJsUtils.parseCommBean(obj);
        int type = commBean.getType();
        String url = commBean.getUrl();
        String deepUrl = commBean.getDeepUrl();
        String packageName = commBean.getPackageName();

        // The package name is made non-null before the install check in openAppOrPage.
        packageName = StringUtils.safeString(packageName);
        switch (type) {
            case 1:
            case 2:
                abhsAlibcManager.getInstance(context).openUrl(url);
                break;
            case 4:
                openPddPage(url, deepUrl);
                break;
            case 3:
                openCbPage(url);
                break;
            case 9:
                openVipshopPage(url, deepUrl);
                break;
            default:
                openAppOrPage(url, deepUrl, packageName);
                break;
        }
    }

    /**
     * Opens deepUrl in the app when packageName is installed. Otherwise url opens in the in-app
     * web page with its last flag set to true.
     */
    public final void openAppOrPage(String url, String deepUrl, String packageName) {
        if (AppCheckUtils.isAppInstalled(context, packageName)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            abhsPageManager.openWebPage(context, url, "", true);
        }
    }

    /**
     * The openBuyLink switch uses numeric literals rather than these names, and there 4 maps to
     * the PDD handler.
     */
    public static final int TYPE_ALIBC_FIRST = 1;
    public static final int TYPE_ALIBC_SECOND = 2;
    public static final int TYPE_CB_PAGE = 3;
    public static final int TYPE_NATIVE_PAGE = 4;

    /**
     * Opens the URL through CbPageManager. The flag read first does not affect the call.
     */
    public final void openCbPage(String url) {
        boolean isGoldShowType = abhsCommonConstants.isGoldShowType;
        CbPageManager.openUrl(context, url);
    }


    /**
     * 启动拼多多
     */
    public final void openPddPage(String url, String deepUrl) {
        // Without a deep link the H5 URL is used even if the PDD app is installed.
        if (TextUtils.isEmpty(deepUrl)) {
            //无拼多多地址  使用h5打开
            abhsPageManager.openWebPage(context, url, "", true);
            return;
        }
        //启动app
        if (AppCheckUtils.isPlatformInstalled(context, AppCheckUtils.PackNameValue.PDD)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            abhsPageManager.openWebPage(context, url, "", true);
        }

    }


    /**
     * 启动唯品会
     */
    public final void openVipshopPage(String url, String deepUrl) {
        //启动app
        if (AppCheckUtils.isPlatformInstalled(context, AppCheckUtils.PackNameValue.Vipshop)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            abhsPageManager.openWebPage(context, url, "", true);
        }

    }

    @JavascriptInterface
    public void showPayDialog(Object obj, CompletionHandler handler) {

        // Dialog kind 1 is the payment dialog. It gets the raw argument and returns the clicked
        // action to the page.
        webView.getWebViewListener().showDialog(1, obj,
                new DialogClickListener() {
                    @Override
                    public void onItemClick(int action) {
                        handler.complete(action);
                    }
                });
    }

    @JavascriptInterface
    public void requestAppPermission(Object obj, final CompletionHandler handler) {
        // Reply codes are "1" for granted, "0" for refused or for an exception while requesting,
        // and "2" for an unknown type or a host that is not a BaseActivity.
        if (context instanceof BaseActivity) {
            final BaseActivity activity = (BaseActivity) context;
            abhsPermissionManager.PermissionResultListener listener = new abhsPermissionManager.PermissionResultListener() {
                @Override
                public void onPermissionGranted() {
                    handler.complete("1");
                }

                @Override
                public void failedPermission() {
                    // The base failure handling still runs before "0" is sent.
                    super.failedPermission();
                    handler.complete("0");
                }
            };
            try {
                String type = obj.toString();
                // Type strings: "1" camera, "2" location, "3" phone, "4" and "5" both storage, "6"
                // audio. For example, "5" requests storage.
                switch (type) {
                    case "1":
                        activity.getPermissionManager().requestCameraPermission(listener);
                        break;
                    case "2":
                        activity.getPermissionManager().requestLocationPermission(listener);
                        break;
                    case "3":
                        activity.getPermissionManager().requestPhonePermission(listener);
                        break;
                    case "4":
                    case "5":
                        activity.getPermissionManager().requestStoragePermission(listener);
                        break;
                    case "6":
                        activity.getPermissionManager().requestAudioPermission(listener);
                        break;
                    default:
                        handler.complete("2");
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                handler.complete("0");
            }
        } else {
            handler.complete("2");
        }

    }

    /**
     * 开始请求网络
     */
    @JavascriptInterface
    public void startJSRequest(Object obj, final CompletionHandler handler) {
        // Network errors are flattened into one string of the form code:::message. For example,
        // 404 with "Not Found" gives "404:::Not Found", which the page must split itself.
        NetManager.requestFromJs(obj.toString(), new NetManager.StartJsListener() {
            @Override
            public void onSuccess(String json) {

                handler.complete(json);


            }

            @Override
            public void onError(int code, String httpMsg) {
                handler.complete(code + ":::" + httpMsg);
            }
        });
    }

    @JavascriptInterface
    public void openKefuPage(Object obj, CompletionHandler handler) {
        LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
            @Override
            public void onLoggedIn() {
                // Opens the customer-service chat only after the login check passes.
                abhsMeiqiaManager.getInstance(getContext(abhsJsBridgeApi.this)).openChat();
            }
        });

    }

    @JavascriptInterface
    public void payInfo(Object obj, CompletionHandler handler) {
        // The listener performs the payment. This method only relays the result code and shows any
        // error text.
        webView.getWebViewListener().payInfo(obj, new PayResultListener() {
            @Override
            public void onPayResult(int resultCode, String errorInfo) {
                if (!TextUtils.isEmpty(errorInfo)) {
                    ToastUtils.show(getContext(abhsJsBridgeApi.this), errorInfo);
                }
                handler.complete(resultCode);
            }
        });
    }


    /**
     * 设置导航栏状态
     */
    @JavascriptInterface
    public void setHeader(Object obj, CompletionHandler handler) {
        // Passes the raw header settings to the listener, which parses and applies them.
        webView.getWebViewListener().setHeader(obj);
    }

    /**
     * 设置剪切板状态
     */
    @JavascriptInterface
    public void setClipBoardEnabled(Object obj, CompletionHandler handler) {
        // Passes the raw flag to the listener without any conversion.
        webView.getWebViewListener().setClipBoardEnabled(obj);
    }

    /**
     * 显示弹窗
     */
    @JavascriptInterface
    public void showDialog(Object obj, CompletionHandler handler) {
        // Dialog kind 3 gets the raw argument and no click listener, so the page gets no reply.
        webView.getWebViewListener().showDialog(3, obj, null);
    }

    /**
     * 显示商品详情更多按钮弹窗
     */
    @JavascriptInterface
    public void showGoodsDetailsMoreBtDialog(Object obj, CompletionHandler handler) {
        // Dialog kind 4 ignores the argument and is opened with empty data.
        webView.getWebViewListener().showDialog(4, "", null);
    }

    @JavascriptInterface
    public void showIntegralNotifyDialog(final Object obj, final CompletionHandler handler) {
        // Stops early for a null argument, a null context or a finishing activity. A host that is
        // not an Activity shows nothing.
        if (obj == null) {
            return;
        }
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }

            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    abhsH5CommBean commBean = abhsJsUtils.parseCommBean(obj.toString());
                    // Both ad switches are read once when the dialog is built. The dialog uses
                    // them to decide whether to offer the video and the embedded ad.
                    boolean isShowEntryAd = AppUnionAdManager.isAdEnabled(AdConstant.UnionAdConfig.entryAd);
                    boolean isShowRewardAd = AppUnionAdManager.isAdEnabled(AdConstant.UnionAdConfig.rewardAd);

                    abhsDialogManager dialogManager = abhsDialogManager.getInstance(getContext(abhsJsBridgeApi.this));
                    dialogManager.showIntegralNotifyDialog( commBean.getTitle(), commBean.getScore(), commBean.getUnitText(), isShowRewardAd, isShowEntryAd, new abhsDialogManager.OnIntegralNotifyDialogListener() {
                        @Override
                        public void onWatchVideo(final Dialog dialog) {
                            AppUnionAdManager.showRewardVideo(getContext(abhsJsBridgeApi.this)
                                    , isShowRewardAd, new OnAdPlayListener() {
                                        @Override
                                        public void onReward() {
                                            // Completes the handler with true before dismissing
                                            // the dialog. A failed video only dismisses it and
                                            // sends no reply.
                                            handler.complete(true);
                                            dialog.dismiss();

                                        }

                                        @Override
                                        public void onShow() {
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            dialog.dismiss();
                                        }
                                    });

                        }

                        @Override
                        public void onAdContainerReady(ViewGroup mExpressContainer) {
                            // Fills the dialog's container with the entry ad once the dialog
                            // reports the container is ready.
                            AppUnionAdManager.showEntryAd(getContext(abhsJsBridgeApi.this),
                                    isShowEntryAd, mExpressContainer);
                        }

                    });
                }
            });
        }
    }

    @JavascriptInterface
    public void showIntegralNotifyToast(final Object obj, final CompletionHandler handler) {
        // A null argument is ignored. The toast is built on the main thread from the title, score
        // and unit text.
        if (obj == null) {
            return;
        }

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                abhsH5CommBean commBean = abhsJsUtils.parseCommBean(obj.toString());
                ToastUtils.showIntegralToast(getContext(abhsJsBridgeApi.this), commBean.getTitle(), commBean.getScore(), commBean.getUnitText());
            }
        });
    }


    @JavascriptInterface
    public void scanCode(Object obj, final CompletionHandler handler) {
        // Opens the scanner, then registers the listener that returns the scanned text to the
        // page.
        abhsPageManager.openScanPage(context, false);
        webView.getWebViewListener().setScanCodeListener(new ScanCodeListener() {
            @Override
            public void success(String data) {
                handler.complete(data);
            }
        });
    }

    public interface ScanCodeListener {
        void success(String data);
    }

    @JavascriptInterface
    public void hasApp(Object obj, CompletionHandler handler) {
        abhsH5CommBean commBean = abhsJsUtils.parseCommBean(obj);
        String packageName = commBean.getPackageName();

        // Answers "1" if the package is installed and "0" otherwise.
        handler.complete(AppCheckUtils.isAppInstalled(context, packageName) ? "1" : "0");
    }

    @JavascriptInterface
    public void openPhoneBrowser(Object obj, CompletionHandler handler) {
        try {
            // A null argument becomes an empty URI. Any failure to start the viewer, such as no
            // activity to handle it, shows the parameter-error toast.
            Uri uri = Uri.parse(obj == null ? "" : obj.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(context, "参数有误");
        }
    }

    /**
     * 显示导师微信
     */
    @JavascriptInterface
    public void showTutorWxDialog(final Object obj, final CompletionHandler handler) {

        LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
            @Override
            public void onLoggedIn() {
                // Runs only after login. The argument's string, or "" when it is null, is passed
                // to abhsMentorWechatUtil, which requests and shows the mentor's WeChat.
                abhsMentorWechatUtil mentorWechatUtil = new abhsMentorWechatUtil(getContext(abhsJsBridgeApi.this), obj == null ? "" : obj.toString());
                mentorWechatUtil.requestMentorWechat();
            }

        });

    }

    /**
     * Static accessors that the callbacks in this class use, with abhsJsBridgeApi.this, to reach
     * the bridge's context and web view.
     */
    public static Context getContext(abhsJsBridgeApi api) {
        return api.context;
    }

    public static abhsCommWebView getWebView(abhsJsBridgeApi api) {
        return api.webView;
    }


}
