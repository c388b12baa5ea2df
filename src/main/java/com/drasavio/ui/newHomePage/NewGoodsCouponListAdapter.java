/*
 * Binds the goods detail's overlay coupons, writing each coupon's title into one chip of
 * item_new_goods_coupon.
 */
package com.drasavio.ui.newHomePage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavio.R;
import com.drasavio.entity.NewGoodsDetailEntity;

import java.util.List;

/**
 * The goods detail's coupon chips; a tap opens the coupon's link.
 */
public class NewGoodsCouponListAdapter extends BaseQuickAdapter<NewGoodsDetailEntity.OverlayCouponBean, BaseViewHolder> {

    public NewGoodsCouponListAdapter(List<NewGoodsDetailEntity.OverlayCouponBean> data) {
        super(R.layout.item_new_goods_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGoodsDetailEntity.OverlayCouponBean item) {
        // The title is written as given, without StringUtils.safeString.
        helper.setText(R.id.tv_coupon, item.getTitle());
    }
}
