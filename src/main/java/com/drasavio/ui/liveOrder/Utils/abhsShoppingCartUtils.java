package com.drasavio.ui.liveOrder.Utils;

import android.content.Context;

import com.belrovio.entity.BaseEntity;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.drasavio.manager.abhsNetApi;

/**
 * The cart's and orders' server jobs.
 */
public class abhsShoppingCartUtils {

    /**
     * Puts quantity of the goods' spec in the cart of the shop type (3: the app's own shop) and
     * toasts the answer.
     */
    public static void addToCart(final Context context, int type, String goodsId, String specId, int quantity, int fromType, String anchorId) {
        NetManager.getInstance().createService(abhsNetApi.class).addToCart(type, goodsId, specId, quantity, fromType, anchorId)
                .enqueue(new NewSimpleHttpCallback<BaseEntity>(context) {
                    @Override
                    public void success(BaseEntity data) {
                        super.success(data);
                        ToastUtils.show(context, "加入购物车成功");
                    }
                });
    }
}
