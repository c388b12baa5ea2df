/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind:wheelview), which no registry here
 * serves: the adapter's items in rows, the current one in the middle row; a tap on a row turns
 * that item to the middle and reports it, as a scroll to it would.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Draws the adapter's items around the current one and picks an item only when its row is tapped,
 * telling the listener at once. Unlike the library's wheel, this one has no dragging or fling, so
 * the listener runs only after taps.
 */
public class WheelView extends View {

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private int visibleCount = 5;
    private float lineSpacing = 2f;
    private int colorCenter = Color.BLACK;
    private int colorOut = Color.GRAY;
    private int dividerColor = Color.LTGRAY;
    private boolean cyclic = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacing = multiplier;
    }

    public void setTextColorCenter(int color) {
        colorCenter = color;
    }

    public void setTextColorOut(int color) {
        colorOut = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    /**
     * The argument is ignored here, where the library fades the outer items while the gradient is
     * on.
     */
    public void setAlphaGradient(boolean alphaGradient) {
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return getHeight() > 0 ? getHeight() / (float) visibleCount : paint.getTextSize() * lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.getTextSize() * lineSpacing * visibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        int middle = visibleCount / 2;
        paint.setColor(dividerColor);
        canvas.drawLine(0, middle * h, getWidth(), middle * h, paint);
        canvas.drawLine(0, (middle + 1) * h, getWidth(), (middle + 1) * h, paint);
        for (int row = 0; row < visibleCount; row++) {
            int index = indexAt(row);
            if (index < 0) {
                continue;
            }
            paint.setColor(row == middle ? colorCenter : colorOut);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f,
                    row * h + (h + paint.getTextSize()) / 2f - paint.descent() / 2f, paint);
        }
    }

    /** The item shown in the row, or -1 for none. */
    private int indexAt(int row) {
        int n = count();
        if (n == 0) {
            return -1;
        }
        int index = currentItem + row - visibleCount / 2;
        if (cyclic) {
            return ((index % n) + n) % n;
        }
        return index >= 0 && index < n ? index : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = indexAt((int) (event.getY() / itemHeight()));
            if (index >= 0) {
                currentItem = index;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(index);
                }
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
