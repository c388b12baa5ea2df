/*
 * Hosts an H5 page in an abhsCommWebView inside a paging fragment and answers the page's bridge
 * requests with native actions: title-bar styling, payment, sharing, picture download, WEIXIN
 * binding, permission grants and link interception. The URL and flags come in through the
 * constructors, go into the instance-state Bundle and come back from it, and they decide whether
 * initView or initData calls init. init wires the title-bar buttons, installs the WebViewListener
 * through initState and loads the URL. Bridge calls hand over callbacks that are kept in fields
 * and completed later, when matching EventBus events reach the @Subscribe methods. Those events
 * arrive only between the register in onCreateView and the unregister in onDestroy.
 */
package com.drasavio.ui.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belrovio.BaseActivity;
import com.belrovio.base.abhsBaseAbActivity;
import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.ReYunH5Entity;
import com.belrovio.entity.UserEntity;
import com.belrovio.entity.abhsPayInfoBean;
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
import com.belrovio.util.BaseWebUrlHostUtils;
import com.belrovio.util.AppCheckUtils;
import com.belrovio.util.ClipBoardUtil;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.LogUtils;
import com.belrovio.util.LoginCheckUtil;
import com.belrovio.util.ScreenUtils;
import com.belrovio.util.SharePicUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.RoundGradientView;
import com.belrovio.widget.WebviewTitleBar;
import com.belrovio.widget.progress.HProgressBarLoading;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.abhsBindWechatEntity;
import com.drasavio.entity.comm.abhsH5CommBean;
import com.drasavio.entity.comm.abhsH5TittleStateBean;
import com.drasavio.entity.liveOrder.abhsAddressListEntity;
import com.drasavio.manager.abhsH5LocalResourceManager;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsShareManager;
import com.drasavio.ui.webview.widget.abhsCommWebView;
import com.drasavio.ui.webview.widget.abhsJsBridgeApi;
import com.drasavio.ui.webview.widget.abhsJsUtils;
import com.drasavio.util.abhsWxUtils;
import com.drasavio.widget.abhsShareDialog;
import com.google.gson.Gson;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.OnReturnValue;

/**
 * Lint is silenced because the class has constructors with arguments. When the framework
 * re-creates the fragment it uses the no-argument constructor, so onCreate restores the arguments
 * from the saved Bundle instead.
 */
@SuppressLint("ValidFragment")
public class abhsApiLinkH5Frgment extends abhsBasePageFragment {
    /**
     * Label passed to abhsStatisticsManager.trackPage when init loads the page.
     */
    private static final String PAGE_TAG = "ApiLinkH5Frgment";

    /**
     * Share kinds chosen in showShareDialog: an empty content URL selects picture sharing (1), any
     * other URL selects link sharing (2).
     */
    private static final int 分享图片 = 1;
    private static final int 分享链接 = 2;
    private static final String 颜色背景 = "topcolor";
    private static final String 图片背景 = "topimg";
    /**
     * Set by setAddressHandler. It is completed once with the chosen address as JSON on an
     * "address_choose_success" event and then cleared, so a later event cannot answer it again.
     */
    public CompletionHandler addressListener;
    /**
     * Written only in the branch of showShareDialog that maps the scene number straight to a
     * platform without showing a dialog.
     */
    public abhsShareMedia platformFlag;
    //使用什么渠道分享的标记
    public abhsShareMedia flag_Type = null;

    /**
     * Page address. initView passes it through StringUtils.safeString again, because onCreate may
     * have replaced it from the Bundle before the substring checks run.
     */
    public String url;
    /**
     * When true, initTitleState hides both the native title bar and the status-bar background in
     * every branch that follows a successful parse.
     */
    private boolean isNoHeadMod = false;
    //H5端存储的状态标题信息
    private String local_State_str = "";
    public int WQPluginUtilMethod =288;

    /**
     * Filled by showShareDialog and replaced by an empty list when the page sent none, so the
     * later download and share calls always get a list.
     */
    public List<String> images;
    /**
     * When true, initTitleState hides the title bar and the status-bar background and returns
     * without reading or storing the title JSON.
     */
    public boolean flag_isOnlyWebvie;
    /**
     * Registered by the page through setPageLifeListener. It is completed with 1 on every onResume
     * and never cleared, so each resume reports again.
     */
    public CompletionHandler pageLifeListenerhandler;
    /**
     * Values of payType read in payInfo; any other value matches no case and nothing is paid.
     */
    private static final int payByWx = 2;
    private static final int payByZfb = 1;
    /**
     * Initial title-state JSON. initState applies it before the page sends its own header through
     * setHeader.
     */
    private String ext_data;
    /**
     * The value "apilink_center" makes init load only for a logged-in user, after host matching,
     * and makes a later "login" event load the page.
     */
    private String pageType;
    /**
     * Container of the native title bar; initTitleState switches it between VISIBLE and GONE.
     */
    @BindView(R.id.ll_webview_title_bar)
    public View ll_webview_title_bar;


    @BindView(R.id.webview_title_bar)
    public WebviewTitleBar titleBar;

    /**
     * Background drawn behind the status bar. When initTitleState shows it, it first sets its
     * height to the status-bar height.
     */
    @BindView(R.id.statusbar_bg)
    public RoundGradientView statusbar_bg;

