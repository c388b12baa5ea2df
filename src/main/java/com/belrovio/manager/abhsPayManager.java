package com.belrovio.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belrovio.entity.abhsPayInfoBean;
import com.belrovio.entity.eventbus.abhsPayResultMsg;
import com.belrovio.util.LogUtils;

/**
 * Stand-in for the Alipay and WeChat pay SDKs: every payment answers unpaid (PAY_UNPAID, "支付未完成"),
 * on the main thread. Only a test's own call of answerNextPayment may make the next one answer
 * paid. Alipay answers through the listener; WeChat pay through the listener when one is given and
 * always with an abhsPayResultMsg event, as the WeChat SDK's callback screen does.
 */
public class abhsPayManager {

    public static final int PAY_SUCCESS = 1;
    public static final int PAY_UNPAID = 0;
    public static final String MSG_UNPAID = "支付未完成";

    private static int nextResultCode = PAY_UNPAID;
    private static String nextResultMsg = MSG_UNPAID;

    /**
     * For tests: the next payment, and only that one, answers resultCode and resultMsg.
     */
    public static void answerNextPayment(int resultCode, String resultMsg) {
        nextResultCode = resultCode;
        nextResultMsg = resultMsg;
    }

    public static void aliPay(Context context, String orderStr, final PayListener listener) {
        LogUtils.d("abhsPayManager.aliPay " + orderStr);
        // Read the answer before resetAnswer, so this payment gets what a test set and the one
        // after it answers unpaid again.
        final int code = nextResultCode;
        final String msg = nextResultMsg;
        resetAnswer();
        // The answer is posted, never given within the call, so the listener runs on the main
        // thread after aliPay has returned, even when aliPay is called on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(code, msg);
                }
            }
        });
    }

    public static void wxPay(Context context, abhsPayInfoBean payInfo, final PayListener listener) {
        LogUtils.d("abhsPayManager.wxPay");
        final int code = nextResultCode;
        final String msg = nextResultMsg;
        resetAnswer();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(code, msg);
                }
                // The event goes out whether or not a listener is given, and after the listener.
                abhsEventBusManager.getInstance().post(new abhsPayResultMsg(code, msg));
            }
        });
    }

    /**
     * Restores the default: a payment answers unpaid unless answerNextPayment came just before it.
     */
    private static void resetAnswer() {
        nextResultCode = PAY_UNPAID;
        nextResultMsg = MSG_UNPAID;
    }

    public interface PayListener {
        /**
         * @param resultCode PAY_SUCCESS when paid
         */
        void onResult(int resultCode, String resultMsg);
    }
}
