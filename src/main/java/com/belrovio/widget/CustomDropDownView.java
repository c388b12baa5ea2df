package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A sort arrow: both ways when not chosen, up or down when chosen.
 */
public class CustomDropDownView extends TextView {

    public CustomDropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts unchosen, so a new arrow shows both ways until setUp or setDown is called.
        setNormal();
    }

    public void setNormal() {
        setText("↕");
    }

    public void setUp() {
        setText("↑");
    }

    public void setDown() {
        setText("↓");
    }
}
