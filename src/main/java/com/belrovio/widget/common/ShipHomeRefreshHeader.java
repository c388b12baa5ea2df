package com.belrovio.widget.common;

import android.content.Context;

import com.belrovio.util.CommonUtils;
import com.belrovio.widget.refresh.ShipRefreshHeader;

/**
 * The home's refresh header under a titled header bar: the plain header, taller by the title.
 */
public class ShipHomeRefreshHeader extends ShipRefreshHeader {

    public ShipHomeRefreshHeader(Context context, int color) {
        super(context, color);
        setHeight(CommonUtils.dip2px(context, 74));
    }
}
