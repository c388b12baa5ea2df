package com.belrovio.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A list's state in place of its rows: loading, or an error by its code (5007 no goods).
 */
public class EmptyView extends BaseEmptyView {

    public static final int CODE_NO_GOODS = 5007;
    /** A list with nothing in it. */
    public static final int CODE_NO_DATA = 5008;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFF999999);
        // At least 120dp tall so the message has room: 360px at density 3.
        setMinHeight((int) (120 * getResources().getDisplayMetrics().density));
    }

    /**
     * Only sets the text; unlike setErrorCode it does not make the view visible.
     */
    public void onLoading() {
        setText("加载中...");
    }

    /** Shows itself with the message, or the code's own text when the message is empty. */
    public void setErrorCode(int code, String msg) {
        setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(msg)) {
            setText(msg);
        } else {
            // Any code other than 5007 and 5008 gets the third, general text.
            setText(code == CODE_NO_GOODS ? "暂无商品" : code == CODE_NO_DATA ? "暂无数据" : "加载失败");
        }
    }
}
