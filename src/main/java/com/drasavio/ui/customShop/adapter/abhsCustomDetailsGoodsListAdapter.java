/*
 * Binds one row per goods in the given list, using the row layout passed to the base adapter. The
 * base adapter calls convert for each position, which shows the goods' name, its rebate price
 * formatted as a price, and its picture. It also sets a tap handler that passes the whole item to
 * abhsPageManager.
 */
package com.drasavio.ui.customShop.adapter;

import android.content.Context;
import android.view.View;

import com.belrovio.entity.abhsMyShopItemEntity;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.drasavio.manager.abhsPageManager;

import java.util.List;

/**
 * The store's goods shown in a goods detail; a tap opens that goods.
 */
public class abhsCustomDetailsGoodsListAdapter extends RecyclerViewBaseAdapter<abhsMyShopItemEntity> {

    public abhsCustomDetailsGoodsListAdapter(Context context, List<abhsMyShopItemEntity> list) {
        super(context, R.layout.abhsitem_custom_details_goods, list);
    }

    @Override
    public void convert(ViewHolder holder, final abhsMyShopItemEntity item) {
        holder.setText(R.id.tv_goods_name, item.getGoods_name());
        holder.setText(R.id.tv_goods_price, String2SpannableStringUtil.formatPrice(item.getRebate_price()));
        ImageLoader.loadImageWithDefault(mContext, holder.getView(R.id.iv_goods_pic), item.getImage(), R.drawable.ic_pic_default);
        // The listener is replaced on every bind, so a recycled holder always opens the item now
        // bound to it, not the item it showed before.
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abhsPageManager.openCustomShopGoodsDetailsPage(mContext, item);
            }
        });
    }
}
