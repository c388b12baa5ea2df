/*
 * Builds the addresses of H5 pages by appending a path, xid query and optional fragment route to a
 * base host. The host and xid come asynchronously from getH5Host, and each result is handed to a
 * GetH5UrlListener. getShopShareUrl alone skips the lookup and answers synchronously. Some methods
 * return without calling the listener when the host is empty. The rest concatenate whatever host
 * arrives, so an empty host yields a relative path.
 */
package com.drasavio.util;

import android.content.Context;
import android.text.TextUtils;

import com.belrovio.util.BaseWebUrlHostUtils;

public class abhsWebUrlHostUtils extends BaseWebUrlHostUtils {

    public static void getPasswordPacketUrl(final Context context, final GetH5UrlListener getH5UrlListener) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetH5Host(String h5BaseHost, String xid) {
                // No separator is added, so the host must end with a slash; host H and xid 7 give
                // H + "passwordPacket/index.html?xid=7".
                String url = h5BaseHost + "passwordPacket/index.html?xid=" + xid;
                getH5UrlListener.onGetH5Url(url);
            }
        });
    }

    /**
     * 获取组件化h5 地址
     *
     * @param moduleName 模块名称
     */
    public static void getModuleUrl(final Context context, final String moduleName, final GetH5UrlListener getH5UrlListener) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetH5Host(String h5BaseHost, String xid) {
                // moduleName is inserted verbatim as a path segment, e.g. "shop" gives H +
                // "shop/index.html?xid=7".
                String url = h5BaseHost + moduleName + "/index.html?xid=" + xid;
                getH5UrlListener.onGetH5Url(url);
            }
        });
    }

    /**
     * 获取O2O wgt包地址
     */
    public static void getWgtPackageUrl(final Context context, final GetH5UrlListener getH5UrlListener) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetH5Host(String h5BaseHost, String xid) {
                // Only the host is used; xid is ignored and the path to the package file is fixed.
                getH5UrlListener.onGetH5Url(String.format(
                        "%sminiprogram/O2O/__UNI__O2OPLUS.wgt",
                        h5BaseHost
                ));
            }
        });
    }

    /**
     * 影视的地址
     *
     * */
    public static void getMovieUrl(final Context context, final GetH5UrlListener getH5UrlListener) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetH5Host(String h5BaseHost, String xid) {
                getH5UrlListener.onGetH5Url(h5BaseHost + "movie/index.html?xid=" + xid);
            }
        });
    }

    /**
     * 口碑的地址
     *
     * */
    public static void getKoubeiUrl(final Context context, final GetH5UrlListener getH5UrlListener) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetH5Host(String h5BaseHost, String xid) {
                getH5UrlListener.onGetH5Url(h5BaseHost + "koubei/index.html?xid=" + xid);
            }
        });
    }

    /**
     * 拼团地址
     *
     * */
    public static void getGroupActivitiesUrl(final Context context, final GetH5UrlListener getH5UrlListener) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetH5Host(String h5BaseHost, String xid) {
                // The page route sits in the fragment after the query, so it is read client-side
                // and not sent with the request.
                getH5UrlListener.onGetH5Url(h5BaseHost + "groupActivities/index.html?xid=" + xid+"#pages/groupActivities/teamInfo");
            }
        });
    }

    /**
     * 获取积分商城的地址
     *
     * */
    public static void getIntegralUrl(final Context context, final GetH5UrlListener getH5UrlListener) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetH5Host(String h5BaseHost, String xid) {
                // The from parameter's value is literally two single-quote characters, followed by
                // an empty fragment.
                getH5UrlListener.onGetH5Url(h5BaseHost + "integral/index.html?xid=" + xid+"&from=''"+"#");
            }
        });
    }

    /**
     * 兑换页的地址
     *
     * */
    public static void getExchangePageUrl(final Context context, final GetH5UrlListener getH5UrlListener) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetH5Host(String h5BaseHost, String xid) {
                // An empty or null host ends the flow here, so the caller's listener is never
                // called.
                if (TextUtils.isEmpty(h5BaseHost)) {
                    return;
                }
                getH5UrlListener.onGetH5Url(h5BaseHost + "exchange/index.html?xid=" + xid + "#");
            }
        });
    }

    /**
     * 开通支付的地址
     *
     * */
    public static void getOpenPayUrl(final Context context, final GetH5UrlListener getH5UrlListener) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetH5Host(String h5BaseHost, String xid) {
                if (TextUtils.isEmpty(h5BaseHost)) {
                    return;
                }
                // Same page as the exchange URLs, differing only in the fragment route /open-pay.
                getH5UrlListener.onGetH5Url(h5BaseHost + "exchange/index.html?xid=" + xid + "#/open-pay");
            }
        });
    }

    /**
     * 兑换的地址
     *
     * */
    public static void getExchangeUrl(final Context context, final GetH5UrlListener getH5UrlListener) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetH5Host(String h5BaseHost, String xid) {
                if (TextUtils.isEmpty(h5BaseHost)) {
                    return;
                }
                // Produces exactly the same string as getExchangePageUrl.
                getH5UrlListener.onGetH5Url(h5BaseHost + "exchange/index.html?xid=" + xid + "#");
            }
        });
    }

    /**
     * 我的小店
     * */
    public static void getMyShopUrl(final Context context, final String type, final String id, final GetH5UrlListener getH5UrlListener) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetH5Host(String h5BaseHost, String xid) {
                if (TextUtils.isEmpty(h5BaseHost)) {
                    return;
                }
                // id is appended raw after "?", so it must carry its own key. Example: type
                // "order" and id "id=5" give H +
                // "myshop/index.html?xid=X#/order?id=5&from=native". An empty id gives
                // "#/order?from=native".
                StringBuilder output = new StringBuilder(h5BaseHost);
                output.append("myshop").append("/index.html?xid=").append(xid);
                output.append("#/");
                output.append(type);
                if (!TextUtils.isEmpty(id)) {
                    output.append("?");
                    output.append(id);
                    output.append("&from=native");
                } else {
                    output.append("?from=native");
                }
                String url = output.toString();
                getH5UrlListener.onGetH5Url(url);
            }
        });
    }

    /**
     * 商学院详情
     * */
    public static void getBusinessCollegeDetailUrl(final Context context,final String id,final GetH5UrlListener getH5UrlListener) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetH5Host(String h5BaseHost, String xid) {
                // id goes into the query inside the fragment route, not the real query, which
                // holds only xid.
                String url = String.format(
                        "%sbusinessCollege/index.html?xid=%s#/detail?id=%s",
                        h5BaseHost,
                        xid,
                        id
                );
                getH5UrlListener.onGetH5Url(url);
            }
        });
    }

    /**
     * 云机器人
     * */
    public static void getCloudRobotUrl(final Context context, final GetH5UrlListener getH5UrlListener) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetH5Host(String h5BaseHost, String xid) {
                // The folder name is used exactly as "cloudRobot_New", including case and
                // underscore.
                getH5UrlListener.onGetH5Url(h5BaseHost + "cloudRobot_New/index.html?xid=" + xid + "#");
            }
        });
    }

    /**
     * 注销账号
     * */
    public static void getUnsubscribeUrl(final Context context, final GetH5UrlListener getH5UrlListener) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetH5Host(String h5BaseHost, String xid) {
                if (TextUtils.isEmpty(h5BaseHost)) {
                    return;
                }
                getH5UrlListener.onGetH5Url(h5BaseHost + "unsubscribe/index.html?xid=" + xid + "#");
            }
        });
    }


    /**
     * 线报
     * */
    public static void getXianbaoUrl(final Context context, final GetH5UrlListener getH5UrlListener) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetH5Host(String h5BaseHost, String xid) {
                getH5UrlListener.onGetH5Url(h5BaseHost + "xianbao/index.html?xid=" + xid + "#");
            }
        });
    }

    /**
     * 根据商铺id生成商铺分享地址
     * */
    public static void getShopShareUrl(Context context, String shareLinkUrl,String shopID, final GetH5UrlListener getH5UrlListener) {
        // No host lookup: shareLinkUrl must already hold a query string, since "&id=" is appended;
        // link L with shop 12 gives L + "&id=12#/pages/shop/share/sector".
        getH5UrlListener.onGetH5Url(shareLinkUrl + "&id=" + shopID + "#/pages/shop/share/sector");
    }

    /**
     * 根据id生成O2O详情分享
     * */
    public static void getO2oDetailUrl(final Context context, final String id, final GetH5UrlListener getH5UrlListener) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onGetH5Host(String h5BaseHost, String xid) {
                // Marks the page as opened from a scan via from=scan inside the fragment query.
                String url = String.format("%sO2O/index.html?xid=%s#/details?id=%s&from=scan", h5BaseHost, xid, id);
                getH5UrlListener.onGetH5Url(url);
            }
        });
    }
}
