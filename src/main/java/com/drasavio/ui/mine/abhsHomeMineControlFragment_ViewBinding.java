/*
 * Binds the control fragment's flContent and ivSmallAd fields to views found under a root view at
 * construction, and clears them on unbind.
 */
package com.drasavio.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavio.R;

public class abhsHomeMineControlFragment_ViewBinding implements Unbinder {
  public abhsHomeMineControlFragment target;

  @UiThread
  public abhsHomeMineControlFragment_ViewBinding(abhsHomeMineControlFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.ivSmallAd = Utils.findRequiredViewAsType(source, R.id.iv_small_ad, "field 'ivSmallAd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsHomeMineControlFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.ivSmallAd = null;
  }
}
