/*
 * Finds the fragment's views by id under the root view the caller passes, which must contain all
 * six, and assigns them to the fragment's fields; unbind sets them back to null. Each lookup
 * throws if its view is missing or is of another type.
 */
package com.drasavio.ui.webview;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.widget.RoundGradientView;
import com.belrovio.widget.WebviewTitleBar;
import com.belrovio.widget.progress.HProgressBarLoading;
import com.drasavio.R;
import com.drasavio.ui.webview.widget.abhsCommWebView;

/**
 * Binds the views of abhsApiLinkH5Frgment by their ids.
 */
public class abhsApiLinkH5Frgment_ViewBinding implements Unbinder {
  public abhsApiLinkH5Frgment target;

  /**
   * This is the only constructor: the caller supplies the root, such as the fragment's inflated
   * view, because a fragment has no window of its own to search.
   */
  @UiThread
  public abhsApiLinkH5Frgment_ViewBinding(abhsApiLinkH5Frgment target, View source) {
    this.target = target;

    target.ll_webview_title_bar = Utils.findRequiredViewAsType(source, R.id.ll_webview_title_bar, "field 'll_webview_title_bar'", View.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.webview_title_bar, "field 'titleBar'", WebviewTitleBar.class);
    target.statusbar_bg = Utils.findRequiredViewAsType(source, R.id.statusbar_bg, "field 'statusbar_bg'", RoundGradientView.class);
    target.mTopProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mTopProgress'", HProgressBarLoading.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview2, "field 'webView'", abhsCommWebView.class);
    target.my_fragment = Utils.findRequiredViewAsType(source, R.id.my_fragment, "field 'my_fragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsApiLinkH5Frgment target = this.target;
    // Throws on a second call, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_webview_title_bar = null;
    target.titleBar = null;
    target.statusbar_bg = null;
    target.mTopProgress = null;
    target.webView = null;
    target.my_fragment = null;
  }
}
