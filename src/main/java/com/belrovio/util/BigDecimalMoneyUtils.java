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

    /**
     * @return a + b with two decimals; text that is no number counts as 0
     */
    public static String add(String a, String b) {
        return amount(a).add(amount(b)).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * @return a - b with two decimals; text that is no number counts as 0
     */
    public static String subtract(String a, String b) {
        return amount(a).subtract(amount(b)).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal amount(String money) {
        try {
            return new BigDecimal(money.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
