/*
 * Binds one after-sale record to a list row. It fills the goods picture, title, price, quantity
 * and order time from the record. The order number appears as a tap-to-copy line only when the
 * record has one. A tap anywhere on the row opens the after-sale detail for the record's id. The
 * layout passed to the base class in the constructor supplies the views that convert looks up on
 * each bind.
 */
package com.drasavio.ui.liveOrder.newRefund;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.image.ImageLoader;
import com.belrovio.util.ClipBoardUtil;
import com.belrovio.util.DateUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.drasavio.entity.abhsNewAfterSaleEntity;
import com.drasavio.manager.abhsPageManager;

import java.util.List;

/**
 * 售后记录 列表
 */
public class abhsNewAfterSaleListAdapter extends RecyclerViewBaseAdapter<abhsNewAfterSaleEntity.ListBean> {
    /**
     * The row layout given to the base class must contain every view id that convert looks up
     * below.
     */
    public abhsNewAfterSaleListAdapter(Context context, List<abhsNewAfterSaleEntity.ListBean> list) {
        super(context, R.layout.abhsitem_layout_new_after_sale, list);
    }


    @Override
    public void convert(ViewHolder holder, abhsNewAfterSaleEntity.ListBean item) {
        ImageView order_goods_pic = (ImageView) holder.getView(R.id.order_goods_pic);
        TextView order_goods_title = (TextView) holder.getView(R.id.order_goods_title);
        TextView order_goods_price = (TextView) holder.getView(R.id.order_goods_price);
        TextView order_goods_num = (TextView) holder.getView(R.id.order_goods_num);
        TextView order_goods_time = (TextView) holder.getView(R.id.order_goods_time);
        TextView order_goods_order_sn = (TextView) holder.getView(R.id.order_goods_order_sn);

        ImageLoader.loadRoundImage(mContext, order_goods_pic, item.getGoods_picture(), 2, R.drawable.ic_pic_default);

        // safeString keeps a null field from being shown as the text "null" in the row.
        order_goods_title.setText(StringUtils.safeString(item.getGoods_name()));
        order_goods_price.setText("￥" + StringUtils.safeString(item.getPrice()));
        order_goods_num.setText("x" + StringUtils.safeString(item.getNum()));
        order_goods_time.setText("下单时间：" + DateUtils.formatDateTime(item.getCreate_time()));
        // The order number is read once into a final local, so the click listener below copies the
        // value from this bind and not whatever the row shows later.
        final String orderSn = StringUtils.safeString(item.getOrder_no());
        // Both branches set visibility. Without this, a row view reused after showing a record
        // with no order number would stay hidden for a record that has one.
        if (TextUtils.isEmpty(orderSn)) {
            order_goods_order_sn.setVisibility(View.GONE);
        } else {
            order_goods_order_sn.setVisibility(View.VISIBLE);
            order_goods_order_sn.setText("订单编号：" + orderSn);
            order_goods_order_sn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipBoardUtil.copyText(mContext, orderSn);
                }
            });
        }


        // The listener is set again on each bind, so a reused row opens the detail for its current
        // record's id and never for a previous one.
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abhsPageManager.openAfterSaleDetail(mContext, item.getId());
            }
        });


    }

}
