package com.belrovio.util;

import java.math.BigDecimal;

/**
 * Money amounts as the lists show them.
 */
public class BigDecimalMoneyUtils {

    /**
     * @return the amount without trailing zeros ("5.00" → "5", "3.50" → "3.5"); text that is no
     * number, as it is ("" for null)
     */
    public static String formatMoney(String money) {
        try {
            return new BigDecimal(money.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return StringUtils.safeString(money);
        }
    }
}
