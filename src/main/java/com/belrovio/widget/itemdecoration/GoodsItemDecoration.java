package com.belrovio.widget.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.util.CommonUtils;

/**
 * Spacing of goods rows: space px all round in a single column; in two columns half of it at the
 * inner edge, so both columns stay the same width.
 */
public class GoodsItemDecoration extends RecyclerView.ItemDecoration {

    public int space;
    public boolean singleColumn;
    /** The rows above the goods, which get no spacing. */
    public int headCount;

    public GoodsItemDecoration(Context context, int space) {
        this.space = space > 0 ? space : CommonUtils.dip2px(context, 4);
    }

    public void setSingleColumn(boolean singleColumn) {
        this.singleColumn = singleColumn;
    }

    public void setHeadCount(int headCount) {
        this.headCount = headCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) < headCount) {
            outRect.setEmpty();
            return;
        }
        if (singleColumn) {
            outRect.set(space, space / 2, space, space / 2);
        } else {
            outRect.set(space / 2, space / 2, space / 2, space / 2);
        }
    }
}
