package com.belrovio.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin horizontal loading bar for web pages: filled to the page's progress (0-100) in one
 * colour, shown while the page loads and hidden once it reaches 100.
 */
public class HProgressBarLoading extends View {

    public static final String DEFAULT_COLOR = "#FF4040";

    public int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HProgressBarLoading(Context context) {
        super(context);
        paint.setColor(Color.parseColor(DEFAULT_COLOR));
    }

    public HProgressBarLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor(DEFAULT_COLOR));
    }

    public void updateProgress(int newProgress) {
        progress = Math.max(0, Math.min(100, newProgress));
        setVisibility(progress >= 100 ? GONE : VISIBLE);
        invalidate();
    }

    /** The bar's colour, "#RRGGBB" or "#AARRGGBB"; an empty or bad value keeps the current one. */
    public void setmColor(String color) {
        if (color == null) {
            return;
        }
        try {
            paint.setColor(Color.parseColor(color.trim()));
            invalidate();
        } catch (RuntimeException ignored) {
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (2 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
