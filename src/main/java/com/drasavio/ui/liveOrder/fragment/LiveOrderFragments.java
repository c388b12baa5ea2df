/*
 * Declares an empty final class in the live-order fragment package; it has no fields or methods.
 */
package com.drasavio.ui.liveOrder.fragment;

public final class LiveOrderFragments {
}
