/*
 * Connects the comment list activity to its layout: the constructor looks up the title bar, list
 * and refresh layout by id and stores them in the activity's fields, and unbind clears them again.
 */
package com.drasavio.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class abhsGoodsDetailCommentListActivity_ViewBinding implements Unbinder {
  public abhsGoodsDetailCommentListActivity target;

  @UiThread
  public abhsGoodsDetailCommentListActivity_ViewBinding(abhsGoodsDetailCommentListActivity target) {
    // Without an explicit root view, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public abhsGoodsDetailCommentListActivity_ViewBinding(abhsGoodsDetailCommentListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must contain all three views.
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsGoodsDetailCommentListActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
