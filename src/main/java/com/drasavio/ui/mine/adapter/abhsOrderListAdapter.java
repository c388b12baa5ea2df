/*
 * Binds the user's own orders into rows of the shared order layout, one row per OrderInfo. The
 * money shown depends on moneyShow, which can be changed later with a full redraw. The select
 * control depends on selectable. Taps on the order number, the comparison area and the select
 * control are only registered here; they arrive at the adapter's item-child click listener.
 */
package com.drasavio.ui.mine.adapter;

import android.widget.ImageView;

import com.belrovio.image.ImageLoader;
import com.belrovio.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavio.R;
import com.drasavio.entity.order.abhsOrderListEntity;

import java.util.List;

/**
 * The user's own orders: goods, status, order number (tap: copy), amount and commission (hidden
 * as *** while the money is hidden), 比价 and 筛选 (while the list is not filtered by a title).
 */
public class abhsOrderListAdapter extends BaseQuickAdapter<abhsOrderListEntity.OrderInfo, BaseViewHolder> {

    /**
     * Read on every bind, so a change reaches rows only through the redraw in setMoneyShow.
     */
    private boolean moneyShow;
    /**
     * Starts true, so the select control shows until setSelectable(false) is called.
     */
    private boolean selectable = true;

    public abhsOrderListAdapter(List<abhsOrderListEntity.OrderInfo> data, boolean moneyShow) {
        super(R.layout.abhsitem_order_list, data);
        this.moneyShow = moneyShow;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, because each row's amounts were fixed at its
     * last bind.
     */
    public void setMoneyShow(boolean moneyShow) {
        this.moneyShow = moneyShow;
        notifyDataSetChanged();
    }

    /**
     * Also rebinds every row, since the select control's visibility is set only inside convert.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, abhsOrderListEntity.OrderInfo item) {
        // The picture view is taken from the holder and cast, and abhsic_order_menu_default is
        // passed as the fallback image.
        ImageLoader.loadImageWithDefault(mContext, (ImageView) helper.getView(R.id.iv_pic), item.getPic(), R.drawable.abhsic_order_menu_default);
        // With moneyShow false, the price reads "付款 ¥***" and the commission "预估收益 ¥***" whatever
        // the item holds. The nickname line is always gone for the user's own orders. With
        // BaseViewHolder.setGone, true means visible and false means gone.
        helper.setText(R.id.tv_title, StringUtils.safeString(item.getTitle()))
                .setText(R.id.tv_status, StringUtils.safeString(item.getStatus_name()))
                .setText(R.id.tv_order_sn, "订单号：" + StringUtils.safeString(item.getOrder_sn()))
                .setText(R.id.tv_create_time, StringUtils.safeString(item.getCreate_time()))
                .setText(R.id.tv_pay_price, "付款 ¥" + (moneyShow ? StringUtils.safeString(item.getPay_price()) : "***"))
                .setText(R.id.tv_commission, "预估收益 ¥" + (moneyShow ? StringUtils.safeString(item.getCommission()) : "***"))
                .setGone(R.id.tv_nickname, false)
                .setGone(R.id.tv_select, selectable);
        // Each bind registers only these three child ids; the click itself is delivered through
        // the adapter.
        helper.addOnClickListener(R.id.ll_order_sn).addOnClickListener(R.id.ll_bijia).addOnClickListener(R.id.tv_select);
    }
}
