/*
 * Binds new-goods rows: the title, the price with a "￥" prefix, and the photo with ic_pic_default
 * as the fallback image.
 */
package com.drasavio.ui.newHomePage;

import android.content.Context;

import com.belrovio.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavio.R;
import com.drasavio.entity.NewGoodsListEntity;

/**
 * Rows of new goods: picture, title and price.
 */
public class NewGoodsListAdapter extends BaseQuickAdapter<NewGoodsListEntity.ListBean, BaseViewHolder> {

    /**
     * Built with no data list, so rows appear only after data is given to the adapter later.
     */
    public NewGoodsListAdapter(Context context) {
        super(R.layout.abhsitem_new_goods);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGoodsListEntity.ListBean item) {
        helper.setText(R.id.tv_commodity_name, item.getTitle());
        // The price is joined after the fullwidth "￥" sign.
        helper.setText(R.id.tv_commodity_real_price, "￥" + item.getPrice());
        // getView is passed without a cast.
        ImageLoader.loadImageWithDefault(mContext, helper.getView(R.id.iv_commodity_photo), item.getImage(), R.drawable.ic_pic_default);
    }
}
