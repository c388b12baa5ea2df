/*
 * One flat bean that every web-page bridge call is parsed into, so a single class serves all
 * methods. A field the calling method does not send keeps its default: null for strings, lists and
 * beans, 0 for numbers. It has only getters, so values arrive through parsing and are not changed
 * through this class. The nested params bean does the same for native pages, with one flat set of
 * fields covering every page.
 */
package com.drasavio.entity.comm;

import com.belrovio.entity.abhsPayInfoBean;

import java.util.List;

/**
 * What a web page passes to a bridge method, one JSON object whose fields depend on the method:
 * app download (url, appName, icon, packageName), buy links (type, url, deepUrl, packageName),
 * native pages (page, params), navigation (lat, lon, address), share (title, desc, contentUrl,
 * images, thumb, isShow, scene, mini program), pay (payType, aliOrderStr, orderStr) and so on.
 */
public class abhsH5CommBean {
    private String url;
    private String appName;
    private String icon;
    private String packageName;
    private String deepUrl;
    /**
     * An int, so an absent type reads as 0 and cannot be told apart from an explicit 0.
     */
    private int type;
    private String page;
    /**
     * Null unless the page sends params, so check it before reading any page parameter.
     */
    private H5ParamsBean params;
    /**
     * Doubles, so a missing lat or lon reads as 0.0, which is a real coordinate rather than a sign
     * that the value is absent.
     */
    private double lat;
    private double lon;
    private String address;
    private String actId;
    /**
     * The amount is kept as a string, so no floating-point rounding touches it.
     */
    private String payPwdContent;
    private String payPwdMoney;
    /**
     * Index into images of the picture to show first. It defaults to 0, and nothing here checks it
     * against the size of the list.
     */
    private int imageCurrentIndex;
    private List<String> images;
    private List<String> picUrls;
    /**
     * These three fields describe a shared mini program. miniProgramType is text, not a number.
     */
    private String miniId;
    private String miniPath;
    private String miniProgramType;
    private String title;
    private String desc;
    private String contentUrl;
    private String thumb;
    /**
     * Both ints, so an absent value reads as 0, just like an explicit 0.
     */
    private int isShow;
    private int scene;
    private String score;
    private String unitText;
    /**
     * payType chooses the way to pay. aliOrderStr stays plain text, while orderStr, despite its
     * name, is parsed into a structured pay-info bean.
     */
    private int payType;
    private String aliOrderStr;
    private abhsPayInfoBean orderStr;
    private String wechat_chat_url;
    private String wechat_chat_id;

    public String getUrl() {
        return url;
    }

    public String getAppName() {
        return appName;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDeepUrl() {
        return deepUrl;
    }

    public int getType() {
        return type;
    }

    public String getPage() {
        return page;
    }

    public H5ParamsBean getParams() {
        return params;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getAddress() {
        return address;
    }

    public String getActId() {
        return actId;
    }

    public String getPayPwdContent() {
        return payPwdContent;
    }

    public String getPayPwdMoney() {
        return payPwdMoney;
    }

    public int getImageCurrentIndex() {
        return imageCurrentIndex;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public String getMiniId() {
        return miniId;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getThumb() {
        return thumb;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getScene() {
        return scene;
    }

    public String getScore() {
        return score;
    }

    public String getUnitText() {
        return unitText;
    }

    public int getPayType() {
        return payType;
    }

    public String getAliOrderStr() {
        return aliOrderStr;
    }

    public abhsPayInfoBean getOrderStr() {
        return orderStr;
    }

    public String getWechat_chat_url() {
        return wechat_chat_url;
    }

    public String getWechat_chat_id() {
        return wechat_chat_id;
    }

    /**
     * The parameters of a native page opened by openPage.
     */
    public static class H5ParamsBean {
        /**
         * Each page reads only the keys it needs and ignores the rest, and strings that are not
         * sent stay null.
         */
        private String from;
        private String searchKey;
        private String searchType;
        private String origin_id;
        private String type;
        private String welfare_id;
        private String intro;
        private String shop_id;
        private String search_id;
        private String quan_id;
        private String plateId;
        private String plateTitle;
        private String shop_goods_type_title;
        private String shop_goods_type_id;
        private String shop_goods_id;
        /**
         * These four are ints, so a page that omits them gets 0, the same as sending 0.
         */
        private int upgrade_goods;
        private int promotion_type;
        private int promotion_level;
        private int upgrade_goods_type;
        private String shop_store_id;
        /**
         * withdrawType is a number but withdrawMoney is text, which keeps the amount free of
         * floating-point rounding.
         */
        private int withdrawType;
        private String withdrawMoney;
        /**
         * Together with the next two fields, this describes a further web page: its address, its
         * title and its extra data, all kept as raw text.
         */
        private String newH5Url;
        private String newH5Title;
        private String newH5Ext_data;

        public String getFrom() {
            return from;
        }

        public String getSearchKey() {
            return searchKey;
        }

        public String getSearchType() {
            return searchType;
        }

        public String getOrigin_id() {
            return origin_id;
        }

        public String getType() {
            return type;
        }

        public String getWelfare_id() {
            return welfare_id;
        }

        public String getIntro() {
            return intro;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getSearch_id() {
            return search_id;
        }

        public String getQuan_id() {
            return quan_id;
        }

        public String getPlateId() {
            return plateId;
        }

        public String getPlateTitle() {
            return plateTitle;
        }

        public String getShop_goods_type_title() {
            return shop_goods_type_title;
        }

        public String getShop_goods_type_id() {
            return shop_goods_type_id;
        }

        public String getShop_goods_id() {
            return shop_goods_id;
        }

        public int getUpgrade_goods() {
            return upgrade_goods;
        }

        public int getPromotion_type() {
            return promotion_type;
        }

        public int getPromotion_level() {
            return promotion_level;
        }

        public int getUpgrade_goods_type() {
            return upgrade_goods_type;
        }

        public String getShop_store_id() {
            return shop_store_id;
        }

        public int getWithdrawType() {
            return withdrawType;
        }

        public String getWithdrawMoney() {
            return withdrawMoney;
        }

        public String getNewH5Url() {
            return newH5Url;
        }

        public String getNewH5Title() {
            return newH5Title;
        }

        public String getNewH5Ext_data() {
            return newH5Ext_data;
        }
    }
}
