/*
 * Drives a multi-type RecyclerView in which each item's own view type picks both the holder built
 * by abhsItemHolderFactory and the number of grid columns it spans. Binding is handed to the
 * holder's bindData. Ad holders also receive the page-change listener stored on the adapter, and
 * taps on type 0 or 1 rows open the choiceness page.
 */
package com.drasavio.ui.homePage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.drasavio.entity.abhsChoicenessCommodityListEntity;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.viewType.abhsItemHolderAds;
import com.drasavio.ui.viewType.base.abhsItemHolder;
import com.drasavio.ui.viewType.base.abhsItemHolderFactory;

import java.util.List;

public class abhsChoicenessCommodityAdapter extends RecyclerViewBaseAdapter<abhsChoicenessCommodityListEntity.ChoicenessCommodity> {

    public abhsItemHolderAds.ViewPageChangeListener pageChangeListener;

    public abhsChoicenessCommodityAdapter(Context context, List<abhsChoicenessCommodityListEntity.ChoicenessCommodity> data) {
        super(context, R.layout.abhsitem_boutique, data);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the data item, so the factory's holder and the span size both
        // follow whatever getViewType returns for that position.
        return dataList.get(position).getViewType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return abhsItemHolderFactory.createHolder(mContext, viewGroup, viewType);
    }

    @Override
    public void convert(ViewHolder holder, abhsChoicenessCommodityListEntity.ChoicenessCommodity item) {
        ((abhsItemHolder)holder).bindData(item);
        if (holder instanceof abhsItemHolderAds) {
            ((abhsItemHolderAds)holder).setPageChangeListener(pageChangeListener);
        }
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(holder.getItemViewType() == 1 || holder.getItemViewType() == 0){
                    abhsPageManager.startChoicenessPage(mContext,null);
                }
            }
        });
    }

    /**
     * Must be called on the GridLayoutManager the list uses; without it each row takes a single
     * span regardless of its type.
     */
    public void applySpanSizeLookup(GridLayoutManager gridLayoutManager) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return abhsItemHolderFactory.getSpanSize(getItemViewType(position));
            }
        });
    }

    public void setPageChangeListener(abhsItemHolderAds.ViewPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }
}
