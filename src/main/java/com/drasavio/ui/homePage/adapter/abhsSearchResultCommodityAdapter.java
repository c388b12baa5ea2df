package com.drasavio.ui.homePage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.entity.abhsCommodityInfoBean;
import com.belrovio.util.CommonUtils;
import com.belrovio.widget.ViewHolder;
import com.belrovio.widget.itemdecoration.GoodsItemDecoration;
import com.drasavio.R;

import java.util.List;

/**
 * The goods search results, as a list (one goods a row) or a grid (two a row); a tap opens the
 * goods' detail. The home's goods feeds share its ad row type.
 */
public class abhsSearchResultCommodityAdapter extends abhsBaseCommodityAdapter {

    /** The view type of an ad row in a goods list. */
    public static final int VIEW_TYPE_AD = 1001;
    /** Layout types: 2 the list row, 0 the grid cell. */
    private static final int LIST = 2, GRID = 0;

    /** Where the list shows (18: the search results). */
    public int type;
    /** Whether the PDD results are filtered to billion-subsidy goods. */
    public boolean pddBillionSelect;

    public abhsSearchResultCommodityAdapter(Context context, List<abhsCommodityInfoBean> datas) {
        super(context, R.layout.abhsitem_commodity_search_result_1, datas);
        // A new adapter starts as a list.
        layoutType = LIST;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPddBillionSelect(boolean pddBillionSelect) {
        this.pddBillionSelect = pddBillionSelect;
    }

    /** An ad row and a list row take the whole width, a grid cell half (a skeleton row as its style). */
    public void setGridLayoutManager(GridLayoutManager manager) {
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span sizes assume a grid of two spans. Positions past the data (e.g. a
                // loading row) skip getItemViewType, which would read dataList out of range.
                return position < dataList.size() && getItemViewType(position) == VIEW_TYPE_AD ? 2 : getSpanSize2();
            }
        });
    }

    public GoodsItemDecoration createItemDecoration(RecyclerView recyclerView) {
        // 4dp of spacing, turned into pixels for this screen's density.
        return resetItemDecoration(recyclerView, CommonUtils.dip2px(mContext, 4));
    }

    public void setGridStyle(boolean grid) {
        layoutType = grid ? GRID : LIST;
        // layoutId has to follow layoutType before the refresh, since onCreateViewHolder inflates
        // from layoutId.
        layoutId = getLayoutByType();
        notifyDataSetChanged();
    }

    /** Ads hold nothing to release here: no ad loads (see the ad module's stand-in). */
    public void destroy() {
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-ad row takes the current layoutType as its view type, so switching style also
        // changes the type and RecyclerView never reuses a holder inflated for the other layout.
        return dataList.get(position).getViewType() == VIEW_TYPE_AD ? VIEW_TYPE_AD : layoutType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == VIEW_TYPE_AD ? R.layout.abhsitem_tencent_ad_container : layoutId;
        return new ViewHolder(mContext, LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void convert(ViewHolder holder, abhsCommodityInfoBean item) {
        if (item.getViewType() != VIEW_TYPE_AD) {
            // Ad rows are left as inflated; only goods rows are filled.
            initData(holder, item, holder.getAdapterPosition());
        }
    }
}
