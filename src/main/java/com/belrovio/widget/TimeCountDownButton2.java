package com.belrovio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A countdown shown as "prefix HH:MM:SS suffix", ticking each second; at zero it tells its
 * listener.
 */
public class TimeCountDownButton2 extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeFinishListener listener;
    private long endMillis;
    private String prefix = "";
    private String suffix = "";

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = (endMillis - android.os.SystemClock.uptimeMillis() + 999) / 1000;
            if (left <= 0) {
                setText(prefix + "00:00:00" + suffix);
                if (listener != null) {
                    listener.onTimeFinish();
                }
                return;
            }
            setText(prefix + String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60) + suffix);
            handler.postDelayed(this, 1000);
        }
    };

    public TimeCountDownButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Counts seconds down to zero, replacing a countdown already running.
     */
    public void start(long seconds, String prefix, String suffix) {
        handler.removeCallbacks(tick);
        this.prefix = prefix == null ? "" : prefix;
        this.suffix = suffix == null ? "" : suffix;
        endMillis = android.os.SystemClock.uptimeMillis() + seconds * 1000;
        tick.run();
    }

    public void setOnPresellFinishListener(OnTimeFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface OnTimeFinishListener {
        void onTimeFinish();
    }
}
