/*
 * Declares an empty final class with no fields or methods.
 */
package com.drasavio.ui.liveOrder;

public final class LiveOrderHolder {
}
