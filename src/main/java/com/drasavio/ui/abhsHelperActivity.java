/*
 * Shows help content in a web view under a title taken from the TITLE extra. With the REQUEST
 * extra absent or 0, the HTML string in the CONTENT extra is rendered directly. With
 * REQUEST_REMOTE, the HTML comes from the agent helper request, and any other value leaves the
 * page empty. Text is enlarged through the web settings before anything loads, and page start and
 * end go to the statistics manager.
 */
package com.drasavio.ui;

import android.graphics.Color;

import butterknife.BindView;

import com.belrovio.BaseActivity;
import com.belrovio.manager.abhsStatisticsManager;
import com.belrovio.util.StringUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.entity.zongdai.abhsAgentHelperEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.ui.webview.widget.abhsCommWebView;
import com.tencent.smtt.sdk.WebSettings;

public class abhsHelperActivity extends BaseActivity {

    public static final String PAGE_NAME = "HelperActivity";
    @BindView(R.id.mytitlebar)
    public TitleBar mytitlebar;
    @BindView(R.id.webview)
    public abhsCommWebView webview;

    /**
     * REQUEST value that makes initView fetch the content remotely instead of reading
     * EXTRA_CONTENT.
     */
    public final static int REQUEST_REMOTE = 1;
    public final static String EXTRA_REQUEST = "REQUEST";
    public final static String EXTRA_TITLE = "TITLE";
    public final static String EXTRA_CONTENT = "CONTENT";

    /**
     * Read once in initView; it defaults to 0 when the extra is missing, which selects the local
     * content path.
     */
    public int requestType;


    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_helper;
    }

    @Override
    public void initData() {
        initExtra();
    }

    public final void initExtra() {
    }

    @Override
    public void initView() {
        requestType = getIntent().getIntExtra(EXTRA_REQUEST, 0);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String content = getIntent().getStringExtra(EXTRA_CONTENT);

        WebSettings settings = webview.getSettings();
        settings.setSupportZoom(true);
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        // Text zoom is a percentage, so 250 shows text at two and a half times its normal size.
        settings.setTextZoom(250);

        mytitlebar.setFinishActivity(this);
        mytitlebar.setTitle(StringUtils.safeString(title));
        webview.setBackgroundColor(Color.parseColor("#ffffff"));
        if (requestType == 0) {
            // Renders the CONTENT extra, passed through safeString first, as a UTF-8 HTML document
            // with no base URL.
            webview.loadDataWithBaseURL(null, StringUtils.safeString(content), "text/html", "UTF-8", null);
        } else {
            getHttpData();
        }
    }

    public final void getHttpData() {

        // Only REQUEST_REMOTE loads anything; other non-zero values leave the web view blank.
        switch (requestType) {
            case REQUEST_REMOTE:
                loadRemoteData();
                break;
            default:
                break;
        }
    }

    public final void loadRemoteData() {
        NetManager.getInstance().createService(abhsNetApi.class).getAgentHelper("")
                .enqueue(new NewSimpleHttpCallback<abhsAgentHelperEntity>(mContext) {
                    @Override
                    public void success(abhsAgentHelperEntity entity) {
                        super.success(entity);
                        // The rule message from the response is rendered as HTML in the same way
                        // as local content.
                        webview.loadDataWithBaseURL(null, StringUtils.safeString(entity.getPartner_settle_rule_msg()), "text/html", "UTF-8", null);
                    }

                    @Override
                    public void error(int code, String msg) {
                        // On error only the base callback runs, so the web view stays empty.
                        super.error(code, msg);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        abhsStatisticsManager.onPageEnd(mContext, PAGE_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        abhsStatisticsManager.onPageStart(mContext, PAGE_NAME);
    }


}
