package com.drasavio.entity.liveOrder;

import com.belrovio.entity.BaseEntity;
import com.drasavio.entity.customShop.abhsOrderGoodsInfoEntity;
import java.util.List;

/**
 * The refund of a live order: its state (0 none, 1 waiting for the seller, 2 to change, 3 to send back, 4 seller to receive, 5 refunded, -1 refused), the seconds the seller has left, the return address, the reason, money and goods.
 */
public class abhsAliOrderRefundInfoEntity extends BaseEntity {
    /**
     * An absent state reads 0, which counts as no refund in progress.
     */
    private int refund_status;
    /**
     * Seconds left at the time of the answer. For example 172800 leaves the seller two days; count
     * down from when the answer arrived.
     */
    private long refund_time_out;
    private String sellerRealName;
    private String sellerMobile;
    /**
     * The address the buyer sends returned goods to, with the seller's name and mobile.
     */
    private String sellerReceiveAddress;
    private String assuranceInfo;
    private String applyReason;
    private long apply_time;
    /**
     * A string as sent; parse it before comparing amounts.
     */
    private String refund_money;
    private String id;
    private List<abhsOrderGoodsInfoEntity> goods_list;

    public int getRefund_status() {
        return refund_status;
    }

    public long getRefund_time_out() {
        return refund_time_out;
    }

    public String getSellerRealName() {
        return sellerRealName;
    }

    public String getSellerMobile() {
        return sellerMobile;
    }

    public String getSellerReceiveAddress() {
        return sellerReceiveAddress;
    }

    public String getAssuranceInfo() {
        return assuranceInfo;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public long getApply_time() {
        return apply_time;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public String getId() {
        return id;
    }

    public List<abhsOrderGoodsInfoEntity> getGoods_list() {
        return goods_list;
    }
}
