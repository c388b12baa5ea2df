/*
 * Shows brand tiles (logo plus brand name) in a BaseQuickAdapter list. The last adapter position
 * does not show its own item: it always renders a fixed "更多" tile with the brand_more drawable.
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

/**
 * 类描述：品牌爆款顶部适配器
 */
public class abhsBandGoodsHeadAdapter extends BaseQuickAdapter<abhsBandInfoEntity.ListBean, BaseViewHolder> {

    public abhsBandGoodsHeadAdapter(@Nullable List<abhsBandInfoEntity.ListBean> data) {
        super(R.layout.abhsitem_head_band_goods, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, abhsBandInfoEntity.ListBean item) {
        // With 8 items, positions 0 to 6 show brand logos and names, and position 7 shows the "更多"
        // tile. Whatever data sits at that last position is not displayed.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            // An empty URL is passed together with abhsbrand_more as the default drawable.
            ImageLoader.loadImageWithDefault(mContext, (ImageView) helper.getView(R.id.iv_logo), "", R.drawable.abhsbrand_more);
            helper.setText(R.id.tv_title, "更多");
        } else {
            // The brand's inside_logo is loaded, with ic_pic_default as the fallback picture.
            ImageLoader.loadImageWithDefault(mContext, (ImageView) helper.getView(R.id.iv_logo), StringUtils.safeString(item.getInside_logo()),
                    R.drawable.ic_pic_default);
            helper.setText(R.id.tv_title, StringUtils.safeString(item.getFq_brand_name()));
        }
    }
}
