/*
 * Turns an after-sale status code into a fixed display label through one static switch with no
 * stored state, so any caller can use it without setup.
 */
package com.drasavio.ui.liveOrder.newRefund;

/**
 * 维权单状态
 */
public class abhsNewRefundUtil {

    /**
     * 返回维权单状态（0：未申请，1：待卖家处理，2：拒绝/待买家修改，3：待买家发货，4：待卖家收货，5：申请平台介入，6：买家提供证明，7：卖家提供证明，8：退款成功）
     */
    public static String getRefundStatusText(int afterSaleStatus) {
        String status_text = "";
        switch (afterSaleStatus) {
            case 0: {
                status_text = "未申请";
            }
            break;
            case 1: {
                status_text = "待卖家处理";
            }
            break;
            case 2: {
                status_text = "拒绝/待买家修改";
            }
            break;
            case 3: {
                status_text = "待买家发货";
            }
            break;
            case 4: {
                status_text = "待卖家收货";
            }
            break;
            case 5: {
                status_text = "申请平台介入";
            }
            break;
            case 6: {
                status_text = "买家提供证明";
            }
            break;
            case 7: {
                status_text = "卖家提供证明";
            }
            break;
            case 8: {
                status_text = "退款成功";
            }
            break;
            // Any code outside 0 to 8, including negative values, lands here and gets the
            // closed/rejected label, so the method never returns an empty string.
            default: {
                status_text = "售后关闭/拒绝";
            }
            break;
        }
        return status_text;
    }
}
