/*
 * Finds each of the activity's views by id, casts it to its field's type and assigns it to the
 * activity, in the ButterKnife pattern. Every lookup is required: a missing view or one of another
 * type makes the lookup throw, naming the quoted field. unbind sets all the fields back to null
 * and may run only once per binding.
 */
package com.drasavio.ui.webview;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.widget.FontIconView3;
import com.belrovio.widget.RoundGradientLinearLayout2;
import com.belrovio.widget.RoundGradientView;
import com.belrovio.widget.WebviewTitleBar;
import com.belrovio.widget.progress.HProgressBarLoading;
import com.drasavio.R;
import com.drasavio.ui.webview.widget.abhsCommWebView;

/**
 * Binds the views of abhsApiLinkH5Activity by their ids.
 */
public class abhsApiLinkH5Activity_ViewBinding implements Unbinder {
  public abhsApiLinkH5Activity target;

  @UiThread
  public abhsApiLinkH5Activity_ViewBinding(abhsApiLinkH5Activity target) {
    // With no root given, searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public abhsApiLinkH5Activity_ViewBinding(abhsApiLinkH5Activity target, View source) {
    this.target = target;

    target.ll_root_top = Utils.findRequiredViewAsType(source, R.id.ll_root_top, "field 'll_root_top'", View.class);
    // The web view is bound as the app's own abhsCommWebView, so the activity can reach its bridge
    // and listener methods.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview2, "field 'webView'", abhsCommWebView.class);
    target.my_fragment = Utils.findRequiredViewAsType(source, R.id.my_fragment, "field 'my_fragment'", FrameLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.webview_title_bar, "field 'titleBar'", WebviewTitleBar.class);
    target.ll_webview_title_bar = Utils.findRequiredViewAsType(source, R.id.ll_webview_title_bar, "field 'll_webview_title_bar'", View.class);
    target.statusbar_bg = Utils.findRequiredViewAsType(source, R.id.statusbar_bg, "field 'statusbar_bg'", RoundGradientView.class);
    target.mTopProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mTopProgress'", HProgressBarLoading.class);
    target.root_web_progress = Utils.findRequiredViewAsType(source, R.id.root_web_progress, "field 'root_web_progress'", View.class);
    target.des_layout = Utils.findRequiredViewAsType(source, R.id.des_layout, "field 'des_layout'", RoundGradientLinearLayout2.class);
    target.des_title_arrows = Utils.findRequiredViewAsType(source, R.id.des_title_arrows, "field 'des_title_arrows'", FontIconView3.class);
    target.des_title = Utils.findRequiredViewAsType(source, R.id.des_title, "field 'des_title'", TextView.class);
    // Holds the stub itself; binding does not inflate the layout the stub stands for.
    target.view_stub_barrage = Utils.findRequiredViewAsType(source, R.id.view_stub_barrage, "field 'view_stub_barrage'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsApiLinkH5Activity target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, twelve in all, so the activity holds no views after
    // unbinding.
    target.ll_root_top = null;
    target.webView = null;
    target.my_fragment = null;
    target.titleBar = null;
    target.ll_webview_title_bar = null;
    target.statusbar_bg = null;
    target.mTopProgress = null;
    target.root_web_progress = null;
    target.des_layout = null;
    target.des_title_arrows = null;
    target.des_title = null;
    target.view_stub_barrage = null;
  }
}
