package com.belrovio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A countdown text: "剩余 1天02:03:04 自动确认" counting the given seconds down each second on
 * the main looper; at zero it tells the listener once.
 */
public class TimeCountDownButton2 extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endMillis;
    private String prefix = "";
    private String suffix = "";
    private OnTimeFinishListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, (endMillis - android.os.SystemClock.uptimeMillis() + 999) / 1000);
            setText(prefix + format(left) + suffix);
            if (left == 0) {
                if (listener != null) {
                    listener.onTimeFinish();
                }
                return;
            }
            handler.postDelayed(this, 1000);
        }
    };

    public TimeCountDownButton2(Context context) {
        super(context);
    }

    public TimeCountDownButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts down seconds (the time left), showing prefix before and suffix after it. */
    public void start(long seconds, String prefix, String suffix) {
        handler.removeCallbacks(tick);
        this.prefix = prefix == null ? "" : prefix;
        this.suffix = suffix == null ? "" : suffix;
        endMillis = android.os.SystemClock.uptimeMillis() + seconds * 1000;
        setVisibility(View.VISIBLE);
        handler.post(tick);
    }

    public void setOnPresellFinishListener(OnTimeFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }

    private static String format(long left) {
        long days = left / 86400;
        String time = String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", left % 86400 / 3600, left % 3600 / 60, left % 60);
        return " " + (days > 0 ? days + "天" : "") + time + " ";
    }

    public interface OnTimeFinishListener {
        void onTimeFinish();
    }
}
