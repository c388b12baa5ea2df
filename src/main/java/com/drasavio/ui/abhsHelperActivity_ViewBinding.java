/*
 * Binds the helper activity's title bar and web view from its layout by id, and clears both in
 * unbind.
 */
package com.drasavio.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.ui.webview.widget.abhsCommWebView;

public class abhsHelperActivity_ViewBinding implements Unbinder {
  public abhsHelperActivity target;

  @UiThread
  public abhsHelperActivity_ViewBinding(abhsHelperActivity target) {
    // The lookups default to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public abhsHelperActivity_ViewBinding(abhsHelperActivity target, View source) {
    this.target = target;

    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    // Throws if the webview id is missing or the view is not an abhsCommWebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", abhsCommWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsHelperActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.webview = null;
  }
}
