/*
 * Abstract base for commodity list adapters. It maps a numeric layoutType to an item layout and
 * binds abhsCommodityInfoBean fields into whichever views that layout holds. layoutType is shared
 * state: setLayoutType stores it and rebinds all rows, getLayoutByType and getSpanSize2 read it to
 * pick a layout resource and a span count, and initData switches on it to fill price, brokerage
 * and upgrade views. When ElderManager.a() is true, both lookups ignore the stored type, and
 * getLayoutByType also rewrites layoutType to 2. Item decorations are replaced wholesale with a
 * single GoodsItemDecoration.
 */
package com.drasavio.ui.homePage.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.CommonConstant;
import com.belrovio.entity.abhsCommodityInfoBean;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.ElderManager;
import com.belrovio.manager.SPManager;
import com.belrovio.manager.TextCustomizedManager;
import com.belrovio.util.PicSizeUtils;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.belrovio.widget.itemdecoration.GoodsItemDecoration;
import com.drasavio.R;
import com.drasavio.abhsAppConstants;
import com.drasavio.manager.abhsPageManager;

import java.util.List;

/**
 * 类描述：首页栏目 商品分类公共适配器
 */
public abstract class abhsBaseCommodityAdapter extends RecyclerViewBaseAdapter<abhsCommodityInfoBean> {
    /**
     * Type 0, and any value other than 1 to 5, selects the default layout and the default branch
     * of initData.
     */
    public int layoutType = 0;

    /**
     * Empty hook that subclasses may override. Nothing in this class calls it.
     */
    public void onLayoutTypeChanged(int newType) {
    }

