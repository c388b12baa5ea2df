/*
 * Renders one row per brand: a background, the brand name and logo, a nested three-column grid of
 * that brand's goods, and a "more" control. Each bind builds a fresh GridLayoutManager and a fresh
 * abhsBandGoodsMainListAdapter over the brand's item list. Taps on a grid cell are forwarded to
 * clickListener as the tapped ItemBean. Taps on tv_more reach the outer adapter's child-click
 * listener through addOnClickListener.
 */
package com.drasavio.ui.homePage.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.StringUtils;
import com.drasavio.R;
import com.drasavio.entity.home.abhsBandGoodsEntity;

import java.util.List;

public class abhsBandGoodsSubListAdapter extends BaseQuickAdapter<abhsBandGoodsEntity.ListBean, BaseViewHolder> {
    /**
     * Optional callback for taps on a good inside a brand's grid. It stays null until
     * setOnBankViewClickListener is called, and taps are then ignored.
     */
    public OnBankViewClickListener clickListener;

    public abhsBandGoodsSubListAdapter(@Nullable List<abhsBandGoodsEntity.ListBean> data) {
        super(R.layout.abhsitem_layout_band_goods, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, abhsBandGoodsEntity.ListBean item) {
        View content = helper.getView(R.id.fl_limit_content);
        // Only the row at adapter position 1 gets the rounded-top grey shape. Every other row gets
        // a flat background_gray colour.
        if (helper.getAdapterPosition() == 1) {
            content.setBackgroundResource(R.drawable.shape_round_grey_top_5);
        } else {
            content.setBackgroundColor(mContext.getResources().getColor(R.color.background_gray));
        }
        helper.setText(R.id.tv_title, StringUtils.safeString(item.getFq_brand_name()));
        ImageLoader.loadImage(mContext, (ImageView) helper.getView(R.id.iv_logo), StringUtils.safeString(item.getBrand_logo()));

        helper.setText(R.id.tv_title, StringUtils.safeString(item.getFq_brand_name()));

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and a new adapter are created on every bind, so a recycled row
        // never keeps the previous brand's goods.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<abhsBandGoodsEntity.ListBean.ItemBean> dateList = item.getItem();
        abhsBandGoodsMainListAdapter abhsBandGoodsMainListAdapter = new abhsBandGoodsMainListAdapter(dateList);
        recyclerView.setAdapter(abhsBandGoodsMainListAdapter);
        abhsBandGoodsMainListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the nested adapter's own data, so position indexes this
                // brand's item list.
                abhsBandGoodsEntity.ListBean.ItemBean bean = (abhsBandGoodsEntity.ListBean.ItemBean) adapter.getItem(position);
                // The null check lets the grid work before any listener has been set.
                if (clickListener != null) {
                    clickListener.onBankItemClick(bean);
                }
            }
        });

        // Registers tv_more as a child view, so the outer adapter's item-child click listener
        // receives its taps.
        helper.addOnClickListener(R.id.tv_more);
    }

    public void setOnBankViewClickListener(OnBankViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the ItemBean of the tapped good from any brand row.
     */
    public interface OnBankViewClickListener {
        void onBankItemClick(abhsBandGoodsEntity.ListBean.ItemBean model);
    }
}
