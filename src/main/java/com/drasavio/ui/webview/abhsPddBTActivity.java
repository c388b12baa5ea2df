/*
 * Hosts an H5 page for an activity whose intent carries a PddBTEntity, a page URL, a title and a
 * style payload. initView reads these extras and splits the entity's description into a bottom bar
 * color and a follow-up page URL. It then calls setupTitleBar, configWebView and bindShareLayout
 * in that order. If the entity extra is missing it stops before any of them, so no page is loaded.
 * Tapping the bottom bar opens a share dialog and fetches share details over the network; the
 * save-local choice also fetches a share image before downloading it. The intent fields are shared
 * state that later callbacks such as handleSelfUrl and goBackOrFinish read.
 */
package com.drasavio.ui.webview;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.belrovio.act.abhsBaseApiLinkH5Activity;
import com.belrovio.config.abhsCommonConstants;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.abhsPermissionManager;
import com.belrovio.manager.abhsShareMedia;
import com.belrovio.util.BaseWebUrlHostUtils;
import com.belrovio.util.ClipBoardUtil;
import com.belrovio.util.ColorUtils;
import com.belrovio.util.ScreenUtils;
import com.belrovio.util.SharePicUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.RoundGradientLinearLayout2;
import com.belrovio.widget.RoundGradientView;
import com.belrovio.widget.WebviewTitleBar;
import com.belrovio.widget.progress.HProgressBarLoading;
import com.drasavio.R;
import com.drasavio.entity.PddBTEntity;
import com.drasavio.entity.abhsPlatformShortUrlEntity;
import com.drasavio.entity.comm.abhsH5TittleStateBean;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.manager.abhsShareManager;
import com.drasavio.ui.webview.widget.abhsJsUtils;
import com.drasavio.util.abhsWebUrlHostUtils;
import com.drasavio.widget.abhsShareDialog;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.xunmeng.duoduojinbao.JinbaoUtil;

import java.util.ArrayList;
import java.util.List;

public class abhsPddBTActivity extends abhsBaseApiLinkH5Activity {

    /**
     * Intent extra key under which callers put the Serializable PddBTEntity read in initView.
     */
    public static final String ACTIVITY_INFO_KEY = "KEY_ACT_INFO";


    /**
     * Null when the intent lacks the extra; initView and bindShareLayout both check for that
     * before using it.
     */
    public PddBTEntity activityInfo;

    public RoundGradientView statusBarBg;
    public WebviewTitleBar titleBar;
    public WebView webView;
    public HProgressBarLoading progressBar;
    public RoundGradientLinearLayout2 shareLayout;
    public View bottomRootView;

    /**
     * Loaded by configWebView, and compared with the previous history entry in goBackOrFinish to
     * decide when back leaves the activity.
     */
    public String h5Url;
    /**
     * Style payload from the intent, parsed by applyH5Style; when it is null, the title bar,
     * progress bar and status bar keep their layout defaults.
     */
    public String extData;
    public String pageTitle;
    public String extDataArray;
    /**
     * Second part of the activity description; it stays null unless the description splits into
     * exactly two parts, and handleSelfUrl resolves it when the page asks for income data.
     */
    public String descUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdd_btactivity;
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        activityInfo = (PddBTEntity) getIntent().getSerializableExtra(ACTIVITY_INFO_KEY);
        statusBarBg = findViewById(R.id.statusbar_bg);
        titleBar = findViewById(R.id.webview_title_bar);
        webView = findViewById(R.id.XWebView);
        progressBar = findViewById(R.id.web_progress);
        shareLayout = findViewById(R.id.view_bottom);
        bottomRootView = findViewById(R.id.view_bottom_root);


        // The extras are read before the null check on activityInfo, so they are set even when
        // initialization stops early.
        h5Url = getIntent().getStringExtra("h5_url");
        extData = getIntent().getStringExtra("h5_ext_data");
        pageTitle = getIntent().getStringExtra("h5_tittle");
        extDataArray = getIntent().getStringExtra("h5_ext_data_array");


        // Without the entity, the title bar is not set up, the web view gets no settings or
        // bridge, the share bar has no listener and no URL is loaded.
        if (activityInfo == null) {
            return;
        }

        PddBTEntity.ActivityInfoBean activity_info = activityInfo.getActivity_info();
        String description = "";
        if (activity_info != null) {
            description = activity_info.getDescription();
        }

