/*
 * Binds the route icons that sit beside the home's search box. Every row gets the left and right
 * padding given at construction, with zero vertical padding, and each icon is labelled with the
 * route's name for accessibility.
 */
package com.drasavio.ui.newHomePage;

import android.widget.ImageView;

import com.belrovio.entity.common.abhsRouteInfoBean;
import com.belrovio.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavio.R;

import java.util.List;

/**
 * The route icons beside the home's search box, each padded on the side facing the box.
 */
public class TopSearchImgListAdapter extends BaseQuickAdapter<abhsRouteInfoBean, BaseViewHolder> {

    /**
     * Public and read on each bind, so a new value applies to rows bound after the change.
     */
    public int paddingLeft;
    public int paddingRight;

    /**
     * Paddings are in pixels, as View.setPadding takes them; no dp conversion happens here.
     */
    public TopSearchImgListAdapter(List<abhsRouteInfoBean> data, int paddingLeft, int paddingRight) {
        super(R.layout.abhsitem_top_search_img, data);
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    @Override
    protected void convert(BaseViewHolder helper, abhsRouteInfoBean item) {
        // Set on every bind because holders are recycled; top and bottom are forced to 0.
        helper.itemView.setPadding(paddingLeft, 0, paddingRight, 0);
        ImageView icon = helper.getView(R.id.iv_icon);
        ImageLoader.loadImage(mContext, icon, item.getImage());
        // The name is used only as the content description; no text is shown.
        icon.setContentDescription(item.getName());
    }
}
