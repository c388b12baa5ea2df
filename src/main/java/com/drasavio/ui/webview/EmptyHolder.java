/*
 * Declares a final class with no fields, methods or behavior of its own.
 */
package com.drasavio.ui.webview;

public final class EmptyHolder {
}
