package com.drasavio.entity.liveOrder;

import com.belrovio.entity.BaseEntity;
import com.drasavio.entity.customShop.abhsOrderGoodsInfoEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A previewed or created order: amounts, the address it goes to and its goods; as a live order's
 * detail also its id, status (order_status 0 unpaid, 1 to ship, 2 shipped, 3 received, 4 done, -1
 * closed), refund (refund_status 0 none, 1-4 in progress, 5 done, -1 failed; refund_type 1 refund
 * only), the seconds left to pay or to receive, numbers and times (seconds).
 */
public class abhsAliOrderInfoEntity extends BaseEntity implements java.io.Serializable {
    /**
     * Which of previewOrderId, order_id and id is set depends on the answer that filled the
     * object. The other two stay null.
     */
    private String previewOrderId;
    private String order_id;
    private String order_amount;
    private String post_fee;
    /**
     * Null when the answer has no address.
     */
    private LogisticsBean user_address;
    private List<abhsOrderGoodsInfoEntity> goods_list;
    private String id;
    /**
     * An absent order_status reads 0, which counts as unpaid. An absent refund_status reads 0, no
     * refund.
     */
    private int order_status;
    private int refund_status;
    private int refund_type;
    /**
     * Seconds left at the time of the answer. A countdown starts from when the answer arrived, for
     * example 900 gives 15 minutes.
     */
    private long payTimeout;
    private long receiveTimeOut;
    private String anchor_id;
    private int source;
    private String message;
    private String order_sn;
    private String ali_sub_order_id;
    /**
     * Seconds. A Java Date needs milliseconds, so 1,000,000 becomes 1,000,000,000. Being long, the
     * product does not overflow.
     */
    private long createtime;
    private long paytime;
    private long sendtime;
    private String goods_amount;

    public String getPreviewOrderId() {
        return previewOrderId;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getPost_fee() {
        return post_fee;
    }

    public LogisticsBean getUser_address() {
        return user_address;
    }

    public List<abhsOrderGoodsInfoEntity> getGoods_list() {
        return goods_list;
    }

    public String getId() {
        return id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public long getPayTimeout() {
        return payTimeout;
    }

    public long getReceiveTimeOut() {
        return receiveTimeOut;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public int getSource() {
        return source;
    }

    public String getMessage() {
        return message;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getAli_sub_order_id() {
        return ali_sub_order_id;
    }

    public long getCreatetime() {
        return createtime;
    }

    public long getPaytime() {
        return paytime;
    }

    public long getSendtime() {
        return sendtime;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    /** The delivery address of the order: one of the user's addresses. */
    public static class LogisticsBean extends abhsAddressListEntity.AddressInfoBean {
    }
}
