package com.belrovio.manager;

import com.belrovio.entity.ReYunH5Entity;
import com.belrovio.util.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the ReYun analytics SDK's page-stay reports on web pages: a report is only logged.
 */
public class ReYunManager {

    private static final ReYunManager INSTANCE = new ReYunManager();

    /**
     * The web pages whose stay is reported: a part of the url → the page. Empty unless filled.
     */
    public final Map<String, ReYunH5Entity.ListBean> pages = new LinkedHashMap<>();

    public static ReYunManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the reported page whose url part the url contains, or null
     */
    public ReYunH5Entity.ListBean getPageInfo(String url) {
        if (url == null) {
            return null;
        }
        // Goes in the order the pages were added, and the first match wins. Add "goods/detail"
        // before "goods", or "goods" catches both.
        for (Map.Entry<String, ReYunH5Entity.ListBean> page : pages.entrySet()) {
            if (url.contains(page.getKey())) {
                return page.getValue();
            }
        }
        return null;
    }

    /**
     * @return now, in milliseconds, as the start of a stay
     */
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public void reportPageStay(String pageName, long startTime) {
        // A stay begun at 1000 ms and reported at 4500 ms logs "3500ms".
        LogUtils.d("ReYun page stay " + pageName + " " + (System.currentTimeMillis() - startTime) + "ms");
    }
}