    public abhsBaseCommodityAdapter(Context context, int layoutId, List<abhsCommodityInfoBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Decorations are removed from the last index down to 0 so the remaining indices stay valid
     * during removal. For example, with 2 decorations, index 1 is removed first, then index 0. The
     * single new decoration is returned so the caller can keep a reference to it.
     */
    public GoodsItemDecoration resetItemDecoration(RecyclerView recyclerView, int dividerSpace) {
        int deCount = recyclerView.getItemDecorationCount();
        if (deCount > 0) {
            for (int i = deCount - 1; i >= 0; i--) {
                recyclerView.removeItemDecorationAt(i);
            }
        }

        GoodsItemDecoration decoration = new GoodsItemDecoration(recyclerView.getContext(), dividerSpace);
        recyclerView.addItemDecoration(decoration);
        return decoration;
    }

    /**
     * Types 2, 3 and 5 return 2, and every other type returns 1. For example, layoutType 3 gives 2
     * and layoutType 1 gives 1. When ElderManager.a() is true, the result is 2 regardless of
     * layoutType.
     */
    public int getSpanSize2() {
        if (ElderManager.a()) {
            return 2;
        }
        if (layoutType == 2 || layoutType == 5 || layoutType == 3) {
            return 2;
        } else {
            return 1;
        }
    }

    public int getLayoutType() {
        return layoutType;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so initData runs again with the new type.
     */
    public void setLayoutType(int type) {
        layoutType = type;
        notifyDataSetChanged();
    }

    /**
     * Besides returning the elder layout, this branch overwrites layoutType with 2. Later initData
     * calls then take case 2 and getLayoutType reports 2.
     */
    public int getLayoutByType() {
        if (ElderManager.a()) {
            layoutType = 2;
            return R.layout.item_goods_elder_linear;
        }

        switch (layoutType) {
            case 1:
                return R.layout.abhsitem_commodity_search_result_type_1;
            case 2:
                return R.layout.abhsitem_commodity_search_result_1;
            case 3:
                return R.layout.abhsitem_commodity_search_result_type_2;
            case 4:
                return R.layout.abhsitem_commodity_search_result_type_4;
            case 5:
                return R.layout.abhsitem_commodity_search_result_type_5;
            default:
                return R.layout.abhsitem_commodity_search_result_2;
        }
    }

    /**
     * Binds one row in a fixed order. The common fields come first, then the layoutType-specific
     * views, then the picture. Next, webType 9 and 11 overrides replace the earlier coupon and
     * sales visibility. Last, the click handler is installed. Because of this order, the webType
     * checks decide the final visibility of the coupon and sales views.
     */
    public void initData(ViewHolder holder, abhsCommodityInfoBean commodityInfoBean, int position) {
        final ImageView iv_commodity_photo = (ImageView) holder.getView(R.id.iv_commodity_photo);
        ImageView iv_logo_video = (ImageView) holder.getView(R.id.iv_logo_video);
        final TextView tv_commodity_name = (TextView) holder.getView(R.id.tv_commodity_name);
        //是否含视频介绍判断
        if (TextUtils.equals(commodityInfoBean.getIs_video(), "1")) {
            iv_logo_video.setVisibility(View.VISIBLE);
        } else {
            iv_logo_video.setVisibility(View.GONE);
        }

        if (commodityInfoBean.isShowSubTitle()) {
            // At positions 4 and 5 the title goes through String2SpannableStringUtil.i; at every
            // other position it goes through getTitleWithTag. The text is the subtitle when
            // isShowSubTitle is true, and the name otherwise.
            if (position == 4 || position == 5) {
                tv_commodity_name.setText(String2SpannableStringUtil.i(mContext, StringUtils.safeString(commodityInfoBean.getSubTitle()), commodityInfoBean.getWebType()));
            } else {
                tv_commodity_name.setText(String2SpannableStringUtil.getTitleWithTag(mContext, StringUtils.safeString(commodityInfoBean.getSubTitle()), commodityInfoBean.getWebType()));
            }
        } else {
            if (position == 4 || position == 5) {
                tv_commodity_name.setText(String2SpannableStringUtil.i(mContext, StringUtils.safeString(commodityInfoBean.getName()), commodityInfoBean.getWebType()));
            } else {
                tv_commodity_name.setText(String2SpannableStringUtil.getTitleWithTag(mContext, StringUtils.safeString(commodityInfoBean.getName()), commodityInfoBean.getWebType()));
            }
        }


        // Sets the real price without a currency sign. Cases 4 and 5 below overwrite it with a
        // "￥"-prefixed version.
        holder.setText(R.id.tv_commodity_real_price, StringUtils.safeString(commodityInfoBean.getRealPrice()));

        //判断是否是礼金券
        if (commodityInfoBean.getIs_lijin() == 1) holder.setText(R.id.view_commodity_coupon_str, "礼金券￥");
        else holder.setText(R.id.view_commodity_coupon_str, "券￥");
        // A coupon of 0, an empty coupon or an unparsable coupon hides the coupon row. A value
        // such as "10" shows it. The webType 9 and 11 blocks further down may override this.
        if (StringUtils.parseFloat(commodityInfoBean.getCoupon(), 0f) > 0f) {
            holder.setViewVisibility(R.id.ll_commodity_coupon_view, View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.ll_commodity_coupon_view, View.GONE);
        }
        holder.setText(R.id.view_commodity_coupon, StringUtils.safeString((commodityInfoBean.getCoupon())));
        // The original price is prefixed with "￥" here. Each branch that shows it also strikes it
        // through.
        String originalPriceStr = "￥" + StringUtils.safeString(commodityInfoBean.getOriginalPrice());//价格
        holder.setText(R.id.tv_commodity_sales, "已售" + StringUtils.formatNumber(commodityInfoBean.getSalesNum()));//已卖多少件
        // Read on every bind and used as the prefix for the brokerage text in every layout branch.
        String fanLiText = AppConfigManager.getInstance().getAppConfig().getFan_price_text();

        //店铺名称
        TextView tv_commodity_store_name = (TextView) holder.getView(R.id.tv_commodity_store_name);
        // The null check lets layouts without a store-name view bind without touching it.
        if (tv_commodity_store_name != null) {
            tv_commodity_store_name.setText(String2SpannableStringUtil.m(mContext, commodityInfoBean.getStoreName()));
        }
        // Only the branch matching the current layoutType fills its views, so a view that a branch
        // does not set keeps whatever the layout or a previous bind left in it.
        switch (layoutType) {
            case 1:
                if (abhsAppConstants.shouldShowFanPrice(commodityInfoBean.getUpgrade_money())) {
                    holder.setViewVisibility(R.id.tv_commodity_update, View.VISIBLE);
                    // The customised text from TextCustomizedManager.s() replaces "升级赚￥" only when
                    // customisation is on and that text is not empty.
                    if (TextCustomizedManager.isCustomized() && !TextUtils.isEmpty(TextCustomizedManager.s())) {
                        holder.setText(R.id.tv_commodity_update, TextCustomizedManager.s() + commodityInfoBean.getUpgrade_money());
                    } else {
                        holder.setText(R.id.tv_commodity_update, "升级赚￥" + commodityInfoBean.getUpgrade_money());
                    }
                } else {
                    holder.setViewVisibility(R.id.tv_commodity_update, View.GONE);
                }

                //判断vip会员价格显示/隐藏
                if (abhsAppConstants.shouldShowFanPrice(commodityInfoBean.getBrokerage())) {
                    // In case 1, the brokerage prefix comes from TextCustomizedManager.c() when
                    // customisation is on and c() is not empty. Otherwise it is the configured
                    // fan-price label followed by "￥".
                    holder.setViewVisibility(R.id.tv_commodity_brokerage, View.VISIBLE);
                    if (TextCustomizedManager.isCustomized() && !TextUtils.isEmpty(TextCustomizedManager.c())) {
                        holder.setText(R.id.tv_commodity_brokerage, TextCustomizedManager.c() + commodityInfoBean.getBrokerage());
                    } else {
                        holder.setText(R.id.tv_commodity_brokerage, fanLiText + "￥" + commodityInfoBean.getBrokerage());
                    }
                } else {
                    holder.setViewVisibility(R.id.tv_commodity_brokerage, View.GONE);
                }

                //原价
                TextView tv_original_price = (TextView) holder.getView(R.id.tv_commodity_original_price);
                tv_original_price.setText(originalPriceStr);
                tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case 2:
                //原价
                TextView tv_original_price1 = (TextView) holder.getView(R.id.tv_commodity_original_price);
                tv_original_price1.setText(originalPriceStr);
                tv_original_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                //判断vip会员价格显示/隐藏
                if (abhsAppConstants.shouldShowFanPrice(commodityInfoBean.getBrokerage())) {
                    holder.setViewVisibility(R.id.tv_commodity_brokerage, View.VISIBLE);
                    holder.setText(R.id.tv_commodity_brokerage, fanLiText + "￥" + commodityInfoBean.getBrokerage());
                } else {
                    holder.setViewVisibility(R.id.tv_commodity_brokerage, View.GONE);
                }
                break;
            // Case 3 also fills a subtitle from the item's introduce field and shows upgrade
            // earnings. It always uses the fixed "升级赚￥" label, without the customised text.
            case 3:
                //商品介绍
                holder.setText(R.id.tv_commodity_sub_title, StringUtils.safeString(commodityInfoBean.getIntroduce()));
                //升级赚显示/隐藏
                if (abhsAppConstants.shouldShowFanPrice(commodityInfoBean.getUpgrade_money())) {
                    holder.setViewVisibility(R.id.tv_commodity_update, View.VISIBLE);
                    holder.setText(R.id.tv_commodity_update, "升级赚￥" + commodityInfoBean.getUpgrade_money());
                } else {
                    holder.setViewVisibility(R.id.tv_commodity_update, View.GONE);
                }

                //原价
                TextView tv_original_price2 = (TextView) holder.getView(R.id.tv_commodity_original_price);
                tv_original_price2.setText(originalPriceStr);
                tv_original_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                //判断vip会员价格显示/隐藏
                if (abhsAppConstants.shouldShowFanPrice(commodityInfoBean.getBrokerage())) {
                    holder.setViewVisibility(R.id.tv_commodity_brokerage, View.VISIBLE);
                    holder.setText(R.id.tv_commodity_brokerage, fanLiText + "￥" + commodityInfoBean.getBrokerage());
                } else {
                    holder.setViewVisibility(R.id.tv_commodity_brokerage, View.GONE);
                }
                break;
            // Case 4 re-prefixes the real price and handles brokerage, but it never sets the
            // original price view.
            case 4:
                //券后价
                holder.setText(R.id.tv_commodity_real_price, "￥" + StringUtils.safeString(commodityInfoBean.getRealPrice()));
                //判断vip会员价格显示/隐藏
                if (abhsAppConstants.shouldShowFanPrice(commodityInfoBean.getBrokerage())) {
                    holder.setViewVisibility(R.id.tv_commodity_brokerage, View.VISIBLE);
                    holder.setText(R.id.tv_commodity_brokerage, fanLiText + "￥" + commodityInfoBean.getBrokerage());
                } else {
                    holder.setViewVisibility(R.id.tv_commodity_brokerage, View.GONE);
                }
                break;
            case 5:
                //两列特殊布局
                holder.setText(R.id.tv_commodity_real_price, "￥" + StringUtils.safeString(commodityInfoBean.getRealPrice()));

                //判断vip会员价格显示/隐藏
                if (abhsAppConstants.shouldShowFanPrice(commodityInfoBean.getBrokerage())) {
                    holder.setViewVisibility(R.id.tv_commodity_brokerage, View.VISIBLE);
                    holder.setText(R.id.tv_commodity_brokerage, fanLiText + "￥" + commodityInfoBean.getBrokerage());
                } else {
                    holder.setViewVisibility(R.id.tv_commodity_brokerage, View.GONE);
                }

                // In case 5 the original price is set via the holder and then struck through.
                // safeString is applied to a string that already starts with "￥".
                holder.setText(R.id.tv_commodity_original_price, StringUtils.safeString(originalPriceStr));
                TextView tv_original_price3 = (TextView) holder.getView(R.id.tv_commodity_original_price);
                tv_original_price3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            // The default branch, used for layoutType 0 and any unknown value, behaves like case 1
            // without the upgrade line.
            default:
                //原价
                TextView tv_original_price4 = (TextView) holder.getView(R.id.tv_commodity_original_price);
                tv_original_price4.setText(originalPriceStr);
                tv_original_price4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                //判断vip会员价格显示/隐藏
                if (abhsAppConstants.shouldShowFanPrice(commodityInfoBean.getBrokerage())) {
                    holder.setViewVisibility(R.id.tv_commodity_brokerage, View.VISIBLE);
                    if (TextCustomizedManager.isCustomized() && !TextUtils.isEmpty(TextCustomizedManager.c())) {
                        holder.setText(R.id.tv_commodity_brokerage, TextCustomizedManager.c() + commodityInfoBean.getBrokerage());
                    } else {
                        holder.setText(R.id.tv_commodity_brokerage, fanLiText + "￥" + commodityInfoBean.getBrokerage());
                    }
                } else {
                    holder.setViewVisibility(R.id.tv_commodity_brokerage, View.GONE);
                }
                break;
        }


        //图片链接
        String picUrlStr = StringUtils.safeString(commodityInfoBean.getPicUrl());

        //图片加载
        ImageLoader.loadImageWithDefault(mContext, iv_commodity_photo, PicSizeUtils.resizePicUrl(picUrlStr), R.drawable.ic_pic_default);
        // May be null, so later steps check it before changing its visibility in the webType 9
        // branch and in the final else branch.
        TextView tv_commodity_sales = (TextView) holder.getView(R.id.tv_commodity_sales);
        //webType 为 9 时仅显示折扣率
        if (commodityInfoBean.getWebType() == 9) {
            // With webType 9, a discount of "8.5" shows "8.5折" in the coupon field, while the "券￥"
            // label, the sales count and the black-price view are hidden. An empty discount hides
            // the whole coupon row.
            if (tv_commodity_sales != null) holder.setViewVisibility(R.id.tv_commodity_sales, View.GONE);
            holder.setViewVisibility(R.id.view_commodity_coupon_str, View.GONE);
            if (TextUtils.isEmpty(commodityInfoBean.getDiscount())) {
                holder.setViewVisibility(R.id.ll_commodity_coupon_view, View.GONE);
            } else {
                holder.setViewVisibility(R.id.ll_commodity_coupon_view, View.VISIBLE);
                holder.setText(R.id.view_commodity_coupon, commodityInfoBean.getDiscount() + "折");
            }
            holder.setViewVisibility(R.id.view_black_price, View.GONE);
        } else {
            holder.setViewVisibility(R.id.view_commodity_coupon_str, View.VISIBLE);
            //webType 为 11 时隐藏优惠券和已售数量，显示会员价
            if (commodityInfoBean.getWebType() == 11) {
                holder.setViewVisibility(R.id.ll_commodity_coupon_view, View.GONE);
                holder.setViewVisibility(R.id.tv_commodity_sales, View.GONE);
                // With webType 11, the coupon and sales views are hidden. The black-price view
                // appears only when member_price is not empty, showing it as "￥" plus the value.
                String memberPrice = commodityInfoBean.getMember_price();
                if (TextUtils.isEmpty(memberPrice)) {
                    holder.setViewVisibility(R.id.view_black_price, View.GONE);
                } else {
                    holder.setViewVisibility(R.id.view_black_price, View.VISIBLE);
                    holder.setText(R.id.tv_black_price, "￥" + memberPrice);
                }
            } else {
                // For any other webType, the black-price view is hidden and the sales count is
                // shown again on recycled rows that webType 9 or 11 had hidden.
                holder.setViewVisibility(R.id.view_black_price, View.GONE);
                if (tv_commodity_sales != null) holder.setViewVisibility(R.id.tv_commodity_sales, View.VISIBLE);
            }
        }
        // The listener captures this row's bean and is replaced on every bind, so a tap always
        // refers to the item currently bound.
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The assignment stores the "12USER_SERVICE" preference (default false) into
                // CommonConstant.v and then tests it. Only when it is true does abhsPageManager.H0
                // receive the commodity id and bean. Otherwise a toast says only browsing is
                // available.
                if (CommonConstant.v = SPManager.getInstance().getBoolean("12USER_SERVICE", false)) {
                    abhsPageManager.H0(mContext, commodityInfoBean.getCommodityId(), commodityInfoBean);

                } else {
                    ToastUtils.show(mContext, "未同意用户协议，仅有浏览功能");
                }
            }
        });
    }

    /**
     * Equivalent to resetItemDecoration with a divider space of 0.
     */
    public GoodsItemDecoration addDefaultItemDecoration(RecyclerView recyclerView) {
        return resetItemDecoration(recyclerView, 0);
    }
}
