package com.belrovio.widget.barrageview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows barrage messages one at a time, avatar and text on a dark pill at the bottom left of the
 * (otherwise transparent) view, moving on to the next message every few seconds and starting
 * over after the last. Hidden while it has no messages.
 */
public class BarrageView extends FrameLayout {

    public static final long INTERVAL_MS = 3000;

    public List<BarrageBean> dataList = new ArrayList<>();
    public int currentIndex;
    public LinearLayout itemView;
    public ImageView avatarView;
    public TextView msgView;

    private final Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            showItem(currentIndex + 1);
        }
    };

    public BarrageView(Context context) {
        super(context);
        init(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (6 * density);
        itemView = new LinearLayout(context);
        itemView.setOrientation(LinearLayout.HORIZONTAL);
        itemView.setGravity(Gravity.CENTER_VERTICAL);
        itemView.setPadding(pad, pad / 2, pad * 2, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(20 * density);
        itemView.setBackground(bg);
        LayoutParams itemLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START);
        itemLp.leftMargin = pad * 2;
        itemLp.bottomMargin = pad * 2;
        addView(itemView, itemLp);

        int size = (int) (24 * density);
        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        itemView.addView(avatarView, new LinearLayout.LayoutParams(size, size));

        msgView = new TextView(context);
        msgView.setTextColor(Color.WHITE);
        msgView.setTextSize(12);
        msgView.setSingleLine(true);
        msgView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = pad;
        itemView.addView(msgView, lp);
        setVisibility(GONE);
    }

    public void setDataList(List<BarrageBean> list) {
        removeCallbacks(nextRunnable);
        dataList = list == null ? new ArrayList<BarrageBean>() : new ArrayList<>(list);
        if (dataList.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        showItem(0);
    }

    private void showItem(int index) {
        removeCallbacks(nextRunnable);
        if (dataList.isEmpty()) {
            return;
        }
        currentIndex = index % dataList.size();
        BarrageBean bean = dataList.get(currentIndex);
        msgView.setText(bean.msg == null ? "" : bean.msg);
        if (TextUtils.isEmpty(bean.avatar)) {
            avatarView.setVisibility(GONE);
        } else {
            avatarView.setVisibility(VISIBLE);
            avatarView.setImageDrawable(null);
            ImageLoader.loadImage(getContext(), avatarView, bean.avatar);
        }
        itemView.setAlpha(0f);
        itemView.animate().alpha(1f).setDuration(300).start();
        if (dataList.size() > 1) {
            postDelayed(nextRunnable, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (dataList.size() > 1) {
            removeCallbacks(nextRunnable);
            postDelayed(nextRunnable, INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextRunnable);
        super.onDetachedFromWindow();
    }
}
