package com.belrovio.widget.marqueeview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lines shown one at a time, the next every three seconds; a tap reports the line shown.
 */
public class MarqueeView extends TextView {

    public interface OnClickMarqueeItemListener {
        void onItemClick(int position);
    }

    private static final long INTERVAL = 3000;

    public List<MarqueeBean> content = new ArrayList<>();
    public int position;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showLine(position + 1);
            handler.postDelayed(this, INTERVAL);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setmTextColor(int color) {
        setTextColor(color);
    }

    public void setContent(List<MarqueeBean> content) {
        this.content = content;
        handler.removeCallbacks(next);
        showLine(0);
        if (content.size() > 1) {
            handler.postDelayed(next, INTERVAL);
        }
    }

    private void showLine(int index) {
        position = content.isEmpty() ? 0 : index % content.size();
        setText(content.isEmpty() ? "" : content.get(position).getContent());
    }

    public void setOnClickMarqueeItemListener(final OnClickMarqueeItemListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!content.isEmpty()) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(next);
    }
}
