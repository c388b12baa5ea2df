/*
 * Finds each view the activity needs in its layout by id, casts it to the field's type and assigns
 * it to the activity's field; unbind clears those fields again. Every lookup is required: a
 * missing view, or one of another type, makes the lookup throw with the quoted field name in its
 * message. A binding can be unbound only once.
 */
package com.drasavio.ui.webview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.widget.RoundGradientView;
import com.belrovio.widget.WebviewTitleBar;
import com.belrovio.widget.progress.HProgressBarLoading;
import com.drasavio.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds the views of abhsAlibcLinkH5Activity by their ids.
 */
public class abhsAlibcLinkH5Activity_ViewBinding implements Unbinder {
  public abhsAlibcLinkH5Activity target;

  @UiThread
  public abhsAlibcLinkH5Activity_ViewBinding(abhsAlibcLinkH5Activity target) {
    // With no root given, searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public abhsAlibcLinkH5Activity_ViewBinding(abhsAlibcLinkH5Activity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_alibc, "field 'webView'", WebView.class);
    target.ll_webview_title_bar = Utils.findRequiredViewAsType(source, R.id.ll_webview_title_bar, "field 'll_webview_title_bar'", View.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.webview_title_bar, "field 'titleBar'", WebviewTitleBar.class);
    target.mTopProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mTopProgress'", HProgressBarLoading.class);
    target.statusbar_bg = Utils.findRequiredViewAsType(source, R.id.statusbar_bg, "field 'statusbar_bg'", RoundGradientView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsAlibcLinkH5Activity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ll_webview_title_bar = null;
    target.titleBar = null;
    target.mTopProgress = null;
    target.statusbar_bg = null;
  }
}
