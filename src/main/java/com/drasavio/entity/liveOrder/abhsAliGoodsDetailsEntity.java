/*
 * Holds one parsed goods detail answer, read-only: there are no setters, and each getter returns
 * its field unchanged.
 */
package com.drasavio.entity.liveOrder;

import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.abhsSkuInfosBean;
import com.drasavio.entity.customShop.abhsActivityBean;
import java.util.List;

/**
 * A goods' detail: prices, images, specs, its store, stock and shelf state (status and shelf 1: on sale).
 */
public class abhsAliGoodsDetailsEntity extends BaseEntity {
    /**
     * Null when the answer carries no activity; nothing here checks for that.
     */
    private abhsActivityBean activity;
    private String shop_chat_url;
    private String score_predict;
    private String content;
    private String subject;
    /**
     * Prices, commission, earn, points and stock figures stay as the server's strings, so any
     * arithmetic must parse them first and cope with a missing or non-numeric value.
     */
    private String salePrice;
    private String referencePrice;
    private String soldOut;
    private String introduction;
    private String unit;
    private String goods_rebate;
    private String commission;
    private String earn;
    private String goods_img;
    private String amountOnSale;
    private String score;
    private String score_money;
    private String shop_logo;
    private String shop_name;
    private String shop_id;
    /**
     * Each getter returns the list itself rather than a copy, so a caller that edits it edits this
     * entity. None is checked for null.
     */
    private List<String> offerTags;
    private List<String> images;
    private List<String> descriptionArray;
    /**
     * The goods' specs, each an abhsSkuInfosBean. A caller picks one of these before a spec is
     * sent with an order.
     */
    private List<abhsSkuInfosBean> skuInfos;
    /**
     * status and shelf are separate ints, and the class comment's on-sale rule needs both of them
     * at 1, so testing only one can give a different answer.
     */
    private int status;
    private int shelf;
    /**
     * boutique_is_show and allow_buy stay as the server's int flags; this class maps neither to a
     * boolean.
     */
    private int boutique_is_show;
    private int allow_buy;

    public abhsActivityBean getActivity() {
        return activity;
    }

    public String getShop_chat_url() {
        return shop_chat_url;
    }

    public String getScore_predict() {
        return score_predict;
    }

    public String getContent() {
        return content;
    }

    public String getSubject() {
        return subject;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public String getSoldOut() {
        return soldOut;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getUnit() {
        return unit;
    }

    public String getGoods_rebate() {
        return goods_rebate;
    }

    public String getCommission() {
        return commission;
    }

    public String getEarn() {
        return earn;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getAmountOnSale() {
        return amountOnSale;
    }

    public String getScore() {
        return score;
    }

    public String getScore_money() {
        return score_money;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_id() {
        return shop_id;
    }

    public List<String> getOfferTags() {
        return offerTags;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getDescriptionArray() {
        return descriptionArray;
    }

    public List<abhsSkuInfosBean> getSkuInfos() {
        return skuInfos;
    }

    public int getStatus() {
        return status;
    }

    public int getShelf() {
        return shelf;
    }

    public int getBoutique_is_show() {
        return boutique_is_show;
    }

    public int getAllow_buy() {
        return allow_buy;
    }
}
