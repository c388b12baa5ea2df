package com.drasavio.entity.liveOrder;

import com.belrovio.entity.BaseEntity;
import com.drasavio.entity.customShop.abhsOrderGoodsInfoEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A previewed or created order: amounts, the address it goes to and its goods.
 */
public class abhsAliOrderInfoEntity extends BaseEntity implements Serializable {
    private String id;
    private String goods_amount;
    private String previewOrderId;
    private String order_id;
    private String order_amount;
    private String post_fee;
    private LogisticsBean user_address;
    private List<abhsOrderGoodsInfoEntity> goods_list;

    public String getId() {
        return id;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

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

    /** The delivery address of the order. */
    public static class LogisticsBean implements Serializable {
        private String id;
        private int is_default;
        private String tag;
        private String consigner;
        private String mobile;
        private String province;
        private String city;
        private String district;
        private String town;
        private String address;

        public String getId() {
            return id;
        }

        public int getIs_default() {
            return is_default;
        }

        public String getTag() {
            return tag;
        }

        public String getConsigner() {
            return consigner;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getTown() {
            return town;
        }

        public String getAddress() {
            return address;
        }
    }
}
