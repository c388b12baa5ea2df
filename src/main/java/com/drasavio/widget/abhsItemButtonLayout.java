/*
 * Builds a horizontal row in code: a fixed-width label and an edit field that fills the rest, with
 * both texts read from the XML attributes.
 */
package com.drasavio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A form row: its label (android:text) and its content, typed in (android:hint the prompt), or,
 * when the row is clickable, set by the page after a tap.
 */
public class abhsItemButtonLayout extends LinearLayout {

    /**
     * Namespace used to read android:text and android:hint directly from the XML attributes.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final EditText contentView;

    public abhsItemButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TextView label = new TextView(context);
        label.setText(attrs == null ? "" : attrs.getAttributeValue(ANDROID, "text"));
        label.setTextColor(0xFF333333);
        // The label is 90dp wide, converted to pixels: at density 2 that is 180.
        addView(label, new LayoutParams((int) (90 * getResources().getDisplayMetrics().density), LayoutParams.WRAP_CONTENT));
        contentView = new EditText(context);
        contentView.setHint(attrs == null ? "" : attrs.getAttributeValue(ANDROID, "hint"));
        contentView.setBackground(null);
        // The parent constructor has already applied android:clickable, so a clickable row makes
        // its field take no focus or clicks, and taps go to the row.
        if (isClickable()) {
            contentView.setFocusable(false);
            contentView.setClickable(false);
        }
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    public String getContentStr() {
        // Returns the text with surrounding spaces trimmed, e.g. " abc " gives "abc".
        return contentView.getText().toString().trim();
    }
}
