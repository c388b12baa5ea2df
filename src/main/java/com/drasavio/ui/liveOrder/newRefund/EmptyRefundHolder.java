/*
 * Declares an empty final class with no fields or methods in the refund package.
 */
package com.drasavio.ui.liveOrder.newRefund;

public final class EmptyRefundHolder {
}
