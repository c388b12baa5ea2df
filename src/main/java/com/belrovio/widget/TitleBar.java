package com.belrovio.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.util.CommonUtils;

/**
 * A title bar: back (‹), the title, and an action image on the right, shown once set.
 */
public class TitleBar extends LinearLayout {

    public TextView backView;
    public TextView titleView;
    public ImageView actionImg;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = CommonUtils.dip2px(context, 44);
        backView = new TextView(context);
        backView.setText("‹");
        backView.setTextSize(24);
        backView.setGravity(Gravity.CENTER);
        addView(backView, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(0, size, 1));
        actionImg = new ImageView(context);
        actionImg.setVisibility(INVISIBLE);
        addView(actionImg, new LayoutParams(size, size));
    }

    public void setFinishActivity(final Activity activity) {
        backView.setOnClickListener(v -> activity.finish());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setActionImgRes(int res) {
        actionImg.setImageResource(res);
        actionImg.setVisibility(VISIBLE);
    }

    public void setOnActionImgListener(View.OnClickListener listener) {
        actionImg.setOnClickListener(listener);
    }
}
