package com.belrovio.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A page's title bar: 返回 on the left, which finishes the activity given, and the title in the
 * middle.
 */
public class TitleBar extends FrameLayout {

    public TextView backBt;
    public TextView titleView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        backBt = new TextView(context);
        backBt.setText("返回");
        backBt.setGravity(Gravity.CENTER);
        backBt.setPadding(height / 3, 0, height / 3, 0);
        addView(backBt, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START));
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(0xFF333333);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setMinimumHeight(height);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setFinishActivity(final Activity activity) {
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
