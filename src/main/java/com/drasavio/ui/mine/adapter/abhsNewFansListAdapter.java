/*
 * Fills each fan row from a FansListEntity: a default avatar until the image loads, the text
 * fields through StringUtils.safeString, and the join time through DateUtils. Taps on the invite
 * code are handed to the adapter's child-click listener, which the list's owner sets.
 */
package com.drasavio.ui.mine.adapter;

import android.widget.ImageView;

import com.belrovio.image.ImageLoader;
import com.belrovio.util.DateUtils;
import com.belrovio.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavio.R;
import com.drasavio.entity.abhsNewFansListEntity;

import java.util.List;

/**
 * The user's fans: avatar, name, level, invite code (tap: copy), join time, orders and fans.
 */
public class abhsNewFansListAdapter extends BaseQuickAdapter<abhsNewFansListEntity.FansListEntity, BaseViewHolder> {

    public abhsNewFansListAdapter(List<abhsNewFansListEntity.FansListEntity> data) {
        super(R.layout.abhsitem_new_fans_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, abhsNewFansListEntity.FansListEntity item) {
        // The default avatar covers a missing or failed image.
        ImageLoader.loadImageWithDefault(mContext, (ImageView) helper.getView(R.id.iv_avatar), item.getAvatar(), R.drawable.abhsicon_user_photo_default);
        helper.setText(R.id.tv_name, StringUtils.safeString(item.getNickname()))
                .setText(R.id.tv_level, StringUtils.safeString(item.getLevel_name()))
                .setText(R.id.tv_invite_code, "邀请码：" + StringUtils.safeString(item.getInvite_code()))
                .setText(R.id.tv_join_time, "加入时间：" + DateUtils.formatDateTime(item.getJointime()))
                .setText(R.id.tv_order_num, "订单 " + item.getOrder_num() + "  粉丝 " + item.getFansLevel1());
        // Only registers the child click; the owner's listener does the handling.
        helper.addOnClickListener(R.id.tv_invite_code);
    }
}
