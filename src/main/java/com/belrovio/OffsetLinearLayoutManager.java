package com.belrovio;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The mine page's vertical list layout (a header of its own height above the module rows).
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    /**
     * Adds no behaviour; it keeps the vertical orientation LinearLayoutManager(context) gives.
     */
    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }
}
