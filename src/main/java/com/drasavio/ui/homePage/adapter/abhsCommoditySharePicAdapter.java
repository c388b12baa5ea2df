/*
 * Shows share images, each with a check mark, so the user can pick which ones to share. Tapping
 * the check area flips the item's checked flag, redraws the list and notifies the optional
 * picClickListener. Tapping the image opens a full-screen preview at that adapter position within
 * picUrls, so the two lists line up only when given in the same order. The caller reads the final
 * choice through getSelectedPics or countSelected.
 */
package com.drasavio.ui.homePage.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belrovio.image.ImageLoader;
import com.belrovio.util.PicSizeUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.me.iwf.photopicker.PhotoPreview;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分享图adapter
 */

public class abhsCommoditySharePicAdapter extends RecyclerViewBaseAdapter<abhsCommoditySharePicAdapter.SharePicInfo> {

    public ArrayList<String> picUrls;
    public OnPicClickLisrener picClickListener;

    public abhsCommoditySharePicAdapter(Context context, List<SharePicInfo> data, ArrayList<String> list) {
        super(context, R.layout.abhsitem_commodity_share_pic, data);
        picUrls = list;
    }

    @Override
    public void convert(ViewHolder holder, SharePicInfo item) {
        ImageView iv_img = holder.getView(R.id.iv_share_pic);
        ImageLoader.loadImage(mContext, iv_img, PicSizeUtils.resizePicUrl(StringUtils.safeString(item.getUrl())));
        // Only the first row shows the QR label.
        holder.setViewVisibility(R.id.tv_qr, holder.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        View clickArea = holder.getView(R.id.fl_checkbox_share_pic);
        ImageView checkbox = holder.getView(R.id.checkbox_share_pic);
        // The flag is captured at bind time and the click writes its negation.
        // notifyDataSetChanged then rebinds every row, so each captured value is refreshed.
        final boolean checked = item.isChecked();
        checkbox.setImageResource(checked ? R.drawable.abhsic_share_check_circl_fill : R.drawable.abhsic_share_check_circle);
        clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                dataList.get(position).setChecked(!checked);
                notifyDataSetChanged();

                // This runs after the data has changed, so the listener can call countSelected or
                // getSelectedPics and see the new choice.
                if (picClickListener != null) {
                    picClickListener.onClick();
                }
            }
        });

        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoPreview.builder()
                        .setPhotos(picUrls)
                        .setCurrentItem(holder.getAdapterPosition())
                        .setShowDeleteButton(false)
                        .c(true)
                        .start((Activity) mContext);
            }
        });
    }

    /**
     * Holds one share image and whether it is selected; the adapter changes checked in place.
     */
    public static class SharePicInfo {
        public String url;
        public boolean checked;

        public SharePicInfo(String url, boolean checked) {
            this.url = url;
            this.checked = checked;
        }

        public String getUrl() {
            return url;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Reads the field directly, giving the same result as isChecked for a non-null argument.
         */
        public static boolean isItemChecked(SharePicInfo sharePicInfo) {
            return sharePicInfo.checked;
        }
    }

    /**
     * Collects the URLs of checked items in list order, and returns an empty list when none are
     * checked.
     */
    public List<String> getSelectedPics() {
        List<String> selectedPics = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChecked())
                selectedPics.add(dataList.get(i).getUrl());
        }

        return selectedPics;
    }

    public int countSelected() {
        int n = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChecked())
                n++;
        }

        return n;
    }

    /**
     * Called with no arguments after every checkbox toggle.
     */
    public interface OnPicClickLisrener {
        void onClick();
    }

    public void setPicClickListener(OnPicClickLisrener picClickListener) {
        this.picClickListener = picClickListener;
    }
}
