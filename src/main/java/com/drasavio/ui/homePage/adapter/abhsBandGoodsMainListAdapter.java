/*
 * Fills grid cells for the goods of one brand: picture, final price, an optional fan-price line
 * and an optional coupon badge. The fan-price label is read from the app config once, in the
 * constructor, and reused for every cell. abhsBandGoodsSubListAdapter builds one of these for each
 * brand row.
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
import com.belrovio.util.StringUtils;
import com.drasavio.R;
import com.drasavio.abhsAppConstants;
import com.drasavio.entity.home.abhsBandGoodsEntity;

import java.util.List;

public class abhsBandGoodsMainListAdapter extends BaseQuickAdapter<abhsBandGoodsEntity.ListBean.ItemBean, BaseViewHolder> {
    /**
     * Captured at construction, so a config change made later does not reach an adapter that
     * already exists.
     */
    public String fanPriceText;

    public abhsBandGoodsMainListAdapter(@Nullable List<abhsBandGoodsEntity.ListBean.ItemBean> data) {
        super(R.layout.abhsitem_band_goods_main, data);
        fanPriceText = AppConfigManager.getInstance().getAppConfig().getFan_price_text();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, abhsBandGoodsEntity.ListBean.ItemBean item) {
        // Loads the item picture as a rounded image with radius 4. ic_pic_default is the fallback.
        ImageLoader.loadRoundImage(mContext, (ImageView) helper.getView(R.id.iv_goods_pic), StringUtils.safeString(item.getItempic()), 4,
                R.drawable.ic_pic_default);
        helper.setText(R.id.tv_final_price, "¥" + StringUtils.safeString(item.getItemendprice()));

        // Both branches set visibility explicitly because cells are recycled.
        if (abhsAppConstants.shouldShowFanPrice(item.getFan_price())) {
            helper.getView(R.id.tv_commodity_brokerage).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_commodity_brokerage, fanPriceText + "￥" + item.getFan_price());
        } else {
            helper.getView(R.id.tv_commodity_brokerage).setVisibility(View.GONE);
        }

        // An unparsable or missing coupon amount becomes 0 and hides the badge. For example, "5"
        // shows "5元券", while "" or "0" hides it.
        double couponMoney = StringUtils.parseFloat(item.getCouponmoney(), 0f);
        if (couponMoney > 0f) {
            helper.getView(R.id.view_commodity_coupon).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.view_commodity_coupon).setVisibility(View.GONE);
        }
        // The badge text is written even when the badge is hidden.
        helper.setText(R.id.view_commodity_coupon, StringUtils.safeString(item.getCouponmoney()) + "元券");
    }
}
