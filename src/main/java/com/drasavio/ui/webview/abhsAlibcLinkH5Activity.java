/*
 * Shows web links inside an X5 WebView and sends product links and activity links to native pages
 * or outside apps instead of the browser. initView copies the intent extras into fields,
 * configures the WebView, clients and title bar, and styles the header from the ext data. initData
 * reads those fields, so it relies on initView having run first. It then either asks the server
 * for an activity link through requestActivityLink or puts the start URL through interceptUrl.
 * Every later navigation passes through MyWebViewClient, which calls interceptUrl first. When
 * interceptUrl opens a goods detail page, the WebView load is cancelled.
 */
package com.drasavio.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belrovio.BaseActivity;
import com.belrovio.config.abhsCommonConstants;
import com.belrovio.manager.CbPageManager;
import com.belrovio.manager.abhsAlibcManager;
import com.belrovio.manager.abhsThreadManager;
import com.belrovio.util.AppCheckUtils;
import com.belrovio.util.CheckBeiAnUtils;
import com.belrovio.util.ScreenUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.RoundGradientView;
import com.belrovio.widget.WebviewTitleBar;
import com.belrovio.widget.progress.HProgressBarLoading;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.abhsSuningInfoBean;
import com.drasavio.entity.app.abhsDataokeGoodsInfoEntity;
import com.drasavio.entity.comm.abhsH5TittleStateBean;
import com.drasavio.entity.comm.abhsHookEntity;
import com.drasavio.entity.comm.abhsTbActivitiesEntity;
import com.drasavio.manager.abhsH5LocalResourceManager;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.webview.widget.abhsJsUtils;
import com.didi.drouter.annotation.Router;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Opened by route path. Callers pass their input as intent extras under the EXTRA_ keys declared
 * below.
 */
@Router(path = "/android/AlibcH5Page")
public class abhsAlibcLinkH5Activity extends BaseActivity {

    public static final String LOG_TAG = "ApiLinkH5Activity";
    public static final boolean DEBUG = false;
    public static final String UNDERSCORE_SEPARATOR = "_";
    public static final String RECOVERY_SUFFIX_PERCENT = "%401%3Brecoveryid";
    /**
     * RECOVERY_SUFFIX_PERCENT is the URL-encoded form of this suffix, since %40 decodes to "@" and
     * %3B decodes to ";". The two extractors therefore find the same id in encoded and plain
     * links.
     */
    public static final String RECOVERY_SUFFIX_AT = "@1;recoveryid";

    /**
     * 淘宝商品链接类型
     */
    public int shopType;

    /**
     * Callback for matchHookEntry. On success it gets the server's id and type, and on a failed
     * request it gets "" and 0.
     */
    public interface OnMatchListener {
        void onMatched(String urlId, int type);
    }

    /**
     * 跳转链接
     */
    public String url;
    @BindView(R.id.webview_alibc)
    public WebView webView;

    @BindView(R.id.ll_webview_title_bar)
    public View ll_webview_title_bar;

    @BindView(R.id.webview_title_bar)
    public WebviewTitleBar titleBar;
    //顶部进度条
    @BindView(R.id.web_progress)
    public HProgressBarLoading mTopProgress;

    @BindView(R.id.statusbar_bg)
    public RoundGradientView statusbar_bg;

    /**
     * Plays two roles. initData treats it as a numeric type code when isActivities is set, and
     * initView always passes it to applyH5TitleState as title-state data.
     */
    public String extData;
    /**
     * When true, interceptUrl returns false for every link. MyWebViewClient then hands non-http
     * links to outside apps instead of dropping them.
     */
    public boolean notHookUrl;
    /**
     * Chooses the server-link path in initData. It also lets non-http links fall through to the
     * default WebView handling in MyWebViewClient.
     */
    public boolean isActivities;
    public int defaultHeight = 288;

    /**
     * Sent with the type to getTbActivitiesLink in requestActivityLink.
     */
    public String activitiesId;
    public String title;

