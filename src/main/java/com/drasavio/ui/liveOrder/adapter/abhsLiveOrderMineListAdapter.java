/*
 * Binds the user's orders: bindOrder fills the text fields, and the status decides which of six
 * buttons are visible. Each button forwards the order number, and the type where the listener asks
 * for it, to one OnOrderButtonListener, which does the actual work. bindOrder and statusText are
 * static so the fan and sale lists can reuse the same row binding.
 */
package com.drasavio.ui.liveOrder.adapter;

import android.content.Context;
import android.view.View;

import com.belrovio.util.StringUtils;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.drasavio.entity.customShop.abhsOrderGoodsInfoEntity;
import com.drasavio.entity.liveOrder.abhsAliOrderListEntity;
import com.drasavio.manager.abhsPageManager;

import java.util.List;

/**
 * The user's own orders: number, status, goods and amount, and the buttons of the status (unpaid:
 * 取消订单, 立即付款; to ship: 查看卡密, 申请平台介入; to receive: 确认收货; received or cancelled:
 * 删除订单). A row opens its order detail: a live order's (type 1) or a shop order's.
 */
public class abhsLiveOrderMineListAdapter extends RecyclerViewBaseAdapter<abhsAliOrderListEntity.AliOrderInfoBean> {

    /** The row buttons' jobs, with the order's number and type. */
    public interface OnOrderButtonListener {
        void onShowCdk(String orderSn);

        void onSureReceiving(String orderSn, int orderType);

        void onPay(String orderSn, int orderType);

        void onDelete(String orderSn, int orderType);

        void onCancel(String orderSn, int orderType);

        void onApplyThirdIn(String orderSn);
    }

    /**
     * While this is null, button taps do nothing, because button() sets a null click listener on
     * every button.
     */
    private OnOrderButtonListener listener;

    public abhsLiveOrderMineListAdapter(Context context, List<abhsAliOrderListEntity.AliOrderInfoBean> list) {
        super(context, R.layout.abhsitem_live_order_mine, list);
    }

    public void setOnOrderButtonListener(OnOrderButtonListener listener) {
        this.listener = listener;
    }

    /** The words of an order status. */
    public static String statusText(int status) {
        // Any code not listed here, such as 3 or 5, falls to 已完成.
        switch (status) {
            case -1:
                return "已取消";
            case 0:
                return "待付款";
            case 1:
                return "待发货";
            case 2:
                return "待收货";
            default:
                return "已完成";
        }
    }

    @Override
    public void convert(ViewHolder holder, final abhsAliOrderListEntity.AliOrderInfoBean item) {
        bindOrder(holder, item);
        // Copied into final locals so the click lambdas capture this row's values.
        final String sn = item.order_sn;
        final int type = item.order_type;
        // Every bind sets all six buttons, so a recycled row never keeps another order's buttons.
        // For example, status 1 shows only the card-key button and the platform-intervention
        // button.
        button(holder, R.id.order_bt_cancel, item.status == 0, v -> listener.onCancel(sn, type));
        button(holder, R.id.order_bt_pay, item.status == 0, v -> listener.onPay(sn, type));
        button(holder, R.id.order_bt_cdk, item.status == 1, v -> listener.onShowCdk(sn));
        button(holder, R.id.order_bt_third_in, item.status == 1, v -> listener.onApplyThirdIn(sn));
        button(holder, R.id.order_bt_receive, item.status == 2, v -> listener.onSureReceiving(sn, type));
        // Only statuses 3 and -1 offer delete; other codes, such as 4, show no button even though
        // the status text reads 已完成.
        button(holder, R.id.order_bt_delete, item.status == 3 || item.status == -1, v -> listener.onDelete(sn, type));
        holder.setOnItemClickListener(v -> {
            // Type 1 opens the live order detail; every other type opens the shop order detail.
            if (type == 1) {
                abhsPageManager.openLiveOrderDetail(mContext, sn);
            } else {
                abhsPageManager.openCustomOrderDetail(mContext, sn);
            }
        });
    }

    /** Number, status, goods and amount of an order row. */
    static void bindOrder(ViewHolder holder, abhsAliOrderListEntity.AliOrderInfoBean item) {
        // Package-private so the fan and sale adapters can reuse it on the same layout ids.
        holder.setText(R.id.order_sn, "订单号：" + StringUtils.safeString(item.order_sn));
        holder.setText(R.id.order_status, statusText(item.status));
        StringBuilder goods = new StringBuilder();
        if (item.goods_list != null) {
            for (abhsOrderGoodsInfoEntity g : item.goods_list) {
                // Goods are joined by newlines, for example "A x1\nB x2"; a null goods list leaves
                // the goods text empty.
                goods.append(goods.length() > 0 ? "\n" : "").append(StringUtils.safeString(g.getGoods_name())).append(" x").append(g.getBuy_num());
            }
        }
        holder.setText(R.id.order_goods_title, goods);
        holder.setText(R.id.order_goods_price, "实付：￥" + StringUtils.safeString(item.order_amount));
    }

    private void button(ViewHolder holder, int id, boolean shown, View.OnClickListener click) {
        View button = holder.getView(id);
        // GONE removes a hidden button from the layout so the visible ones close the gap.
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        // The listener is checked at bind time, so setOnOrderButtonListener must run before the
        // rows are bound.
        button.setOnClickListener(listener == null ? null : click);
    }
}