    /**
     * Loading bar fed by onProgressChanged; its colour comes from the page's progress_color or
     * from the app template.
     */
    @BindView(R.id.web_progress)
    public HProgressBarLoading mTopProgress;
    /**
     * Set to null in onDestroyView after destroy. callH5Metod, callH5MetodResume, onActivityResult
     * and the login reload check it for null first.
     */
    @BindView(R.id.webview2)
    public abhsCommWebView webView;

    /**
     * Holds the view the web engine hands over for custom (full-screen) display while it is shown.
     */
    @BindView(R.id.my_fragment)
    public FrameLayout my_fragment;
    /**
     * Kept here because wxPay is started with a null listener. Its result comes back later as an
     * abhsPayResultMsg event to onPayResult.
     */
    public abhsJsBridgeApi.PayResultListener wxPaylistener;
    /**
     * Answered by scanCodeSuccess when an abhsScanCodeBean event carries non-empty content.
     */
    public abhsJsBridgeApi.ScanCodeListener scanCodeListener;
    /**
     * Answered by onCheckedLocation when an abhsCheckedLocation event reports that a location was
     * checked.
     */
    public abhsJsBridgeApi.CheckLocationListener checkLocationListener;
    public abhsJsBridgeApi.DialogClickListener shareListener;
    /**
     * Told true when a "login" event arrives, after the page has been sent the new login state.
     */
    public abhsJsBridgeApi.LoginSuccessListener loginSuccessListener;
    /**
     * Page info looked up by URL in initView. When it is null, onPageVisible neither records a
     * start time nor reports a stay.
     */
    private ReYunH5Entity.ListBean reYunListBean;

    /**
     * Used when the framework re-creates the fragment; the fields are then restored from the
     * Bundle in onCreate.
     */
    public abhsApiLinkH5Frgment() {
    }

    /**
     * Each constructor stores the URL through safeString plus one combination of flags. Fields a
     * constructor does not set keep their defaults (null or false) until a Bundle restore.
     */
    public abhsApiLinkH5Frgment(String url, String ext_data) {
        this.url = StringUtils.safeString(url);
        this.ext_data = ext_data;
    }

    public abhsApiLinkH5Frgment(String url, String ext_data, String pageType) {
        this.url = StringUtils.safeString(url);
        this.ext_data = ext_data;
        this.pageType = pageType;
    }


    public abhsApiLinkH5Frgment(String url, boolean flag_isOnlyWebvie) {
        this.url = StringUtils.safeString(url);
        this.flag_isOnlyWebvie = flag_isOnlyWebvie;
    }

    public abhsApiLinkH5Frgment(String url, String ext_data, boolean isNoHeadMod) {
        this.url = StringUtils.safeString(url);
        this.ext_data = ext_data;
        this.isNoHeadMod = isNoHeadMod;
    }

    @Override
    public int getLayoutRes() {
        // Layout inflated by the base page fragment; it supplies the views bound by @BindView
        // above.
        return R.layout.abhsfragment_api_link_h5;
    }

    @Override
    public void initData() {
        // Counterpart of the check in initView. URLs containing any of these five substrings run
        // init here, and all others run it in initView, so exactly one of the two paths loads the
        // page. For example, ".../integral/index.html?a=1" is skipped in initView and initialised
        // here.
        if (url.contains("upgrade") || url.contains("integral/index.html") || url.contains("zzlmsjb.xunmeng.vip") || url.contains("jumpDYLife/index.html")
                || url.contains("movie/index")) {
            init();
        }
        WQPluginUtil.runPlugin();

    }


    @Override
    public void initView(View view) {
        url = StringUtils.safeString(url);
        // Looked up before init, so the stay-time tracking in onPageVisible has the page info as
        // soon as the page is visible.
        reYunListBean = ReYunManager.getInstance().getPageInfo(url);
        // Left empty on purpose: these URLs are initialised from initData instead.
        if (url.contains("upgrade") || url.contains("integral/index.html") || url.contains("zzlmsjb.xunmeng.vip") || url.contains("jumpDYLife/index.html")
                || url.contains("movie/index")) {
        } else {
            init();
        }
        WQPluginUtil.runPlugin();
    }

    @Override
    public void lazyInitData() {
        // 未授权时先申请权限，授权后再加载页面
        if (url.contains("czb365.com") && !abhsPermissionManager.getInstance(mContext).hasLocationPermission()) {
            ((abhsBaseAbActivity) mContext).getPermissionManager().requestLocationPermission(new abhsPermissionManager.PermissionResultListener() {
                @Override
                public void onPermissionGranted() {
                    init();
                }
            });
        }
    }


