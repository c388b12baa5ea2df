package com.drasavio.entity;

import com.belrovio.entity.abhsBaseModuleEntity;

import java.util.List;

/**
 * The Douyin coupon row of a custom page, with its goods.
 */
public class abhsCustomDouQuanEntity extends abhsBaseModuleEntity {
    /**
     * null until set or read from JSON; the setter keeps the given list itself and does not copy
     * it.
     */
    private List<abhsDouQuanBean.ListBean> list;

    public List<abhsDouQuanBean.ListBean> getList() {
        return list;
    }

    public void setList(List<abhsDouQuanBean.ListBean> list) {
        this.list = list;
    }
}
