package com.drasavio.ui.liveOrder.newRefund;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrovio.image.ImageLoader;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.drasavio.entity.customShop.abhsOrderGoodsInfoEntity;
import com.drasavio.manager.abhsPageManager;

import java.util.List;

/**
 * The goods of a shop order on its new detail: picture, name, spec, price and number. A goods of
 * a paid order without an after-sale offers 申请售后 (退款 while it waits to ship), which opens the
 * choice of service for it; one with an after-sale shows its state. A row tap goes to the listener.
 */
public class abhsNewOrderListGoodsListAdapter extends RecyclerViewBaseAdapter<abhsOrderGoodsInfoEntity> {

    /** Told of a goods row's tap. */
    public interface OnCustomShopGoodsListener {
        void onGoodsClick(abhsOrderGoodsInfoEntity entity);
    }

    /** The goods' source for their pages: 3 live goods, 2 the shop's. */
    public final int goodsType;
    /**
     * Statuses 1 to 4 count as paid; 1 shows 退款 in place of 申请售后.
     */
    public final int orderStatus;
    public final String orderId;
    /**
     * Marks every row alike.
     */
    public final boolean upgradeGoods;
    private OnCustomShopGoodsListener listener;

    public abhsNewOrderListGoodsListAdapter(Context context, List<abhsOrderGoodsInfoEntity> list, int goodsType, int orderStatus,
                                            String orderId, boolean upgradeGoods) {
        super(context, R.layout.abhsitem_order_detail_goods, list);
        this.goodsType = goodsType;
        this.orderStatus = orderStatus;
        this.orderId = orderId;
        this.upgradeGoods = upgradeGoods;
    }

    public void setOnCustomShopGoodsListener(OnCustomShopGoodsListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, final abhsOrderGoodsInfoEntity item) {
        ImageLoader.loadImageWithDefault(mContext, holder.getView(R.id.order_goods_pic), item.getGoods_img(), R.drawable.ic_pic_default);
        holder.setText(R.id.order_goods_title, StringUtils.safeString(item.getGoods_name()));
        holder.setText(R.id.order_goods_model, StringUtils.safeString(item.getSku_name()));
        holder.setText(R.id.order_goods_price, String2SpannableStringUtil.formatPrice(item.getUnit_price()));
        holder.setText(R.id.order_goods_num, "x" + item.getBuy_num());
        holder.setViewVisibility(R.id.order_goods_upgrade, upgradeGoods ? View.VISIBLE : View.GONE);
        TextView refund = holder.getView(R.id.order_goods_refund);
        // Any status outside 1 to 4, e.g. 0 or -1, hides the after-sale text.
        boolean paid = orderStatus >= 1 && orderStatus <= 4;
        if (!paid) {
            refund.setVisibility(View.GONE);
        } else if (item.getRefund_status() == 0) {
            refund.setVisibility(View.VISIBLE);
            refund.setText(orderStatus == 1 ? "退款" : "申请售后");
            // Passes the order status along with the goods to the service choice.
            refund.setOnClickListener(v -> abhsPageManager.openNewOrderChooseService(mContext, item, orderStatus));
        } else {
            refund.setVisibility(View.VISIBLE);
            refund.setText(abhsNewRefundUtil.getRefundStatusText(item.getRefund_status()));
            // Cleared so a recycled row that offered 申请售后 does not keep its click.
            refund.setOnClickListener(null);
        }
        // The listener is read at tap time, so it may be set after the rows bind.
        holder.setOnItemClickListener(v -> {
            if (listener != null) {
                listener.onGoodsClick(item);
            }
        });
    }
}
