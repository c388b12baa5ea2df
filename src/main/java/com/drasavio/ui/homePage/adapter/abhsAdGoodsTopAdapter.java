/*
 * Binds advertised goods to rows of a fixed item layout for a BaseQuickAdapter list. For each
 * item, convert loads a rounded picture, builds a tagged title and fills the coupon, final,
 * original and sales texts. A fan-price line appears only when abhsAppConstants.shouldShowFanPrice
 * accepts the item's fan price. The label for that line comes from the app config on every bind.
 */
package com.drasavio.ui.homePage.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.util.BigDecimalMoneyUtils;
import com.belrovio.util.PicSizeUtils;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.drasavio.R;
import com.drasavio.abhsAppConstants;
import com.drasavio.entity.home.abhsAdListEntity;

import java.util.List;

public class abhsAdGoodsTopAdapter extends BaseQuickAdapter<abhsAdListEntity.ListBean, BaseViewHolder> {
    public abhsAdGoodsTopAdapter(@Nullable List<abhsAdListEntity.ListBean> data) {
        // All rows share one layout, so every view id used in convert must exist in
        // abhsitem_list_goods_detail_top.
        super(R.layout.abhsitem_list_goods_detail_top, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, abhsAdListEntity.ListBean item) {
        // The image URL is passed through PicSizeUtils.resizePicUrl before loading. The round
        // image uses radius 4, and ic_pic_default is the fallback.
        ImageLoader.loadRoundImage(mContext, (ImageView) helper.getView(R.id.iv_goods_pic),
                PicSizeUtils.resizePicUrl(item.getImage()), 4, R.drawable.ic_pic_default);

        helper.setText(R.id.tv_goods_title,
                String2SpannableStringUtil.getTitleWithTag(mContext,
                        StringUtils.safeString(item.getTitle()), item.getType()));
        // The coupon amount is formatted by BigDecimalMoneyUtils. The final and original prices
        // are shown as their raw strings.
        helper.setText(R.id.view_commodity_coupon, BigDecimalMoneyUtils.formatMoney(item.getCoupon_price()));
        helper.setText(R.id.tv_commodity_real_price, StringUtils.safeString(item.getFinal_price()));//折扣券后价

        // Recycled rows keep their last visibility, so both branches set it explicitly. For
        // example, a row that showed a fan price must hide the line again for an item without one.
        if (abhsAppConstants.shouldShowFanPrice(item.getFan_price())) {
            // The configured label is followed by "￥" and the unformatted fan price string.
            String moneyText = AppConfigManager.getInstance().getAppConfig().getFan_price_text() + "￥" + item.getFan_price();
            helper.getView(R.id.tv_commodity_brokerage).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_commodity_brokerage, moneyText);
        } else {
            helper.getView(R.id.tv_commodity_brokerage).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_commodity_original_price, "￥" + StringUtils.safeString(item.getOrigin_price()));//原价
        TextView tv_original_price = helper.getView(R.id.tv_commodity_original_price);
        // The original price is drawn struck through. The flag is applied on every bind, so each
        // reused view gets it.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_commodity_sales, "已售" + StringUtils.formatNumber(item.getSales_num()));
    }
}
