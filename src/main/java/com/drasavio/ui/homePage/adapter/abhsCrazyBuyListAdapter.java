/*
 * Binds the crazy-buy ranking list. Each row's adapter position picks its rank badge, and
 * listType, fixed at construction, picks which sales figure fills the sales line. The rest of the
 * row is an image, a title with a type tag, a coupon badge, an optional rebate line, and the final
 * and struck-through original prices. buildSpannable colours the sales line as head, number and
 * tail.
 */
package com.drasavio.ui.homePage.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.util.ColorUtils;
import com.belrovio.util.PicSizeUtils;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.drasavio.R;
import com.drasavio.abhsAppConstants;
import com.drasavio.entity.home.abhsCrazyBuyEntity;
import com.drasavio.widget.abhsDiscountCouponView2;

import java.util.List;

public class abhsCrazyBuyListAdapter extends BaseQuickAdapter<abhsCrazyBuyEntity.ListBean, BaseViewHolder> {
    /**
     * 1 shows two-hour sales, 2 shows daily sales, and any other value shows the hot-push index.
     */
    public int listType;

    public abhsCrazyBuyListAdapter(@Nullable List<abhsCrazyBuyEntity.ListBean> data, int listType) {
        super(R.layout.abhsitem_list_crazy_buy, data);
        this.listType = listType;

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, abhsCrazyBuyEntity.ListBean item) {

        ImageView iv_rank_tag = helper.getView(R.id.iv_rank_tag);
        TextView tv_rank_tag = helper.getView(R.id.tv_rank_tag);
        // The rank is the adapter position itself, so a row at position 5 shows "5".
        int adapterPosition = helper.getAdapterPosition();
        iv_rank_tag.setVisibility(View.VISIBLE);
        switch (adapterPosition) {
            case 1:
                iv_rank_tag.setImageResource(R.drawable.abhsic_crazy_buy_top1);
                // INVISIBLE rather than GONE keeps the text's space, so rows with image badges
                // keep the same layout as numbered ones.
                tv_rank_tag.setVisibility(View.INVISIBLE);
                break;
            case 2:
                iv_rank_tag.setImageResource(R.drawable.abhsic_crazy_buy_top2);
                tv_rank_tag.setVisibility(View.INVISIBLE);
                break;
            case 3:
                iv_rank_tag.setImageResource(R.drawable.abhsic_crazy_buy_top3);
                tv_rank_tag.setVisibility(View.INVISIBLE);
                break;
            default:
                // Positions 4 to 100 show the generic badge with the position as text; position 0
                // also falls here and shows "0".
                if (adapterPosition <= 100) {
                    iv_rank_tag.setImageResource(R.drawable.abhsic_crazy_buy_topother);
                    tv_rank_tag.setVisibility(View.VISIBLE);
                    tv_rank_tag.setText(String.valueOf(adapterPosition));
                } else {
                    // Hidden here; the image is set visible again before the switch, so a
                    // recycled holder moved to rank 100 or below shows it again.
                    iv_rank_tag.setVisibility(View.INVISIBLE);
                    tv_rank_tag.setVisibility(View.INVISIBLE);
                }
                break;
        }

        String subTitle = item.getSub_title();
        ImageView imageView = helper.getView(R.id.iv_pic);
        ImageLoader.loadRoundImage(mContext, imageView, PicSizeUtils.resizePicUrl(item.getImage()), 4, R.drawable.ic_pic_default);
        // The sub-title is used when present, and the full title only when the sub-title is null
        // or empty; the item type is passed straight through as the tag type.
        helper.setText(R.id.tv_title, String2SpannableStringUtil.getTitleWithTag(mContext,
                StringUtils.safeString(TextUtils.isEmpty(subTitle) ? item.getTitle() : subTitle), item.getType()));
        float couponPrice = StringUtils.parseFloat(item.getCoupon_price(), 0);

        if (couponPrice > 0) {//优惠券
            // In BaseQuickAdapter's holder, setGone(id, true) makes the view visible and false
            // makes it GONE. A positive coupon therefore shows the badge, while a missing or
            // unparsable amount parses as 0 and hides it.
            helper.setGone(R.id.ll_commodity_coupon_view, true);
            helper.setText(R.id.view_commodity_coupon, StringUtils.safeString(item.getCoupon_price()));
        } else {
            helper.setGone(R.id.ll_commodity_coupon_view, false);
            helper.setText(R.id.view_commodity_coupon, StringUtils.safeString(item.getCoupon_price()));
        }

        abhsDiscountCouponView2 discountCouponView2 = helper.getView(R.id.ll_commodity_coupon_view);
        // The colours are reapplied and reInit called on every bind, so a recycled badge takes
        // this list's colours.
        discountCouponView2.setCfg("#FFFF6442", "#FFFF3149");
        discountCouponView2.reInit();

        boolean hasFan = abhsAppConstants.shouldShowFanPrice(item.getFan_price());
        if (hasFan) {
            helper.getView(R.id.tv_commission).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_commission,
                    AppConfigManager.getInstance().getAppConfig().getFan_price_text() + "￥" + item.getFan_price());

        } else {
            helper.getView(R.id.tv_commission).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_final_price, StringUtils.safeString(item.getFinal_price()));

        TextView tv_origin_price = helper.getView(R.id.tv_origin_price);
        tv_origin_price.setText("￥" + StringUtils.safeString(item.getOrigin_price()));
        tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        switch (listType) {
            case 1:
                // With listType 1, for example, the formatted two-hour sales number sits between
                // the head text and the unit.
                helper.setText(R.id.tv_sale_num, buildSpannable("近两小时疯抢",
                        StringUtils.formatNumber(item.getTwo_hours_sales()),
                        "件"));
                break;
            case 2:
                helper.setText(R.id.tv_sale_num, buildSpannable("全天疯抢",
                        StringUtils.formatNumber(item.getDaily_sales()),
                        "件"));

                break;
            default:
                helper.setText(R.id.tv_sale_num, buildSpannable("热推指数",
                        StringUtils.safeString(item.getHot_push()),
                       ""));
                break;
        }

    }

    /**
     * Appends head, num and end in turn, giving head and end one colour and num another. Each span
     * is measured back from the current length, so it covers exactly the text just appended. For
     * example, a 4-character head and num "35" give spans [0,4) and [4,6), and end's span then
     * starts at 6. Neither num nor end may be null, since their lengths are read.
     */
    public final SpannableStringBuilder buildSpannable(String head, String num, String end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(head);
        int headEnd = builder.length();
        builder.setSpan(new ForegroundColorSpan(ColorUtils.parseColor("#893b19")), 0, headEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(num);
        builder.setSpan(new ForegroundColorSpan(ColorUtils.parseColor("#ff5615")), builder.length() - num.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(end);
        builder.setSpan(new ForegroundColorSpan(ColorUtils.parseColor("#893b19")), builder.length() - end.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
