/*
 * Binds abhsAdActivity's ad image and countdown label from a view tree, and sends clicks on both
 * views to onViewClicked, which tells them apart by id. unbind clears the activity's fields and
 * listeners and can run only once.
 */
package com.drasavio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavio.R;

public class abhsAdActivity_ViewBinding implements Unbinder {
  public abhsAdActivity target;

  public View adView;
  public View countView;

  @UiThread
  public abhsAdActivity_ViewBinding(abhsAdActivity target) {
    // Uses the window's decor view as the search root, so both ids must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public abhsAdActivity_ViewBinding(final abhsAdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    // The raw view is kept so unbind can detach its listener after the activity field is nulled.
    adView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onViewClicked'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsAdActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.tvCount = null;

    adView.setOnClickListener(null);
    adView = null;
    countView.setOnClickListener(null);
    countView = null;
  }
}
