/*
 * Binds each brand entry of a grid cell to its logo image and brand name, and nothing else.
 */
package com.drasavio.ui.homePage.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.StringUtils;
import com.drasavio.R;
import com.drasavio.entity.home.abhsBandInfoEntity;

import java.util.List;

public class abhsBrandSubListAdapter extends BaseQuickAdapter<abhsBandInfoEntity.ListBean, BaseViewHolder> {

    public abhsBrandSubListAdapter(@Nullable List<abhsBandInfoEntity.ListBean> data) {
        super(R.layout.abhsitem_grid_brand_sub_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, abhsBandInfoEntity.ListBean item) {
        ImageView iv_logo = helper.getView(R.id.iv_logo);
        // No placeholder drawable is passed here, unlike the rounded loads in the other adapters
        // of this package.
        ImageLoader.loadImage(mContext, iv_logo, StringUtils.safeString(item.getInside_logo()));
        helper.setText(R.id.tv_title, StringUtils.safeString(item.getFq_brand_name()));
    }
}
