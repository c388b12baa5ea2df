/*
 * Renders one member row per item of the list it is given; the activity's list helper builds it
 * over the helper's own dataList. Each row gets an avatar with a default image, the nickname and
 * the join time. The level appears as text when there is no level icon and as an image otherwise.
 */
package com.drasavio.ui.wake;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.StringUtils;
import com.drasavio.R;
import com.drasavio.entity.abhsWakeUserModel;

import java.util.List;

public class abhsWakeFilterListAdapter extends BaseQuickAdapter<abhsWakeUserModel.RowsBean, BaseViewHolder> {


    public abhsWakeFilterListAdapter(@Nullable List<abhsWakeUserModel.RowsBean> data) {
        super(R.layout.abhsitem_list_wake_filter, data);
    }

    @Override
    public void convert(BaseViewHolder helper, abhsWakeUserModel.RowsBean item) {
        // The first row hides its divider. Both branches set visibility because holders are reused
        // and would otherwise keep a previous row's state.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }

        ImageLoader.loadImageWithDefault(mContext, (ImageView) helper.getView(R.id.iv_avatar), StringUtils.safeString(item.getAvatar()), R.drawable.abhsicon_user_photo_default);
        helper.setText(R.id.tv_nickname, StringUtils.safeString(item.getNickname()));
        helper.setText(R.id.tv_time, "加入时间：" + StringUtils.safeString(item.getCreatetime()));

        // A null or empty icon shows the level name as text; otherwise the icon image is loaded.
        // Both views are set each time for the same reuse reason.
        if (TextUtils.isEmpty(item.getLevel_icon())) {
            helper.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_vip).setVisibility(View.GONE);
            helper.setText(R.id.tv_vip, StringUtils.safeString(item.getLevelname()));
        } else {
            helper.getView(R.id.tv_vip).setVisibility(View.GONE);
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, (ImageView) helper.getView(R.id.iv_vip), StringUtils.safeString(item.getLevel_icon()));
        }
    }
}
