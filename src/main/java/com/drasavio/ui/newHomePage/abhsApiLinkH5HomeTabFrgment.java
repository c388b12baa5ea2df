/*
 * Home-tab variant of the H5 link fragment. Its constructors forward to the parent unchanged.
 * initView lets the parent build the page first and then resizes the top spacer view_empty_top.
 * The spacer's height is the status bar height plus 84dp, or plus 114dp when the app config has
 * native top content.
 */
package com.drasavio.ui.newHomePage;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.belrovio.manager.AppConfigManager;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.statusBar.StatusBarUtil;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.ui.webview.abhsApiLinkH5Frgment;

public class abhsApiLinkH5HomeTabFrgment extends abhsApiLinkH5Frgment {
    public int WQPluginUtilMethod = 288;

    /** For the fragment manager, which re-creates the page with what it saved. */
    public abhsApiLinkH5HomeTabFrgment() {
    }

    /**
     * Each overload passes its arguments straight to the matching parent constructor, which
     * handles the URL, platform, name and margin flag.
     */
    public abhsApiLinkH5HomeTabFrgment(String module_data_url, boolean addStateMargin) {
        super(module_data_url, addStateMargin);
    }

    public abhsApiLinkH5HomeTabFrgment(String module_data_url, String module_platform) {
        super(module_data_url, module_platform);
    }

    public abhsApiLinkH5HomeTabFrgment(String module_data_url, String module_name, String module_platform) {
        super(module_data_url, module_name, module_platform);
    }

    public abhsApiLinkH5HomeTabFrgment(String module_data_url, String module_platform, boolean addStateMargin) {
        super(module_data_url, module_platform, addStateMargin);
    }

    @Override
    public void initView(View view) {
        // Called first, so the parent's view setup is finished before the spacer height is
        // changed.
        super.initView(view);

        // 顶部留白高度：配置了原生顶部内容时需要更大的偏移
        View mViewNeedOffset = view.findViewById(R.id.view_empty_top);
        // The spacer's parent must be a LinearLayout, or the cast fails. An empty or null
        // native_top_content takes the shorter 84dp offset. Any other value adds 30dp more for the
        // native header.
        if (TextUtils.isEmpty(AppConfigManager.getInstance().getAppConfig().getNative_top_content())) {
            ((LinearLayout.LayoutParams)mViewNeedOffset.getLayoutParams()).height = CommonUtils.dip2px(mContext, 84) + StatusBarUtil.getStatusBarHeight(mContext);
        } else {
            ((LinearLayout.LayoutParams)mViewNeedOffset.getLayoutParams()).height = CommonUtils.dip2px(mContext, 114) + StatusBarUtil.getStatusBarHeight(mContext);
        }
        WQPluginUtil.run();
    }
}
