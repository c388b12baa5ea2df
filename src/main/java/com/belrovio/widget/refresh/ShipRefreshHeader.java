package com.belrovio.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belrovio.util.CommonUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The refresh header: 正在刷新... in the given colour.
 */
public class ShipRefreshHeader extends TextView implements RefreshHeader {

    public ShipRefreshHeader(Context context) {
        this(context, 0xFF999999);
    }

    public ShipRefreshHeader(Context context, int color) {
        super(context);
        setText("正在刷新...");
        setTextColor(color);
        setGravity(Gravity.CENTER);
        setHeight(CommonUtils.dip2px(context, 44));
    }

    @Override
    public View getView() {
        return this;
    }
}
