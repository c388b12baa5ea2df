/*
 * Each setImageResources call rebuilds the page list and installs a new PagerAdapter. Pages are
 * ImageViews made on demand and removed when the pager drops them. The listener is read at tap
 * time, and of its methods only onItemClick is called here.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrovio.entity.abhsVideoInfoBean;
import com.belrovio.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods banner: pages of the goods' images (a video, when given, is the first page, shown by
 * its cover); a tap reports the page.
 */
public class ShipVideoImageViewPager extends ViewPager {

    /**
     * Read only inside setImageResources, so set it before that call; when false and a video is
     * given, the pager opens on the first picture.
     */
    public boolean showFirstPic;
    public List<String> images = new ArrayList<>();
    public abhsVideoInfoBean videoInfo;
    public VideoImageViewPagerListener listener;

    public ShipVideoImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowFirstPic(boolean showFirstPic) {
        this.showFirstPic = showFirstPic;
    }

    public void setImageResources(ArrayList<String> resource, String coverImg, int type, abhsVideoInfoBean videoInfo) {
        // Copied, so adding the cover never changes the caller's list; a null list gives no
        // pictures.
        images = new ArrayList<>(resource == null ? new ArrayList<>() : resource);
        this.videoInfo = videoInfo;
        if (videoInfo != null) {
            // coverImg wins over the video's own cover. The cover shifts every picture by one, so
            // with three pictures and a video getCount is 4 and picture 0 sits at position 1.
            images.add(0, coverImg != null ? coverImg : videoInfo.getCover());
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView view = new ImageView(container.getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadImage(container.getContext(), view, images.get(position));
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(position, v);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // With a video and showFirstPic false this opens item 1; without a video it always opens
        // item 0.
        setCurrentItem(showFirstPic || videoInfo == null ? 0 : 1);
    }

    public void setVideoImageViewPagerListener(VideoImageViewPagerListener listener) {
        this.listener = listener;
    }

    public interface VideoImageViewPagerListener {
        void onItemClick(int position, View view);

        void onSaveVideo(String url);

        void onPicSelected();

        void onVideoSelected();
    }
}
