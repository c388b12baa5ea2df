package com.drasavio.ui.liveOrder;

/**
 * Holds the intent extra keys shared by the order screens. A sender and its receiver must use the
 * same key, for example ORDER_INFO_KEY for the serialized order that both chooser activities read.
 */
public class abhsOrderConstant {

    /**
     * 订单详情
     */
    public static final String ORDER_INFO_KEY = "order_info";

    /**
     * 订单商品信息
     */
    public static final String ORDER_GOODS_INFO_KEY = "order_goods_info";
    /**
     * 订单ID
     */
    public static final String ORDER_ID_KEY = "order_id";

    /**
     * 订单状态
     */
    public static final String ORDER_STATUS_KEY = "order_status";

    /**
     * 是否仅退款
     */
    public static final String ORDER_ONLY_REFUND_KEY = "order_only_refund";

    /**
     * 物流详情 参数
     */
    public static final String ORDER_DELIVERY_ID_KEY = "order_delivery_id";
}
