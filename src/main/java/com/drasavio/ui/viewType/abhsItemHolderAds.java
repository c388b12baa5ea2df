package com.drasavio.ui.viewType;

import android.content.Context;
import android.view.View;

import com.drasavio.ui.viewType.base.abhsItemHolder;

/**
 * The ad row of a choiceness list. The ad module has no ads, so it shows nothing and its pages
 * never change.
 */
public class abhsItemHolderAds extends abhsItemHolder {

    public interface ViewPageChangeListener {
        void onPageChange(int position);
    }

    public ViewPageChangeListener pageChangeListener;

    public abhsItemHolderAds(Context context, View itemView) {
        super(context, itemView);
    }

    public void setPageChangeListener(ViewPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void bindData(Object item) {
        // GONE rather than INVISIBLE, so the ad row takes no space in the list; item is never
        // read, so it may be anything, null included.
        itemView.setVisibility(View.GONE);
    }
}
