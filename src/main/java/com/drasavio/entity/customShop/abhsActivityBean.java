/*
 * Holds a goods' sale activity read-only: every field is private with only a getter and no setter
 * or constructor sets them, so the values are filled from outside. Price and commission stay
 * strings, not numbers.
 */
package com.drasavio.entity.customShop;

import com.belrovio.entity.abhsSkuInfosBean;
import java.util.List;

/**
 * The sale activity a goods is in: its type (5 counts before it starts), price, commission and specs.
 */
public class abhsActivityBean {
    private String activity_id;
    private int type;
    private int start;
    private String score_predict;
    private String price;
    private String commission;
    /**
     * spec stays null when nothing filled it, since nothing here initializes it, so callers should
     * check before iterating.
     */
    private List<abhsSkuInfosBean> spec;
    private String activity_goods_id;

    public String getActivity_id() {
        return activity_id;
    }

    public int getType() {
        return type;
    }

    public int getStart() {
        return start;
    }

    public String getScore_predict() {
        return score_predict;
    }

    public String getPrice() {
        return price;
    }

    public String getCommission() {
        return commission;
    }

    public List<abhsSkuInfosBean> getSpec() {
        return spec;
    }

    public String getActivity_goods_id() {
        return activity_goods_id;
    }
}
