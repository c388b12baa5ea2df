/*
 * Fills a list of hot-sell items in which every row looks and behaves the same. Each row loads one
 * fixed image and, when tapped, opens the hot-sell page.
 */
package com.drasavio.ui.homePage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belrovio.image.ImageLoader;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.drasavio.entity.abhsHotSellListEntity;
import com.drasavio.manager.abhsPageManager;

import java.util.List;

public class abhsHotSellAdapter extends RecyclerViewBaseAdapter<abhsHotSellListEntity.HotSellInfo> {
    public abhsHotSellAdapter(Context context, List<abhsHotSellListEntity.HotSellInfo> list) {
        super(context, R.layout.abhsitem_hot_sell, list);
    }

    @Override
    public void convert(ViewHolder holder, abhsHotSellListEntity.HotSellInfo model) {
        // The model is not read, so every row loads the same remote image URL, with the default
        // picture as the fallback.
        ImageLoader.loadImageWithDefault(mContext, (ImageView) holder.getView(R.id.horizontal_commodity_photo), "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3300305952,1328708913&fm=27&gp=0.jpg", R.drawable.ic_pic_default);
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes null as the second argument, so the page that opens does not depend on
                // which row was tapped.
                abhsPageManager.openHotSellPage(mContext, null);
            }
        });
    }
}
