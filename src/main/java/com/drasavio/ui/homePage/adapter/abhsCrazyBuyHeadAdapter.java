/*
 * Binds the header strip of the crazy-buy page, where each ad entry shows its rounded image, its
 * title and a coupon amount formatted by BigDecimalMoneyUtils. It also shows the final price with
 * a ￥ prefix and, when shouldShowFanPrice allows, a rebate line. Unlike the list adapters, this
 * one never hides the coupon badge.
 */
package com.drasavio.ui.homePage.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.util.BigDecimalMoneyUtils;
import com.belrovio.util.PicSizeUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.DiscountCouponView;
import com.drasavio.R;
import com.drasavio.abhsAppConstants;
import com.drasavio.entity.home.abhsAdListEntity;

import java.util.List;

public class abhsCrazyBuyHeadAdapter extends BaseQuickAdapter<abhsAdListEntity.ListBean, BaseViewHolder> {

    public abhsCrazyBuyHeadAdapter(@Nullable List<abhsAdListEntity.ListBean> data) {
        super(R.layout.abhsitem_head_crazy_buy, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, abhsAdListEntity.ListBean item) {
        DiscountCouponView discountCouponView2 = helper.getView(R.id.ll_commodity_coupon_view);
        // Both colours are the same value here, and reInit runs after setCfg on every bind, so a
        // recycled view takes this adapter's colours.
        discountCouponView2.setCfg("#FFF15252", "#FFF15252");
        discountCouponView2.reInit();

        ImageView imageView = helper.getView(R.id.iv_goods_pic);
        ImageLoader.loadRoundImage(mContext, imageView, PicSizeUtils.resizePicUrl(item.getImage()), 4, R.drawable.ic_pic_default);
        helper.setText(R.id.tv_goods_title, StringUtils.safeString(item.getTitle()));
        helper.setText(R.id.view_commodity_coupon, BigDecimalMoneyUtils.formatMoney(item.getCoupon_price()));

        helper.setText(R.id.tv_final_price, "￥"+StringUtils.safeString(item.getFinal_price()));
        boolean hasFan = abhsAppConstants.shouldShowFanPrice(item.getFan_price());
        if (hasFan) {
            helper.getView(R.id.tv_commission).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_commission,
                    AppConfigManager.getInstance().getAppConfig().getFan_price_text()+ "￥"+item.getFan_price());

        } else {
            // Hidden explicitly so that a recycled row whose previous item had a rebate does not
            // keep showing it.
            helper.getView(R.id.tv_commission).setVisibility(View.GONE);
        }
    }
}
