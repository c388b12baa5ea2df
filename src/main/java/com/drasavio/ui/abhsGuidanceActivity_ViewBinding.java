/*
 * Binds the guide activity's pager and skip button from its layout by id, and clears both in
 * unbind.
 */
package com.drasavio.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavio.R;

public class abhsGuidanceActivity_ViewBinding implements Unbinder {
  public abhsGuidanceActivity target;

  @UiThread
  public abhsGuidanceActivity_ViewBinding(abhsGuidanceActivity target) {
    // By default the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public abhsGuidanceActivity_ViewBinding(abhsGuidanceActivity target, View source) {
    this.target = target;

    target.vpIntroduce = Utils.findRequiredViewAsType(source, R.id.vp_guidance, "field 'vpIntroduce'", ViewPager.class);
    // tv_skip is looked up as a plain View, with no type check, because the field is declared as
    // View.
    target.tv_skip = Utils.findRequiredView(source, R.id.tv_skip, "field 'tv_skip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsGuidanceActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpIntroduce = null;
    target.tv_skip = null;
  }
}
