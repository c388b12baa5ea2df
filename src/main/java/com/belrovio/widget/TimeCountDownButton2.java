package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A countdown line: "剩余 HH:mm:ss 自动关闭", one second a tick; at zero it tells its listener.
 */
public class TimeCountDownButton2 extends AppCompatTextView {

    private long secondsLeft;
    private String des = "";
    private String btnTxt = "";
    private OnTimeFinishListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Decrements before showing: start(3, ...) shows 3 at once, then 2, 1 and 0 a second
            // apart. onTimeFinish runs right after 0 is shown.
            secondsLeft--;
            show();
            if (secondsLeft <= 0) {
                if (listener != null) {
                    listener.onTimeFinish();
                }
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    public TimeCountDownButton2(Context context) {
        super(context);
    }

    public TimeCountDownButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts the seconds down, shown between des and btnTxt; a new start replaces the old one. */
    public void start(long seconds, String des, String btnTxt) {
        // Drops a pending tick first, so two countdowns never run at once.
        removeCallbacks(tick);
        this.secondsLeft = seconds;
        this.des = des == null ? "" : des;
        this.btnTxt = btnTxt == null ? "" : btnTxt;
        setVisibility(View.VISIBLE);
        show();
        // Zero or negative shows 00:00:00 and never calls the listener.
        if (seconds > 0) {
            postDelayed(tick, 1000);
        }
    }

    /** Stops the countdown; the finish listener is not told. */
    public void stop() {
        removeCallbacks(tick);
    }

    public void setOnPresellFinishListener(OnTimeFinishListener listener) {
        this.listener = listener;
    }

    private void show() {
        // Negative counts display as zero.
        long s = Math.max(0, secondsLeft);
        // Hours are not capped: 90061 seconds shows 25:01:01.
        setText(String.format(Locale.CHINA, "%s %02d:%02d:%02d %s", des, s / 3600, s / 60 % 60, s % 60, btnTxt));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticking when the view leaves the window; attaching again does not resume it.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    /** Told when the countdown reaches zero. */
    public interface OnTimeFinishListener {
        void onTimeFinish();
    }
}
