package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The search box: an EditText (its search icon is drawn by the layout).
 */
public class EditTextWithIcon extends EditText {

    /**
     * Only the attrs constructor exists, so this view is built from layouts.
     */
    public EditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
