/*
 * Shows one after-sale refund once its order data arrives. initData looks up the three extra
 * TextViews and handleHttp writes them, so handleHttp relies on initData having run first.
 * handleHttp lets the base's setGoodsInfo and setRefundState fill the goods and the status, then
 * writes the reason, the amount and the log lines.
 */
package com.drasavio.ui.liveOrder.newRefund;

import android.widget.TextView;

import com.belrovio.util.DateUtils;
import com.belrovio.util.StringUtils;
import com.drasavio.R;
import com.drasavio.entity.customShop.abhsNewRefundOrderEntity;

/**
 * The refund detail of an after-sale (abhsPageManager.openAfterSaleDetail): the base's goods,
 * status, countdown and buttons, and the reason, the money asked and the steps so far.
 */
public class abhsNewRefundDetailActivity extends abhsNewBaseRefundDetailActivity {

    /**
     * Found in initData and written only in handleHttp.
     */
    public TextView refundReason, refundMoney, refundSteps;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_new_refund_detail;
    }

    @Override
    public void initData() {
        refundReason = findViewById(R.id.tv_refund_reason);
        refundMoney = findViewById(R.id.tv_refund_money);
        refundSteps = findViewById(R.id.tv_refund_steps);
    }

    @Override
    public void handleHttp(abhsNewRefundOrderEntity orderEntity) {
        abhsNewRefundOrderEntity.OrderGoodsBean goods = orderEntity.getOrder_goods();
        abhsNewRefundOrderEntity.RefundBean refund = orderEntity.getRefund();
        // Both parts are needed, so if either is missing nothing is filled in, not even the goods
        // from the base.
        if (goods == null || refund == null) {
            return;
        }
        setGoodsInfo(goods, refund);
        setRefundState(goods, refund);
        refundReason.setText("退款原因：" + StringUtils.safeString(refund.getReason_desc()));
        refundMoney.setText("退款金额：￥" + StringUtils.safeString(refund.getRefund_money()));
        StringBuilder steps = new StringBuilder();
        if (orderEntity.getLogs() != null) {
            for (abhsNewRefundOrderEntity.LogBean log : orderEntity.getLogs()) {
                // A newline goes only before the second and later entries, so two logs give "time1
                // who：msg\ntime2 who：msg" with no leading blank line. With null or empty logs the
                // steps text is empty.
                steps.append(steps.length() > 0 ? "\n" : "")
                        .append(DateUtils.formatDateTime(log.getTime())).append(' ')
                        .append(StringUtils.safeString(log.getWho())).append('：')
                        .append(StringUtils.safeString(log.getMessage()));
            }
        }
        refundSteps.setText(steps.toString());
    }
}
