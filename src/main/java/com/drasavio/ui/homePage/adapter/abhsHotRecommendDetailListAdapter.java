/*
 * Binds hot-recommend detail rows to one of three layouts (text, image or video) picked by each
 * entity's item type. Every row shows the same avatar, read once from the app config when the
 * adapter is built. The entity's content field is used as the text, the image URL or the video
 * cover URL, depending on that type. Video rows also show a viewer count that the caller passes
 * into the constructor.
 */
package com.drasavio.ui.homePage.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.entity.abhsHotRecommendDetailEntity;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.util.StringUtils;
import com.drasavio.R;

import java.util.List;

public class abhsHotRecommendDetailListAdapter extends BaseMultiItemQuickAdapter<abhsHotRecommendDetailEntity, BaseViewHolder> {
    /**
     * Captured once in the constructor, so a later change to the app config does not reach this
     * adapter unless it is rebuilt.
     */
    public String materialImage;
    public String viewCount;

    public abhsHotRecommendDetailListAdapter(@Nullable List<abhsHotRecommendDetailEntity> data,String viewCount) {
        super(data);
        // The numbers given here must match what each entity's getItemType returns, or that row
        // will not get the intended layout.
        addItemType(1, R.layout.abhsitem_list_hot_recommend_text_img);
        addItemType(2, R.layout.abhsitem_list_hot_recommend_img);
        addItemType(3, R.layout.abhsitem_list_hot_recommend_video);

        materialImage = AppConfigManager.getInstance().getAppConfig().getMaterial_image();
        this.viewCount = viewCount;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, abhsHotRecommendDetailEntity entity) {
        // Runs before the type switch, so every registered layout must contain iv_avatar.
        ImageLoader.loadAvatar(mContext, (ImageView) helper.getView(R.id.iv_avatar),materialImage,R.drawable.abhsic_default_avatar_white);
        switch (entity.getItemType()) {
            // any type other than image or video is shown as text
            default:
                helper.getView(R.id.iv_item_img).setVisibility(View.GONE);
                helper.getView(R.id.tv_item_chat_content).setVisibility(View.VISIBLE);
                // A null content is passed through safeString before display.
                helper.setText(R.id.tv_item_chat_content, StringUtils.safeString(entity.getContent()));
                // Registers the text view with the adapter's child long-click callback, so a
                // long-click listener set on the adapter receives presses on the message text.
                helper.addOnLongClickListener(R.id.tv_item_chat_content);
                break;
            case 2:
                helper.getView(R.id.iv_item_img).setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefault(mContext, (ImageView) helper.getView(R.id.iv_item_img), StringUtils.safeString(entity.getContent()), R.drawable.ic_pic_default);
                break;
            case 3:
                // The content URL is loaded as a center-cropped cover image, with the default
                // picture shown both while it loads and if it fails.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new CenterCrop());
                requestOptions = requestOptions.error(R.drawable.ic_pic_default);
                requestOptions = requestOptions.placeholder(R.drawable.ic_pic_default);
                ImageLoader.getRequestManager(mContext)
                        .load(StringUtils.safeString(entity.getContent()))
                        .apply(requestOptions).into((ImageView) helper.getView(R.id.iv_item_img));

                // Every video row shows the same constructor-supplied viewCount, formatted by
                // formatNumber and followed by the suffix meaning "people watching".
                helper.setText(R.id.tv_hot_see_num, StringUtils.formatNumber(viewCount) + "人观看");
                break;
        }


    }
}
