package com.drasavio.entity.liveOrder;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * A page of orders.
 */
public class abhsAliOrderListEntity extends BaseEntity {

    /**
     * The field is public and can be replaced directly as well as through the getter.
     */
    public List<AliOrderInfoBean> list;

    public List<AliOrderInfoBean> getList() {
        return list;
    }

    /**
     * An order: status -1 cancelled, 0 unpaid, 1 to ship, 2 to receive, 3 received; order_type is
     * the goods type it was bought from.
     */
    public static class AliOrderInfoBean {
        public String order_sn;
        public int order_type;
        /**
         * An absent status reads 0, unpaid. -1 means cancelled here, where the detail entity calls
         * it closed.
         */
        public int status;
        public String order_amount;
        public long create_time;
        public List<com.drasavio.entity.customShop.abhsOrderGoodsInfoEntity> goods_list;
    }
}
