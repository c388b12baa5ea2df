/*
 * Adds nothing to TextView and offers only the XML inflation constructor, the one taking an
 * AttributeSet.
 */
package com.drasavio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A store's rating (5.0 and the like).
 */
public class abhsShopScoreTextView extends TextView {

    public abhsShopScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
