/*
 * Builds a dialog that lists SMS recharge packages and pay types as tappable rows, tracks the
 * chosen row of each list by index, and hands the chosen package and pay type to the listener. The
 * constructor filters the packages by minNum and copies the pay types. It then adds one row per
 * entry in list order, so row i of each layout matches entry i of its list. Finally it marks the
 * first row of each list as chosen and wires the close and confirm buttons.
 */
package com.drasavio.ui.wake;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.entity.abhsRechargeSmsModel;
import com.belrovio.util.ToastUtils;
import com.drasavio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The SMS recharge: the packages (count for money, none below minNum SMS) and the pay types
 * ("wxpay" 微信支付, "alipay" 支付宝支付, "remain" 余额支付); 立即充值 hands the chosen pair over.
 */
public class abhsSmsRechargeDialog extends Dialog {

    public interface OnSmsDialogListener {
        /** money and amount: the package's price, in yuan; count: its SMS. */
        void onRecharge(String payType, String money, String count, String amount);
    }

    /**
     * Holds only the packages with at least minNum SMS, in the caller's order; packageIndex
     * indexes both this list and the rows of llPackages.
     */
    public final List<abhsRechargeSmsModel.PackgeBean> packages = new ArrayList<>();
    public final List<String> payTypes = new ArrayList<>();
    /**
     * Both start at 0, which matches the first rows the constructor marks as chosen; tapping a row
     * sets them.
     */
    public int packageIndex;
    public int payTypeIndex;
    public LinearLayout llPackages;
    public LinearLayout llPayTypes;

    public abhsSmsRechargeDialog(Context context, List<abhsRechargeSmsModel.PackgeBean> packages, int minNum,
                                 List<String> payTypes, final OnSmsDialogListener listener) {
        super(context);
        setContentView(R.layout.abhsdialog_sms_recharge);
        if (packages != null) {
            for (abhsRechargeSmsModel.PackgeBean p : packages) {
                // Drops packages below the minimum: with minNum 100, a package of 50 is left out
                // and one of 100 is kept.
                if (p.getCount() >= minNum) {
                    this.packages.add(p);
                }
            }
        }
        if (payTypes != null) {
            this.payTypes.addAll(payTypes);
        }
        ((TextView) findViewById(R.id.tv_min_num)).setText("最少充值" + minNum + "条");
        llPackages = findViewById(R.id.ll_packages);
        llPayTypes = findViewById(R.id.ll_pay_types);
        for (int i = 0; i < this.packages.size(); i++) {
            final int index = i;
            abhsRechargeSmsModel.PackgeBean p = this.packages.get(i);
            // Each row reads the count, 条 and the price, e.g. 100条 ￥5; each click listener
            // captures its own copy of i as index.
            addRow(llPackages, p.getCount() + "条 ￥" + p.getMoney()).setOnClickListener(v -> {
                packageIndex = index;
                select(llPackages, index);
            });
        }
        for (int i = 0; i < this.payTypes.size(); i++) {
            final int index = i;
            addRow(llPayTypes, payTypeName(this.payTypes.get(i))).setOnClickListener(v -> {
                payTypeIndex = index;
                select(llPayTypes, index);
            });
        }
        // Marks the first row of each list as chosen; when a list is empty its layout has no
        // children and nothing changes.
        select(llPackages, 0);
        select(llPayTypes, 0);
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_recharge_sure).setOnClickListener(v -> {
            // Guards the get calls below, which need at least one package and one pay type.
            if (this.packages.isEmpty() || this.payTypes.isEmpty()) {
                ToastUtils.show(getContext(), "暂无可用的充值方式");
                return;
            }
            abhsRechargeSmsModel.PackgeBean p = this.packages.get(packageIndex);
            // Closes the dialog before handing over, so the listener runs with the dialog already
            // dismissed.
            dismiss();
            listener.onRecharge(this.payTypes.get(payTypeIndex), p.getMoney(), String.valueOf(p.getCount()), p.getMoney());
        });
    }

    /**
     * Shows a known pay type key by its display name; any other key is shown unchanged.
     */
    private static String payTypeName(String payType) {
        switch (payType) {
            case "wxpay":
                return "微信支付";
            case "alipay":
                return "支付宝支付";
            case "remain":
                return "余额支付";
            default:
                return payType;
        }
    }

    /**
     * Adds a full-width text row to parent and returns it so the caller can attach its click
     * listener; the padding is in pixels.
     */
    private TextView addRow(LinearLayout parent, String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(24, 24, 24, 24);
        row.setTextColor(getContext().getResources().getColor(R.color.text_black));
        parent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Marks only the child at index as selected and gives it the selected background, resetting
     * every other child, so exactly one row per list looks chosen.
     */
    private void select(LinearLayout parent, int index) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            parent.getChildAt(i).setSelected(i == index);
            parent.getChildAt(i).setBackgroundResource(i == index ? R.drawable.round_shape_goods_model_bg_selected : R.drawable.round_shape_goods_model_bg);
        }
    }
}
