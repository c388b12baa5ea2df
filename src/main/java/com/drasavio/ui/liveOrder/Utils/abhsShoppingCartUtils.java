package com.drasavio.ui.liveOrder.Utils;

import android.content.Context;

import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.abhsPayInfoBean;
import com.belrovio.manager.abhsPayManager;
import com.drasavio.abhsAppConstants;
import com.drasavio.entity.customShop.OrderPayStatusParam;
import com.google.gson.Gson;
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
        // Only success is overridden; the cart toast comes after the base callback's own handling.
        NetManager.getInstance().createService(abhsNetApi.class).addToCart(type, goodsId, specId, quantity, fromType, anchorId)
                .enqueue(new NewSimpleHttpCallback<BaseEntity>(context) {
                    @Override
                    public void success(BaseEntity data) {
                        super.success(data);
                        ToastUtils.show(context, "加入购物车成功");
                    }
                });
    }

    /** The server's signed payment: Alipay's order string, or WeChat's order as JSON. */
    public static class PayOrderEntity extends BaseEntity {
        public String orderStr;
    }

    /** Told how a payment ended: paid, or not finished (the order to check). */
    public interface OnOrderSuccessListener {
        void onOrderSuccess();

        void onOrderFail(OrderPayStatusParam payStatusParam);
    }

    /**
     * Pays the order of the source (1 live goods, 3 the shop): the server signs the payment, which
     * goes to Alipay (payType 2) or WeChat (1, or 5 as the live pages send it).
     */
    public static void payOrder(final Context context, final int payType, final String orderId, final int from, final OnOrderSuccessListener listener) {
        // The server call takes orderId, payType, from, in a different order from this method's
        // parameters.
        NetManager.getInstance().createService(abhsNetApi.class).payOrder(orderId, payType, from)
                .enqueue(new NewSimpleHttpCallback<PayOrderEntity>(context) {
                    @Override
                    public void success(PayOrderEntity data) {
                        super.success(data);
                        // The same listener answers both providers, so either outcome reaches the
                        // caller once per answer from the provider.
                        abhsPayManager.PayListener payListener = (resultCode, resultMsg) -> {
                            if (resultCode == abhsPayManager.PAY_SUCCESS) {
                                // Set before the caller hears of success, so the listener already
                                // sees it. Nothing here sets it back to false.
                                abhsAppConstants.isPayFinished = true;
                                listener.onOrderSuccess();
                            } else {
                                ToastUtils.show(context, resultMsg);
                                // The failure carries the order id and source, so the caller can
                                // ask the server how the order stands.
                                listener.onOrderFail(new OrderPayStatusParam(orderId, from));
                            }
                        };
                        // Only 1 and 5 go to WeChat; 2 and every other value go to Alipay.
                        if (payType == 1 || payType == 5) {
                            // orderStr must be WeChat's order as JSON here; a null orderStr makes
                            // Gson return a null bean, and text that is not JSON throws inside
                            // this callback.
                            abhsPayManager.wxPay(context, new Gson().fromJson(data.orderStr, abhsPayInfoBean.class), payListener);
                        } else {
                            abhsPayManager.aliPay(context, data.orderStr, payListener);
                        }
                    }
                });
    }

    /** Told that an order's change went through. */
    public interface OnSuccessListener {
        void onSuccess();
    }

    /** Cancels the unpaid order of the source (1 live goods, 3 the shop) once the user agrees. */
    public static void cancelOrder(final Context context, final String orderSn, final int from, final OnSuccessListener listener) {
        // The request goes out only on confirm; cancelling the dialog leaves the order unchanged
        // and the listener uncalled.
        afterConfirm(context, "确定取消订单吗？", () -> NetManager.getInstance().createService(abhsNetApi.class).cancelOrder(orderSn, from).enqueue(new ChangeCallback(context, "订单已取消", listener)));
    }

    /** Deletes the finished or cancelled order once the user agrees. */
    public static void deleteOrder(final Context context, final String orderSn, final int from, final OnSuccessListener listener) {
        afterConfirm(context, "确定删除订单吗？", () -> NetManager.getInstance().createService(abhsNetApi.class).deleteOrder(orderSn, from).enqueue(new ChangeCallback(context, "删除成功", listener)));
    }

    /** Confirms the receipt of the shipped order once the user agrees. */
    public static void confirmReceipt(final Context context, final String orderSn, final int from, final OnSuccessListener listener) {
        afterConfirm(context, "确认已收到商品吗？", () -> NetManager.getInstance().createService(abhsNetApi.class).confirmReceipt(orderSn, from).enqueue(new ChangeCallback(context, "已确认收货", listener)));
    }

    /**
     * Shared by cancel, delete and receipt: on success it toasts that change's own text, then
     * tells the listener, which must not be null.
     */
    private static class ChangeCallback extends NewSimpleHttpCallback<BaseEntity> {
        private final Context context;
        private final String done;
        private final OnSuccessListener listener;

        ChangeCallback(Context context, String done, OnSuccessListener listener) {
            super(context);
            this.context = context;
            this.done = done;
            this.listener = listener;
        }

        @Override
        public void success(BaseEntity data) {
            super.success(data);
            ToastUtils.show(context, done);
            listener.onSuccess();
        }
    }

    /** Sends the change once the user confirms the question. */
    private static void afterConfirm(Context context, String question, final Runnable change) {
        // The change is held by the dialog's listener and runs at most once per confirm press.
        com.belrovio.manager.abhsDialogManager.getInstance(context).showConfirmDialog("提示", question, "", "",
                new com.belrovio.manager.abhsDialogManager.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        change.run();
                    }

                    // Cancelling sends nothing and tells no one.
                    @Override
                    public void onCancel() {
                    }
                });
    }
}
