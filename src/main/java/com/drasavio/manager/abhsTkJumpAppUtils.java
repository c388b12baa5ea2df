/*
 * Fetches a promotion's link from the server asynchronously and opens it from the success
 * callback. The callback first rejects an empty url. It then routes by the parsed shop type, and
 * only types other than 1 to 3 fall through to the deep-link attempt and the in-app web page. A
 * failed request ends in a toast instead.
 */
package com.drasavio.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.belrovio.manager.CbPageManager;
import com.belrovio.manager.abhsAlibcManager;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.drasavio.entity.comm.abhsTbActivitiesEntity;

/**
 * Opens a shop's promotion ("淘客活动"): asks the server for its link, then opens it in the shop's
 * app (Taobao 1/2, JD 3), else its deep link, else as a web page.
 */
public class abhsTkJumpAppUtils {

    /**
     * @param title the web page's title when the link opens as a page
     * @param extData unused
     */
    public static void openTkActivity(final Context context, String type, String actId, final String title, String extData) {
        // A type that toInt cannot parse becomes 0, which matches no case below and so takes the
        // deep-link or web-page path; "3", for example, gives 3 and the CbPageManager path.
        final int shopType = StringUtils.toInt(type, 0);
        NetManager.getInstance().createService(abhsNetApi.class).getTbActivitiesLink(actId, shopType)
                .enqueue(new NewSimpleHttpCallback<abhsTbActivitiesEntity>(context) {
                    @Override
                    public void success(abhsTbActivitiesEntity entity) {
                        super.success(entity);
                        String url = entity.getUrl();
                        String deeplinkUrl = entity.getDeeplinkUrl();
                        // Checked before the switch, so an empty url stops here even when a deep
                        // link came back.
                        if (TextUtils.isEmpty(url)) {
                            ToastUtils.show(context, "链接不可用");
                            return;
                        }
                        // Types 1 to 3 return right after handing over the url and never try the
                        // deep link; every other type breaks out to the code below.
                        switch (shopType) {
                            case 1:
                            case 2:
                                abhsAlibcManager.getInstance(context).openUrl(url);
                                return;
                            case 3:
                                CbPageManager.openUrl(context, url);
                                return;
                            default:
                                break;
                        }
                        if (!TextUtils.isEmpty(deeplinkUrl)) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl));
                                // The context may not be an Activity, and starting an activity
                                // from another kind of context needs the new-task flag.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                return;
                            } catch (Exception ignored) {
                                // no app for the deep link: open the page
                            }
                        }
                        // Reached when the deep link is empty or starting it threw, e.g. when no
                        // app handles the link.
                        abhsPageManager.openWebPage(context, url, title);
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        // Shown after the base callback's own error handling.
                        ToastUtils.show(context, "链接获取失败");
                    }
                });
    }
}
