/*
 * Shows comment photos as small rounded thumbnails, and a tap opens a full-screen preview of all
 * of them starting at the tapped one.
 */
package com.drasavio.ui.homePage.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belrovio.image.ImageLoader;
import com.belrovio.util.PicSizeUtils;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.me.iwf.photopicker.PhotoPreview;

import java.util.ArrayList;
import java.util.List;

public class abhsCommodityCommentPicAdapter extends RecyclerViewBaseAdapter<String> {

    public List<String> pics;

    public abhsCommodityCommentPicAdapter(Context context, List<String> data) {
        super(context, R.layout.abhsitem_commodity_comment_img, data);
        pics = data;
    }

    @Override
    public void convert(ViewHolder holder, String item) {
        ImageView imageView = holder.getView(R.id.commodity_comment_img);
        // resizeCommentPicUrl applies only to the thumbnail; the preview receives the URLs in pics
        // unchanged.
        ImageLoader.loadRoundImage(mContext, imageView, PicSizeUtils.resizeCommentPicUrl(item),2,R.drawable.ic_pic_default);
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is rebuilt on each tap, and the adapter position is read at click time
                // rather than at bind time, so the preview opens on the row actually tapped.
                ArrayList<String> arrayList = new ArrayList<>(pics);
                PhotoPreview.builder()
                        .setPhotos(arrayList)
                        .setCurrentItem(holder.getAdapterPosition())
                        .setShowDeleteButton(false)
                        .c(true)
                        .start((Activity) mContext);
            }
        });
    }
}
