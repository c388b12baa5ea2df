package com.drasavio.entity.customShop;

/**
 * An order whose payment did not finish: its number and where to go to check it.
 */
public class OrderPayStatusParam {
    /**
     * Set only in the constructor, with no setter; order_sn is kept as given, null included.
     */
    private String order_sn;
    private int jump_type;

    public OrderPayStatusParam(String order_sn, int jump_type) {
        this.order_sn = order_sn;
        this.jump_type = jump_type;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getJump_type() {
        return jump_type;
    }
}