        // description is "<bottom color>@<income page url>"
        if (!TextUtils.isEmpty(description)) {
            // For example, "#FF5000@income" gives the color "#FF5000" and descUrl "income". A
            // description containing a second @ yields three parts and is skipped, which leaves
            // the default background and a null descUrl.
            String[] descStr = description.split("@");
            if (descStr.length == 2) {
                String color = descStr[0];
                descUrl = descStr[1];
                bottomRootView.setBackgroundColor(ColorUtils.parseColor(color));
            }
        }

        // configWebView ends by loading h5Url, so the title bar and settings are already in place
        // when the page starts.
        setupTitleBar();

        configWebView();

        bindShareLayout();
    }

    /**
     * Installs the click handler on the bottom bar. The share URL is captured once here, so later
     * changes to activityInfo do not reach it. Returns without a listener when the entity or its
     * activity info is missing, which leaves the bar unresponsive.
     */
    public final void bindShareLayout() {
        if (activityInfo == null) {
            return;
        }

        PddBTEntity.ActivityInfoBean activity_info = activityInfo.getActivity_info();
        if (activity_info == null) {
            return;
        }

        String shareUrl = StringUtils.safeString(activity_info.getActivity_data());

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abhsShareDialog wxShareDialog = new abhsShareDialog(mContext, "pddbt");
                wxShareDialog.setShareMediaSelectListener(new abhsShareDialog.ShareMediaSelectListener() {
                    @Override
                    public void onMediaSelected(abhsShareMedia shareMedia) {
                        // Share details are fetched only after the user picks a medium, so each
                        // choice triggers one network call and shows its own progress dialog.
                        requestShareInfo(shareUrl, new OnShareListener() {
                            @Override
                            public void onShareInfoReady(int type, String shortUrl, String mainImg, String title, String desc, String icon) {
                                // Closes the dialog shown by requestShareInfo before branching;
                                // the save path opens another one in requestShareImage, and only
                                // the download success callback closes it.
                                abhsPddBTActivity.this.dismissProgressDialog();
                                if (shareMedia == abhsShareMedia.SAVE_LOCAL) {//保存本地

                                    // Only saving asks for storage permission; copying and sharing
                                    // use the short URL from the first response directly.
                                    getPermissionManager().requestStoragePermission(new abhsPermissionManager.PermissionResultListener() {
                                        @Override
                                        public void onPermissionGranted() {
                                            // The short URL and main image from the first response
                                            // are the inputs of the second request, which returns
                                            // the image to save.
                                            requestShareImage(type, shortUrl, mainImg, new OnShareImgListener() {
                                                @Override
                                                public void onShareImageReady(String imageUrl) {
                                                    List<String> images = new ArrayList<>();
                                                    images.add(StringUtils.safeString(imageUrl));
                                                    // The single image URL is wrapped in a list because
                                                    // the downloader takes a list.
                                                    SharePicUtils.getInstance(mContext).downloadPics(images, true, new SharePicUtils.PicDownSuccessListener2() {
                                                        @Override
                                                        public void onPicDownSuccess(ArrayList<Uri> shareImgUrl) {
                                                            abhsPddBTActivity.this.dismissProgressDialog();
                                                            ToastUtils.show(mContext, "保存本地成功");
                                                        }
                                                    });
                                                }
                                            });

                                        }
                                    });

                                } else if (shareMedia == abhsShareMedia.COPY_TEXT) {
                                    ClipBoardUtil.copyText(mContext, StringUtils.safeString(shortUrl));
                                } else {
                                    abhsShareManager.shareWebPage(abhsPddBTActivity.this, shareMedia, title, desc, shortUrl, icon);
                                }
                            }
                        });

                    }
                });
                wxShareDialog.show();
            }
        });
    }

    /**
     * Callback of requestShareImage carrying the server's share image URL; it is not invoked when
     * the request fails.
     */
    public interface OnShareImgListener {
        void onShareImageReady(String imageUrl);
    }

    /**
     * Callback of requestShareInfo. The type comes from the response's activity info, and the
     * other values come from its convert info and xcx_url block.
     */
    public interface OnShareListener {
        void onShareInfoReady(int type, String shortUrl, String mainImg, String title, String desc, String icon);
    }

    /**
     * Shows a progress dialog and asks the server for the share data of kfmUrl. The listener fires
     * only when convert info, activity info and xcx_url are all present. If any is missing, the
     * dialog is closed silently; a request error closes it and shows a toast.
     */
    public final void requestShareInfo(String kfmUrl, OnShareListener onShareListener) {
        showProgressDialog();
        NetManager.getInstance().createService(abhsNetApi.class)
                .getPddBTActivityInfo(kfmUrl, 1).enqueue(new NewSimpleHttpCallback<PddBTEntity>(mContext) {
            @Override
            public void success(PddBTEntity entity) {
                super.success(entity);
                PddBTEntity.ConvertInfoBean convert_info = entity.getConvert_info();
                if (convert_info == null) {
                    abhsPddBTActivity.this.dismissProgressDialog();
                    return;
                }
                PddBTEntity.ActivityInfoBean activity_info = entity.getActivity_info();
                if (activity_info == null) {
                    abhsPddBTActivity.this.dismissProgressDialog();
                    return;
                }
                PddBTEntity.ConvertInfoBean.XcxUrlBean xcx_url = convert_info.getXcx_url();
                if (xcx_url == null) {
                    abhsPddBTActivity.this.dismissProgressDialog();
                    return;
                }
                String title = StringUtils.safeString(convert_info.getTitle());
                String description = StringUtils.safeString(convert_info.getDescription());
                String icon = StringUtils.safeString(xcx_url.getWe_app_icon_url());
                // On success the progress dialog is still showing here; the listener in
                // bindShareLayout closes it.
                if (onShareListener != null) {
                    onShareListener.onShareInfoReady(activity_info.getType(), convert_info.getShort_url(), convert_info.getMain_img(), title, description, icon);
                }
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                abhsPddBTActivity.this.dismissProgressDialog();
                ToastUtils.show(abhsPddBTActivity.this.mContext, "获取链接失败");
            }
        });
    }

    /**
     * Second step of the save-local flow: sends type, short URL and main image and hands back the
     * share image URL. Success leaves the progress dialog up for the download callback to close.
     * An error closes it without any message.
     */
    public final void requestShareImage(int type, String kfmUrl, String mainImg, OnShareImgListener onShareImgListener) {
        showProgressDialog();
        NetManager.getInstance().createService(abhsNetApi.class)
                .getPlatformShortUrl(type, kfmUrl, mainImg).enqueue(new NewSimpleHttpCallback<abhsPlatformShortUrlEntity>(mContext) {
            @Override
            public void success(abhsPlatformShortUrlEntity entity) {
                super.success(entity);
                if (onShareImgListener != null) {
                    onShareImgListener.onShareImageReady(entity.getShare_img());
                }
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                abhsPddBTActivity.this.dismissProgressDialog();
            }
        });
    }


    /**
     * Sets the intent title first; applyH5Style then replaces it only when the payload has a
     * non-empty titleName.
     */
    public final void setupTitleBar() {
        titleBar.setTitle(pageTitle);
        titleBar.setFinishActivity(this);
        titleBar.setOnTitleButtonClickListener(new WebviewTitleBar.OnTitleButtonListener() {
            @Override
            public void onBackClick() {
                goBackOrFinish();
            }

            @Override
            public void onCloseClick() {

            }


            @Override
            public void onRefreshClick() {
                webView.reload();
            }
        });

        applyH5Style(extData, true);
    }

    /**
     * Parses the payload's toString form and applies it to the title bar, progress bar and status
     * bar background. A null payload or a null parse result leaves everything unchanged.
     */
    public final void applyH5Style(Object tittleState, boolean isdispatch) {
        if (tittleState == null) {
            return;
        }
        abhsH5TittleStateBean tittleStateBean = abhsJsUtils.parseTittleStateBean(tittleState.toString());
        if (tittleStateBean == null) {
            return;
        }

        String native_headershow = tittleStateBean.getNative_headershow();
        String top_link_image = tittleStateBean.getTop_link_image();
        String str_link_color = tittleStateBean.getStr_link_color();
        String end_link_color = tittleStateBean.getEnd_link_color();
        String native_top_words_color = tittleStateBean.getNative_top_words_color();
        String topstyle = StringUtils.safeString(tittleStateBean.getTopstyle());
        String titleName = StringUtils.safeString(tittleStateBean.getTitleName());

        int isHideCloseBt = tittleStateBean.getIsHideCloseBt();
        int isHideRefreshBt = tittleStateBean.getIsHideRefreshBt();
        int statusBarAppearance = tittleStateBean.getStatusBarAppearance();

        if (!TextUtils.isEmpty(titleName)) {
            titleBar.setTitle(titleName);
        }

        // A hide flag of 0 passes true for the matching button, and any other value passes false.
        titleBar.setLeftBtState(true, isHideCloseBt == 0, isHideRefreshBt == 0);

        String progress_color = StringUtils.safeString(tittleStateBean.getProgress_color());
        if (!TextUtils.isEmpty(progress_color)) {
            progressBar.setmColor(progress_color);
        } else {
            // Falls back to the app template color when the payload gives no progress color.
            progressBar.setmColor(AppConfigManager.getInstance().getAppConfig().getTemplate().getColor_ci());
        }

        // topimg changes nothing without a non-empty image. topcolor applies the two end colors
        // even when either is empty. Any other style keeps the current background.
        if ("topimg".equals(topstyle)) {
            if (!TextUtils.isEmpty(top_link_image)) {
                titleBar.setBackgroundImg(top_link_image, native_top_words_color);
            }

        } else if ("topcolor".equals(topstyle)) {
            titleBar.setBackground(str_link_color, end_link_color, native_top_words_color);
        }
        // Only the string "1" shows the native title bar. Any other value, null included, hides it
        // and lets the status bar strip stand in.
        if ("1".equals(native_headershow)) {
            titleBar.setVisibility(View.VISIBLE);
            statusBarBg.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.GONE);
            // An appearance of 0 shows the strip, sized to the status bar height; any other value
            // hides it.
            if (statusBarAppearance == 0) {
                statusBarBg.getLayoutParams().height = ScreenUtils.getStatusBarHeight(mContext);
                statusBarBg.setVisibility(View.VISIBLE);
            } else {
                statusBarBg.setVisibility(View.GONE);
            }


            // The gradient needs both end colors; if either is missing, white is used for both
            // ends.
            if (!TextUtils.isEmpty(str_link_color) && !TextUtils.isEmpty(end_link_color)) {
                statusBarBg.setMainBackGroundColor(str_link_color, end_link_color);
            } else {
                //纯白
                statusBarBg.setMainBackGroundColor("#FFFFFF", "#FFFFFF");
            }
        }

    }


    @Override
    public void initData() {

    }

    public final void configWebView() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(true);
        // 40 * 1024 * 1024 = 41,943,040 bytes, so the app cache is capped at 40 MB.
        webSetting.setAppCacheMaxSize(40 * 1024 * 1024);
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        // mixed content: plain-HTTP pictures and media load, plain-HTTP scripts do not
        webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setJavaScriptEnabled(true);

        webSetting.setUserAgentString(abhsCommonConstants.getUserAgent());

        // The extension can be null, in which case the scroll bar settings are skipped.
        if (webView.getX5WebViewExtension() != null) {
            // 禁止横向滚动
            webView.getX5WebViewExtension().setHorizontalScrollBarEnabled(false);
            //禁止纵向滚动
            webView.getX5WebViewExtension().setVerticalScrollBarEnabled(false);
        }

        // With LOAD_NO_CACHE, each load is fetched from the network instead of the cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The adapter passed here forwards bridge registration, script evaluation and URL loads to
        // webView, and handleSelfUrl goes in as the second argument.
        JinbaoUtil.b(mContext, new JinbaoUtil.IWebView() {
            @Override
            public void addJavascriptInterface(Object object, String name) {
                webView.addJavascriptInterface(object, name);
            }

            @Override
            @RequiresApi(api = 19)
            public void evaluateJavascript(final String script, @Nullable ValueCallback<String> callback) {
                // WebView methods must run on the UI thread, so the script is posted there rather
                // than run on the calling thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript(script, null);
                    }
                });
            }

            @Override
            public void loadUrl(String url) {
                webView.loadUrl(url);
            }
        }
                , abhsPddBTActivity.this::handleSelfUrl);


        // Loading happens last, after JavaScript, DOM storage, the user agent and the bridge are
        // all set up.
        webView.loadUrl(h5Url);


    }

    private boolean handleSelfUrl(String url, String params) {
        if (TextUtils.equals(StringUtils.safeString(url), "self://income-data.html")) {

            abhsWebUrlHostUtils.getH5Url(mContext, StringUtils.safeString(descUrl), new BaseWebUrlHostUtils.GetH5UrlListener() {
                @Override
                public void onGetH5Url(String url) {
                    abhsPageManager.openWebPage(mContext, url, "收益");
                }
            });

            // The return value does not wait for the URL listener to run.
            return true;
        }
        return false;
    }


    /**
     * Closes the activity when there is no earlier history entry, or when the previous entry is
     * h5Url itself; otherwise it steps back one entry. For example, history [h5Url, A] at index 1
     * finishes, while [h5Url, A, B] at index 2 goes back to A.
     */
    public final void goBackOrFinish() {
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        if (webBackForwardList.getCurrentIndex() > 0) {
            String url = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1).getUrl();
            if (url.equals(h5Url)) {
                finish();
            } else {
                webView.goBack();
            }
        } else {
            finish();
        }
    }


}
