/*
 * Lists product detail images as either a collapsed or an expanded set. The adapter starts on the
 * collapsed list, and the show and toggle methods swap which list setDataList receives while
 * expanded tracks which one is current. Each image is stretched to screen width at a 2:1 aspect,
 * and its URL gets an http scheme when it lacks one.
 */
package com.drasavio.ui.homePage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.image.ImageLoader;
import com.belrovio.util.ScreenUtils;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;

import java.util.ArrayList;
import java.util.List;

public class abhsCommodityDetailsPicAdapter extends RecyclerViewBaseAdapter<String> {
    /**
     * 是否展开
     */
    public boolean expanded;
    /**
     * 展开的详情图
     */
    public List<String> expandedPics;

    /**
     * 折叠的详情图
     */
    public List<String> collapsedPics;

    public abhsCommodityDetailsPicAdapter(Context context, List<String> expandedData, List<String> collapsedData) {
        super(context, R.layout.abhsitem_commodity_details_pic, collapsedData);

        expandedPics = expandedData;

        // The collapsed list is copied, but expandedPics keeps the caller's list itself, so later
        // changes to that list appear when expanding.
        collapsedPics = new ArrayList<>();
        collapsedPics.addAll(collapsedData);
        expanded = false;
    }

    public void showExpanded() {
        setDataList(expandedPics);
        expanded = true;
    }

    public void showCollapsed() {
        setDataList(collapsedPics);
        expanded = false;
    }

    /**
     * Returns the state after the switch: true when the expanded images are now shown.
     */
    public boolean toggleExpanded() {
        if (expanded) {
            showCollapsed();
        } else {
            showExpanded();
        }

        return expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void convert(ViewHolder holder, String item) {
        ImageView imageView = holder.getView(R.id.commodity_details_pic_iv);
        // This cast needs the ImageView to be the item's root view, since only a direct child of
        // the RecyclerView carries RecyclerView.LayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) imageView.getLayoutParams();

        layoutParams.width = ScreenUtils.getScreenWidth(mContext);
        // The height is half the screen width, so on a 1080 px wide screen each image is 1080 ×
        // 540.
        layoutParams.height = layoutParams.width / 2;

        imageView.setLayoutParams(layoutParams);

        if (TextUtils.isEmpty(item)) {
            item = "";
        } else if (item.startsWith("http://") || item.startsWith("https://")) {

        } else if (item.startsWith("//")) {
            item = "http:" + item;
        } else {
            item = "http://" + item;
        }
        ImageLoader.loadImageWithDefault(mContext, imageView, item, R.drawable.ic_pic_default);
    }

}
