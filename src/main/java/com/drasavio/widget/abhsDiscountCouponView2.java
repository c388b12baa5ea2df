package com.drasavio.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.belrovio.widget.DiscountCouponView;

/**
 * The ranking lists' coupon badge: DiscountCouponView under the app's own name.
 */
public class abhsDiscountCouponView2 extends DiscountCouponView {

    /**
     * Only the (Context, AttributeSet) constructor exists, which is the one layout inflation uses.
     * All behaviour comes from DiscountCouponView.
     */
    public abhsDiscountCouponView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
