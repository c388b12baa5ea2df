/*
 * Shows the shop's goods in one RecyclerView, whose GridLayoutManager is shared with this adapter.
 * The single gridStyle flag decides two things: the view type, and so which row layout is
 * inflated, and how many columns each item spans. setGridStyle flips the flag and rebinds every
 * row. bindLayoutManager has to be called for list style to fill a whole row, because the span
 * lookup is installed there.
 */
package com.drasavio.ui.customShop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belrovio.entity.abhsMyShopItemEntity;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.drasavio.manager.abhsPageManager;

import java.util.List;

/**
 * The shop's goods, two to a row in grid style or one to a row as a list; a tap opens the goods.
 */
public class abhsCustomShopTypeGoodsAdapter extends RecyclerViewBaseAdapter<abhsMyShopItemEntity> {

    /**
     * True by default, so the goods first appear as a grid.
     */
    public boolean gridStyle = true;
    public GridLayoutManager layoutManager;

    public abhsCustomShopTypeGoodsAdapter(Context context, List<abhsMyShopItemEntity> list) {
        // The grid layout given to the base adapter is a default only. onCreateViewHolder below
        // picks the layout from the view type.
        super(context, R.layout.abhsitem_custom_shop_goods_grid, list);
    }

    /** In list style each goods spans both columns of the grid. */
    public void bindLayoutManager(GridLayoutManager manager) {
        layoutManager = manager;
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a span count of 2, grid style gives each item 1 span, so two items share a
                // row. List style gives each item 2 spans, so one item fills the row.
                return gridStyle ? 1 : layoutManager.getSpanCount();
            }
        });
    }

    public void setGridStyle(boolean grid) {
        gridStyle = grid;
        // Needed because every position's view type and span size change together. Without it,
        // existing holders would keep the old layout.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return gridStyle ? 0 : 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 inflates the grid layout and type 1 the list layout. Both layouts must
        // contain the ids that convert sets.
        int layout = viewType == 0 ? R.layout.abhsitem_custom_shop_goods_grid : R.layout.abhsitem_custom_shop_goods_list;
        return new ViewHolder(mContext, LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void convert(ViewHolder holder, final abhsMyShopItemEntity item) {
        holder.setText(R.id.tv_goods_name, item.getGoods_name());
        holder.setText(R.id.tv_goods_price, String2SpannableStringUtil.formatPrice(item.getRebate_price()));
        // The sales count is shown after a fixed label text.
        holder.setText(R.id.tv_goods_sales, "已售" + item.getSales());
        ImageLoader.loadImageWithDefault(mContext, holder.getView(R.id.iv_goods_pic), item.getImage(), R.drawable.ic_pic_default);
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abhsPageManager.openCustomShopGoodsDetailsPage(mContext, item);
            }
        });
    }
}
