/*
 * Binds each comment bean to the comment row: nick, hot comment and picture count. The share click
 * and the text's long press are only registered here; the adapter's child listeners handle them.
 */
package com.drasavio.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavio.R;
import com.drasavio.entity.abhsGoodsDetailCommentListEntity;

import java.util.List;

/**
 * Rows of comments: the writer, the text (a long press copies it) and 分享 (share its pictures).
 */
public class abhsGoodsDetailCommentAdapter extends BaseQuickAdapter<abhsGoodsDetailCommentListEntity.CommentsBean, BaseViewHolder> {

    public abhsGoodsDetailCommentAdapter(List<abhsGoodsDetailCommentListEntity.CommentsBean> data) {
        super(R.layout.abhsitem_goods_detail_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, abhsGoodsDetailCommentListEntity.CommentsBean item) {
        helper.setText(R.id.comment_nick, item.getNick());
        helper.setText(R.id.comment_info, item.getHotComment());
        // A null image list counts as 0; three images, for example, show "3张图片".
        helper.setText(R.id.comment_pic_num, (item.getImages() == null ? 0 : item.getImages().size()) + "张图片");
        helper.addOnClickListener(R.id.view_share).addOnLongClickListener(R.id.comment_info);
    }
}
