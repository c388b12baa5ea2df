package com.belrovio.util;

import android.content.Context;
import android.text.TextUtils;

import com.belrovio.entity.abhsCommodityShareEntity;

/**
 * Gathers what sharing a goods needs (id, type, title, picture, coupon, search id); a goods
 * without an id cannot be shared.
 */
public class abhsCommodityDetailShareUtil {

    private final abhsCommodityShareEntity entity = new abhsCommodityShareEntity();

    /**
     * context, bizSceneId and isCustom are not kept. couponId becomes the entity's activity id and
     * fanPrice its commission.
     */
    public abhsCommodityDetailShareUtil(Context context, String bizSceneId, int type, String originId, String couponId,
                                        String couponLink, String title, String image, String searchId, String supplierCode,
                                        int isCustom, String fanPrice, String goodsSign) {
        entity.setId(originId);
        entity.setType(type);
        entity.setActivityId(couponId);
        entity.setCoupon(couponLink);
        entity.setTitle(title);
        entity.setImg(image);
        entity.setSearch_id(searchId);
        entity.setSupplier_code(supplierCode);
        entity.setCommission(fanPrice);
        entity.setGoods_sign(goodsSign);
    }

    /**
     * @param isPoster unused here: the share page makes the poster
     */
    public void share(boolean isPoster, OnShareListener listener) {
        // A null or empty id reports the error instead of the entity. The listener must be
        // non-null and is called once, synchronously, either way.
        if (TextUtils.isEmpty(entity.getId())) {
            listener.onError("分享失败");
            return;
        }
        listener.onSuccess(entity);
    }

    public interface OnShareListener {
        void onSuccess(abhsCommodityShareEntity shareEntity);

        void onError(String msg);
    }
}
