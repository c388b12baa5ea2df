/*
 * Binds abhsBindWXTipActivity's title bar field and routes clicks on ll_bind_wx to onViewClicked.
 * unbind clears both, and it can run only once.
 */
package com.drasavio.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.TitleBar;
import com.drasavio.R;

public class abhsBindWXTipActivity_ViewBinding implements Unbinder {
  public abhsBindWXTipActivity target;

  public View loginView;

  @UiThread
  public abhsBindWXTipActivity_ViewBinding(abhsBindWXTipActivity target) {
    // Uses the decor view as search root, so both ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public abhsBindWXTipActivity_ViewBinding(final abhsBindWXTipActivity target, View source) {
    this.target = target;

    View view;
    // Throws when mytitlebar is missing or is not a TitleBar.
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_wx, "method 'onViewClicked'");
    // The clickable view is kept only so unbind can remove its listener; the activity has no field
    // for it.
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsBindWXTipActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;

    loginView.setOnClickListener(null);
    loginView = null;
  }
}