    private void initState() {
        // Applies the constructor's ext_data first, so the bar is styled before the page sends its
        // own header.
        initTitleState(ext_data);
        // Every override below calls super first and then adds this fragment's handling. Several
        // of them only store the callback the page handed over, for event handlers or onResume to
        // answer later.
        webView.setWebViewListener(new abhsCommWebView.WebViewListener() {

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // The custom view is shown by adding it to the overlay container;
                // onCustomViewHidden removes it again.
                my_fragment.addView(view);
                my_fragment.setVisibility(View.VISIBLE);
            }

            /**
             * 静态初始化app title bar 和NA 显示状态
             *
             * @param title
             */
            @Override
            public void setHeader(Object title) {
                super.setHeader(title);
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initTitleState(title);
                    }
                });
            }
            @Override
            public void onCustomViewHidden() {
                super.onCustomViewHidden();
                my_fragment.setVisibility(View.GONE);
                // Clearing the container drops the custom view so the next onShowCustomView starts
                // from an empty overlay.
                my_fragment.removeAllViews();
            }

            @Override
            public void setPageLifeListener(CompletionHandler handler) {
                super.setPageLifeListener(handler);
                // Kept so that onResume can complete it each time the fragment comes back to the
                // foreground.
                pageLifeListenerhandler = handler;
            }

            @Override
            public void setLoginSuccessListener(abhsJsBridgeApi.LoginSuccessListener listener) {
                super.setLoginSuccessListener(listener);
                loginSuccessListener = listener;
            }

            @Override
            public void setCheckLocationListener(abhsJsBridgeApi.CheckLocationListener listener) {
                super.setCheckLocationListener(listener);
                checkLocationListener = listener;
            }

            @Override
            public void setAddressHandler(CompletionHandler handler) {
                super.setAddressHandler(handler);
                // Held until the address-chosen event arrives; see onLoginStateChange.
                addressListener = handler;
            }

            @Override
            public void setScanCodeListener(abhsJsBridgeApi.ScanCodeListener listener) {
                super.setScanCodeListener(scanCodeListener);
                // The field receives the new listener, and scanCodeSuccess calls it.
                scanCodeListener = listener;
            }

            @Override
            public void downloadPics(Object obj) {
                super.downloadPics(obj);
                abhsH5CommBean bean = abhsJsUtils.parseCommBean(obj);
                List<String> picUrls = bean.getPicUrls();
                // With no picture URLs the user sees a toast and no permission is requested.
                if (picUrls == null || picUrls.size() == 0) {
                    ToastUtils.show(mContext, "图片地址为空");
                    return;
                }

                // Storage permission is asked only through an abhsBaseAbActivity host. Under any
                // other host nothing is downloaded.
                if (getActivity() != null && getActivity() instanceof abhsBaseAbActivity) {
                    ((abhsBaseAbActivity) getActivity()).getPermissionManager().requestStoragePermission(new abhsPermissionManager.PermissionResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            showProgressDialog();
                            // The progress dialog opened here is closed only in the success
                            // callback, together with the "saved" toast.
                            SharePicUtils.getInstance(mContext).downloadPics(picUrls, true, new SharePicUtils.PicDownSuccessListener2() {
                                @Override
                                public void onPicDownSuccess(ArrayList<Uri> uriArrayList) {
                                    dismissProgressDialog();
                                    ToastUtils.show(mContext, "保存本地成功");
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void showLoading(boolean isSwipe) {
                super.showLoading(isSwipe);
                // isSwipe is not used here; the fragment's own progress dialog is shown, and
                // hideLoading dismisses it.
                showProgressDialog();
            }

            @Override
            public void payInfo(Object obj, abhsJsBridgeApi.PayResultListener payListener) {
                super.payInfo(obj, payListener);
                abhsH5CommBean commBean = abhsJsUtils.parseCommBean(obj);
                // An unparseable payload becomes an empty bean, so the getters below can be called
                // without a null check.
                if (commBean == null) {
                    commBean = new abhsH5CommBean();
                }
                abhsPayInfoBean payInfoBean = commBean.getOrderStr();
                String orderString = commBean.getAliOrderStr();
                int payType = commBean.getPayType();
                // Type 1 calls aliPay and forwards its result directly to payListener. Type 2
                // stores payListener and calls wxPay with no listener, so its result returns
                // through onPayResult.
                switch (payType) {
                    case payByZfb://  支付宝

                        abhsPayManager.aliPay(mContext, orderString, new abhsPayManager.PayListener() {
                            @Override
                            public void onResult(int payResult, String resultMsg) {
                                if (payListener != null) {
                                    payListener.onPayResult(payResult, resultMsg);
                                }
                            }
                        });
                        break;
                    case payByWx://微信

                        // Stored before wxPay starts, so the result event cannot arrive before the
                        // listener is in place.
                        wxPaylistener = payListener;
                        abhsPayManager.wxPay(mContext, payInfoBean, null);
                        break;
                }
            }

            @Override
            public void bindWxAuth() {
                super.bindWxAuth();
                //判断手机号，判断wx
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();

                        if (!TextUtils.isEmpty(userInfo.getMobile()) && TextUtils.equals(userInfo.getWx_bind(), "1")) {
                            requestWXAuth();
                        }
                    }
                });
            }

            @Override
            public void showDialog(int dlgType, Object obj, abhsJsBridgeApi.DialogClickListener listener) {
                super.showDialog(dlgType, obj, listener);

                // Type 1 opens the pay-type chooser. Type 2 opens the share flow once storage
                // permission is granted. Type 3 opens the common confirm dialog. Other values are
                // ignored.
                switch (dlgType) {
                    case 1://支付
                        showPayDialog(obj, listener);
                        break;
                    case 2://分享
                        if (getActivity() != null && getActivity() instanceof abhsBaseAbActivity) {
                            ((abhsBaseAbActivity) getActivity()).getPermissionManager().requestStoragePermission(new abhsPermissionManager.PermissionResultListener() {
                                @Override
                                public void onPermissionGranted() {
                                    showShareDialog(obj, listener);
                                }
                            });
                        }

                        break;
                    case 3://弹窗
                        showCommDialog();
                        break;
                }
            }

            @Override
            public void onTitleReceived(String title) {
                super.onTitleReceived(title);
                if (titleBar != null) {
                    titleBar.setTitle(title);
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest request, String origin, String[] resources) {
                super.onPermissionRequest(request, origin, resources);
                Activity activity = getActivity();
                if (activity != null && activity instanceof abhsBaseAbActivity) {
                    ((abhsBaseAbActivity) activity).getPermissionManager().checkPermissions(origin, new abhsPermissionManager.PermissionResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            request.grant(request.getResources());
                        }
                    }, resources);
                }
            }

            @Override
            public void hideLoading() {
                super.hideLoading();

                dismissProgressDialog();
            }

            @Override
            public void onReceivedError(int errCode, String description, String failingUrl) {
                super.onReceivedError(errCode, description, failingUrl);

                // HTTP 404 and 500 replace the page with a fixed error page. Every received error,
                // those included, is reported with both the failing URL and this fragment's page
                // URL.
                if (errCode == 404 || errCode == 500) {
                    webView.loadUrl("http://h5.webapp.example/error.html");
                }
                abhsH5LocalResourceManager.getInstance().reportLoadError(mContext, failingUrl, url);
            }

            @Override
            public void onProgressChanged(int progress) {
                super.onProgressChanged(progress);
                if (mTopProgress != null) {
                    mTopProgress.updateProgress(progress);
                }
            }

            @Override
            public void editWechat(String json, CompletionHandler handler) {
                super.editWechat(json, handler);
                submitUserInfoChange(json, handler);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Map callback link: its "android" query parameter is itself a URI whose dlat and
                // dlon feed the navigation dialog. For example, android=...?dlat=30.5&dlon=114.3
                // opens navigation to (30.5, 114.3). Without dlat nothing opens, but the link is
                // still consumed.
                if (url.contains("m.amap.com/callAPP") && url.contains("dlat")) {
                    String andoidUrl = uri.getQueryParameter("android");
                    if (!TextUtils.isEmpty(andoidUrl)) {
                        Uri androidUri = Uri.parse(andoidUrl);
                        String dlon = androidUri.getQueryParameter("dlon");
                        String dlat = androidUri.getQueryParameter("dlat");
                        if (!TextUtils.isEmpty(dlat)) {
                            double dlatd = StringUtils.parseDouble(dlat);
                            double dnumd = StringUtils.parseDouble(dlon);
                            abhsDialogManager.getInstance(mContext).showMapNavigation(dlatd, dnumd, "");
                        }
                    }

                    return true;
                }

                if (url.contains("pinduoduo://com.xunmeng.pinduoduo")) {
                    // The app-scheme link is opened in an external app only when that package is
                    // installed. Either way true is returned, so the WebView never tries to load
                    // the scheme itself.
                    if (AppCheckUtils.isAppInstalled(mContext, "com.xunmeng.pinduoduo")) {
                        Intent intent_t = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK lets the external app start in its own task.
                        intent_t.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent_t);
                    }
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onTitleBarVisible(Object obj) {
                super.onTitleBarVisible(obj);
                if (getActivity() != null) {
                    Activity activity = getActivity();
                    if (activity instanceof BaseActivity) {
                        BaseActivity mainActivity = (BaseActivity) activity;
                        // The value "0" hides the host's status bar; any other value shows it.
                        // Only BaseActivity hosts react.
                        mainActivity.setStatusBarVisible(!TextUtils.equals(obj.toString(), "0"));
                    }

                }
            }

        });
        WQPluginUtil.runPlugin();
    }

    /**
     * 调起分享
     */
    private void showShareDialog(Object obj, abhsJsBridgeApi.DialogClickListener listener) {
        // Kept in the field when the share is opened, whichever path the share then takes.
        shareListener = listener;
        abhsH5CommBean commBean = abhsJsUtils.parseCommBean(obj);
        // Any non-zero isShow counts as "show the platform picker".
        Boolean isShow = commBean.getIsShow() == 0 ? false : true;
        int scene = commBean.getScene();
        String title = commBean.getTitle();
        String content = commBean.getDesc();
        // This local shadows the field url: it is the link to share, not the page address.
        String url = commBean.getContentUrl();
        images = commBean.getImages();
        String thumb = commBean.getThumb();
        String mini_type = commBean.getMiniProgramType();

        if (images == null) {
            images = new ArrayList<String>();
        }

        // For example, a payload without contentUrl but with two images gives picture sharing of
        // those two images.
        int shareMediaEnum = TextUtils.isEmpty(url) ? 分享图片 : 分享链接;
        // The path depends on scene first: 5 shares a mini program, 4 uses the system share sheet.
        // For other scenes, isShow picks between the platform picker and a fixed platform mapped
        // from scene. Scene 5 returns before the picture/link distinction matters.
        if (scene == 5) {//小程序
            String user_name = commBean.getMiniId();
            String mini_path = commBean.getMiniPath();
            showProgressDialog();
            abhsBaseShareManager.shareMiniProgram(getContext(), mini_type, title, content, url,
                    mini_path, user_name, thumb, new abhsBaseShareManager.ShareActionListener() {
                        @Override
                        public void onShareFinished() {
                            dismissProgressDialog();
                        }
                    });
            return;
        } else if (scene == 4) {//邀请
            // Scene 4 with pictures downloads them first. One Uri goes out as ACTION_SEND and
            // several as ACTION_SEND_MULTIPLE, both through a chooser; an empty result opens
            // nothing.
            if (shareMediaEnum == 分享图片) {
                SharePicUtils.getInstance(mContext).downloadPics(images, false, new SharePicUtils.PicDownSuccessListener2() {
                    @Override
                    public void onPicDownSuccess(ArrayList<Uri> uriArrayList) {
                        if (uriArrayList.size() == 1) {//单张图分享
                            Intent intent_t = new Intent();
                            intent_t.setAction(Intent.ACTION_SEND);
                            intent_t.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent_t.putExtra(Intent.EXTRA_STREAM, uriArrayList.get(0));
                            intent_t.setType("image/*");   //指定分享内容类型
                            intent_t = Intent.createChooser(intent_t, "分享");
                            startActivity(intent_t);
                        } else if (uriArrayList.size() > 1) {
                            Intent intent_t = new Intent(Intent.ACTION_SEND_MULTIPLE);
                            intent_t.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent_t.putExtra(Intent.EXTRA_STREAM, uriArrayList);
                            intent_t.setType("image/*");   //指定分享内容类型
                            intent_t = Intent.createChooser(intent_t, "分享");
                            startActivity(intent_t);
                        }
                    }
                });
            } else {
                // Scene 4 with a link sends the URL as plain text with ACTION_SEND, without a
                // chooser.
                Intent intent_t = new Intent();
                intent_t.setAction(Intent.ACTION_SEND);
                intent_t.putExtra(Intent.EXTRA_TEXT, url);
                intent_t.setType("text/plain");
                startActivity(intent_t);
            }
            return;
        } else if (isShow) {
            // In the picker, picture sharing records the chosen platform in flag_Type only when
            // the share finishes, while link sharing records it as soon as the platform is
            // selected.
            if (shareMediaEnum == 分享图片) {
                abhsShareDialog shareDialog = new abhsShareDialog(mContext);
                shareDialog.setShareMediaSelectListener(new abhsShareDialog.ShareMediaSelectListener() {
                    @Override
                    public void onMediaSelected(abhsShareMedia platformFlag) {
                        showProgressDialog();
                        abhsBaseShareManager.sharePics(mContext, platformFlag, title, content, images,
                                new abhsBaseShareManager.ShareActionListener() {
                                    @Override
                                    public void onShareFinished() {
                                        flag_Type = platformFlag;
                                        dismissProgressDialog();
                                    }
                                });
                    }
                });
                shareDialog.show();
            } else {
                abhsShareDialog shareDialog = new abhsShareDialog(mContext);
                shareDialog.setShareMediaSelectListener(new abhsShareDialog.ShareMediaSelectListener() {
                    @Override
                    public void onMediaSelected(abhsShareMedia platformFlag) {
                        flag_Type = platformFlag;
                        abhsShareManager.shareWebPage(getActivity(), platformFlag, title, content, url, thumb);
                    }
                });
                shareDialog.show();
            }
        } else {
            // Fixed platform from scene: 0 WEIXIN_FRIENDS, 1 WEIXIN_MOMENTS, 2 QQ, 3 QQZONE,
            // anything else WEIXIN_FRIENDS. For example, scene 1 with a content URL shares the web
            // page straight to WEIXIN_MOMENTS.
            abhsShareMedia platformFlag = abhsShareMedia.WEIXIN_FRIENDS;
            switch (scene) {
                case 0:
                    platformFlag = abhsShareMedia.WEIXIN_FRIENDS;
                    break;
                case 1:
                    platformFlag = abhsShareMedia.WEIXIN_MOMENTS;
                    break;
                case 2:
                    platformFlag = abhsShareMedia.QQ;
                    break;
                case 3:
                    platformFlag = abhsShareMedia.QQZONE;
                    break;
                default:
                    platformFlag = abhsShareMedia.WEIXIN_FRIENDS;
            }
            // Both fields record the platform, and this local shadows the field of the same name.
            this.platformFlag = platformFlag;
            flag_Type = platformFlag;
            if (shareMediaEnum == 分享图片) {
                showProgressDialog();
                abhsBaseShareManager.sharePics(mContext, platformFlag, title, content, images,
                        new abhsBaseShareManager.ShareActionListener() {
                            @Override
                            public void onShareFinished() {
                                dismissProgressDialog();
                            }
                        });
            } else {
                abhsShareManager.shareWebPage(getActivity(), platformFlag, title, content, url, thumb);
            }
        }
        WQPluginUtil.runPlugin();
    }

    /**
     * 支付方式选择弹窗
     */
    private void showPayDialog(Object data, abhsJsBridgeApi.DialogClickListener listener) {
        // The data argument is not used. The pay type picked in the dialog is passed straight to
        // the page's listener.
        abhsDialogManager.getInstance(mContext).showPayTypeDialog(new abhsDialogManager.PayDialogListener() {
            @Override
            public void onItemClick(int payType) {
                listener.onItemClick(payType);
            }
        });
        WQPluginUtil.runPlugin();
    }

    /**
     * 客户资料更新
     */
    private void submitUserInfoChange(String json, CompletionHandler handler) {
        showProgressDialog();
        // The JSON goes in the fifth argument and the first four are sent empty.
        NetManager.getInstance().createService(abhsNetApi.class).updateUserInfo(
                "", "", "",
                "", json
        ).enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void error(int type, String info) {
                super.error(type, info);
                dismissProgressDialog();
                ToastUtils.show(mContext, info);

            }

            @Override
            public void success(BaseEntity entity) {
                // On success the user info is refreshed and the page's handler is completed with
                // "1". On error only a toast is shown, and the handler is not completed here.
                super.success(entity);
                dismissProgressDialog();
                UserManager.getInstance().refreshUserInfo();
                ToastUtils.show(mContext, "保存成功");
                handler.complete("1");
            }
        });
        WQPluginUtil.runPlugin();
    }

    private void initTitleState(Object title) {
        // A null titleBar means the views are not bound, and nothing is changed.
        if (titleBar == null)
            return;
        // Only-webview mode hides both bars and returns before parsing, so the page's header JSON
        // has no effect.
        if (flag_isOnlyWebvie) {
            if (ll_webview_title_bar != null) {
                ll_webview_title_bar.setVisibility(View.GONE);
            }
            if (statusbar_bg != null) {
                statusbar_bg.setVisibility(View.GONE);
            }
            return;
        }
        // A null title leaves the current bar state and local_State_str unchanged.
        if (title == null)
            return;
        // Keeps the raw JSON of the last applied state, stored before parsing whether or not
        // parsing succeeds.
        local_State_str = title.toString();
        abhsH5TittleStateBean abhsH5TittleStateBean = abhsJsUtils.parseTittleStateBean(title.toString());
        if (abhsH5TittleStateBean != null) {
            String native_headershow = abhsH5TittleStateBean.getNative_headershow();
            String topstyle = StringUtils.safeString(abhsH5TittleStateBean.getTopstyle());
            String top_link_image = abhsH5TittleStateBean.getTop_link_image();
            String str_link_color = abhsH5TittleStateBean.getStr_link_color();
            String end_link_color = abhsH5TittleStateBean.getEnd_link_color();
            String native_top_words_color = abhsH5TittleStateBean.getNative_top_words_color();
            //标题
            String title_name = StringUtils.safeString(abhsH5TittleStateBean.getTitleName());

            int StatusBarAppearance = abhsH5TittleStateBean.getStatusBarAppearance();
            String progress_color = StringUtils.safeString(abhsH5TittleStateBean.getProgress_color());
            // The page's progress colour wins; without one, the app template's color_ci is used.
            if (!TextUtils.isEmpty(progress_color)) {
                if (mTopProgress != null) {
                    mTopProgress.setmColor(progress_color);
                }
            } else {
                if (mTopProgress != null) {
                    mTopProgress.setmColor(AppConfigManager.getInstance().getAppConfig().getTemplate().getColor_ci());
                }
            }
            if (!TextUtils.isEmpty(title_name)) {
                // 设置webview的title
                if (titleBar != null) {
                    titleBar.setTitle(title_name);
                }
            }
            // Background precedence: a top image first, then a gradient only when both colours are
            // present, otherwise a white status-bar background. For example, a start colour with
            // an empty end colour falls through to white, and the title bar background is left as
            // it was.
            if (!TextUtils.isEmpty(top_link_image)) {
                // 判断颜色背景,图片背景
                if (titleBar != null) {
                    //图片背景
                    titleBar.setBackgroundImg(top_link_image, native_top_words_color);
                }
            } else if (!TextUtils.isEmpty(str_link_color) && !TextUtils.isEmpty(end_link_color)) {
                if (titleBar != null) {
                    //颜色背景
                    titleBar.setBackground(str_link_color, end_link_color, native_top_words_color);
                }
                if (statusbar_bg != null) {
                    statusbar_bg.setMainBackGroundColor(str_link_color, end_link_color);
                }
            } else {
                if (statusbar_bg != null) {
                    statusbar_bg.setMainBackGroundColor("#FFFFFF", "#FFFFFF");
                }
            }
            // native_headershow "1" shows the title bar and hides the status background, unless
            // isNoHeadMod hides both. Any other value hides the title bar. The status background
            // is then hidden for StatusBarAppearance 1 or isNoHeadMod, and otherwise sized and
            // shown.
            if ("1".equals(native_headershow)) {
                // 显示NA导航
                if (isNoHeadMod) {
                    if (ll_webview_title_bar != null) {
                        ll_webview_title_bar.setVisibility(View.GONE);
                    }
                    if (statusbar_bg != null) {
                        statusbar_bg.setVisibility(View.GONE);
                    }
                } else {
                    if (ll_webview_title_bar != null) {
                        ll_webview_title_bar.setVisibility(View.VISIBLE);
                    }
                    if (statusbar_bg != null) {
                        statusbar_bg.setVisibility(View.GONE);
                    }
                }

            } else {
                // 隐藏NA导航
                if (ll_webview_title_bar != null) {
                    ll_webview_title_bar.setVisibility(View.GONE);
                }
                if (StatusBarAppearance == 1) {
                    if (statusbar_bg != null) {
                        statusbar_bg.setVisibility(View.GONE);
                    }
                } else {
                    if (isNoHeadMod) {
                        if (statusbar_bg != null) {
                            statusbar_bg.setVisibility(View.GONE);
                        }
                    } else {
                        if (statusbar_bg != null) {
                            // Sizing the view to the status-bar height lets it fill the strip
                            // above the page when no native bar is shown.
                            statusbar_bg.getLayoutParams().height = ScreenUtils.getStatusBarHeight(mContext);
                        }
                        if (statusbar_bg != null) {
                            statusbar_bg.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        }
        WQPluginUtil.runPlugin();
    }

    private void init() {
        // Returns before binding, so a call before the views exist neither loads nor tracks the
        // page.
        if (titleBar == null)
            return;

        titleBar.setLeftBtState(true, false, true);
        titleBar.setOnTitleButtonClickListener(new WebviewTitleBar.OnTitleButtonListener() {
            @Override
            public void onBackClick() {
                // Back moves through the WebView's history and does not leave the fragment.
                goBackInWebView(abhsApiLinkH5Frgment.this);
            }

            @Override
            public void onShareClick() {
                if (getActivity() != null && getActivity() instanceof abhsBaseAbActivity) {
                    ((abhsBaseAbActivity) getActivity()).getPermissionManager().requestStoragePermission(new abhsPermissionManager.PermissionResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            // The share button first asks the page's "shareFun" handler for its
                            // share data, then runs the normal share flow with that data and no
                            // listener.
                            webView.callHandler("shareFun", new OnReturnValue<Object>() {
                                @Override
                                public void onValue(Object value) {
                                    openShareDialog(abhsApiLinkH5Frgment.this, value, null);
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onRefreshClick() {
                webView.reload();
            }
        });
        initState();
        // For "apilink_center" the URL is loaded only for a logged-in user, after matchUrl
        // resolves it. When logged out the WebView stays empty until the "login" event loads it.
        // Other page types load at once, through getLocalUrl.
        if (TextUtils.equals("apilink_center", pageType)) {
            if (UserManager.getInstance().isLogin()) {
                BaseWebUrlHostUtils.matchUrl(getContext(), url, new BaseWebUrlHostUtils.OnMatchUrlListener() {
                    @Override
                    public void onMatched(String matchedUrl) {
                        webView.loadUrl(abhsH5LocalResourceManager.getInstance().getLocalUrl(mContext, matchedUrl));
                    }
                });
            }
        } else {
            webView.loadUrl(abhsH5LocalResourceManager.getInstance().getLocalUrl(mContext, url));
        }

        // Page tracking runs whether or not a load was started above.
        abhsStatisticsManager.trackPage(mContext, url, PAGE_TAG, "");
        WQPluginUtil.runPlugin();
    }

    private void onBackBtClick() {
        // Goes back only when a history entry exists before the current one. On the first entry
        // the press does nothing.
        int index = webView.copyBackForwardList().getCurrentIndex();
        if (index > 0) {
            webView.goBack();
        }
    }

    private void showCommDialog() {
        abhsDialogManager.getInstance(mContext).showConfirmDialog("", "", "", "", new abhsDialogManager.OnClickListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        WQPluginUtil.runPlugin();
    }

    /**
     * 绑定微信
     */
    public void requestWXAuth() {
        // Asks UMShareAPI for the WEIXIN user info. On completion the returned map is turned into
        // JSON and bound through mobilebindwx; start, error and cancel are ignored.
        UMShareAPI.get(mContext).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                mobilebindwx(abhsWxUtils.buildWxUserJson(data));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
        WQPluginUtil.runPlugin();
    }

    /**
     * 绑定微信
     */
    private void mobilebindwx(String wx_response_json) {
        // Posts the WEIXIN user JSON. Success refreshes the stored user info and toasts; an error
        // toasts the server message.
        NetManager.getInstance().createService(abhsNetApi.class)
                .bindWechat(
                        wx_response_json
                ).enqueue(new NewSimpleHttpCallback<abhsBindWechatEntity>(mContext) {
            @Override
            public void success(abhsBindWechatEntity entity) {
                UserManager.getInstance().refreshUserInfo();
                ToastUtils.show(mContext, "绑定成功");
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(mContext, msg);
            }
        });
        WQPluginUtil.runPlugin();
    }

    private void callH5Metod(int type) {
        if (webView != null) {
            // Sends 0 after logout and 1 after login to the page's "ds_LoginStatus" handler; the
            // return value is ignored.
            webView.callHandler("ds_LoginStatus", new Object[]{type}, new OnReturnValue<String>() {
                @Override
                public void onValue(String retValue) {
                }
            });
        }
        WQPluginUtil.runPlugin();
    }

    private void callH5MetodResume() {
        if (webView != null) {
            // Skipped while the WebView has no URL. Otherwise the current clipboard text is sent
            // to "ds_enterForeground" on each resume.
            if (TextUtils.isEmpty(webView.getWebUrl())) {
                return;
            }
            webView.callHandler("ds_enterForeground", new Object[]{ClipBoardUtil.getClipText(mContext)}, new OnReturnValue<String>() {
                @Override
                public void onValue(String retValue) {
                }
            });
        }
        WQPluginUtil.runPlugin();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Time at which the page last became visible, used as the start of the stay reported when it
     * is hidden.
     */
    private long h5StartTime;

    @Override
    public void onPageVisible(boolean aVisible) {
        super.onPageVisible(aVisible);
        // Only after view initialisation. For example, becoming visible stores t0, and becoming
        // hidden reports the stay from t0 under the page name. Without reYunListBean, both steps
        // are skipped.
        if (isViewInitiated) {
            if (aVisible) {
                if (reYunListBean != null) {
                    h5StartTime = ReYunManager.getInstance().getCurrentTime();
                }
            } else {
                if (reYunListBean != null) {
                    ReYunManager.getInstance().reportPageStay(reYunListBean.getPageName(), h5StartTime);
                }
            }
            LogUtils.d("apih5 onPageVisible=========================" + aVisible + "==" + h5StartTime);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scanCodeSuccess(abhsScanCodeBean abhsScanCodeBean) {

        String qr_content = abhsScanCodeBean.getContent();

        // Empty scan content is dropped, and so is any event that arrives before the page
        // registered a listener.
        if (!TextUtils.isEmpty(qr_content) && scanCodeListener != null)
            scanCodeListener.success(qr_content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(abhsPayResultMsg event) {
        int payResult = event.getPayResult();
        // The result goes to the last listener stored by payInfo. The listener is not cleared, so
        // a later pay event reaches it again.
        if (wxPaylistener != null) {
            wxPaylistener.onPayResult(payResult, event.getResultMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckedLocation(abhsCheckedLocation checkedLocation) {
        if (checkedLocation.isHasChecked() && checkLocationListener != null) {
            checkLocationListener.success();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChange(Object obj) {
        if (obj instanceof abhsEventBusBean) {

            abhsEventBusBean event = (abhsEventBusBean) obj;
            String type = event.getType();
            switch (type) {
                case "login_out": {
                    callH5Metod(0);
                    break;
                }
                case "login": {
                    callH5Metod(1);
                    if (loginSuccessListener != null) {
                        loginSuccessListener.onLoginSuccess(true);
                    }
                    // Completes the deferred load for "apilink_center" pages that init skipped
                    // while logged out. The integral page is excluded from this reload.
                    if (!url.contains("integral/index.html") && TextUtils.equals("apilink_center", pageType)) {
                        BaseWebUrlHostUtils.matchUrl(getContext(), url, new BaseWebUrlHostUtils.OnMatchUrlListener() {
                            @Override
                            public void onMatched(String matchedUrl) {
                                if (webView != null) {
                                    webView.loadUrl(abhsH5LocalResourceManager.getInstance().getLocalUrl(mContext, matchedUrl));
                                }
                            }
                        });
                    }
                    break;
                }
                case "address_choose_success": {
                    if (addressListener != null) {
                        // The event's bean is cast to AddressInfoBean and serialized with Gson.
                        // The handler is then cleared, so it answers exactly one selection.
                        abhsAddressListEntity.AddressInfoBean addressInfoBean = (abhsAddressListEntity.AddressInfoBean) event.getBean();
                        String address_json = new Gson().toJson(addressInfoBean);
                        addressListener.complete(address_json);
                        addressListener = null;
                    }
                }
                default: {
                }
                break;
            }
        }
    }



    /**
     * A page the fragment manager re-creates gets back what its constructor was given.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle is null on first creation, so constructor values stand. Otherwise these keys
        // must match the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("h5_url");
            ext_data = savedInstanceState.getString("h5_ext_data");
            pageType = savedInstanceState.getString("h5_page_type");
            isNoHeadMod = savedInstanceState.getBoolean("h5_no_head");
            flag_isOnlyWebvie = savedInstanceState.getBoolean("h5_only_webview");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the constructor arguments under the keys onCreate reads back, so a re-created
        // fragment gets the same URL and flags.
        outState.putString("h5_url", url);
        outState.putString("h5_ext_data", ext_data);
        outState.putString("h5_page_type", pageType);
        outState.putBoolean("h5_no_head", isNoHeadMod);
        outState.putBoolean("h5_only_webview", flag_isOnlyWebvie);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registered before the view is returned, so bridge-driven events can reach the @Subscribe
        // methods. It stays registered until onDestroy, not onDestroyView.
        abhsEventBusManager.getInstance().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page receives the foreground call before its page-life handler is completed with 1.
        callH5MetodResume();
        if (pageLifeListenerhandler != null) {
            pageLifeListenerhandler.complete(1);
        }
        AppUnionAdManager.onPageResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed fragment.
        abhsEventBusManager.getInstance().unregister(this);
        AppUnionAdManager.onPageDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is destroyed and then set to null, so later null checks skip work on it.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 初始化页面
     */
    public static void initPage(abhsApiLinkH5Frgment mABHSApiLinkH5Frgment) {
        // Each static helper below only calls the matching private method on the given instance,
        // so other classes can reach those methods.
        mABHSApiLinkH5Frgment.init();
    }

    /**
     * 调起分享弹窗
     */
    public static void openShareDialog(abhsApiLinkH5Frgment mABHSApiLinkH5Frgment, Object obj, abhsJsBridgeApi.DialogClickListener listener) {
        mABHSApiLinkH5Frgment.showShareDialog(obj, listener);
    }

    /**
     * 标题状态改变
     */
    public static void applyTitleState(abhsApiLinkH5Frgment mABHSApiLinkH5Frgment, Object title) {
        mABHSApiLinkH5Frgment.initTitleState(title);
    }

    /**
     * 微信授权成功返回
     */
    public static void bindWechatAccount(abhsApiLinkH5Frgment mABHSApiLinkH5Frgment, String json) {
        mABHSApiLinkH5Frgment.mobilebindwx(json);
    }

    public static void goBackInWebView(abhsApiLinkH5Frgment mABHSApiLinkH5Frgment) {
        mABHSApiLinkH5Frgment.onBackBtClick();
    }

    public static void openCommDialog(abhsApiLinkH5Frgment mABHSApiLinkH5Frgment) {
        mABHSApiLinkH5Frgment.showCommDialog();
    }

    /**
     * 调起支付弹窗
     */
    public static void openPayDialog(abhsApiLinkH5Frgment mABHSApiLinkH5Frgment, Object obj, abhsJsBridgeApi.DialogClickListener listener) {
        mABHSApiLinkH5Frgment.showPayDialog(obj, listener);
    }

    public static void submitUserInfo(abhsApiLinkH5Frgment mABHSApiLinkH5Frgment, String json, CompletionHandler handler) {
        mABHSApiLinkH5Frgment.submitUserInfoChange(json, handler);
    }
}