    /**
     * Intent extra keys read in initView. A missing shop type reads as 0 and a missing flag reads
     * as false.
     */
    public static final String EXTRA_H5_URL = "h5_url";
    public static final String EXTRA_H5_EXT_DATA = "h5_ext_data";
    public static final String EXTRA_H5_TITTLE = "h5_tittle";
    public static final String EXTRA_H5_SHOP_TYPE = "h5_shop_type";
    public static final String EXTRA_NOT_HOOK_URL = "not_hook_url";
    public static final String EXTRA_IS_ACTIVITIES = "is_activities";
    public static final String EXTRA_ACTIVITIES_ID = "activities_id";

    /**
     * Finds the first "_<digits>" directly followed by the encoded suffix, then strips the
     * underscore and the suffix from the whole match. For example, "x_12345%401%3Brecoveryid"
     * gives "12345". It returns "" when nothing matches, and interceptUrl treats that as "no id".
     */
    public final String extractRecoveryIdPercent(String input) {
        Pattern pattern = Pattern.compile("_(\\d+)" + RECOVERY_SUFFIX_PERCENT);
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            return matcher.group().replace(UNDERSCORE_SEPARATOR, "").replace(RECOVERY_SUFFIX_PERCENT, "");
        }
        return "";
    }

    public final String extractRecoveryIdAt(String input) {
        Pattern pattern = Pattern.compile("_(\\d+)" + RECOVERY_SUFFIX_AT);
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            return matcher.group().replace(UNDERSCORE_SEPARATOR, "").replace(RECOVERY_SUFFIX_AT, "");
        }
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_h5_alibc_link2;
    }

    @Override
    public void initData() {
        // With isActivities set, extData selects the link type. Type "1" goes through the filing
        // check first, and every other value goes straight to requestActivityLink. Values that are
        // not one of the listed cases are converted with StringUtils.toInt, with 0 as the fallback
        // argument.
        if (isActivities) {
            switch (extData) {
                case "9"://唯品会
                    requestActivityLink(9);
                    break;
                case "4"://拼多多
                    requestActivityLink(4);
                    break;
                case "3"://京东
                    requestActivityLink(3);
                    break;
                case "1"://淘宝联盟
                    // requestActivityLink(1) runs only from onPass. isIntercept returns false, and
                    // the loading hooks map onto this activity's progress dialog.
                    CheckBeiAnUtils.getInstance().checkBeiAn(mContext, 1, new CheckBeiAnUtils.BeiAnListener() {
                        @Override
                        public boolean isIntercept() {
                            return false;
                        }

                        @Override
                        public void onPass() {
                            requestActivityLink(1);
                        }

                        @Override
                        public void showLoading() {
                            showProgressDialog();
                        }

                        @Override
                        public void dismissLoading() {
                            dismissProgressDialog();
                        }
                    });
                    break;
                default:
                    requestActivityLink(StringUtils.toInt(extData, 0));
                    break;
            }

        } else {
            // The start URL gets the same check as later navigations. A product link passed in
            // directly opens natively and closes this activity instead of showing the page.
            if (interceptUrl(webView, url)) {
                finish();
            } else {
                webView.loadUrl(url);
                WQPluginUtil.run();
            }
        }
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        // url and extData go through safeString, while title and activitiesId are used as read.
        // The shop type defaults to 0, which lets interceptUrl choose the type itself.
        url = StringUtils.safeString(getIntent().getStringExtra(EXTRA_H5_URL));
        extData = StringUtils.safeString(getIntent().getStringExtra(EXTRA_H5_EXT_DATA));
        title = getIntent().getStringExtra(EXTRA_H5_TITTLE);
        shopType = getIntent().getIntExtra(EXTRA_H5_SHOP_TYPE, 0);
        notHookUrl = getIntent().getBooleanExtra(EXTRA_NOT_HOOK_URL, false);
        isActivities = getIntent().getBooleanExtra(EXTRA_IS_ACTIVITIES, false);
        activitiesId = getIntent().getStringExtra(EXTRA_ACTIVITIES_ID);

        //声明WebSettings子类
        WebSettings webSettings = webView.getSettings();
        // Storage, geolocation and JavaScript are enabled for the loaded pages. All three
        // file-access settings are turned off.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);

        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The app cache limit is 1024 * 1024 * 40 = 41,943,040 bytes, which is 40 MB.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 40);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDefaultTextEncodingName("utf-8"); //设置编码格式
        //启用支持javascript
        webSettings.setJavaScriptEnabled(true);
        //自定义 user-agent
        webSettings.setUserAgentString(abhsCommonConstants.getUserAgent());

        // The X5 extension can be null, so scrollbar hiding is applied only when it is present.
        IX5WebViewExtension ix5 = webView.getX5WebViewExtension();
        if (ix5 != null) {
            ix5.setHorizontalScrollBarEnabled(false);//水平不显示小方块
            ix5.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        }
        titleBar.setTitle(title);
        titleBar.setFinishActivity(this);
        // Back steps through WebView history before closing, close finishes at once, and refresh
        // reloads the current page.
        titleBar.setOnTitleButtonClickListener(new WebviewTitleBar.OnTitleButtonListener() {
            @Override
            public void onBackClick() {
                goBackOrFinish();
            }

            @Override
            public void onCloseClick() {
                finish();
            }

            @Override
            public void onRefreshClick() {
                webView.reload();
            }
        });

        // Both clients must be installed before initData loads anything, so that progress and URL
        // interception cover the first page.
        webView.setWebChromeClient(new MyChromeClient());//在WebView中拦截回调后调用
        webView.setWebViewClient(new MyWebViewClient());

        // Styles the header from the ext data before any page loads. When the data does not parse
        // into a title-state bean, the header is left as set above.
        applyH5TitleState(extData);
        WQPluginUtil.run();
    }

    /**
     * 解析 .../商品ID.html 形式的链接
     *
     * @param goodsUrl
     * @return
     */
    public final abhsSuningInfoBean parseSingleIdGoodsUrl(String goodsUrl) {
        if (goodsUrl.contains(".html")) {

            abhsSuningInfoBean suningUrlEntity = new abhsSuningInfoBean();

            String[] split = goodsUrl.split(".html");
            if (split.length > 0) {
                String url = split[0];
                String[] pathSegments = url.split("/");
                if (pathSegments.length > 1) {
                    String goodsId = pathSegments[pathSegments.length - 1];//倒数第一个
                    suningUrlEntity.setGoodsId(goodsId);
                    return suningUrlEntity;
                }
            }
        }
        return null;
    }

    /**
     * 解析 .../店铺ID/商品ID.html 形式的链接
     *
     * @param goodsUrl
     * @return
     */
    public final abhsSuningInfoBean parseShopGoodsUrl(String goodsUrl) {
        // Handles ".../<shopId>/<goodsId>.html" links by taking the last two path segments before
        // ".html". For example, ".../product/0000000000/12345.html" gives shop "0000000000" and
        // goods "12345". The length > 1 check keeps index length - 2 from going below zero.
        if (goodsUrl.contains(".html")) {

            abhsSuningInfoBean suningUrlEntity = new abhsSuningInfoBean();

            String[] split = goodsUrl.split(".html");
            if (split.length > 0) {
                String url = split[0];
                String[] pathSegments = url.split("/");
                if (pathSegments.length > 1) {
                    String goodsId = pathSegments[pathSegments.length - 1];//倒数第一个
                    String shopId = pathSegments[pathSegments.length - 2];//倒数第二个
                    suningUrlEntity.setGoodsId(goodsId);
                    suningUrlEntity.setShopId(shopId);
                    return suningUrlEntity;
                }
            }
        }
        return null;
    }

    /**
     * Splits on "-" and takes the text before the first dot of the first piece that contains
     * ".htm". For example, ".../product-100-200.html" splits into "...product", "100" and
     * "200.html", which gives "200". A URL with no "-", or with no piece containing ".htm",
     * returns "".
     */
    public final String parseVipUrlId(String url) {
        String id = "";
        String[] splitUrl = url.split("-");
        if (splitUrl.length > 1) {
            for (int index = 0; index < splitUrl.length; index++) {
                String po = splitUrl[index];
                if (po.contains(".htm")) {
                    String[] splitLast = po.split("\\.");
                    if (splitLast.length > 0) {
                        id = splitLast[0];
                        break;
                    }
                }
            }
        }
        return id;
    }


    /**
     * Returns true when it has taken over the link, either by opening a goods detail page or by
     * starting the async lookup, so the caller must not load it. The groups below are tried in
     * order and the first hit wins. A URL that matches a group's substring but yields no id falls
     * through to the next group.
     */
    public boolean interceptUrl(WebView view, String url) {
        new StringBuilder().append("newUrl==========").append(url);
        // Interception is switched off completely, so the WebView loads the link normally.
        if (notHookUrl) {
            return false;
        }
        //防止链接  taobao:// 这类，跳转。
        if (url.startsWith("http")) {
            // Only http and https links are checked. Any other scheme returns false here and is
            // left to MyWebViewClient.
            Uri uri = Uri.parse(url);
            // These are plain substring tests on the whole URL, including its query string.
            if (url.contains("taobao")
                    || url.contains("tmall")
                    || url.contains("tb")) {
                String goodsId = uri.getQueryParameter("id");
                // The type starts at 1 and becomes 2 for "tmall" links. A nonzero shopType from
                // the intent overrides both, so with shopType 0 a "tmall" link opens as type 2.
                int actType = 1;
                if (url.contains("tmall")) {
                    actType = 2;
                }
                if (shopType != 0) {
                    actType = shopType;
                }
                // The id is tried from the "id" query parameter, then the encoded recovery suffix,
                // then the plain "@" suffix. The first non-empty result opens the detail page.
                if (!TextUtils.isEmpty(goodsId)) {
                    abhsPageManager.openGoodsDetail(mContext, goodsId, actType);
                    return true;
                }
                goodsId = extractRecoveryIdPercent(url);
                if (!TextUtils.isEmpty(goodsId)) {
                    abhsPageManager.openGoodsDetail(mContext, goodsId, actType);
                    return true;
                }
                goodsId = extractRecoveryIdAt(url);
                if (!TextUtils.isEmpty(goodsId)) {
                    abhsPageManager.openGoodsDetail(mContext, goodsId, actType);
                    return true;
                }
            }
            // The "wareId" query parameter is used first. Otherwise the path segments are scanned
            // for one containing both "htm" and ".".
            if (url.contains("jd.")) {
                String goodsId = uri.getQueryParameter("wareId");
                int actType = 3;
                if (!TextUtils.isEmpty(goodsId)) {
                    abhsPageManager.openGoodsDetail(mContext, goodsId, actType);
                    return true;
                }
                {
                    String[] split = url.split("/");
                    for (int i = 0; i < split.length; i++) {
                        if (split[i].contains("htm") && split[i].contains(".")) {
                            goodsId = split[i];
                            // The contains(".") check above guarantees indexOf returns at least 0,
                            // so substring cannot throw. For example, the segment "123.html" gives
                            // "123".
                            goodsId = goodsId.substring(0, goodsId.indexOf("."));
                            // Segment names such as "download.html" or "index.html" are skipped
                            // rather than opened as goods. The scan then continues to the next
                            // segment.
                            if (TextUtils.isEmpty(goodsId) || goodsId.contains("download") || goodsId.contains("index")) {
                                continue;
                            }
                            abhsPageManager.openGoodsDetail(mContext, goodsId, actType);
                            return true;
                        }
                    }
                }
            }
            if (url.contains("jingxi")) {
                // Only the "sku" query parameter is used here, and it is opened with type 1003.
                String goodsId = uri.getQueryParameter("sku");
                int actType = 1003;
                if (!TextUtils.isEmpty(goodsId)) {
                    abhsPageManager.openGoodsDetail(mContext, goodsId, actType);
                    return true;
                }

            }

            //拼多多
            {
                // This check does not look at the host. Any http URL containing "goods.htm" with a
                // non-empty "goods_id" parameter opens as type 4.
                String goodsId = uri.getQueryParameter("goods_id");
                int actType = 4;
                if (url.contains("goods.htm")) {
                    if (!TextUtils.isEmpty(goodsId)) {
                        abhsPageManager.openGoodsDetail(mContext, goodsId, actType);
                        return true;
                    }
                }
            }

            if (url.contains("vip")) {//唯品会链接
                // Links containing "brand" are skipped. Other links use the id from parseVipUrlId
                // and open as type 9.
                if (!url.contains("brand")) {
                    String goodsId = parseVipUrlId(url);
                    int actType = 9;
                    if (!TextUtils.isEmpty(goodsId)) {
                        abhsPageManager.openGoodsDetail(mContext, goodsId, actType);
                        return true;
                    }
                }
            }

            if (url.contains("m.suning.com/product/")) {
                abhsSuningInfoBean intentObj = parseShopGoodsUrl(url);
                if (intentObj != null) {
                    // Opens with both the goods id and the shop id parsed from the path, as type
                    // 12.
                    abhsPageManager.openGoodsDetailWithShop(mContext, intentObj.getGoodsId(), intentObj.getShopId(), 12);
                    return true;
                }
            }
            if (url.contains("goods.kaola.com/product/")) {//考拉
                abhsSuningInfoBean intentObj = parseSingleIdGoodsUrl(url);
                if (intentObj != null) {
                    // This path carries only a goods id, so the shop id is passed as an empty
                    // string with type 11.
                    abhsPageManager.openGoodsDetailWithShop(mContext, intentObj.getGoodsId(), "", 11);
                    return true;
                }
            }
            if (url.contains("dataoke")) {
                String goodsId = uri.getQueryParameter("id");
                if (!TextUtils.isEmpty(goodsId)) {
                    // The id is only a lookup key, and the server returns the goods id that is
                    // opened as type 2. true is returned before the response arrives, so the
                    // WebView load is cancelled whatever the result. A failed request only shows
                    // the server message as a toast.
                    NetManager.getInstance().createService(abhsNetApi.class)
                            .getDataokeGoodsInfo(goodsId)
                            .enqueue(new NewSimpleHttpCallback<abhsDataokeGoodsInfoEntity>(mContext) {
                                @Override
                                public void success(abhsDataokeGoodsInfoEntity entity) {
                                    super.success(entity);
                                    abhsPageManager.openGoodsDetail(mContext, entity.getGoods_id(), 2);
                                }

                                @Override
                                public void error(int code, String msg) {
                                    super.error(code, msg);
                                    ToastUtils.show(mContext, msg);
                                }
                            });
                    return true;
                }
            }
        }
        // No group matched, so the caller may load the URL in the WebView.
        return false;
    }

    public class MyWebViewClient extends WebViewClient {

        /**
         * Handles links as strings. Returning true cancels the WebView load, and returning false
         * lets the WebView load the link itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String newUrl) {
            new StringBuilder().append("newUrl==========").append(newUrl);
            if (interceptUrl(view, newUrl)) {
                return true;
            }
            // Non-http links when interception is off, and the listed payment and chat schemes,
            // are handed to the system as a view intent. If no app accepts the intent,
            // startActivity throws. The exception is caught and the checks below run instead.
            if ((notHookUrl && !newUrl.startsWith("http")) || newUrl.contains("weixin://") || newUrl.contains("alipay://") || newUrl.contains("alipays://")) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(newUrl));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                    return true;
                } catch (Exception e) {

                }
            }
            // On non-activity pages, non-http links that are still unhandled are dropped so the
            // WebView never tries to show them. Activity pages pass them to the default handling.
            if (!newUrl.startsWith("http") && !isActivities) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, newUrl);
        }

        /**
         * Same steps as the string overload, applied to the request's URL. The two overloads must
         * stay in step so that both callback paths intercept alike.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest webResourceRequest) {
            String newUrl = webResourceRequest.getUrl().toString();
            new StringBuilder().append("newUrl==========").append(newUrl);
            if (interceptUrl(view, newUrl)) {
                return true;
            }
            if ((notHookUrl && !newUrl.startsWith("http")) || newUrl.contains("weixin://") || newUrl.contains("alipay://") || newUrl.contains("alipays://")) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(newUrl));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                    return true;
                } catch (Exception e) {

                }
            }
            if (!newUrl.startsWith("http") && !isActivities) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, webResourceRequest);
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            // Replaces the title from the intent or the ext data with the page's own title, but
            // only when the page has a non-empty one.
            if (!TextUtils.isEmpty(view.getTitle())) {
                titleBar.setTitle(view.getTitle());
            }
            // Two seconds (2 * 1000 ms) after the page finishes, the local script is fetched and
            // injected into the same WebView. The delay is posted on a Handler bound to the
            // calling thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    abhsH5LocalResourceManager.getInstance().loadLocalJs(new abhsH5LocalResourceManager.JsSuccessCallback() {
                        @Override
                        public void onSuccess(String js) {
                            evaluateJs(view, js);
                        }
                    });
                }
            }, 2 * 1000);

        }

        @Override
        public void onReceivedSslError(final WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

    }

    /**
     * Forwards load progress (0 to 100) to the top progress bar, skipping it when that bar is
     * null.
     */
    public class MyChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            if (mTopProgress != null) {
                mTopProgress.updateProgress(progress);
            }
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }

    }

    /**
     * Parses object.toString() into a title-state bean. A null argument, or data that does not
     * parse, leaves the header unchanged.
     */
    public final void applyH5TitleState(Object object) {
        if (object == null) {
            return;
        }
        abhsH5TittleStateBean h5TittleStateBean = abhsJsUtils.parseTittleStateBean(object.toString());
        if (h5TittleStateBean != null) {
            String native_headershow = h5TittleStateBean.getNative_headershow();
            String top_link_image = h5TittleStateBean.getTop_link_image();
            String str_link_color = h5TittleStateBean.getStr_link_color();
            String end_link_color = h5TittleStateBean.getEnd_link_color();
            String native_top_words_color = h5TittleStateBean.getNative_top_words_color();
            String topType = StringUtils.safeString(h5TittleStateBean.getTopstyle());
            String h5TitleName = StringUtils.safeString(h5TittleStateBean.getTitleName());
            int isHideCloseBt = h5TittleStateBean.getIsHideCloseBt();
            int isHideRefreshBt = h5TittleStateBean.getIsHideRefreshBt();
            int statusBarAppearance = h5TittleStateBean.getStatusBarAppearance();
            if (!TextUtils.isEmpty(h5TitleName)) {
                titleBar.setTitle(h5TitleName);
            }
            // The close and refresh buttons are shown when their hide flags are 0. Any other value
            // hides them.
            titleBar.setLeftBtState(true, isHideCloseBt == 0, isHideRefreshBt == 0);
            // "topimg" uses the image only when a link is set, "topcolor" uses a gradient from the
            // two link colours, and any other style keeps the current background.
            if ("topimg".equals(topType)) {
                if (!TextUtils.isEmpty(top_link_image)) {
                    titleBar.setBackgroundImg(top_link_image, native_top_words_color);
                }
            } else if ("topcolor".equals(topType)) {
                titleBar.setBackground(str_link_color, end_link_color, native_top_words_color);
            }
            // With native_headershow "1", the native title bar is shown and the status bar strip
            // is hidden. Any other value hides the title bar and lets the page draw under it.
            if ("1".equals(native_headershow)) {
                ll_webview_title_bar.setVisibility(View.VISIBLE);
                statusbar_bg.setVisibility(View.GONE);
            } else {
                ll_webview_title_bar.setVisibility(View.GONE);
                // The strip is sized to the status bar height and shown only when
                // statusBarAppearance is 0.
                if (statusBarAppearance == 0) {
                    ViewGroup.LayoutParams layoutParams = statusbar_bg.getLayoutParams();
                    layoutParams.height = ScreenUtils.getStatusBarHeight(mContext);
                    statusbar_bg.setVisibility(View.VISIBLE);
                } else {
                    statusbar_bg.setVisibility(View.GONE);
                }
                // Both gradient colours must be present, or the strip falls back to a plain white
                // gradient.
                if (!TextUtils.isEmpty(str_link_color) && !TextUtils.isEmpty(end_link_color)) {
                    statusbar_bg.setMainBackGroundColor(str_link_color, end_link_color);
                } else {
                    statusbar_bg.setMainBackGroundColor("#FFFFFF", "#FFFFFF");
                }
            }
        }
        WQPluginUtil.run();
    }

    /**
     * Always runs on the main thread, because WebView calls must happen there. evaluateJavascript
     * is used from API 19 (KitKat) up, and older versions pass the script to loadUrl.
     */
    public void evaluateJs(final WebView webView, final String js) {
        abhsThreadManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4及以上
                    webView.evaluateJavascript(js, null);
                } else {
                    webView.loadUrl(js);
                }
            }
        });
        WQPluginUtil.run();
    }

    /**
     * Hardware back uses the same history-first rule as the title bar back button.
     */
    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    public final void goBackOrFinish() {
        // An index above 0 means an earlier history entry exists. At index 0 there is nothing to
        // go back to, so the activity closes.
        if (webView.copyBackForwardList().getCurrentIndex() > 0) {
            webView.goBack();
        } else {
            finish();
        }
        WQPluginUtil.run();
    }

    /**
     * Opens the deeplink in its app when the link is non-empty and the named app is installed. The
     * activity then closes after 800 ms, giving the outside app time to start. Otherwise the web
     * fallback loads in this WebView and the activity stays open.
     */
    public final void openExternalLink(String deeplinkUrl, String defaultUrl, AppCheckUtils.PackNameValue packName) {
        // 检查应用是否已安装
        if (!TextUtils.isEmpty(deeplinkUrl) && AppCheckUtils.isPlatformInstalled(mContext, packName)) {
            // 创建 Intent 并设置动作
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl));
            // 设置 FLAG_ACTIVITY_NEW_TASK 标志
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 启动 Intent
            startActivity(intent);
            // 延迟执行 finish() 方法
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 800);
        } else {
            // 应用未安装或没有 deeplink，则加载默认的 URL
            webView.loadUrl(defaultUrl);
        }
        WQPluginUtil.run();
    }

    /**
     * Shows the progress dialog, then asks the server for a link for activitiesId and the given
     * type. A successful response replaces the url field with the server's link. An empty link, or
     * a failed request, shows a toast and closes the activity.
     */
    public final void requestActivityLink(int type) {
        showProgressDialog();
        NetManager.getInstance().createService(abhsNetApi.class)
                .getTbActivitiesLink(activitiesId, type)
                .enqueue(new NewSimpleHttpCallback<abhsTbActivitiesEntity>(mContext) {
                    @Override
                    public void success(abhsTbActivitiesEntity data) {
                        super.success(data);
                        dismissProgressDialog();
                        url = data.getUrl();
                        String deeplinkUrl = data.getDeeplinkUrl();

                        if (TextUtils.isEmpty(url)) {
                            ToastUtils.show(mContext, "链接不可用");
                            finish();
                            return;
                        }
                        // Types 1 and 3 hand the link to their managers and close after 1000 ms.
                        // Types 4 and 9 prefer the app deeplink and fall back to the web link.
                        switch (type) {
                            case 1:
                                // 处理淘宝联盟类型
                                abhsAlibcManager.getInstance(mContext).openUrl(url);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                                break;
                            case 3:
                                // 处理京东类型
                                CbPageManager.openUrl(mContext, url);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                                break;
                            case 4:
                                // 处理拼多多类型
                                openExternalLink(deeplinkUrl, url, AppCheckUtils.PackNameValue.PDD);
                                break;
                            case 9:
                                // 处理唯品会类型
                                openExternalLink(deeplinkUrl, url, AppCheckUtils.PackNameValue.Vipshop);
                                break;
                            default:
                                // 处理其他类型，默认逻辑
                                try {
                                    // Any other type tries the deeplink directly and closes after
                                    // 800 ms. Any exception, such as no app accepting the link,
                                    // loads the web link in this WebView instead.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 800);
                                } catch (Exception e) {
                                    webView.loadUrl(url);
                                }
                                break;
                        }
                    }

                    @Override
                    public void error(int type, String msg) {
                        super.error(type, msg);
                        dismissProgressDialog();
                        ToastUtils.show(mContext, "链接获取失败");
                        finish();
                    }
                });
        WQPluginUtil.run();
    }

    /**
     * Asks the server whether the URL has a matching entry and reports the result through the
     * listener. Failure is reported as "" and 0 rather than left unanswered, so the listener is
     * called once for each completed request.
     */
    public final void matchHookEntry(String url, OnMatchListener li) {
        NetManager.getInstance().createService(abhsNetApi.class)
                .matchHookUrl(url)
                .enqueue(new NewSimpleHttpCallback<abhsHookEntity>(mContext) {
                    @Override
                    public void success(abhsHookEntity data) {
                        super.success(data);

                        li.onMatched(data.getId(), data.getType());
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        li.onMatched("", 0);
                    }
                });
        WQPluginUtil.run();
    }

}
