package com.belrovio.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart of horizontal bars: one row per entry, its label on the left, its bar as long as its
 * value against the largest, and its value after the bar.
 */
public class HBarChart extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<BarEntry> entries = new ArrayList<>();
    private int barColor;
    private int valueColor;

    public HBarChart(Context context) {
        this(context, null);
    }

    public HBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    /** Shows the entries, in the order of their x, the bars in barColor and the values in valueColor. */
    public void setData(List<BarEntry> entries, int barColor, int valueColor) {
        this.entries = new ArrayList<>(entries);
        this.barColor = barColor;
        this.valueColor = valueColor;
        invalidate();
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (entries.isEmpty()) {
            return;
        }
        float max = 1;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        float d = getResources().getDisplayMetrics().density;
        float labelWidth = 70 * d;
        float valueWidth = 40 * d;
        float rowHeight = (float) getHeight() / entries.size();
        float barHeight = Math.min(rowHeight * 0.6f, 16 * d);
        for (int i = 0; i < entries.size(); i++) {
            BarEntry entry = entries.get(i);
            float top = i * rowHeight + (rowHeight - barHeight) / 2;
            float baseline = top + barHeight / 2 + textPaint.getTextSize() / 3;
            textPaint.setColor(0xFF333333);
            canvas.drawText(String.valueOf(entry.getData()), 0, baseline, textPaint);
            float length = (getWidth() - labelWidth - valueWidth) * entry.getY() / max;
            barPaint.setColor(barColor);
            canvas.drawRect(labelWidth, top, labelWidth + length, top + barHeight, barPaint);
            textPaint.setColor(valueColor);
            canvas.drawText(String.valueOf((int) entry.getY()), labelWidth + length + 4 * d, baseline, textPaint);
        }
    }
}
