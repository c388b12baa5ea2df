/*
 * Binds one brand product row per item for a BaseQuickAdapter list. Each convert call resets every
 * view it touches (background, image, title, prices, rebate line and coupon badge), so a recycled
 * holder carries nothing over from its previous item. The rebate label prefix is read once from
 * the app config when the adapter is built and is reused for every row.
 */
package com.drasavio.ui.homePage.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.util.PicSizeUtils;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.DiscountCouponView;
import com.drasavio.R;
import com.drasavio.abhsAppConstants;
import com.drasavio.entity.home.abhsBrandDetailEntity;

import java.util.List;

public class abhsBrandInfoListAdapter extends BaseQuickAdapter<abhsBrandDetailEntity.ListBean.ItemsBean, BaseViewHolder> {

    /**
     * Read once at construction, so a config change made afterwards does not reach rows bound by
     * this adapter instance.
     */
    public String fanPriceText = AppConfigManager.getInstance().getAppConfig().getFan_price_text();

    public abhsBrandInfoListAdapter(@Nullable List<abhsBrandDetailEntity.ListBean.ItemsBean> data) {
        super(R.layout.abhsitem_brand_info, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, abhsBrandDetailEntity.ListBean.ItemsBean item) {
        View viewContainer = helper.getView(R.id.fl_limit_content);
        int adapterPosition = helper.getAdapterPosition();
        // Only adapter position 1 gets the rounded-top shape and every other position gets the
        // flat grey colour. Both branches set a background, so a recycled holder never keeps the
        // wrong one.
        if (adapterPosition == 1) {
            viewContainer.setBackgroundResource(R.drawable.shape_round_grey_top_5);
        } else {
            viewContainer.setBackgroundColor(mContext.getResources().getColor(R.color.background_gray));
        }

        ImageView ivGoodsImg = helper.getView(R.id.iv_goods_img);
        ImageLoader.loadRoundImage(mContext, ivGoodsImg, PicSizeUtils.resizePicUrl(item.getItempic()), 4, R.drawable.ic_pic_default);
        ImageView iv_logo_video = helper.getView(R.id.iv_logo_video);
        // Always hidden in this list, whatever the item.
        iv_logo_video.setVisibility(View.GONE);
        // The tag style depends on shop type: "B" selects tag type 2, and any other value,
        // including null, selects 1.
        helper.setText(R.id.tv_title, String2SpannableStringUtil.getTitleWithTag(mContext, StringUtils.safeString(item.getItemtitle()), TextUtils.equals(item.getShoptype(), "B") ? 2 : 1));
        helper.setText(R.id.tv_real_price, StringUtils.safeString(item.getItemendprice()));

        TextView tv_origin_price = helper.getView(R.id.tv_origin_price);
        tv_origin_price.setText("￥" + StringUtils.safeString(item.getItemprice()));
        tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        boolean hasFan = abhsAppConstants.shouldShowFanPrice(item.getFan_price());
        if (hasFan) {
            helper.getView(R.id.tv_commodity_brokerage).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_commodity_brokerage, fanPriceText + "￥" + item.getFan_price());

        } else {
            helper.getView(R.id.tv_commodity_brokerage).setVisibility(View.GONE);
        }
        DiscountCouponView discountCouponView2 = helper.getView(R.id.ll_commodity_coupon_view);
        // The colours and reInit are applied on every bind, before visibility is decided, so the
        // view is set up the same way whichever item it last showed.
        discountCouponView2.setCfg("#FFFF7B45", "#FFFF3734");
        discountCouponView2.reInit();
        // A missing or unparsable amount becomes 0 here, which hides the badge: "5" shows it,
        // while "0" or "abc" hides it.
        float couponPrice = StringUtils.parseFloat(item.getCouponmoney(), 0);
        if (couponPrice > 0) {//优惠券
            helper.getView(R.id.ll_commodity_coupon_view).setVisibility(View.VISIBLE);
            helper.setText(R.id.view_commodity_coupon, StringUtils.safeString(item.getCouponmoney()));
        } else {
            helper.getView(R.id.ll_commodity_coupon_view).setVisibility(View.GONE);
            helper.setText(R.id.view_commodity_coupon, StringUtils.safeString(item.getCouponmoney()));
        }

    }
}
