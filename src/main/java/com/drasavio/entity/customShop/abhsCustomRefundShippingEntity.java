package com.drasavio.entity.customShop;

import com.belrovio.entity.BaseEntity;

/**
 * Whether an order goods' refund may take back the freight, the freight, and the goods' money.
 */
public class abhsCustomRefundShippingEntity extends BaseEntity {

    /**
     * A boolean defaults to false, so an allow that was never set reads as not allowed.
     */
    public boolean allow;
    public String shipping_money;
    public String order_goods_money;

    public boolean isAllow() {
        return allow;
    }

    public String getShipping_money() {
        return shipping_money;
    }

    public String getOrder_goods_money() {
        return order_goods_money;
    }
}
