/*
 * Builds a row of three text cells (minus, current value, plus) whose taps step the value by one.
 * change drops any step that would go below 1, stores and shows the new value through
 * setNumberValue, then reports it to the listener if one is set. setNumberValue itself neither
 * checks the range nor notifies, so code that calls it directly changes the value quietly.
 */
package com.drasavio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity stepper: − value +, at least 1; each change is reported.
 */
public class abhsNumAddViw extends LinearLayout {

    public int value = 1;
    public TextView minusView;
    public TextView valueView;
    public TextView addView;
    public OnValueListener listener;

    public abhsNumAddViw(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        minusView = cell("−");
        valueView = cell("1");
        addView = cell("+");
        minusView.setOnClickListener(v -> change(value - 1));
        addView.setOnClickListener(v -> change(value + 1));
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // The minimum width is 32 dp converted to pixels; at density 2.0 that is 64 px.
        view.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        addView(view);
        return view;
    }

    private void change(int newValue) {
        // A minus tap at 1 gives 0 and is ignored, with no call to the listener.
        if (newValue < 1) {
            return;
        }
        setNumberValue(newValue);
        if (listener != null) {
            listener.onValueChanged(value);
        }
    }

    public void setNumberValue(int value) {
        this.value = value;
        valueView.setText(String.valueOf(value));
    }

    public void setOnValueListener(OnValueListener listener) {
        this.listener = listener;
    }

    public interface OnValueListener {
        void onValueChanged(int value);
    }
}
