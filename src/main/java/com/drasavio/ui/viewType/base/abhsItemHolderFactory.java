package com.drasavio.ui.viewType.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrovio.util.StringUtils;
import com.drasavio.R;
import com.drasavio.entity.abhsChoicenessCommodityListEntity;
import com.drasavio.ui.viewType.abhsItemHolderAds;

/**
 * The rows of a choiceness list by view type: 0 a wide row, 1 a half-width row, both showing the
 * item's title; TYPE_ADS an ad row.
 */
public class abhsItemHolderFactory {

    public static final int TYPE_ADS = 2;

    public static abhsItemHolder createHolder(Context context, ViewGroup parent, int viewType) {
        // Every view type inflates the same layout; the ad holder hides it and the others fill
        // tv_title.
        View view = LayoutInflater.from(context).inflate(R.layout.abhsitem_boutique, parent, false);
        if (viewType == TYPE_ADS) {
            return new abhsItemHolderAds(context, view);
        }
        // Any type but TYPE_ADS gets the title row, whose item must be a ChoicenessCommodity or
        // the cast throws ClassCastException.
        return new abhsItemHolder(context, view) {
            @Override
            public void bindData(Object item) {
                ((TextView) getView(R.id.tv_title)).setText(StringUtils.safeString(((abhsChoicenessCommodityListEntity.ChoicenessCommodity) item).getTitle()));
            }
        };
    }

    /** @return the row's span in a grid of 2 */
    public static int getSpanSize(int viewType) {
        // Type 1 takes one of the two columns; every other type, ads included, spans the whole
        // row.
        return viewType == 1 ? 1 : 2;
    }
}
