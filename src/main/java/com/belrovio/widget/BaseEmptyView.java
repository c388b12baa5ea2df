package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A list's state view, which a tap asks to load again.
 */
public class BaseEmptyView extends TextView {

    public interface OnReloadListener {
        void reload();
    }

    public BaseEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReloadListener(final OnReloadListener listener) {
        // Each call replaces any earlier click listener. listener must be non-null, since a tap
        // calls it directly.
        setOnClickListener(v -> listener.reload());
    }
}
