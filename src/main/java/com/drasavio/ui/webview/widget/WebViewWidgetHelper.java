/*
 * Final class with no members, so it offers no helper methods and keeps no state.
 */
package com.drasavio.ui.webview.widget;

public final class WebViewWidgetHelper {
}
