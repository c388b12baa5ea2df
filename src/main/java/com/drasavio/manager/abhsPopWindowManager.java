/*
 * Builds a search-filter pop-up in code under an anchor view and reports the choice through a
 * listener. The price inputs and the two check boxes start from the bean passed in. On 确定, the
 * current inputs are packed into a new, immutable bean for onConfirm, and the bean passed in is
 * left unchanged. Every close, whether by 确定 or otherwise, ends in the listener's onDismiss.
 */
package com.drasavio.manager;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belrovio.util.CommonUtils;

/**
 * The app's pop-up windows below a view.
 */
public class abhsPopWindowManager {

    private final Context context;

    public abhsPopWindowManager(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new manager, so no state is shared between calls.
     */
    public static abhsPopWindowManager getInstance(Context context) {
        return new abhsPopWindowManager(context);
    }

    /**
     * The Taobao search filter: lowest and highest price, 天猫 only (shop type 2, else 1) and
     * 包邮 (1). 确定 hands over the values entered and closes; closing tells onDismiss.
     */
    public void showSearchFilterPop(View anchor, CommoditySearchFilterConditionBean condition,
                                    final CommoditySearchFilterPopOnClickListener listener) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = CommonUtils.dip2px(context, 12);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(0xFFFFFFFF);
        // Fields start from the condition passed in, so reopening with the last confirmed bean
        // shows the last choice; a shop type of 2 ticks 只看天猫 and a free-shipping value of 1 ticks
        // 包邮.
        final EditText minPrice = priceInput("最低价", condition.getMinPrice());
        final EditText maxPrice = priceInput("最高价", condition.getMaxPrice());
        final CheckBox tmall = check("只看天猫", condition.getShopType() == 2);
        final CheckBox freeShipping = check("包邮", condition.getFreeShipping() == 1);
        Button confirm = new Button(context);
        confirm.setText("确定");
        // The views are added top to bottom in this order, each as wide as the pop-up.
        for (View view : new View[]{minPrice, maxPrice, tmall, freeShipping, confirm}) {
            root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The last argument makes the window focusable, so the price fields can take typing and a
        // tap outside or back closes it.
        final PopupWindow popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0x66000000));
        // Runs on every close, including the one after 确定, so the listener sees onConfirm first
        // and then onDismiss.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A ticked 包邮 gives 1 and an unticked one 0; a ticked 只看天猫 gives shop type 2 and
                // an unticked one 1. Prices are the trimmed text, e.g. " 12.5 " becomes "12.5",
                // and an empty field gives "".
                listener.onConfirm(new CommoditySearchFilterConditionBean(minPrice.getText().toString().trim(),
                        maxPrice.getText().toString().trim(), freeShipping.isChecked() ? 1 : 0, tmall.isChecked() ? 2 : 1));
                popup.dismiss();
            }
        });
        popup.showAsDropDown(anchor);
    }

    private EditText priceInput(String hint, String value) {
        EditText input = new EditText(context);
        input.setHint(hint);
        // The keyboard offers digits and a decimal point; apart from trimming, the text reaches
        // onConfirm as typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setText(value);
        return input;
    }

    private CheckBox check(String text, boolean checked) {
        CheckBox box = new CheckBox(context);
        box.setText(text);
        box.setChecked(checked);
        return box;
    }

    /** The Taobao search's filter values. */
    public static class CommoditySearchFilterConditionBean {
        /**
         * Prices stay text, not numbers, so the receiver parses them; all fields are set only by
         * the constructor.
         */
        private final String minPrice;
        private final String maxPrice;
        private final int freeShipping;
        private final int shopType;

        public CommoditySearchFilterConditionBean(String minPrice, String maxPrice, int freeShipping, int shopType) {
            this.minPrice = minPrice;
            this.maxPrice = maxPrice;
            this.freeShipping = freeShipping;
            this.shopType = shopType;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        /** 1 all shops, 2 天猫 only. */
        public int getShopType() {
            return shopType;
        }

        /** 1 包邮 only. */
        public int getFreeShipping() {
            return freeShipping;
        }
    }

    public interface CommoditySearchFilterPopOnClickListener {
        void onDismiss();

        void onConfirm(CommoditySearchFilterConditionBean conditionBean);
    }
}
