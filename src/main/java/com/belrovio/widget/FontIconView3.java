package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A small icon drawn as text (an arrow such as "›" or "＞"), coloured with setTextColor like any
 * TextView. The layout gives the glyph.
 */
public class FontIconView3 extends TextView {

    /**
     * Adds nothing to TextView; the glyph, size and colour come from the layout or the caller.
     */
    public FontIconView3(Context context) {
        super(context);
    }

    public FontIconView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
