package com.belrovio.util;

/**
 * What the cart's pay can do.
 */
public class BaseShoppingCartUtils {

    /** Whether orders of the source (1 live goods, 3 the shop) can be paid with WeChat. */
    public static boolean isSupportPay(int from) {
        return from == 1 || from == 3;
    }
}
