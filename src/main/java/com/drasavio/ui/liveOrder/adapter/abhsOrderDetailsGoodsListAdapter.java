/*
 * Binds the goods rows of a shop order detail. One adapter-wide flag decides whether every row
 * shows the upgrade mark. Text values pass through safeString, and the price passes through the
 * shared price formatter.
 */
package com.drasavio.ui.liveOrder.adapter;

import android.content.Context;
import android.view.View;

import com.belrovio.image.ImageLoader;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.drasavio.entity.customShop.abhsCustomOrderDetailsEntity;

import java.util.List;

/**
 * The goods of a shop order: picture, name, spec, price and number; an upgrade gift marked so.
 */
public class abhsOrderDetailsGoodsListAdapter extends RecyclerViewBaseAdapter<abhsCustomOrderDetailsEntity.CustomGoodsBean> {

    /**
     * Applies to every row at once; it stays false until setUpgradeGoods is called.
     */
    private boolean upgradeGoods;

    public abhsOrderDetailsGoodsListAdapter(Context context, List<abhsCustomOrderDetailsEntity.CustomGoodsBean> list) {
        super(context, R.layout.abhsitem_order_detail_goods, list);
    }

    /** Whether the goods are an upgrade gift (marked, and not bought again). */
    public void setUpgradeGoods(boolean upgradeGoods) {
        this.upgradeGoods = upgradeGoods;
        // Rebinds every row because the flag changes each row's mark.
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, abhsCustomOrderDetailsEntity.CustomGoodsBean item) {
        // Shows ic_pic_default in place of the goods picture when it is not loaded.
        ImageLoader.loadImageWithDefault(mContext, holder.getView(R.id.order_goods_pic), item.getGoods_picture(), R.drawable.ic_pic_default);
        holder.setText(R.id.order_goods_title, StringUtils.safeString(item.getGoods_name()));
        holder.setText(R.id.order_goods_model, StringUtils.safeString(item.getSku_name()));
        holder.setText(R.id.order_goods_price, String2SpannableStringUtil.formatPrice(item.getUnit_price()));
        holder.setText(R.id.order_goods_num, "x" + item.getBuy_num());
        // Setting the mark on every bind keeps recycled rows in step with the flag.
        holder.setViewVisibility(R.id.order_goods_upgrade, upgradeGoods ? View.VISIBLE : View.GONE);
    }
}
