/*
 * Stand-in for com.github.mikephil.charting.data.BarEntry (MPAndroidChart, not served here): one
 * bar, its place on the x axis, its value and its label.
 */
package com.github.mikephil.charting.data;

public class BarEntry {

    private final float x;
    private final float y;
    private final Object data;

    public BarEntry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
